/*
 * Holds one shared blank Canvas and unwraps a DrawCanvas to the Android Canvas it wraps.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas dummyCanvas = new Canvas();

    /**
     * The cast throws ClassCastException for any DrawCanvas that is not an AndroidCanvasWrapper.
     */
    public static final Canvas unwrapCanvas(DrawCanvas canvas) {
        return ((AndroidCanvasWrapper) canvas).nativeCanvas;
    }
}
