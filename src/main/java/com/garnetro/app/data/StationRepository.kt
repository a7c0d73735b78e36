/*
 * Builds the station list from a fixed default list plus three stored string sets: hidden default
 * ids, edited copies of defaults, and user-added stations. Reads combine them fresh each time.
 * Visible defaults come first in declared order, each replaced by any edit with the same id,
 * followed by custom stations sorted by name. Writes tell custom stations from defaults only by
 * the custom_ id prefix, and each write rewrites the whole affected set.
 */
package com.garnetro.app.data

/**
 * Stores the station list (editable defaults, user-added stations, and
 * hidden defaults). The backing key-value store is provided via
 * [KeyValueStores].
 */
class StationRepository(
    stores: KeyValueStores,
) {
    /**
     * All three keys share this one store, which resetToDefaults relies on.
     */
    private val store: KeyValueStore = stores.open(PREFS_NAME)

    companion object {
        private const val PREFS_NAME = "garnetro_stations"
        private const val KEY_CUSTOM = "custom_stations"
        private const val KEY_HIDDEN = "hidden_default_stations"
        private const val KEY_OVERRIDES = "station_overrides"
        private const val DELIM = "|||"
        const val CUSTOM_PREFIX = "custom_"

        val defaultStations = listOf(
            Station("radio_van", "Radio Van", "Pop (Armenia)", "https://de.auroramedia.am/radiovan?rp_source=1"),
            Station("radio_van_hls", "Radio Van (alt feed)", "Pop (Armenia)", "https://hls-01-radiovan.webcaramba.com/radiovan/playlist.m3u8"),
            Station("public_radio_armenia", "Public Radio of Armenia", "News/Public (Armenia)", "https://eu1.stream4cast.com/proxy/publicra/stream"),
            Station("radio_aurora", "Radio Aurora", "Pop/Top 40 (Armenia)", "https://de.auroramedia.am/aurora.mp3"),
            Station("kiss_fm", "Kiss FM", "Pop/Top 40 (Armenia)", "https://de.auroramedia.am/kissfm.mp3"),
            Station("radio_yerevan", "Radio Yerevan", "Pop/Top 40 (Armenia)", "https://eu1.stream4cast.com/proxy/arradioi/stream?1789562318006"),
            Station("autoradio", "AutoRadio", "Pop (Armenia)", "https://autoradio.am/stream.php"),
            Station("alpha_radio", "AlphaRadio", "Pop (Armenia)", "https://de.auroramedia.am/rusradio?rp_source=1"),
            Station("hay_radio", "HayRadio", "Armenian music", "https://audio.cloudrad.io/2b1dbf78/live?_=0.022246974052117174"),
            Station("fm_105_5", "FM 105.5", "Pop (Armenia)", "https://audio.cloudrad.io/3745421d/live?ver=98066"),
            Station("jazz_fm", "Jazz FM", "Jazz (Armenia)", "https://de.auroramedia.am/jazz.mp3"),
            Station("europa_plus", "Europa Plus", "Pop/Top 40", "https://hls-02-europaplus.emgsound.ru/11/112/playlist.m3u8"),
        )
    }

    fun getStations(): List<Station> {
        val overrides = getOverrides()
        val hidden = getHiddenIds()
        val defaults = defaultStations
            .filterNot { it.id in hidden }
            .map { overrides[it.id] ?: it }
        val custom = getCustomStations()
        return defaults + custom
    }

    fun addCustomStation(name: String, genre: String, streamUrl: String) {
        val custom = getCustomStations().toMutableList()
        // This prefix is what updateStation and removeStation test to route a station to the
        // custom set rather than to overrides or hidden ids.
        val id = CUSTOM_PREFIX + currentTimeMillis()
        custom.add(Station(id, name, genre, streamUrl))
        saveCustomStations(custom)
    }

    /** Edit a station. Custom stations are updated in place; default stations get an override. */
    fun updateStation(station: Station) {
        if (station.id.startsWith(CUSTOM_PREFIX)) {
            // If the custom id is not found in the list, the set is saved unchanged and nothing is
            // appended.
            val updated = getCustomStations().map { if (it.id == station.id) station else it }
            saveCustomStations(updated)
        } else {
            val overrides = getOverrides().toMutableMap()
            // Overrides are keyed by id, so a later edit of the same default replaces the earlier
            // one, and getStations swaps it in for that default.
            overrides[station.id] = station
            store.putStringSet(KEY_OVERRIDES, overrides.values.map { encode(it) }.toSet())
        }
    }

    /** Remove a station. Defaults are hidden (can be restored via [resetToDefaults]); custom stations are deleted. */
    fun removeStation(id: String) {
        if (id.startsWith(CUSTOM_PREFIX)) {
            saveCustomStations(getCustomStations().filterNot { it.id == id })
        } else {
            val hidden = getHiddenIds().toMutableSet()
            // Only the id is recorded here. An existing override for it stays stored but is not
            // shown while the id is hidden.
            hidden.add(id)
            store.putStringSet(KEY_HIDDEN, hidden)
        }
    }

    /** Restore all default stations and clear all custom stations and edits. */
    fun resetToDefaults() {
        // Clearing the store removes hidden ids, overrides and custom stations together, since all
        // three keys live in it.
        store.clear()
    }

    private fun getHiddenIds(): Set<String> =
        store.getStringSet(KEY_HIDDEN)

    private fun getCustomStations(): List<Station> =
        store.getStringSet(KEY_CUSTOM)
            .mapNotNull { decode(it) }
            .sortedBy { it.name }

    /**
     * If two entries share an id, the last one in iteration order is kept.
     */
    private fun getOverrides(): Map<String, Station> =
        store.getStringSet(KEY_OVERRIDES)
            .mapNotNull { decode(it) }
            .associateBy { it.id }

    private fun saveCustomStations(stations: List<Station>) {
        store.putStringSet(KEY_CUSTOM, stations.map { encode(it) }.toSet())
    }

    /**
     * The field order is id, name, genre, Uri, which matches decode's four-part case.
     */
    private fun encode(s: Station) = listOf(s.id, s.name, s.genre, s.streamUrl).joinToString(DELIM)

    private fun decode(entry: String): Station? {
        val p = entry.split(DELIM)
        return when (p.size) {
            4 -> Station(p[0], p[1], p[2], p[3])
            // Entries without a genre.
            3 -> Station(p[0], p[1], "Custom", p[2])
            else -> null
        }
    }
}
