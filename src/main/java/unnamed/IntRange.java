/*
 * Inclusive int range on IntProgressionBase whose equality, hash and text depend only on first and
 * last.
 */
package unnamed;

public final class IntRange extends IntProgressionBase {
    public static final IntRange EMPTY;

    static {
        // A first of 1 above a last of 0 makes this range empty.
        EMPTY = new IntRange(1, 0, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        // All empty ranges are equal regardless of bounds, e.g. 5..2 equals 1..0. Otherwise both
        // endpoints must match, and step is not compared.
        if ((obj instanceof IntRange) && ((isEmpty() && ((IntProgressionBase) obj).isEmpty()) || !(this.first != ((IntProgressionBase) obj).first || this.last != ((IntProgressionBase) obj).last))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range shares -1, consistent with equals.
            return -1;
        }
        // e.g. 2..5 hashes to 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
