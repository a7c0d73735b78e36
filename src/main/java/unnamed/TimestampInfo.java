package unnamed;

/**
 * A timestamp with an indicator for whether it has been set.
 */
public final class TimestampInfo {
    /** {@link TimestampInfo} indicating unset timestamp. */
    public static final TimestampInfo UNSET =
            new TimestampInfo(/* timeUs= */ -9223372036854775807L, /* isSet= */ false);

    /** The timestamp. */
    public final long timeUs;
    /** Whether the timestamp is set. */
    public final boolean isSet;

    /**
     * Read isSet before timeUs. UNSET pairs a sentinel time with false.
     */
    public TimestampInfo(long timeUs, boolean isSet) {
        this.timeUs = timeUs;
        this.isSet = isSet;
    }
}
