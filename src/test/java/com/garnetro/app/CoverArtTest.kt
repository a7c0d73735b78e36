package com.garnetro.app

import android.app.Application
import android.net.Uri
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.garnetro.stubs.ImageServer
import com.garnetro.stubs.SongSearchServer
import com.garnetro.stubs.StreamServer
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cover art and visualizer photos, with the song search and the photo site on their stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrackShadow::class, DeviceEqualizerShadow::class])
class CoverArtTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val images = ImageServer(0)
    private val artwork = images.baseUrl() + "/seed/red-morning/600/600"
    private val catalogue = File.createTempFile("catalogue", ".tsv").apply {
        deleteOnExit()
        writeText("Garnet Quartet\tRed Morning\t$artwork\n")
    }
    private val search = SongSearchServer(catalogue.toPath(), 0)
    private val listed = StreamServer("Garnet Quartet - Red Morning", 30)
    private val unlisted = StreamServer("Garnet Quartet - Not In The Catalogue", 30)
    /** The data of every image request that reached a composable on screen (those have a target). */
    private val shown = CopyOnWriteArrayList<Any>()
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            System.setProperty("garnetro.coverSearchBase", search.baseUrl())
            System.setProperty("garnetro.photoBase", images.baseUrl())
            Coil.setImageLoader(ImageLoader.Builder(app).eventListener(object : EventListener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    if (request.target != null) shown += request.data
                }
            }).build())
        }

        override fun after() {
            listOf(listed, unlisted, search, images).forEach { it.close() }
        }
    }).around(PlaybackServiceRule()).around(rule)

    private val vm get() = ViewModelProvider(rule.activity)[RadioViewModel::class.java]

    /** Advances the main looper and the Compose clock until [done]. */
    private fun waitForScreen(done: () -> Boolean) = waitUntil(eachStep = { rule.mainClock.advanceTimeBy(50) }, done = done)

    private fun play(name: String, server: StreamServer) = vm.run {
        addCustomStation(name, "Test", server.url("/radio"))
        play(uiState.value.stations.single { it.name == name })
    }

    @Test fun listedSongShowsItsCoverOnTheCurrentRowAndAnUnlistedOneNone() {
        play("Aa Listed FM", listed)
        waitForScreen { vm.streamCoverUrl.value != null }
        assertEquals(artwork, vm.streamCoverUrl.value)
        // The row gets the cover as a Uri (the audio bar as a String).
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Aa Listed FM"))
        waitForScreen { Uri.parse(artwork) in shown }

        play("Aa Unlisted FM", unlisted)
        waitForScreen { vm.streamSongTitle.value == "Garnet Quartet - Not In The Catalogue" }
        assertEquals(null, vm.streamCoverUrl.value)
    }

    @Test fun visualizerShowsAPhotoFromThePhotoSite() {
        play("Aa Plain FM", unlisted)
        waitForScreen { vm.uiState.value.isPlaying }
        // The logo intro takes the taps until it has faded out.
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText(rule.activity.getString(R.string.status_playing)).performTouchInput { doubleClick() }
        waitForScreen { shown.any { it.toString().startsWith(images.baseUrl() + "/seed/garnetro-") } }
    }
}
