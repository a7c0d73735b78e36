/*
 * Keeps a list of device videos in a private SharedPreferences string set, with one delimited
 * entry per video, and returns them as Station values sorted by name. A scan is merged by content
 * Uri, which is stored as the station's streamUrl. Videos already stored are updated, and only
 * unseen ones get new ids. Every write replaces the whole set.
 */
package com.garnetro.app.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Stores videos found on the device keyed by content Uri so a rescan updates
 * the same entries instead of duplicating them.
 */
class LocalVideoRepository(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("garnetro_local_videos", Context.MODE_PRIVATE)

    fun getVideos(): List<Station> =
        (prefs.getStringSet(KEY_VIDEOS, emptySet()) ?: emptySet())
            .mapNotNull { entry ->
                val p = entry.split(DELIM)
                // Entries are stored as id, name, Uri, genre (see saveVideos), so fields 2 and 3
                // are swapped back here. An entry that does not split into exactly four parts is
                // skipped.
                if (p.size != 4) null else Station(p[0], p[1], p[3], p[2])
            }
            .sortedBy { it.name }

    /** Merge a scan into storage. Returns the number of newly added videos. */
    fun mergeScanned(found: List<ScannedVideo>): Int {
        val existing = getVideos().associateBy { it.streamUrl }.toMutableMap()
        var added = 0
        var changed = false
        for (f in found) {
            // The genre text joins folder and duration, so "Camera" with 3725000 ms gives "Camera
            // · 1:02:05". A null folder or a non-positive duration drops out.
            val genre = listOfNotNull(f.folder, formatDuration(f.durationMs)).joinToString(" · ")
            val current = existing[f.uri]
            if (current == null) {
                // The added counter keeps ids distinct when several videos are added in the same
                // millisecond.
                existing[f.uri] = Station("video_${System.currentTimeMillis()}_$added", f.title, genre, f.uri)
                added++
            } else if (current.name != f.title || current.genre != genre) {
                existing[f.uri] = current.copy(name = f.title, genre = genre)
                changed = true
            }
        }
        if (added > 0 || changed) saveVideos(existing.values.toList())
        return added
    }

    fun removeVideo(id: String) {
        saveVideos(getVideos().filterNot { it.id == id })
    }

    fun clear() = prefs.edit().clear().apply()

    private fun saveVideos(videos: List<Station>) {
        prefs.edit().putStringSet(
            KEY_VIDEOS,
            videos.map { "${it.id}$DELIM${it.name}$DELIM${it.streamUrl}$DELIM${it.genre}" }.toSet()
        ).apply()
    }

    private fun formatDuration(ms: Long): String? {
        if (ms <= 0) return null
        val s = ms / 1000
        val h = s / 3600
        val m = (s % 3600) / 60
        val sec = s % 60
        // For example, 65000 ms has no hours and gives "1:05".
        return if (h > 0) "%d:%02d:%02d".format(h, m, sec) else "%d:%02d".format(m, sec)
    }

    companion object {
        private const val KEY_VIDEOS = "videos"
        private const val DELIM = "|||"
    }
}
