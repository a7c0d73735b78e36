/*
 * Holds an index together with either a MediaItem or a Tags value. As a ListenerEvent it reports a
 * media item change to a PlayerListener, and as a ControllerSubscriber it applies new tags to a
 * connected controller.
 */
package unnamed;

import android.os.Looper;

import java.util.Objects;

public final class ValueSubscriber implements ListenerEvent, ControllerSubscriber {
    public final int index;
    public final Object target;

    public ValueSubscriber(int index, MediaItem target) {
        this.target = target;
        this.index = index;
    }

    /**
     * The target is cast to MediaItem, so only instances built with the MediaItem constructor can
     * serve as listener events.
     */
    @Override
    public final void accept(Object element) {
        MediaItem mediaItem = (MediaItem) this.target;
        int index = this.index;
        PlayerListener listener = (PlayerListener) element;
        listener.onMediaItemChanged(index, mediaItem);
    }

    public ValueSubscriber(int index, Tags tags) {
        this.index = index;
        this.target = tags;
    }

    /**
     * Works only on a connected controller. It rebuilds the media items from the tags, merges the
     * tags with the session and player tags, and notifies the dispatcher only when the merged tags
     * differ from the previous ones.
     */
    @Override
    public final void subscribe(ControllerImpl controller) {
        Tags tags = (Tags) this.target;
        if (controller.isConnected()) {
            Tags previousTags = controller.tags;
            controller.mediaItems = MediaItems.fromTags(tags);
            boolean unchanged = Objects.equals(
                    controller.tags = TagResolver.resolve(tags, controller.sessionTags, controller.playerTags),
                    previousTags);
            PlaybackController playbackController = controller.playbackController;
            // This must run on the playback controller's handler thread, and the check fails
            // otherwise.
            Checks.checkState(Looper.myLooper() == playbackController.handler.getLooper());
            EventDispatcher dispatcher = playbackController.dispatcher;
            StatusResult result = new StatusResult(-6);
            ImmediateResult future = new ImmediateResult(result);
            if (!unchanged) {
                dispatcher.notifyChanged();
            }

            // The listener is attached to a result that already holds status -6, so it runs with
            // this subscriber's index on DispatcherMain.
            future.addListener(new PendingResultTask(controller, future, index), DispatcherMain.INSTANCE);
        }
    }
}
