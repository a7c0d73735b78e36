/*
 * Drives MainActivity through the Compose test rule, with PlaybackService bound first by
 * PlaybackServiceRule and with shadows that play AudioTrack data at its sample rate, give the
 * equalizer levels and presets, and return embedded cover art. Helpers build on one another: add
 * opens the dialog and fills it, row scrolls the grid to a name, and rowButton clicks a button
 * inside that row. Text is looked up through the activity's own string resources, and state is
 * checked on the activity's RadioViewModel. Stream urls come from a local StreamServer that is
 * closed after each test, and the Local tab reads FakeMediaStore.
 */
package com.garnetro.app

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.garnetro.app.data.ScannedVideo
import com.garnetro.stubs.StreamServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File

/** The main screen's jobs, driven through MainActivity as a user meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTimeAudioTrackShadow::class, DeviceEqualizerShadow::class, EmbeddedPictureShadow::class])
class MainScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server; closeServer
     * shuts it afterwards.
     */
    private val server = StreamServer("Night Train", 5)

    /**
     * Order 0 makes this the outer rule, so the service and its bindService answer exist before
     * the activity that binds to it is launched.
     */
    @get:Rule(order = 0) val playback = PlaybackServiceRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /** The logo intro lies over the screen until its clock runs out. */
    @Before fun letIntroFinish() = rule.mainClock.advanceTimeBy(10_000)

    @After fun closeServer() = server.close()

    /**
     * Strings are resolved through the activity, so they match exactly what the screen renders.
     */
    private fun str(id: Int, vararg args: Any) = rule.activity.getString(id, *args)
    /**
     * Several nodes can share a description, as every row's buttons do; index picks one, the first
     * by default.
     */
    private fun click(cd: Int, index: Int = 0) = rule.onAllNodesWithContentDescription(str(cd))[index].performClick()
    /**
     * The provider is keyed on the activity's store, so this returns the same instance the screen
     * uses.
     */
    private val vm get() = ViewModelProvider(rule.activity)[RadioViewModel::class.java]

    /**
     * Returns false instead of failing, so it can be polled inside waitUntil.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Fills the open add/edit dialog; blank arguments leave a field as it is. */
    private fun fill(name: String = "", url: String = "", urlLabel: Int = R.string.url_label_audio) {
        // Clearing first makes an edited name replace the old one instead of being appended to it.
        if (name.isNotEmpty()) rule.onNodeWithText(str(R.string.field_name)).run { performTextClearance(); performTextInput(name) }
        // The url field is typed into without clearing. The dialog labels it differently per tab,
        // so the caller passes the label, such as the video label on TV.
        if (url.isNotEmpty()) rule.onNodeWithText(str(urlLabel)).performTextInput(url)
    }

    /** The row named [name], scrolled into view: the grid keeps its place when rows come and go. */
    private fun row(name: String): SemanticsNodeInteraction {
        // Assumes one node on screen has a scroll-to-node action. Scrolling is needed because rows
        // off screen are not in the tree.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(name))
        return rule.onNodeWithText(name)
    }

    private fun rowButton(name: String, cd: Int) {
        row(name)
        // Every row has buttons with the same description; requiring an ancestor with the name
        // picks the one in this row.
        rule.onNode(hasContentDescription(str(cd)) and hasAnyAncestor(hasText(name))).performClick()
    }

    /**
     * Defaults to the server's radio path and the audio url label.
     */
    private fun add(name: String, url: String = server.url("/radio"), urlLabel: Int = R.string.url_label_audio) {
        click(R.string.cd_add)
        fill(name, url, urlLabel)
        rule.onNodeWithText(str(R.string.action_add)).performClick()
    }

    @Test fun startsWithTabsAndDefaultStations() {
        for (tab in listOf(R.string.tab_radio, R.string.tab_tv, R.string.tab_local, R.string.tab_youtube)) {
            rule.onNodeWithText(str(tab)).assertExists()
        }
        rule.onNodeWithText("AlphaRadio").assertExists()
        rule.onNodeWithText("AutoRadio").assertExists()
    }

    /**
     * A row with no song title until playback starts; after it starts, the station name appears
     * twice, in its row and in the mini bar.
     */
    @Test fun tappingStationPlaysItInTheMiniBar() {
        add("Local FM")
        row("Local FM").performClick()
        // The bar shows the station, the stream's song title and its status.
        waitUntil { shows("Night Train") && shows(str(R.string.status_playing)) }
        rule.onAllNodesWithText("Local FM").assertCountEquals(2)
        rule.onNodeWithContentDescription(str(R.string.cd_close_player)).performClick()
        // Closing the player removes the bar, leaving only the row's copy.
        rule.onAllNodesWithText("Local FM").assertCountEquals(1)
    }

    @Test fun addEditAndDeleteStation() {
        add("Test FM")
        row("Test FM").assertExists()
        rowButton("Test FM", R.string.cd_edit)
        fill(name = "Edited FM")
        rule.onNodeWithText(str(R.string.action_save)).performClick()
        row("Edited FM").assertExists()
        // The old name is gone, so saving replaced the station rather than adding a second one.
        rule.onNodeWithText("Test FM").assertDoesNotExist()
        rowButton("Edited FM", R.string.cd_remove)
        // The confirmation title is formatted with the station's name.
        rule.onNodeWithText(str(R.string.delete_title, "Edited FM")).assertExists()
        rule.onNodeWithText(str(R.string.action_delete)).performClick()
        rule.onNodeWithText("Edited FM").assertDoesNotExist()
        // Checks the view model too, not only the rendered list.
        assertTrue(vm.uiState.value.stations.none { it.name == "Edited FM" })
    }

    /**
     * fill leaves the name untouched, so it stays blank while a url is given.
     */
    @Test fun blankNameIsRefused() {
        click(R.string.cd_add)
        fill(url = server.url("/radio"))
        rule.onNodeWithText(str(R.string.action_add)).assertIsNotEnabled()
    }

    @Test fun favoriteToggles() {
        rowButton("AlphaRadio", R.string.cd_add_favorite)
        // Favorites are stored by station id, not by display name.
        assertEquals(setOf("alpha_radio"), vm.favorites.value.radio)
        rowButton("AlphaRadio", R.string.cd_remove_favorite)
        assertTrue(vm.favorites.value.radio.isEmpty())
    }

    @Test fun searchSortAndFavoritesOnlyChangeTheRows() {
        // A lowercase query finds "Jazz FM" and hides rows that do not match.
        rule.onNodeWithText(str(R.string.search)).performTextInput("jazz")
        rule.onNodeWithText("Jazz FM").assertExists()
        rule.onNodeWithText("AlphaRadio").assertDoesNotExist()
        click(R.string.cd_clear_search)
        click(R.string.cd_sort)
        rule.onNodeWithText(str(R.string.sort_name_desc)).performClick()
        // The grid keeps its scroll place after re-sorting, so it is moved to the top before row
        // positions are compared.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        fun top(name: String) = rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.top
        // Descending by name puts "Radio Yerevan" above "Radio Van", as Y sorts after V; a smaller
        // top means higher on screen.
        assertTrue(top("Radio Yerevan") < top("Radio Van"))
        click(R.string.cd_favorites_only)
        // No station is a favorite yet, so the filter shows its empty message.
        rule.onNodeWithText(str(R.string.no_favorites_yet)).assertExists()
        // Turns the filter off to reach a row, marks it, then turns the filter back on.
        click(R.string.cd_favorites_only)
        rowButton("Radio Yerevan", R.string.cd_add_favorite)
        click(R.string.cd_favorites_only)
        rule.onNodeWithText("Radio Yerevan").assertExists()
        rule.onNodeWithText("Radio Van").assertDoesNotExist()
    }

    @Test fun tvTabPlaysAChannel() {
        rule.onNodeWithText(str(R.string.tab_tv)).performClick()
        // The TV add dialog labels its url field as video, so that label is passed.
        add("Local TV", server.url("/tv/index.m3u8"), R.string.url_label_video)
        row("Local TV").performClick()
        waitUntil { vm.tvUiState.value.isPlaying }
        val tv = vm.tvUiState.value
        // The current channel id must resolve to the channel that was just added.
        assertEquals("Local TV", tv.channels.first { it.id == tv.currentChannelId }.name)
    }

    /**
     * Registers the fake provider under the MediaStore authority and grants audio read permission
     * before scanning; the tab shows its empty message until the scan runs.
     */
    private fun scanLocalTracks() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        rule.onNodeWithText(str(R.string.tab_local)).performClick()
        rule.onNodeWithText(str(R.string.local_empty)).assertExists()
        click(R.string.cd_scan)
        rule.onNodeWithText("First Song").assertExists()
    }

    /**
     * Local tracks share currentStationId with radio stations, so the current track is found by
     * matching that id.
     */
    private val currentTrack get() = vm.localTracks.value.firstOrNull { it.id == vm.uiState.value.currentStationId }?.name

    /** Where the audio bar's title starts: after the cover art when the track has one. */
    private fun barTitleLeft(name: String) = rule.onAllNodesWithText(name).fetchSemanticsNodes().maxBy { it.boundsInRoot.top }.boundsInRoot.left

    /**
     * Row 1's cover is keyed by the uri string EmbeddedPictureShadow looks up; row 2 gets none.
     */
    @Test fun scanListsMediaStoreTracksAndOnePlays() {
        val cover = ByteArrayOutputStream().also { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        EmbeddedPictureShadow.pictures[ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1).toString()] = cover.toByteArray()
        scanLocalTracks()
        // 48 dp in pixels; a title starting past it means the cover art sits before it.
        val afterCover = with(rule.density) { 48.dp.toPx() }
        rule.onNodeWithText("First Song").performClick()
        waitUntil { shows(str(R.string.status_playing)) && barTitleLeft("First Song") > afterCover }
        // The next track has no cover, so the bar drops the first one's.
        rule.onNodeWithText("Second Song").performClick()
        waitUntil { currentTrack == "Second Song" && shows(str(R.string.status_playing)) }
        // Lets the bar recompose after the track change before its layout is measured.
        rule.waitForIdle()
        assertTrue(barTitleLeft("Second Song") < afterCover)
    }

    /**
     * The 3 s tone of the first song ends, and with auto next on, the second song starts.
     */
    @Test fun withTheCycleOnAnEndedTrackIsFollowedByTheNext() {
        scanLocalTracks()
        click(R.string.cd_auto_next)
        rule.onNodeWithText("First Song").performClick()
        waitUntil { currentTrack == "Second Song" && vm.uiState.value.isPlaying }
    }

    /** Each player shows why it stopped where it shows its status. */
    @Test fun playerErrorsAreShown() {
        // With no reconnect time and no switching to the next station, a failure stays on screen
        // as an error.
        vm.setReconnectMinutes(0)
        vm.setSwitchToNextOnFailure(false)
        add("Gone FM", server.url("/gone"))
        row("Gone FM").performClick()
        waitUntil { shows(str(R.string.error_stream_unavailable)) }
        click(R.string.cd_close_player)
        // The TV channel is added and played through the view model.
        vm.addCustomTvChannel("Gone TV", "Test", server.url("/gone.m3u8"))
        vm.playTvChannel(vm.tvUiState.value.channels.single { it.name == "Gone TV" })
        waitUntil { shows(str(R.string.error_stream_unavailable)) }
        // The file is never written, so the video player has nothing to open.
        vm.addScannedLocalVideos(listOf(ScannedVideo("Gone clip", null, 0, Uri.fromFile(File(rule.activity.cacheDir, "gone.mp4")).toString())))
        vm.playVideo(vm.videoUiState.value.videos.single())
        waitUntil { shows(str(R.string.error_video)) }
    }
}

/** Stands in for the device's MediaStore: two music rows, each file a 3 s WAV tone. */
class FakeMediaStore : ContentProvider() {
    /**
     * Each map is keyed by column name; query copies only the requested columns, in the requested
     * order.
     */
    private val rows = listOf(
        mapOf("_id" to 1L, "_display_name" to "first.mp3", "title" to "First Song", "artist" to "Ann"),
        mapOf("_id" to 2L, "_display_name" to "second.mp3", "title" to "Second Song", "artist" to "Bob"),
    )

    override fun onCreate() = true
    /**
     * Selection, arguments and sort are ignored, so every query returns both rows.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
    /**
     * Every uri opens the same cached 3 s WAV, written on the first call and reused after.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        File(context!!.cacheDir, "tone.wav").apply { if (!exists()) writeBytes(StreamServer.wav(3)) }
            .let { ParcelFileDescriptor.open(it, ParcelFileDescriptor.MODE_READ_ONLY) }
    /**
     * Writes are refused: nothing is inserted, deleted or updated.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
