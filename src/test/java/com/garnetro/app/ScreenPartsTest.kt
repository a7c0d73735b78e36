/*
 * Drives MainActivity through Compose semantics on a Robolectric device, one scenario per screen
 * part, and checks both the nodes on screen and the RadioViewModel or SharedPreferences behind
 * them. The RuleChain fixes the setup order: preferences and the system property first, then
 * PlaybackServiceRule so the playback service can be bound before the activity exists, then the
 * compose rule that launches MainActivity, then a clock advance. Tests reach the view model
 * through ViewModelProvider on the current activity. They wait on its state with waitUntil, which
 * idles the main looper between checks. Streams come from one local StreamServer per test, closed
 * by the outermost rule.
 */
package com.garnetro.app

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaMetadata
import android.media.browse.MediaBrowser
import android.media.session.MediaController
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle
import android.service.media.MediaBrowserService
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garnetro.app.bluetooth.BluetoothAudio
import com.garnetro.app.bluetooth.BluetoothAudioState
import com.garnetro.app.data.ScannedVideo
import com.garnetro.app.ui.MainTab
import com.garnetro.app.ui.theme.AccentColor
import com.garnetro.app.ui.theme.ThemeMode
import com.garnetro.app.ui.theme.ThemeSettings
import com.garnetro.app.ui.theme.ThemeSettingsRepository
import com.garnetro.stubs.StreamServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screen parts, driven through MainActivity as a user meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrackShadow::class, DeviceEqualizerShadow::class, DeviceVisualizerShadow::class])
class ScreenPartsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Its url() paths, /radio and /tv/index.m3u8, are what the tests add as custom stations,
     * channels and videos, so every stream in this class comes from this one server.
     */
    private val server = StreamServer("Night Train", 30)
    /**
     * Held as a field, not only chained, so the YouTube test can send a media button intent to the
     * same service instance whose binder answers bindService.
     */
    private val playback = PlaybackServiceRule()
    /**
     * Built here but started only where it sits in the chain, after the two outer rules' before
     * steps have run.
     */
    private val rule = createAndroidComposeRule<MainActivity>()

    /** Before the activity starts: every tab shown, and the app's own playback service bound for the system. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // commit writes synchronously, so the tab order is stored before the compose rule launches
        // MainActivity.
        override fun before() {
            // No photo site is reached: background photos come from a closed port here.
            System.setProperty("garnetro.photoBase", "http://127.0.0.1:9")
            app.getSharedPreferences("garnetro_ui", Context.MODE_PRIVATE).edit()
                .putString("tab_order", MainTab.entries.joinToString(",") { it.name }).commit()
        }

        // As the outermost rule its after runs last, once the activity and the playback service
        // are torn down, so the property and the server outlive every inner step.
        override fun after() {
            System.clearProperty("garnetro.photoBase")
            server.close()
        }
    }).around(playback).around(rule).around(object : ExternalResource() {
        // The logo intro plays out before the screen takes taps.
        override fun before() = rule.mainClock.advanceTimeBy(3_000)
    })

    /**
     * A getter rather than a stored value: each use asks the provider of the current
     * rule.activity, so it keeps working after the language test recreates the activity.
     */
    private val vm get() = ViewModelProvider(rule.activity)[RadioViewModel::class.java]
    private fun str(id: Int, vararg args: Any) = rule.activity.getString(id, *args)
    /**
     * Finds a node by the resolved resource text, with any format arguments applied, and taps it;
     * the lookup fails if no node or more than one node has that text.
     */
    private fun click(id: Int, vararg args: Any) = rule.onNodeWithText(str(id, *args)).performClick()
    /**
     * Scrolls before tapping, so a tab label outside the visible part of its row can still be
     * reached.
     */
    private fun tab(label: Int) = rule.onNodeWithText(str(label)).performScrollTo().performClick()
    private fun clickIcon(cd: Int) = rule.onNodeWithContentDescription(str(cd)).performClick()
    /**
     * also keeps the order: the settings icon is tapped first, then the row with the given text is
     * scrolled to and tapped inside the opened settings.
     */
    private fun settings(row: Int) = clickIcon(R.string.cd_settings).also { rule.onNodeWithText(str(row)).performScrollTo().performClick() }

    /**
     * single throws if no station or several stations carry this name, so a wrong list stops the
     * test here instead of playing another station.
     */
    private fun playStandInStation() = vm.run {
        addCustomStation("Stand-in FM", "Test", server.url("/radio"))
        play(uiState.value.stations.single { it.name == "Stand-in FM" })
        // Returns only once the view model reports playback, which later steps such as the
        // equalizer and visualizer checks rely on.
        waitUntil { uiState.value.isPlaying }
    }

    /**
     * Plays first and waits for isAvailable before opening the equalizer panel.
     */
    @Test fun equalizerMovesABandAndPicksAPreset() {
        playStandInStation()
        waitUntil { vm.equalizerState.value.isAvailable }
        clickIcon(R.string.cd_equalizer)
        // Index 0 among all nodes with a progress range is taken as the first band's slider;
        // SetProgress 600 is expected to land as 600 millibel on band 0, and the Rock preset then
        // as 500.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(600f) }
        assertEquals(600, vm.equalizerState.value.bands[0].levelMillibel)
        rule.onNodeWithText("Rock").performScrollTo().performClick()
        assertEquals(500, vm.equalizerState.value.bands[0].levelMillibel)
    }

    /**
     * Each of the three taps flips one playback switch, and the version text shows in the list.
     */
    @Test fun settingsSwitchesPersistAndTheVersionShows() {
        settings(R.string.auto_play_title)
        click(R.string.switch_next_title)
        click(R.string.volume_leveling_title)
        // Each get uses the opposite of the expected value as its default, so an assert passes
        // only if the key was really written: auto play stored true, the other two stored false.
        val prefs = app.getSharedPreferences("garnetro_playback", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("auto_play_on_start", false))
        assertFalse(prefs.getBoolean("switch_to_next_on_failure", true))
        assertFalse(prefs.getBoolean("volume_leveling", true))
        // The version row is found by its literal text.
        rule.onNodeWithText("0.1").performScrollTo().assertExists()
    }

    /**
     * The minutes option label is built from the string with 10 as its argument, and the same text
     * is what the view model's value must match.
     */
    @Test fun reconnectDialogSetsMinutesAndZeroIsOff() {
        settings(R.string.reconnect_title)
        click(R.string.reconnect_minutes, 10)
        assertEquals(10, vm.reconnectMinutes.value)
        settings(R.string.reconnect_title)
        click(R.string.reconnect_off)
        assertEquals(0, vm.reconnectMinutes.value)
        // Reopening settings checks that the reconnect row now shows the off text.
        clickIcon(R.string.cd_settings)
        rule.onNodeWithText(str(R.string.reconnect_off)).assertExists()
    }

    /**
     * The station with id autoradio is shown under the name AutoRadio; it must be gone before
     * reset and back after it.
     */
    @Test fun resetDialogRestoresTheDefaultStationsAndStopsTheOwnOnes() {
        vm.removeStation("autoradio")
        rule.onNodeWithText("AutoRadio").assertDoesNotExist()
        playStandInStation()
        vm.addCustomTvChannel("Stand-in TV", "Test", server.url("/tv/index.m3u8"))
        vm.playTvChannel(vm.tvUiState.value.channels.single { it.name == "Stand-in TV" })
        settings(R.string.action_reset)
        click(R.string.action_reset)
        rule.onNodeWithText("AutoRadio").assertExists()
        // Reset must also stop what was playing: both the current station id and the current
        // channel id are null afterwards.
        assertEquals(null, vm.uiState.value.currentStationId)
        assertEquals(null, vm.tvUiState.value.currentChannelId)
    }

    @Test fun appColorAndModeChangeTheThemeSettings() {
        settings(R.string.app_color_title)
        rule.onNodeWithContentDescription(str(R.string.color_blue)).performClick()
        click(R.string.mode_dark)
        click(R.string.action_done)
        // A fresh ThemeSettingsRepository reads what was stored, so this checks persistence, not
        // only the activity's in-memory state.
        assertEquals(ThemeSettings(AccentColor.Blue, ThemeMode.Dark), ThemeSettingsRepository(app).settings.value)
    }

    @Test fun languageDialogSwitchesToRussianAndRecreates() {
        // Kept so the identity check below can prove the activity was replaced, not just updated.
        val before = rule.activity
        settings(R.string.language_title)
        click(R.string.language_russian)
        rule.waitForIdle()
        assertEquals(AppLanguage.Russian, AppLanguageSettings.get(app))
        // A different instance means the language change recreated the activity.
        assertTrue(rule.activity !== before)
        assertEquals("ru", rule.activity.resources.configuration.locales[0].language)
        // The Russian texts show; System on this English device brings English back.
        rule.onNodeWithText("Радио").assertExists()
        // Settings opens at its list again.
        clickIcon(R.string.cd_settings)
        rule.onNodeWithText(str(R.string.auto_play_title)).assertExists()
        click(R.string.action_done)
        // changeLanguage is called on the UI thread, then waitForIdle lets the recreation finish
        // before the English label is looked up.
        rule.runOnUiThread { rule.activity.changeLanguage(AppLanguage.System) }
        rule.waitForIdle()
        rule.onNodeWithText("Radio").assertExists()
    }

    @Test fun tabsDialogHidesATab() {
        settings(R.string.tabs_title)
        // Relies on the dialog listing its switches in MainTab order, so the switch at Tv's
        // ordinal is the Tv switch.
        rule.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))[MainTab.Tv.ordinal].performClick()
        click(R.string.action_done)
        rule.onNodeWithText(str(R.string.tab_tv)).assertDoesNotExist()
        // The hidden tabs are stored as one string of names, and Tv's name must appear in it.
        assertTrue("Tv" in app.getSharedPreferences("garnetro_ui", Context.MODE_PRIVATE).getString("hidden_tabs", "")!!)
        // The last shown tab can't be hidden.
        settings(R.string.tabs_title)
        // Tries to switch off every other tab in declaration order; the last attempt is refused,
        // so the label of MainTab.entries.last() must still exist.
        MainTab.entries.filter { it != MainTab.Tv }.forEach {
            rule.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))[it.ordinal].performScrollTo().performClick()
        }
        click(R.string.action_done)
        rule.onNodeWithText(str(MainTab.entries.last().labelRes)).assertExists()
    }

    @Test fun tvFullScreenOpensAndCloses() {
        // The channel points at the local HLS path, so the player has a real stream to open before
        // the full-screen control is used.
        vm.addCustomTvChannel("Stand-in TV", "Test", server.url("/tv/index.m3u8"))
        vm.playTvChannel(vm.tvUiState.value.channels.single { it.name == "Stand-in TV" })
        clickIcon(R.string.cd_fullscreen_video)
        clickIcon(R.string.cd_exit_fullscreen)
        rule.onNodeWithContentDescription(str(R.string.cd_exit_fullscreen)).assertDoesNotExist()
        rule.onNodeWithContentDescription(str(R.string.cd_fullscreen_video)).assertExists()
    }

    @Test fun videoSeeksAndCloses() {
        // The scanned duration is 0, so a positive durationMs can only come from the player
        // reading the stream.
        vm.addScannedLocalVideos(listOf(ScannedVideo("Stand-in clip", null, 0, server.url("/tv/index.m3u8"))))
        vm.playVideo(vm.videoUiState.value.videos.single())
        waitUntil { vm.videoUiState.value.durationMs > 0 }
        // onNode needs exactly one node with a progress range; SetProgress of 20000 asks for a
        // seek to 20 s.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(20_000f) }
        // The seek is confirmed on the player's own position, not on the slider.
        waitUntil { vm.videoPlayer.currentPosition >= 20_000 }
        clickIcon(R.string.cd_close_player)
        assertEquals(null, vm.videoUiState.value.currentVideoId)
        rule.onNodeWithText("Stand-in clip").assertDoesNotExist()
    }

    @Test fun visualizerOpensFromTheAudioBar() {
        playStandInStation()
        // A double tap on the playing status text is what opens the visualizer here.
        rule.onNodeWithText(str(R.string.status_playing)).performTouchInput { doubleClick() }
        clickIcon(R.string.cd_hide_effects)
        rule.onNodeWithContentDescription(str(R.string.cd_show_effects)).assertExists()
        clickIcon(R.string.cd_stop_photos)
        rule.onNodeWithContentDescription(str(R.string.cd_start_photos)).assertExists()
        // The bars follow the sound: up while the tone plays, down after stop.
        clickIcon(R.string.cd_show_effects)
        // With effects shown, at least one magnitude must rise above zero from the playing tone;
        // after stopRadio, all must fall back to zero.
        waitUntil { vm.visualizerMagnitudes.value.any { it > 0f } }
        vm.stopRadio()
        waitUntil { vm.visualizerMagnitudes.value.all { it == 0f } }
    }

    @Test fun bluetoothTabShowsTheRemotePlayerAndChangesPlayerApp() {
        // The package gets both a MediaBrowserService filter and a launcher activity, which makes
        // it the one entry bluetoothPlayerApps returns below.
        val car = ComponentName("com.vendor.btmusic", "com.vendor.btmusic.BtMusicService")
        shadowOf(app.packageManager).run {
            addServiceIfNotPresent(car)
            addIntentFilterForService(car, IntentFilter(MediaBrowserService.SERVICE_INTERFACE))
            val launcher = ComponentName("com.vendor.btmusic", "com.vendor.btmusic.Main")
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // setupService runs the service's creation; its session token comes from a new framework
        // MediaSession, and its binder answers bindService for the component.
        val carService = Robolectric.setupService(CarMediaService::class.java)
        carService.sessionToken = MediaSession(app, "car").sessionToken
        shadowOf(app).setComponentNameAndServiceForBindService(car, carService.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)))

        tab(R.string.tab_bluetooth)
        rule.waitForIdle()
        waitUntil { vm.bluetoothState.value.status == BluetoothAudioState.Status.Connected }
        // The car app's session as the remote controller sees it.
        val bluetooth = RadioViewModel::class.java.getDeclaredField("bluetooth").apply { isAccessible = true }.get(vm) as BluetoothAudio
        val controllerField = BluetoothAudio::class.java.getDeclaredField("controller").apply { isAccessible = true }
        // Released, the remote connects again.
        bluetooth.release()
        vm.connectBluetooth()
        // After release the test waits until connectBluetooth has set a controller again, so the
        // metadata below goes to the new connection.
        waitUntil { controllerField.get(bluetooth) != null }
        val controller = controllerField.get(bluetooth)
        // The shadow fires the metadata callback directly, as if the car app had published a new
        // track.
        shadowOf(controller as MediaController).executeOnMetadataChanged(
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Road Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Car Band").build()
        )
        rule.onNodeWithText("Road Song").assertExists()
        rule.onNodeWithText("Car Band").assertExists()

        rule.onNodeWithText(str(R.string.bt_change_player)).performScrollTo().performClick()
        // single fails unless exactly one player app is listed; its label is then tapped in the
        // chooser.
        val label = vm.bluetoothPlayerApps().single().label
        rule.onNodeWithText(label).performScrollTo().performClick()
        assertEquals("com.vendor.btmusic", vm.bluetoothPlayerApp()?.packageName)
    }

    @Test fun youTubeTabLoadsHomeAndSearchAndTakesTheMediaKeySkip() {
        tab(R.string.tab_youtube)
        rule.waitForIdle()
        val web = rule.activity.window.decorView.webView()!!
        // The tab's first load is the mobile YouTube home page.
        assertEquals("https://m.youtube.com/", shadowOf(web).lastLoadedUrl)
        clickIcon(R.string.youtube_search_title)
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).performTextInput("night train")
        click(R.string.action_search)
        // The search text is put in the query with its space encoded as %20.
        assertEquals("https://m.youtube.com/results?search_query=night%20train", shadowOf(web).lastLoadedUrl)
        // A MEDIA_NEXT key down delivered as a start command to the playback service must reach
        // the page as script containing nexttrack.
        playback.service.withIntent(
            Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
        ).startCommand(0, 1)
        waitUntil { shadowOf(web).lastEvaluatedJavascript?.contains("nexttrack") == true }
        // A 503 commits the server's own page: the tab keeps its error and the retry.
        val home = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://m.youtube.com/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client callbacks run in a page's order: started, the HTTP error, finished.
        shadowOf(web).webViewClient.run {
            onPageStarted(web, home.url.toString(), null)
            onReceivedHttpError(web, home, WebResourceResponse("text/html", "utf-8", 503, "Service Unavailable", null, null))
            onPageFinished(web, home.url.toString())
        }
        // Answers the last evaluateJavascript callback with the string false, after which the
        // error hint must show.
        shadowOf(web).lastEvaluatedJavascriptCallback?.onReceiveValue("false")
        rule.onNodeWithText(str(R.string.web_error_hint)).assertExists()
    }
}

/**
 * Depth-first search that returns the view itself if it is a WebView, otherwise the first WebView
 * found among its descendants, or null.
 */
private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

/** Stands in for the car's Bluetooth media app that the remote connects to. */
class CarMediaService : MediaBrowserService() {
    /**
     * Any client gets the root, so the remote's connection succeeds.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) = BrowserRoot("root", null)
    /**
     * The tree is empty: the test only needs the session, not browsable items.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowser.MediaItem>>) = result.sendResult(mutableListOf())
}
