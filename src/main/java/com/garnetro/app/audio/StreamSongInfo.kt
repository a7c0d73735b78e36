package com.garnetro.app.audio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object StreamSongInfo {
    private val _title = MutableStateFlow<String?>(null)
    val title: StateFlow<String?> = _title.asStateFlow()

    /**
     * Synchronous read for callers outside a coroutine.
     */
    val currentTitle: String? get() = _title.value

    /**
     * Picks the most informative title available, in this order:
     * 1. ICY `StreamTitle`.
     * 2. ID3v2 `TIT2` + `TPE1` — the title, with the artist prepended when
     *    it exists.
     *
     * Anything that ends up without any letter or digit is ignored, so the
     * previous title is kept.
     */
    fun update(icyTitle: String?, id3Title: String?, id3Artist: String?) {
        val cleanIcy = icyTitle?.cleaned()
        val resolved = when {
            // An ICY title with no letter or digit, such as " - ", is null here and falls through
            // to ID3.
            cleanIcy != null -> cleanIcy
            id3Title != null -> {
                val cleanTitle = id3Title.cleaned()
                if (cleanTitle == null) null
                else id3Artist?.cleaned()?.let { "$it - $cleanTitle" } ?: cleanTitle
            }
            else -> null
        }
        // Null never overwrites, so clear is the only way to empty the title.
        if (resolved != null) _title.value = resolved
    }

    fun clear() {
        _title.value = null
    }

    /**
     * Returns null for empty or punctuation-only text.
     */
    private fun String.cleaned(): String? = trim().takeIf { it.any(Char::isLetterOrDigit) }
}
