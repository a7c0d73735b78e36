/*
 * Wraps platform window insets in an implementation chosen by SDK level: 30 and up, 29, 28, or
 * older. Equality and hashing are delegated to that implementation. createForView also copies in
 * the root view's insets and bounds when the view is attached. toPlatformInsets returns the
 * wrapped platform object only for implementations that hold one.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat CONSUMED;
    public final InsetsImpl impl;

    static {
        // The shared consumed instance also depends on the SDK level.
        CONSUMED = (Build.VERSION.SDK_INT >= 30) ? InsetsImpl30.CONSUMED : InsetsImpl.CONSUMED;
    }

    public WindowInsetsCompat() {
        // The no-argument form wraps no platform insets.
        this.impl = new InsetsImpl(this);
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        InsetsImpl insetsImpl;
        if (Build.VERSION.SDK_INT >= 30) {
            insetsImpl = new InsetsImpl30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            insetsImpl = new InsetsImpl29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            insetsImpl = new InsetsImpl28(this, windowInsets);
        } else {
            insetsImpl = new InsetsImplLegacy(this, windowInsets);
        }
        impl = insetsImpl;
    }

    public static WindowInsetsCompat createForView(View view, WindowInsets windowInsets) {
        Objects.requireNonNull(windowInsets);
        WindowInsetsCompat compat = new WindowInsetsCompat(windowInsets);
        // A null or detached view skips the root lookup, leaving the insets without root data.
        if (view != null && view.isAttachedToWindow()) {
            WindowInsetsCompat result = RootInsetsLookup.getRootInsets(view);
            InsetsImpl implementation = compat.impl;
            implementation.setRootWindowInsets(result);
            implementation.copyRootViewBounds(view.getRootView());
        }
        return compat;
    }

    public final WindowInsets toPlatformInsets() {
        // Returns null for implementations that are not PlatformInsetsImpl.
        return this.impl instanceof PlatformInsetsImpl ? ((PlatformInsetsImpl) this.impl).platformInsets : null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WindowInsetsCompat)) {
            return false;
        } else {
            WindowInsetsCompat that = (WindowInsetsCompat) other;
            // Two wrappers are equal exactly when their implementations are equal, with two nulls
            // counting as equal.
            return Objects.equals(this.impl, that.impl);
        }
    }

    @Override
    public final int hashCode() {
        InsetsImpl current = this.impl;
        if (current == null) {
            return 0;
        }

        return current.hashCode();
    }
}
