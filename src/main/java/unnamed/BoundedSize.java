package unnamed;

public final class BoundedSize {
    public final byte sizeCode;
    public final int sizeBytes;

    public BoundedSize(int sizeCode, long sizeBytes) {
        // Negative sizes and sizes past the int range are rejected; sizeCode keeps only its low 8 bits.
        ArgChecks.checkArgument(sizeBytes >= 0 && sizeBytes <= Integer.MAX_VALUE);
        this.sizeCode = (byte) sizeCode;
        this.sizeBytes = (int) sizeBytes;
    }
}
