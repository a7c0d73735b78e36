/*
 * Exercises RadioViewModel without an activity: each view model is created as MainActivity creates
 * it, in its own ViewModelStore, against the PlaybackService that PlaybackServiceRule creates and
 * binds. Streams come from StreamServer urls, and local media are WAV tones written to the cache
 * directory. Time advances by idling the main looper, and RealTimeAudioTrackShadow makes playback
 * follow that clock, so positions after a seek can be checked in milliseconds. Teardown clears
 * every store, idles, then closes the server.
 */
package com.garnetro.app

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.test.core.app.ApplicationProvider
import com.garnetro.app.audio.VolumeLeveler
import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.ScannedTrack
import com.garnetro.app.data.ScannedVideo
import com.garnetro.stubs.StreamServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrackShadow::class, DeviceEqualizerShadow::class])
class RadioViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StreamServer("Night Train", 5)
    /**
     * Every store created is kept here, so teardown can clear each one and end its view model.
     */
    private val stores = mutableListOf<ViewModelStore>()
    @get:Rule val playbackService = PlaybackServiceRule()

    @After fun tearDown() {
        stores.forEach { it.clear() }
        // Gives work posted while clearing 200 ms of looper time before the server closes.
        idle(200)
        server.close()
    }

    /** As MainActivity's `by viewModels()` creates it. */
    private fun viewModel(): RadioViewModel = ViewModelStore().also(stores::add).let {
        ViewModelProvider.create(it, ViewModelProvider.AndroidViewModelFactory(app))[RadioViewModel::class.java]
    }

    /**
     * Advances the paused main looper's clock by ms and runs whatever falls due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns the stored station by name; a duplicate name would make single throw.
     */
    private fun RadioViewModel.addStation(name: String, path: String) =
        addCustomStation(name, "Test", server.url(path)).let { uiState.value.stations.single { it.name == name } }

    /**
     * Rewrites the file on each call; equal lengths share one file.
     */
    private fun toneFile(seconds: Int) = File(app.cacheDir, "tone$seconds.wav").apply { writeBytes(StreamServer.wav(seconds)) }

    @Test fun stationPlaysWithItsIcyTitleTogglesAndStops() {
        val vm = viewModel()
        val station = vm.addStation("Stand-in FM", "/radio")
        vm.play(station)
        waitUntil { vm.uiState.value.isPlaying && vm.streamSongTitle.value == "Night Train" }
        assertEquals(station.id, vm.uiState.value.currentStationId)
        vm.togglePlayPause()
        waitUntil { !vm.uiState.value.isPlaying }
        vm.togglePlayPause()
        waitUntil { vm.uiState.value.isPlaying }
        vm.stopRadio()
        // Stopping clears the current station as well as playback.
        waitUntil { !vm.uiState.value.isPlaying && vm.uiState.value.currentStationId == null }
    }

    @Test fun stationsAreAddedUpdatedRemovedAndResetWithTheSettings() {
        val vm = viewModel()
        val defaults = vm.uiState.value.stations
        val mine = vm.addStation("Mine", "/radio")
        vm.updateStation(mine.copy(name = "Mine 2"))
        assertEquals("Mine 2", vm.uiState.value.stations.single { it.id == mine.id }.name)
        vm.toggleFavorite(FavoriteKind.Radio, defaults[0].id)
        vm.removeStation(defaults[0].id)
        assertFalse(vm.uiState.value.stations.any { it.id == defaults[0].id })
        // Removing a station also drops it from the favorites.
        assertFalse(defaults[0].id in vm.favorites.value.radio)
        vm.setReconnectMinutes(0)
        vm.resetToDefaults()
        assertEquals(defaults, vm.uiState.value.stations)
        // The reset also sets reconnect minutes back to 5, its default.
        assertEquals(5, vm.reconnectMinutes.value)
    }

    /** Next and previous come from the notification or a car through the media session. */
    @Test fun nextAndPreviousStepThroughTheQueueAndWrap() {
        val vm = viewModel()
        val (a, b, c) = listOf("A", "B", "C").map { vm.addStation(it, "/radio") }
        vm.setRadioPlayQueue(listOf(a, b, c))
        vm.play(a)
        val remote = MediaController.Builder(app, SessionToken(app, ComponentName(app, PlaybackService::class.java))).buildAsync()
        // buildAsync returns a future; the wait covers both the connection and the start of
        // playback.
        waitUntil { remote.isDone && vm.uiState.value.isPlaying }
        remote.get().seekToNext()
        waitUntil { vm.uiState.value.currentStationId == b.id }
        remote.get().seekToPrevious()
        waitUntil { vm.uiState.value.currentStationId == a.id }
        // Previous from the first station wraps to the last: A goes to C.
        remote.get().seekToPrevious()
        waitUntil { vm.uiState.value.currentStationId == c.id }
        MediaController.releaseFuture(remote)
    }

    @Test fun failingStationSwitchesToTheNextWithANotice() {
        val vm = viewModel()
        // With no reconnect time, the failure moves straight on to the next station in the queue.
        vm.setReconnectMinutes(0)
        val gone = vm.addStation("Gone", "/gone")
        val live = vm.addStation("Live", "/radio")
        vm.setRadioPlayQueue(listOf(gone, live))
        vm.play(gone)
        waitUntil { vm.uiState.value.currentStationId == live.id }
        // Waits for the first notice, which names the station that was switched to.
        assertEquals("Station unavailable, switched to Live", runBlocking { vm.notices.first() })
    }

    @Test fun droppedStreamIsRetriedWithinTheWindowAndGivenUpAfterIt() {
        val vm = viewModel()
        vm.setReconnectMinutes(1)
        vm.setSwitchToNextOnFailure(false)
        vm.play(vm.addStation("Live", "/radio"))
        waitUntil { vm.uiState.value.isPlaying }
        // Refusing is set before the drop, so reconnect attempts meet the refusing server.
        server.setRefusing(true)
        server.dropStreams()
        waitUntil(500) { vm.uiState.value.isReconnecting }
        // Accepting again within the one-minute window lets the retry resume playback.
        server.setRefusing(false)
        waitUntil(500) { vm.uiState.value.isPlaying && !vm.uiState.value.isReconnecting }
        server.setRefusing(true)
        server.dropStreams()
        waitUntil(500) { vm.uiState.value.isReconnecting }
        // The second drop, with the server still refusing, ends with an error and no reconnecting
        // flag.
        waitUntil(1000) { vm.uiState.value.errorMessage != null }
        assertEquals("The stream is unavailable", vm.uiState.value.errorMessage)
        assertFalse(vm.uiState.value.isReconnecting)
    }

    @Test fun autoPlayOnStartRestoresTheLastStation() {
        val first = viewModel()
        val live = first.addStation("Live", "/radio")
        first.play(live)
        first.stopRadio()
        // Auto play is still off here, so restoring leaves no current station.
        val withoutAutoPlay = viewModel()
        withoutAutoPlay.onAppResumed()
        withoutAutoPlay.restoreLastPlayed(FavoriteKind.Radio)
        assertNull(withoutAutoPlay.uiState.value.currentStationId)
        // The setting persists, so the next view model reads it when it is created.
        withoutAutoPlay.setAutoPlayOnStart(true)
        val vm = viewModel()
        vm.onAppResumed()
        vm.restoreLastPlayed(FavoriteKind.Radio)
        waitUntil { vm.uiState.value.currentStationId == live.id && vm.uiState.value.isPlaying }
    }

    @Test fun tvChannelPausesTheRadioPlaysTogglesAndStops() {
        val vm = viewModel()
        vm.play(vm.addStation("Live", "/radio"))
        waitUntil { vm.uiState.value.isPlaying }
        vm.addCustomTvChannel("Stand-in TV", "Test", server.url("/tv/index.m3u8"))
        vm.playTvChannel(vm.tvUiState.value.channels.single { it.name == "Stand-in TV" })
        waitUntil { vm.tvUiState.value.isPlaying && !vm.uiState.value.isPlaying }
        vm.toggleTvPlayPause()
        waitUntil { !vm.tvUiState.value.isPlaying }
        vm.toggleTvPlayPause()
        waitUntil { vm.tvUiState.value.isPlaying }
        vm.stopTv()
        // Checks the TV player itself, not only the state it reports.
        waitUntil { !vm.tvPlayer.isPlaying }
        assertNull(vm.tvUiState.value.currentChannelId)
    }

    @Test fun localTrackPlaysAndSeeks() {
        val vm = viewModel()
        vm.addScannedLocalTracks(listOf(ScannedTrack("Tone", null, Uri.fromFile(toneFile(10)).toString())))
        vm.play(vm.localTracks.value.single())
        waitUntil { vm.uiState.value.isPlaying }
        vm.seekTo(6_000)
        idle(1_500)
        // Seeking to 6000 ms, then playing 1500 ms of looper time, should land between 6000 and
        // 9000 ms.
        assertTrue(vm.uiState.value.positionMs in 6_000..9_000)
        // The duration matches the 10 s tone.
        assertEquals(10_000, vm.uiState.value.durationMs)
    }

    @Test fun videoPlaysTogglesSeeksAndStops() {
        val vm = viewModel()
        // An audio-only WAV stands in as the clip, and the player opens it the same way.
        vm.addScannedLocalVideos(listOf(ScannedVideo("Clip", "Movies", 10_000, Uri.fromFile(toneFile(10)).toString())))
        vm.playVideo(vm.videoUiState.value.videos.single())
        waitUntil { vm.videoUiState.value.isPlaying }
        vm.toggleVideoPlayPause()
        waitUntil { !vm.videoUiState.value.isPlaying }
        vm.toggleVideoPlayPause()
        waitUntil { vm.videoUiState.value.isPlaying }
        vm.seekVideo(6_000)
        idle(1_500)
        assertTrue(vm.videoUiState.value.positionMs in 6_000..9_000)
        vm.stopVideo()
        waitUntil { !vm.videoPlayer.isPlaying }
        assertNull(vm.videoUiState.value.currentVideoId)
    }

    @Test fun equalizerAndVolumeLevelingReachTheirControllers() {
        val vm = viewModel()
        // Availability comes from the equalizer, which DeviceEqualizerShadow gives a ±1500 mB
        // range.
        waitUntil { vm.equalizerState.value.isAvailable }
        vm.setEqualizerBandLevel(0, 300)
        assertEquals(300, vm.equalizerState.value.bands[0].levelMillibel)
        vm.resetEqualizer()
        assertEquals(0, vm.equalizerState.value.bands[0].levelMillibel)
        vm.setEqualizerEnabled(false)
        assertFalse(vm.equalizerState.value.isEnabled)
        vm.setVolumeLeveling(false)
        // The leveler's switch is a global flag, read directly here.
        assertFalse(VolumeLeveler.enabled)
    }

    @Test fun settingsKeepTheirDefaultsAndPersistIntoANewViewModel() {
        val vm = viewModel()
        // The defaults, in settings() order: 5 minutes, switch on failure, leveling, and no auto
        // play.
        assertEquals(listOf(5, true, true, false), vm.settings())
        vm.setReconnectMinutes(2)
        vm.setSwitchToNextOnFailure(false)
        vm.setVolumeLeveling(false)
        vm.setAutoPlayOnStart(true)
        // A fresh view model reads back all four changed values.
        assertEquals(listOf(2, false, false, true), viewModel().settings())
    }

    private fun RadioViewModel.settings() =
        listOf(reconnectMinutes.value, switchToNextOnFailure.value, volumeLeveling.value, autoPlayOnStart.value)
}
