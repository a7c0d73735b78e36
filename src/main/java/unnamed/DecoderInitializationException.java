/*
 * Exception that carries a decoder's mime type, whether a secure decoder was required, the codec
 * info and a diagnostic string. The second constructor derives all of these from a track format
 * and an error code.
 */
package unnamed;

/**
 * Thrown when a failure occurs instantiating a decoder.
 */
public final class DecoderInitializationException extends Exception {
  public final String mimeType;
  public final boolean secureDecoderRequired;
  public final CodecInfo codecInfo;
  public final String diagnosticInfo;

  public DecoderInitializationException(String message, Throwable cause, String mimeType, boolean secureDecoderRequired, CodecInfo codecInfo, String diagnosticInfo) {
    super(message, cause);
    this.mimeType = mimeType;
    this.secureDecoderRequired = secureDecoderRequired;
    this.codecInfo = codecInfo;
    this.diagnosticInfo = diagnosticInfo;
  }

  public DecoderInitializationException(
      TrackFormat format, DecoderQueryFailure cause, boolean secureDecoderRequired, int errorStateCode) {
    // The message embeds the error code and the format. codecInfo is left null.
    this(
        "Decoder init failed: [" + errorStateCode + "], " + format,
        cause,
        /* mimeType= */ format.sampleMimeType,
        secureDecoderRequired,
        /* codecInfo= */ null,
        "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_"
            + (errorStateCode < 0 ? "neg_" : "")
            + Math.abs(errorStateCode));
  }
}
