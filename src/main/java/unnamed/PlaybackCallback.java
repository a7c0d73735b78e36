/*
 * A playback callback whose default stop and pause both call release, while resume does nothing
 * and skipping is reported as off.
 */
package unnamed;

public interface PlaybackCallback extends BaseCallback {

    default boolean isSkippable() {
        return false;
    }

    default void onStop() {
        release();
    }

    default void onPause() {
        release();
    }

    default void onResume() {}

    void setSource(PlaybackSource source, SourceOptions options, long time);

    void release();
}
