/*
 * Runs the background audio player as a media session that controllers such as RadioViewModel
 * connect to. onCreate builds one ExoPlayer whose audio sink passes output through
 * VolumeLevelingProcessor, wraps it in SkippingPlayer and a MediaSession, and adds a listener.
 * That listener sends stream metadata to StreamSongInfo, moves the equalizer and visualizer to
 * each new audio session id, and hands errors to StreamReconnector, whose answer becomes the
 * reconnecting session extra. Playing, pausing or changing item resets the reconnector and clears
 * the extra. onDestroy releases the player, the session, the coroutine scope and both audio
 * effects.
 */
package com.garnetro.app

import android.content.Context
import android.os.Bundle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.garnetro.app.audio.EqualizerController
import com.garnetro.app.audio.StreamSongInfo
import com.garnetro.app.audio.VisualizerController
import com.garnetro.app.audio.VolumeLevelingProcessor
import com.garnetro.app.audio.update
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Plays radio and local audio in the background as a media session, so the notification,
 * Bluetooth and car controls reach it. [RadioViewModel] drives it through a MediaController.
 * A dropped stream is retried for the reconnect minutes of the playback settings; meanwhile the
 * session extra [EXTRA_RECONNECTING] is true.
 */
class PlaybackService : MediaSessionService() {

    /**
     * Handed to the reconnector and cancelled in onDestroy, so nothing launched in it outlives the
     * service.
     */
    private val scope = MainScope()
    private var session: MediaSession? = null
    /**
     * The last value sent as the session extra; setReconnecting compares against it, so repeated
     * calls with the same value send nothing.
     */
    private var reconnecting = false

    override fun onCreate() {
        super.onCreate()
        val renderers = object : DefaultRenderersFactory(this) {
            // Builds the sink with VolumeLevelingProcessor as its audio processor, so every
            // decoded stream passes through it; the float output and playback-params flags are
            // passed on as the factory chose them.
            override fun buildAudioSink(context: Context, enableFloatOutput: Boolean, enableAudioTrackPlaybackParams: Boolean): AudioSink =
                DefaultAudioSink.Builder(context)
                    .setEnableFloatOutput(enableFloatOutput)
                    .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                    .setAudioProcessors(arrayOf(VolumeLevelingProcessor()))
                    .build()
        }
        // With audio focus handled, the player reacts to other apps taking focus; becoming noisy
        // (for example headphones unplugged) pauses it.
        val player = ExoPlayer.Builder(this, renderers)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                /* handleAudioFocus = */ true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        // Controllers get the SkippingPlayer wrapper, not the bare ExoPlayer.
        val session = MediaSession.Builder(this, SkippingPlayer(player)).build()
        val prefs = getSharedPreferences(RadioViewModel.PREFS, MODE_PRIVATE)
        // The minutes are read from the shared preferences each time the lambda is called, so a
        // new setting from the view model needs no service restart. The restart callback seeks to
        // the default position only when the stream fell behind its live window, then prepares
        // again.
        val reconnector = StreamReconnector(
            scope,
            { prefs.getInt(RadioViewModel.KEY_RECONNECT_MINUTES, RadioViewModel.DEFAULT_RECONNECT_MINUTES) },
        ) { behindLiveWindow ->
            if (behindLiveWindow) player.seekToDefaultPosition()
            player.prepare()
        }
        player.addListener(object : Player.Listener {
            override fun onMetadata(metadata: Metadata) = StreamSongInfo.update(metadata)

            // A new audio session id means the effects must be attached again, or they keep
            // working on the old session.
            override fun onAudioSessionIdChanged(audioSessionId: Int) {
                EqualizerController.attach(audioSessionId)
                VisualizerController.attach(audioSessionId)
            }

            // The Boolean from onError becomes the extra: true while the reconnector handles the
            // error, false once it gives up, which lets the view model treat the error as final.
            override fun onPlayerError(error: PlaybackException) =
                setReconnecting(session, reconnector.onError(player.currentMediaItem?.mediaId.orEmpty(), error))

            override fun onEvents(player: Player, events: Player.Events) {
                // Playing again, a pause or another item ends the retries.
                if (player.isPlaying || !player.playWhenReady || events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                    reconnector.reset()
                    // onEvents fires often; setReconnecting sends an extra only when the value
                    // really changes.
                    setReconnecting(session, false)
                }
            }
        })
        this.session = session
    }

    /**
     * Every controller gets the same session; after onDestroy this is null.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    override fun onDestroy() {
        // Releasing the session does not release its player, so the player is released first, by
        // hand.
        session?.run {
            player.release()
            release()
        }
        session = null
        scope.cancel()
        EqualizerController.release()
        VisualizerController.release()
        super.onDestroy()
    }

    /**
     * Replaces the whole extras bundle with this one key; the view model reads it in
     * onExtrasChanged.
     */
    private fun setReconnecting(session: MediaSession, value: Boolean) {
        if (value == reconnecting) return
        reconnecting = value
        session.setSessionExtras(Bundle().apply { putBoolean(EXTRA_RECONNECTING, value) })
    }

    internal companion object {
        /**
         * Read by RadioViewModel from the controller's extras.
         */
        const val EXTRA_RECONNECTING = "reconnecting"
    }
}
