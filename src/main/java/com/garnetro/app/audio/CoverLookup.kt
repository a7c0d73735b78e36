package com.garnetro.app.audio

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Looks up album artwork for an "Artist - Title" string. Uses the iTunes Search API and caches
 * results in memory.
 *
 * Best-effort only: a miss or a failure simply returns null. Only "Artist - Title" is sent to the
 * third-party service.
 */
internal object CoverLookup {

    private const val TIMEOUT_MS = 5_000L
    private const val MAX_REMEMBERED = 200
    /**
     * Stored for a remembered miss, so it differs from an absent entry; find turns it back into
     * null.
     */
    private const val NOT_FOUND = ""

    private val client = HttpClient {
        // Non-2xx responses throw, so they count as failures and are never cached.
        expectSuccess = true
        install(HttpTimeout) {
            connectTimeoutMillis = TIMEOUT_MS
            requestTimeoutMillis = TIMEOUT_MS
        }
    }

    // LinkedHashMap so the oldest entry can be dropped once the cap is reached (titles are
    // arbitrary strings, so the cache would otherwise grow without bound).
    private val results = LinkedHashMap<String, String>()
    private val resultsLock = Mutex()

    /**
     * Returns a 600x600 artwork URL for [song] ("Artist - Title"), or null when it can't be found.
     * Hits and misses are both remembered; failed requests are not.
     */
    suspend fun find(song: String): String? {
        // The lock is not held across the request, so concurrent calls for one song may both
        // search; the last write wins.
        resultsLock.withLock {
            results[song]?.let { return it.ifEmpty { null } }
        }
        // Splits at the first separator only: "A - B - C" gives artist "A", title "B - C".
        val parts = song.split(" - ", limit = 2).map { it.trim() }
        val (artist, title) = parts.takeIf { it.size == 2 && it.all(String::isNotEmpty) }
            ?: return null

        val url = try {
            search(artist, title)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            return null // transient failure: don't poison the cache, retry next time
        }

        resultsLock.withLock {
            results[song] = url ?: NOT_FOUND
            // Keys keep insertion order, so first() is the oldest entry.
            if (results.size > MAX_REMEMBERED) results.remove(results.keys.first())
        }
        return url
    }

    private suspend fun search(artist: String, title: String): String? {
        val response = client.get(System.getProperty("garnetro.coverSearchBase", "https://itunes.apple.com") + "/search") {
            parameter("term", "$artist $title")
            parameter("entity", "song")
            parameter("limit", 5)
        }
        val body = response.bodyAsText()

        val items = Json.parseToJsonElement(body).jsonObject["results"]?.jsonArray ?: return null
        val wanted = artist.normalized()
        return items.asSequence()
            .mapNotNull { it as? JsonObject }
            .firstNotNullOfOrNull { entry ->
                val artistName = entry.string("artistName").normalized()
                // Loose match: "beatles" matches "the beatles" by containment.
                val matches = artistName.isNotEmpty() &&
                    (wanted.contains(artistName) ||
                        artistName.contains(wanted) ||
                        artistName.firstWord() == wanted.firstWord())
                val url = entry.string("artworkUrl100")
                // If the size token is absent, the URL is returned unchanged.
                if (matches && url.isNotEmpty()) url.replace("100x100bb", "600x600bb") else null
            }
    }

    private fun JsonObject.string(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    /**
     * "AC/DC" becomes "acdc".
     */
    private fun String.normalized(): String = lowercase().filter { it.isLetterOrDigit() || it == ' ' }.trim()

    private fun String.firstWord(): String = substringBefore(' ')
}
