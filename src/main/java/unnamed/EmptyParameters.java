/*
 * A Parameters value that holds nothing, shared through INSTANCE, which reports itself empty and
 * case-insensitive and equals any other empty Parameters.
 */
package unnamed;

import java.util.Set;

public final class EmptyParameters implements Parameters {
    public static final EmptyParameters INSTANCE = new EmptyParameters();

    @Override
    public final Set b() {
        return EmptyCollections.SET;
    }

    @Override
    public final void forEach(ScrollHelper body) {
        StringValuesDefaults.forEach(this, body);
    }

    @Override
    public final boolean getCaseInsensitiveName() {
        return true;
    }

    /**
     * Equality rests only on emptiness, so any empty Parameters, of whatever class, compares equal
     * to INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Parameters && ((Parameters) obj).isEmpty();
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final String toString() {
        return "Parameters " + EmptyCollections.SET;
    }
}
