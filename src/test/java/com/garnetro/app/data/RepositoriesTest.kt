/*
 * Checks the storage repositories against the Robolectric context: stations, TV channels,
 * favourites, scanned tracks and videos, theme and language. Each step writes through one
 * repository and often reads back through a new instance over the same stores. This shows the
 * change was persisted, not only kept in memory. Removal, reset and fallback on unknown stored
 * names are covered alongside add and update.
 */
package com.garnetro.app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garnetro.app.AppLanguage
import com.garnetro.app.AppLanguageSettings
import com.garnetro.app.ui.theme.AccentColor
import com.garnetro.app.ui.theme.ThemeMode
import com.garnetro.app.ui.theme.ThemeSettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The storage rules that the list, favourite, scan, theme and language jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One AndroidKeyValueStores shared by every repository in a test, so a new repository over it
     * sees what an earlier one wrote.
     */
    private val stores = AndroidKeyValueStores(context)

    @Test
    fun stationsAddUpdateRemoveAndReset() {
        val repo = StationRepository(stores)
        // A fresh store lists exactly the default stations in their order.
        assertEquals(StationRepository.defaultStations, repo.getStations())
        repo.addCustomStation("Zeta", "Jazz", "http://127.0.0.1/z")
        val custom = repo.getStations().last()
        assertTrue(custom.id.startsWith(StationRepository.CUSTOM_PREFIX))
        assertEquals(listOf("Zeta", "Jazz", "http://127.0.0.1/z"), listOf(custom.name, custom.genre, custom.streamUrl))
        // A default is overridden in place; a custom one is updated in its list.
        val first = repo.getStations().first()
        // Editing a default is expected to keep its position, and a new repository reads the
        // edited name back as the first station.
        repo.updateStation(first.copy(name = "Edited"))
        repo.updateStation(custom.copy(genre = "Blues"))
        assertEquals("Edited", StationRepository(stores).getStations().first().name)
        assertEquals("Blues", repo.getStations().last().genre)
        // Removing hides a default and deletes a custom station.
        repo.removeStation(first.id)
        repo.removeStation(custom.id)
        // With the first default hidden and the custom station deleted, the ids are the defaults
        // minus the first.
        assertEquals(StationRepository.defaultStations.drop(1).map { it.id }, repo.getStations().map { it.id })
        repo.resetToDefaults()
        assertEquals(StationRepository.defaultStations, repo.getStations())
    }

    @Test
    fun tvChannelsAddUpdateRemoveAndReset() {
        val repo = TvChannelRepository(stores)
        // The defaults are taken from the repository itself, so the test holds whatever the
        // default list is.
        val defaults = repo.getChannels()
        repo.addCustomChannel("Local TV", "News", "http://127.0.0.1/tv.m3u8")
        val custom = repo.getChannels().last()
        assertTrue(custom.id.startsWith(TvChannelRepository.CUSTOM_PREFIX))
        repo.updateChannel(defaults[0].copy(streamUrl = "http://127.0.0.1/other.m3u8"))
        assertEquals("http://127.0.0.1/other.m3u8", repo.getChannels()[0].streamUrl)
        repo.removeChannel(defaults[0].id)
        repo.removeChannel(custom.id)
        // Removing a default hides it and removing a custom channel deletes it, leaving the
        // defaults minus the first.
        assertEquals(defaults.drop(1), repo.getChannels())
        repo.resetToDefaults()
        assertEquals(defaults, repo.getChannels())
    }

    @Test
    fun favouritesToggleEachKindApart() {
        // The same id toggled under Radio and Video is stored in two separate sets.
        val repo = FavoritesRepository(stores)
        repo.toggle(FavoriteKind.Radio, "a")
        repo.toggle(FavoriteKind.Video, "a")
        assertEquals(Favorites(radio = setOf("a"), video = setOf("a")), repo.getFavorites())
        repo.toggle(FavoriteKind.Radio, "a")
        // A second Radio toggle removes the id there only, and a new repository still sees the
        // Video entry.
        assertEquals(Favorites(video = setOf("a")), FavoritesRepository(stores).getFavorites())
    }

    @Test
    fun scansAddNewItemsOnceAndCountThem() {
        val tracks = LocalTrackRepository(context)
        val found = listOf(ScannedTrack("Song", null, "content://a/1"), ScannedTrack("Other", "Band", "content://a/2"))
        // mergeScanned returns how many items were new: 2 the first time, 0 for the same list
        // again.
        assertEquals(2, tracks.mergeScanned(found))
        assertEquals(0, tracks.mergeScanned(found))
        // The artist becomes the genre, and a null artist becomes NO_ARTIST; the track with artist
        // Band is expected first.
        assertEquals(listOf("Band", LocalTrackRepository.NO_ARTIST), tracks.getTracks().map { it.genre })

        val videos = LocalVideoRepository(context)
        val clip = ScannedVideo("Clip", "Camera", 65_000, "content://v/1")
        assertEquals(1, videos.mergeScanned(listOf(clip)))
        assertEquals(0, videos.mergeScanned(listOf(clip)))
        val video = videos.getVideos().single()
        // The genre joins the folder and the duration: 65000 ms is 65 s, that is 1 minute and 5
        // seconds, shown as 1:05.
        assertEquals(listOf("Clip", "Camera · 1:05", "content://v/1"), listOf(video.name, video.genre, video.streamUrl))
    }

    @Test
    fun themeAndLanguagePersistAndFallBackOnUnknownNames() {
        ThemeSettingsRepository(context).apply { setAccent(AccentColor.Teal); setMode(ThemeMode.Dark) }
        val theme = ThemeSettingsRepository(context).settings.value
        assertEquals(AccentColor.Teal to ThemeMode.Dark, theme.accent to theme.mode)
        context.getSharedPreferences("garnetro_theme", Context.MODE_PRIVATE).edit().putString("accent", "Nope").commit()
        // An accent name that matches no AccentColor falls back to Red.
        assertEquals(AccentColor.Red, ThemeSettingsRepository(context).settings.value.accent)

        AppLanguageSettings.set(context, AppLanguage.Russian)
        assertEquals(AppLanguage.Russian, AppLanguageSettings.get(context))
        assertEquals("ru", AppLanguageSettings.overrideConfiguration(context)!!.locales[0].language)
        context.getSharedPreferences("garnetro_language", Context.MODE_PRIVATE).edit().putString("language", "Klingon").commit()
        // An unknown stored language name reads as English, while System gives no override
        // configuration at all.
        assertEquals(AppLanguage.English, AppLanguageSettings.get(context))
        AppLanguageSettings.set(context, AppLanguage.System)
        assertEquals(null, AppLanguageSettings.overrideConfiguration(context))
    }
}
