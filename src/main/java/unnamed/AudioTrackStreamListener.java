/*
 * Registers a stream-event callback on an AudioTrack and delivers its events through an executor
 * backed by a handler bound to the constructing thread's Looper. Unregistering also drops queued
 * handler work. The constructor must therefore run on a thread that has a Looper.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioTrackStreamListener {
    public final StreamEventTarget listener;
    public final Handler handler;
    public final StreamEventCallback callback;

    public AudioTrackStreamListener(StreamEventTarget listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.myLooper());
        this.callback = new StreamEventCallback(this);
    }

    public void registerCallback(AudioTrack audioTrack) {
        audioTrack.registerStreamEventCallback(new HandlerExecutor(handler, (byte) 0), this.callback);
    }

    public void unregisterCallback(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(this.callback);
        // Clearing every pending message means events already queued on the handler are not
        // delivered after the callback is unregistered.
        this.handler.removeCallbacksAndMessages(null);
    }
}
