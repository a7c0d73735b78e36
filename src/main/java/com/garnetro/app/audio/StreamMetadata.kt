package com.garnetro.app.audio

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.TextInformationFrame

/**
 * Feeds an ExoPlayer [Metadata] batch into [StreamSongInfo].
 *
 * Reads both ICY and ID3v2 text frames (TIT2 = title, TPE1 = artist) and
 * merges them: the ICY title wins if present, otherwise we fall back to ID3.
 */
fun StreamSongInfo.update(metadata: Metadata) {
    // Reset for every batch, so nothing carries over from an earlier one.
    var icyTitle: String? = null
    var id3Title: String? = null
    var id3Artist: String? = null

    for (i in 0 until metadata.length()) {
        // A later entry of the same kind overwrites an earlier one in the batch.
        when (val entry = metadata.get(i)) {
            is IcyInfo -> icyTitle = entry.title
            is TextInformationFrame -> when (entry.id) {
                // TIT2: "Title/songname/content" — the track's name.
                // TPE1: "Lead artist/performer/group" — who sings/plays it.
                "TIT2" -> id3Title = entry.values.firstOrNull()
                "TPE1" -> id3Artist = entry.values.firstOrNull()
            }
        }
    }

    // A batch with none of these frames passes all nulls, which keeps the current title.
    update(icyTitle = icyTitle, id3Title = id3Title, id3Artist = id3Artist)
}
