package com.garnetro.app

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's jobs, driven through MainActivity as a user meets them. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun str(id: Int, vararg args: Any) = rule.activity.getString(id, *args)
    private fun click(cd: Int, index: Int = 0) = rule.onAllNodesWithContentDescription(str(cd))[index].performClick()
    private val vm get() = ViewModelProvider(rule.activity)[RadioViewModel::class.java]

    /** Fills the open add/edit dialog; blank arguments leave a field as it is. */
    private fun fill(name: String = "", url: String = "") {
        if (name.isNotEmpty()) rule.onNodeWithText(str(R.string.field_name)).run { performTextClearance(); performTextInput(name) }
        if (url.isNotEmpty()) rule.onNodeWithText(str(R.string.url_label_audio)).performTextInput(url)
    }

    private fun addStation(name: String) {
        click(R.string.cd_add)
        fill(name, "http://127.0.0.1:9/$name")
        rule.onNodeWithText(str(R.string.action_add)).performClick()
    }

    @Test fun startsWithTabsAndDefaultStations() {
        for (tab in listOf(R.string.tab_radio, R.string.tab_tv, R.string.tab_local, R.string.tab_youtube)) {
            rule.onNodeWithText(str(tab)).assertExists()
        }
        rule.onNodeWithText("AlphaRadio").assertExists()
        rule.onNodeWithText("AutoRadio").assertExists()
    }

    @Test fun tappingStationPlaysItInTheMiniBar() {
        addStation("Aa Local FM")
        rule.onNodeWithText("Aa Local FM").performClick()
        rule.waitForIdle()
        assertEquals("Aa Local FM", vm.uiState.value.stations.first { it.id == vm.uiState.value.currentStationId }.name)
        rule.onAllNodesWithText("Aa Local FM").assertCountEquals(2)
        rule.onNodeWithContentDescription(str(R.string.cd_close_player)).performClick()
        rule.onAllNodesWithText("Aa Local FM").assertCountEquals(1)
    }

    @Test fun addEditAndDeleteStation() {
        addStation("Aa Test FM")
        rule.onNodeWithText("Aa Test FM").assertExists()
        // Sorted by name, the new station is the first row.
        click(R.string.cd_edit)
        fill(name = "Aa Edited FM")
        rule.onNodeWithText(str(R.string.action_save)).performClick()
        rule.onNodeWithText("Aa Edited FM").assertExists()
        rule.onNodeWithText("Aa Test FM").assertDoesNotExist()
        click(R.string.cd_remove)
        rule.onNodeWithText(str(R.string.delete_title, "Aa Edited FM")).assertExists()
        rule.onNodeWithText(str(R.string.action_delete)).performClick()
        rule.onNodeWithText("Aa Edited FM").assertDoesNotExist()
    }

    @Test fun blankNameIsRefused() {
        click(R.string.cd_add)
        fill(url = "http://127.0.0.1:9/x")
        rule.onNodeWithText(str(R.string.action_add)).assertIsNotEnabled()
    }

    @Test fun favoriteToggles() {
        click(R.string.cd_add_favorite)
        assertEquals(setOf("alpha_radio"), vm.favorites.value.radio)
        click(R.string.cd_remove_favorite)
        assertTrue(vm.favorites.value.radio.isEmpty())
    }

    @Test fun searchSortAndFavoritesOnlyChangeTheRows() {
        rule.onNodeWithText(str(R.string.search)).performTextInput("jazz")
        rule.onNodeWithText("Jazz FM").assertExists()
        rule.onNodeWithText("AlphaRadio").assertDoesNotExist()
        click(R.string.cd_clear_search)
        click(R.string.cd_sort)
        rule.onNodeWithText(str(R.string.sort_name_desc)).performClick()
        fun top(name: String) = rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.top
        assertTrue(top("Radio Yerevan") < top("Radio Van"))
        click(R.string.cd_favorites_only)
        rule.onNodeWithText(str(R.string.no_favorites_yet)).assertExists()
        click(R.string.cd_favorites_only)
        click(R.string.cd_add_favorite)
        click(R.string.cd_favorites_only)
        rule.onNodeWithText("Radio Yerevan").assertExists()
        rule.onNodeWithText("Radio Van").assertDoesNotExist()
    }

    @Test fun tvTabPlaysAChannel() {
        rule.onNodeWithText(str(R.string.tab_tv)).performClick()
        click(R.string.cd_add)
        rule.onNodeWithText(str(R.string.field_name)).performTextInput("Aa Local TV")
        rule.onNodeWithText(str(R.string.url_label_video)).performTextInput("http://127.0.0.1:9/tv.m3u8")
        rule.onNodeWithText(str(R.string.action_add)).performClick()
        rule.onNodeWithText("Aa Local TV").performClick()
        rule.waitForIdle()
        val tv = vm.tvUiState.value
        assertEquals("Aa Local TV", tv.channels.first { it.id == tv.currentChannelId }.name)
    }

    @Test fun scanListsMediaStoreTracksAndOnePlays() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        rule.onNodeWithText(str(R.string.tab_local)).performClick()
        rule.onNodeWithText(str(R.string.local_empty)).assertExists()
        click(R.string.cd_scan)
        rule.onNodeWithText("First Song").assertExists()
        rule.onNodeWithText("Second Song").performClick()
        rule.waitForIdle()
        assertEquals("Second Song", vm.localTracks.value.first { it.id == vm.uiState.value.currentStationId }.name)
        rule.onNodeWithContentDescription(str(R.string.cd_close_player)).assertExists()
    }
}

/** Stands in for the device's MediaStore: answers every query with two music rows. */
class FakeMediaStore : ContentProvider() {
    private val rows = listOf(
        mapOf("_id" to 1L, "_display_name" to "first.mp3", "title" to "First Song", "artist" to "Ann"),
        mapOf("_id" to 2L, "_display_name" to "second.mp3", "title" to "Second Song", "artist" to "Bob"),
    )

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
