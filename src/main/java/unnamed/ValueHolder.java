/*
 * Immutable single-field wrapper around one HeldComponent reference.
 */
package unnamed;

public final class ValueHolder {
    public final HeldComponent value;

    public ValueHolder(HeldComponent value) {
        this.value = value;
    }
}
