/*
 * Keeps urlState pointing at a reachable photo URL, with indexCounter choosing which photo. Each
 * round tries a seeded picsum URL and, if that is unusable, up to two entries from the shared
 * fallback list; a hit is published and advances the counter. With looping it repeats with pauses,
 * otherwise it runs one round.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal class WallpaperLoader(
    private val enabled: Boolean,
    private val looping: Boolean,
    private val appContext: Context,
    private val urlState: MutableState<String?>,
    private val indexCounter: MutableIntState
) : SuspendLambdaBase(2) {

    override suspend fun invokeSuspend() {
        val ctx = appContext
        val counter = indexCounter

        if (!enabled) return
        // Without looping, an already set URL means there is nothing to do; with looping, an
        // existing URL stays on screen for a full minute first.
        if (!looping && urlState.value != null) return

        if (urlState.value != null) {
            delay(60_000)
        }

        while (true) {
            var currentUrl: String? = null

            // build URL; picsum is skipped for good once it has failed
            if (!PhotoSlideshowUtils.isRefreshing) {
                val idx = counter.intValue
                val u = "https://picsum.photos/seed/garnetro-$idx/1600/900"
                val ok = PhotoSlideshowUtils.isAvailable(ctx, u, 8000L)
                if (ok) currentUrl = u
                // Cancellation is checked after the slow availability probe, so a cancelled loader
                // does not flag picsum as failed.
                coroutineContext.ensureActive()
                if (currentUrl == null) PhotoSlideshowUtils.isRefreshing = true
            }

            if (currentUrl == null) {
                // one-time preparation before the first use of the fallback list
                if (!PhotoSlideshowUtils.fallbackPrepared) {
                    PhotoSlideshowUtils.fallbackPrepared = true
                    withContext(Dispatchers.IO, PhotoPrefetch(ctx, 1))
                }

                // entries are "<source>:<id>", "p" meaning pexels, anything else unsplash
                var attempt = 0
                while (attempt < 2) {
                    val photos = PhotoSlideshowUtils.fallbackPhotos
                    // The counter wraps with mod, which stays non-negative: with counter 7 and 5
                    // entries, index 2 is used; an empty list would make mod throw.
                    val parts = photos[counter.intValue.mod(photos.size)].split(':', limit = 2)
                    val source = parts[0]
                    val id = parts[1]
                    val candidate = if (source == "p") {
                        "https://images.pexels.com/photos/" + id + "/pexels-photo-" + id +
                            ".jpeg?auto=compress&cs=tinysrgb&w=1600&h=900&fit=crop"
                    } else {
                        "https://images.unsplash.com/photo-" + id + "?w=1600&h=900&fit=crop&q=80"
                    }
                    if (PhotoSlideshowUtils.isAvailable(ctx, candidate, 20000L)) {
                        currentUrl = candidate
                        break
                    }
                    // A failed candidate moves the counter on so the second attempt probes the
                    // next entry.
                    counter.intValue = counter.intValue + 1
                    attempt++
                }
            }

            if (currentUrl != null) {
                urlState.value = currentUrl
                // Advancing after success makes the next round use a different picsum seed or
                // fallback entry.
                counter.intValue = counter.intValue + 1
            }

            if (!looping) {
                break
            }

            // wait longer after a successful load
            delay(if (currentUrl != null) 60_000 else 15_000)
        }
    }

}
