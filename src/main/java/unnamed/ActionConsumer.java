/*
 * Calls one playback listener callback, chosen by a fixed kind code. Its argument is read from the
 * shared holder each time accept runs, not when the consumer is built. Every accepted object is
 * cast to PlaybackListener. Every kind except 3 casts the holder's snapshot to PlaybackSnapshot
 * and passes one of its fields. Kind 3 passes the holder's media metadata instead.
 */
package unnamed;

public final class ActionConsumer implements ValueConsumer {
    /**
     * Values 0 to 10 each select a specific callback. Any other value, negatives included, falls
     * through to onTrackSelectionChanged.
     */
    public final byte kind;
    public final SnapshotHolder holder;

    public ActionConsumer(final SnapshotHolder holder, final byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0 -> ((PlaybackListener)o).onPlaybackParametersChanged(((PlaybackSnapshot)this.holder.snapshot).playbackParameters);
            case 1 -> ((PlaybackListener)o).onSuppressionReasonChanged(((PlaybackSnapshot)this.holder.snapshot).suppressionReason);
            case 2 -> {
                final PlaybackListener listener = (PlaybackListener)o;
                final PlaybackSnapshot snapshot = (PlaybackSnapshot)this.holder.snapshot;
                listener.onPlayWhenReadyChanged(snapshot.playWhenReady, snapshot.playWhenReadyReason);
            }
            case 3 -> ((PlaybackListener)o).onMediaMetadataChanged((MediaMetadataInfo)this.holder.mediaMetadata);
            case 4 -> {
                final PlaybackListener listener = (PlaybackListener)o;
                final PlaybackSnapshot snapshot = (PlaybackSnapshot)this.holder.snapshot;
                listener.onTimelineChanged(snapshot.timeline, snapshot.timelineReason);
            }
            case 5 -> ((PlaybackListener)o).onPlaybackStateChanged(((PlaybackSnapshot)this.holder.snapshot).playbackState);
            case 6 -> ((PlaybackListener)o).onIsPlayingChanged(((PlaybackSnapshot)this.holder.snapshot).isPlaying);
            // The discontinuity reason is fixed at 4 for this kind; only the position info comes
            // from the snapshot.
            case 7 -> ((PlaybackListener)o).onPositionDiscontinuity(4, ((PlaybackSnapshot)this.holder.snapshot).positionInfo);
            case 8 -> ((PlaybackListener)o).onPlayerErrorChanged(((PlaybackSnapshot)this.holder.snapshot).playbackError);
            case 9 -> ((PlaybackListener)o).onIsLoadingChanged(((PlaybackSnapshot)this.holder.snapshot).isLoading);
            case 10 -> ((PlaybackListener)o).onTracksChanged(((PlaybackSnapshot)this.holder.snapshot).tracks);
            default -> ((PlaybackListener)o).onTrackSelectionChanged(((PlaybackSnapshot)this.holder.snapshot).trackSelection);
        }
    }
}
