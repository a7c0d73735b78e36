/*
 * Mutable holder of stream and media format properties, set field by field.
 */
package unnamed;

import java.util.List;

public final class StreamConfig {

    public int channelCount;
    public int bitDepth;
    public String title;
    public String artist;
    public String album;
    public int trackNumber;
    public int discNumber;
    public String genre;
    public SeekTable seekTable;
    public String encoderName;
    public String language;
    public List frames;
    public SampleFormat sampleFormat;
    public int flags;
    public byte[] extraData;
    public StreamMetadata metadata;
    public MediaItems timeBase;
    public int width;
    public int height;
    public int bufferSize;
    public int bitRate;
    public long durationUs;
    public int startOffset;
    public int endOffset;
    public float frameRate;
    public float playbackSpeed;
    public int sessionId;
    public int priority;
    public int maxInputSize;
    public int minBufferSize;
    public int rotation;
    public int channelMask;
    public int profile;
    public int level;
    public int pixelFormat;

    /**
     * Most numeric fields start at -1 rather than 0. The exceptions are durationUs
     * (Long.MAX_VALUE), playbackSpeed (1.0), channelMask (1) and pixelFormat (0). The int overload
     * skips all of this, so its fields read 0, 0.0 or null, and timeBase is null rather than
     * Tags.DEFAULT.
     */
    public StreamConfig() {
        timeBase = Tags.DEFAULT;
        width = -1;
        height = -1;
        bufferSize = -1;
        this.bitRate = -1;
        durationUs = Long.MAX_VALUE;
        startOffset = -1;
        endOffset = -1;
        frameRate = -1.0F;
        playbackSpeed = 1.0F;
        sessionId = -1;
        priority = -1;
        maxInputSize = -1;
        minBufferSize = -1;
        rotation = -1;
        channelMask = 1;
        profile = -1;
        level = -1;
        pixelFormat = 0;
    }

    // Leaves every field at its Java default.
    public StreamConfig(int i) {}
}
