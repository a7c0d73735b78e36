/*
 * Dismiss action with two modes. With a view, each panel in turn notifies its fullscreen callback,
 * leaves fullscreen, and drops its custom view and callback. Without a view, it closes only the
 * first set flag, checking A then B, and clears C when neither is set.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

public final class WebViewFullscreenHandler implements ActionCallback {
    public final View view;
    public final PanelSection firstState;
    public final PanelSection secondState;
    public final MutableState flagA;
    public final MutableState flagB;
    public final MutableState flagC;

    public WebViewFullscreenHandler(View view, PanelSection first, PanelSection second, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.view = view;
        this.firstState = first;
        this.secondState = second;
        this.flagA = mutableState;
        this.flagB = mutableState2;
        this.flagC = mutableState3;
    }

    @Override
    public final Object invoke() {
        if (this.view != null) {
            PanelSection first = this.firstState;
            // The callback is optional; a panel that never entered fullscreen still runs
            // exitFullscreen and has its state cleared.
            WebChromeClient.CustomViewCallback customViewCallback = first.customViewCallback;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            first.exitFullscreen();
            first.customView.setValue(null);
            first.customViewCallback = null;
            // The second panel gets the identical sequence after the first.
            PanelSection second = this.secondState;
            WebChromeClient.CustomViewCallback customViewCallback2 = second.customViewCallback;
            if (customViewCallback2 != null) {
                customViewCallback2.onCustomViewHidden();
            }
            second.exitFullscreen();
            second.customView.setValue(null);
            second.customViewCallback = null;
        } else {
            MutableState mutableState = this.flagA;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(Boolean.FALSE);
            } else {
                MutableState mutableState2 = this.flagB;
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.FALSE);
                } else {
                    // Reached when A and B are both false; C is set false whatever its current
                    // value.
                    this.flagC.setValue(Boolean.FALSE);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
