/*
 * Loads small artwork thumbnails for media URIs and remembers the outcome. Successes go into an
 * LRU cache of 100 bitmaps, and failures go into an unbounded set of URIs. Callers can check
 * cached and knownMissing before calling load. load reads the embedded picture and, if videoFrame
 * is set, falls back to a video frame. Both paths shrink images toward a shortest side of about
 * 160 pixels.
 */
package com.garnetro.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.LruCache

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

internal object TrackArtworkCache {
    private const val THUMBNAIL_PX = 160
    private val thumbnails = LruCache<String, ImageBitmap>(100)
    /**
     * A plain set is not thread-safe, so every access goes through synchronized.
     */
    private val noArtwork = mutableSetOf<String>()

    fun cached(uri: String): ImageBitmap? = thumbnails.get(uri)

    fun knownMissing(uri: String): Boolean = synchronized(noArtwork) { noArtwork.contains(uri) }

    fun load(context: Context, uri: String, videoFrame: Boolean): ImageBitmap? {
        // Any exception, including from setDataSource, yields null and marks the URI missing.
        val thumb = runCatching {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, Uri.parse(uri))
                // An embedded picture that fails to decode also falls through to the frame
                // fallback.
                retriever.embeddedPicture?.let(::decodeScaled)
                    ?: if (videoFrame) frameThumbnail(retriever) else null
            } finally {
                retriever.release()
            }
        }.getOrNull()
        if (thumb == null) {
            synchronized(noArtwork) { noArtwork.add(uri) }
        } else {
            thumbnails.put(uri, thumb)
        }
        return thumb
    }

    private fun frameThumbnail(retriever: MediaMetadataRetriever): ImageBitmap? {
        // Tries the sync frame nearest one second (microseconds), then the default frame.
        val frame = retriever.getFrameAtTime(1_000_000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            ?: retriever.frameAtTime
            ?: return null
        // A 1920x1080 frame gives 160/1080 ≈ 0.148 and scales to 284x160.
        val scale = THUMBNAIL_PX / minOf(frame.width, frame.height).toFloat()
        if (scale >= 1f) return frame.asImageBitmap()
        val scaled = Bitmap.createScaledBitmap(
            frame,
            (frame.width * scale).toInt(),
            (frame.height * scale).toInt(),
            true
        )
        if (scaled !== frame) frame.recycle()
        return scaled.asImageBitmap()
    }

    private fun decodeScaled(bytes: ByteArray): ImageBitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        // Doubles while the halved short side still reaches 160; 1000x800 stops at 4, decoding to
        // 250x200.
        while (minOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= THUMBNAIL_PX) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)?.asImageBitmap()
    }
}
