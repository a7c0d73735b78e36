/*
 * Shared empty header set: every lookup returns null, the name set is empty, isTrivial is true,
 * and writeTo still goes through HeaderHelpers.forEach.
 */
package unnamed;

import java.util.Set;

public final class NoHeaders implements HeaderCollection {
    public static final NoHeaders INSTANCE = new NoHeaders();

    @Override
    public final String getHeaderValue(String str) {
        return null;
    }

    @Override
    public final Set getHeaderNames() {
        return EmptyCollections.EMPTY_SET;
    }

    @Override
    public final boolean isTrivial() {
        return true;
    }

    @Override
    public final void writeTo(ScrollHelper w) {
        HeaderHelpers.forEach(this, w);
    }

    @Override
    public final String toString() {
        return "Headers " + EmptyCollections.EMPTY_SET;
    }
}
