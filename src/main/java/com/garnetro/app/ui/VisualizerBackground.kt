/*
 * Picks background photos for a visualizer, then draws the current one cross-faded under a black
 * overlay. rememberVisualizerPhoto keeps the shown URL and the next seed index in remembered
 * state. Its effect restarts whenever active or rotate change and loads each URL through Coil's
 * image loader. A URL is published only after it loads. VisualizerBackground renders whatever URL
 * it is given.
 */
package com.garnetro.app.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.delay
import kotlin.random.Random

private const val IMAGE_ROTATE_MS = 60_000L
private const val IMAGE_RETRY_MS = 15_000L

/**
 * The host comes from the "garnetro.photoBase" system property when set, and the index acts as the
 * seed; index 42 gives ".../seed/garnetro-42/1600/900".
 */
private fun backgroundImageUrl(index: Int): String = System.getProperty("garnetro.photoBase", "https://picsum.photos") + "/seed/garnetro-$index/1600/900"

/** Loads a background photo while active; with rotate set, swaps to a new one periodically. */
@Composable
fun rememberVisualizerPhoto(active: Boolean, rotate: Boolean): String? {
    val context = LocalContext.current
    var current by remember { mutableStateOf<String?>(null) }
    // The seed starts at a random value below 1,000,000 and goes up by one after each successful
    // load.
    val index = remember { mutableIntStateOf(Random.nextInt(1_000_000)) }

    LaunchedEffect(active, rotate) {
        if (!active) return@LaunchedEffect
        // Without rotation, a photo already shown is kept.
        if (!rotate && current != null) return@LaunchedEffect
        // A restart that already has a photo waits a full interval before replacing it.
        if (current != null) delay(IMAGE_ROTATE_MS)

        while (true) {
            val url = backgroundImageUrl(index.intValue)
            val result = Coil.imageLoader(context).execute(ImageRequest.Builder(context).data(url).build())
            val ok = result is SuccessResult
            if (ok) {
                current = url
                index.intValue++
            }
            // Without rotation only one attempt is made, even if it fails.
            if (!rotate) break
            // A failure keeps the old photo and retries after 15 s instead of 60 s.
            delay(if (ok) IMAGE_ROTATE_MS else IMAGE_RETRY_MS)
        }
    }
    return current
}

@Composable
fun VisualizerBackground(photoUrl: Any?, dim: Float, modifier: Modifier = Modifier) {
    if (photoUrl == null) return
    Box(modifier) {
        Crossfade(targetState = photoUrl, animationSpec = tween(1500), label = "visualizer background") { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
        }
        // With dim at 0 the photo is left untouched; with dim at 1 it is fully hidden.
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = dim)))
    }
}
