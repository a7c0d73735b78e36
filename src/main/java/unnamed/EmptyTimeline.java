/*
 * A media timeline with no windows and no periods: both counts are zero, lookups by index throw,
 * and lookups by uid find nothing.
 */
package unnamed;

public final class EmptyTimeline extends MediaTimeline {
    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean flag) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Returning -1 tells the caller that no period matches the uid.
        return -1;
    }
}
