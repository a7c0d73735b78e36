/*
 * Immutable text style description. Each instance takes a serial number from a shared counter
 * under a lock. Equality and hashing cover name, both sizes and scales, part, packed value, mode
 * and enabled, but leave out serialNumber. As a result, two specs built with the same values are
 * equal despite having different serials.
 */
package unnamed;

public final class TextStyleSpec {

    /**
     * Monitor guarding instanceCount. In this class the TimeSource instance serves only for
     * synchronization.
     */
    public static final TimeSource lock = new TimeSource((byte) 14);

    /**
     * Next serial to hand out. In this class it is read and incremented only inside the lock.
     */
    public static int instanceCount;

    public final String name;

    public final float primarySize;

    public final float secondarySize;

    public final float primaryScale;

    public final float secondaryScale;

    public final StylePart part;

    public final long packedValue;

    public final int mode;

    public final boolean enabled;

    /**
     * Creation order across all instances, starting at 0 because the static counter starts at 0.
     */
    public final int serialNumber;

    public TextStyleSpec(String name, float primarySize, float secondarySize, float primaryScale, float secondaryScale, StylePart part, long packedValue, int mode, boolean enabled) {
        int serial;
        // The read and the increment happen under one lock, so concurrent constructions get
        // distinct serials, e.g. 0 and then 1.
        synchronized (lock) {
            serial = instanceCount;
            instanceCount = serial + 1;
        }
        this.name = name;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.primaryScale = primaryScale;
        this.secondaryScale = secondaryScale;
        this.part = part;
        this.packedValue = packedValue;
        this.mode = mode;
        this.enabled = enabled;
        this.serialNumber = serial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextStyleSpec) {
                TextStyleSpec textStyleSpec = (TextStyleSpec) obj;
                // Sizes are compared through DpMath and the packed value through PackedLong, while
                // scales use ==, so for scales NaN never equals NaN and 0.0f equals -0.0f.
                if (StringEqualityHelper.areEqual(this.name, textStyleSpec.name) && DpMath.areEqual(this.primarySize, textStyleSpec.primarySize) && DpMath.areEqual(this.secondarySize, textStyleSpec.secondarySize) && this.primaryScale == textStyleSpec.primaryScale && this.secondaryScale == textStyleSpec.secondaryScale && this.part.equals(textStyleSpec.part)) {
                    if (PackedLong.areEqual(this.packedValue, textStyleSpec.packedValue) && this.mode == textStyleSpec.mode && this.enabled == textStyleSpec.enabled) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the hash with multiplier 31, starting from name's hash.
        // serialNumber is omitted so the hash stays consistent with equals.
        return Boolean.hashCode(this.enabled) + ValueHelpers.hashInt(this.mode, LongHashing.hashLong((this.part.hashCode() + ValueHelpers.hashFloat(this.secondaryScale, ValueHelpers.hashFloat(this.primaryScale, ValueHelpers.hashFloat(this.secondarySize, ValueHelpers.hashFloat(this.primarySize, this.name.hashCode() * 31, 31), 31), 31), 31)) * 31, 31, this.packedValue), 31);
    }
}
