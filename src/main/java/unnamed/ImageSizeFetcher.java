/*
 * Supplies an image size for a request based on the screen's larger side, and treats two fetchers
 * as equal when they hold the same Context.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ImageSizeFetcher implements SizeProvider {
    public final Context context;

    public ImageSizeFetcher(Context ctx) {
        this.context = ctx;
    }

    @Override
    public final Object createFetcher(RequestScope request) {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // Using the larger side lets one size fit either orientation. For example, a 1080x2400
        // screen gives 2400 for both the width and the height.
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        PixelDimension dimension = new PixelDimension(maxSide);
        return new PixelSizePair(dimension, dimension);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageSizeFetcher)) {
            return false;
        }
        ImageSizeFetcher imageSizeFetcher = (ImageSizeFetcher) o;
        if (!StringEqualityHelper.areEqual(this.context, imageSizeFetcher.context)) {
            return false;
        }
        return true;
    }

    /**
     * The hash comes from the context alone, matching equals, which compares only the context.
     */
    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
