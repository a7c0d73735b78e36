/*
 * Forwards changes of the default display to the callback, fetching the current Display from the
 * DisplayManager; additions, removals and changes to other displays are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final ControllerCallback callback;
    public final DisplayManager displayManager;

    public DisplayChangeListener(ControllerCallback callback, DisplayManager displayManager) {
        this.callback = callback;
        this.displayManager = displayManager;
    }

    @Override
    public final void onDisplayAdded(int i) {
    }

    @Override
    public final void onDisplayChanged(int i) {
        if (i == Display.DEFAULT_DISPLAY) {
            // getDisplay can return null, and that value is passed on as is.
            Display display = this.displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            this.callback.updateDisplay(display);
        }
    }

    @Override
    public final void onDisplayRemoved(int i) {
    }
}
