package com.garnetro.app

import android.os.SystemClock
import androidx.media3.common.PlaybackException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Self-heals streams while the app is running: on a retryable player error
 * it waits a few seconds and asks for a retry — repeating for a configurable
 * window (minutes), then gives up.
 */
class StreamReconnector(
    private val scope: CoroutineScope,
    private val windowMinutes: () -> Int,
    private val retry: (behindLiveWindow: Boolean) -> Unit,
) {
    private var job: Job? = null
    private var mediaId: String? = null
    private var attempt = 0
    private var deadline = 0L

    /**
     * Call on every player error. Schedules a retry and returns true, or
     * returns false when disabled, not retryable, or the window expired.
     */
    fun onError(mediaId: String, error: PlaybackException): Boolean {
        val minutes = windowMinutes()
        // A zero or negative window disables reconnecting and drops any pending retry.
        if (minutes <= 0 || !isRetryable(error)) { reset(); return false }
        val now = SystemClock.elapsedRealtime()
        if (mediaId != this.mediaId) {
            // New media item: start a fresh window.
            reset()
            this.mediaId = mediaId
            // Window starts at this item's first error, e.g. 3 minutes gives now + 180,000 ms.
            deadline = now + minutes * 60_000L
        }
        // Later errors on the same item keep the first deadline, so repeated errors cannot extend
        // the window.
        if (now >= deadline) { reset(); return false }
        attempt++
        // Tell the retry whether playback fell behind the live window.
        val behindLiveWindow = error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
        // At most one pending retry; a newer error replaces the earlier wait.
        job?.cancel()
        job = scope.launch {
            // Linear backoff capped at 30s: attempt 1 waits 5s, attempt 3 waits 15s, attempt 6 and
            // later wait 30s.
            delay((5_000L * attempt).coerceAtMost(30_000L))
            retry(behindLiveWindow)
        }
        return true
    }

    fun reset() {
        job?.cancel()
        job = null
        // Clearing mediaId makes the next error open a fresh window, so the stale deadline is
        // never read.
        mediaId = null
        attempt = 0
    }

    private fun isRetryable(error: PlaybackException): Boolean {
        // Behind the live window: reconnecting at the live edge recovers.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) return true
        // Connect/IO failures (2xxx), except 2006 and 2007. Decoder and
        // content errors won't heal by retrying.
        return error.errorCode !in PlaybackException.ERROR_CODE_IO_NO_PERMISSION..PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED &&
            error.errorCode in IO_ERROR_CODES
    }

    private companion object {
        val IO_ERROR_CODES = 2000..2999
    }
}
