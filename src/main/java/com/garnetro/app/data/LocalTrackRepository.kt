/*
 * Saves scanned local audio tracks as Station records in a private preferences file, each encoded
 * as one delimited string inside a string set. getTracks decodes them and sorts them by name,
 * mergeScanned adds or updates them by stream URI, and removeTrack rewrites the set without one
 * id. The default artist label is never written; it is restored only on read.
 */
package com.garnetro.app.data

import android.content.Context
import android.content.SharedPreferences

class LocalTrackRepository(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("garnetro_local_tracks", Context.MODE_PRIVATE)

    fun getTracks(): List<Station> =
        prefs.getStringSet(KEY_TRACKS, emptySet<String>())
            .orEmpty()
            .mapNotNull { raw ->
                val parts = raw.split(DELIM)
                // Three parts means a blank artist was saved. Any other count, such as a name
                // containing the delimiter, drops the entry.
                if (parts.size != 3 && parts.size != 4) return@mapNotNull null
                Station(
                    id = parts[0],
                    name = parts[1],
                    streamUrl = parts[2],
                    genre = parts.getOrNull(3).orEmpty().ifBlank { NO_ARTIST }
                )
            }
            .sortedBy { it.name }

    /**
     * Keys tracks by URI, so a rescan updates the title and artist in place instead of adding a
     * duplicate. Returns only the number of new tracks and saves only when something changed.
     */
    fun mergeScanned(found: List<ScannedTrack>): Int {
        val current = getTracks().associateBy { it.streamUrl }.toMutableMap()
        var added = 0
        var changed = false
        found.forEach { track ->
            val artist = track.artist ?: NO_ARTIST
            val existing = current[track.uri]
            if (existing == null) {
                // The current time plus the running count keeps ids distinct within one pass.
                current[track.uri] = Station(
                    id = "local_${System.currentTimeMillis()}_$added",
                    name = track.title,
                    streamUrl = track.uri,
                    genre = artist
                )
                added++
            } else if (existing.name != track.title || existing.genre != artist) {
                current[track.uri] = existing.copy(name = track.title, genre = artist)
                changed = true
            }
        }
        if (added > 0 || changed) saveTracks(current.values.toList())
        return added
    }

    fun removeTrack(id: String) {
        saveTracks(getTracks().filterNot { it.id == id })
    }

    fun clear() = prefs.edit().clear().apply()

    private fun saveTracks(tracks: List<Station>) {
        // The default label is saved as blank, and getTracks maps blank back to NO_ARTIST.
        prefs.edit().putStringSet(KEY_TRACKS, tracks.map {
            "${it.id}$DELIM${it.name}$DELIM${it.streamUrl}$DELIM${it.genre.takeIf { genre -> genre != NO_ARTIST }.orEmpty()}"
        }.toSet()).apply()
    }

    companion object {
        const val NO_ARTIST = "Local audio"
        private const val KEY_TRACKS = "tracks"
        private const val DELIM = "|||"
    }
}
