package com.garnetro.app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.garnetro.app.R
import com.garnetro.app.TvUiState
import com.garnetro.app.VideoUiState
import com.garnetro.app.audio.VISUALIZER_BAND_COUNT
import com.garnetro.app.ui.RadioScreenSlots as Slots

/** The TV mini player for the current channel, full screen on a double tap or its button. */
@Composable
internal fun TvPlayerPanel(
    player: Player,
    state: TvUiState,
    onPlayPause: () -> Unit,
    onStop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val channel = state.channels.firstOrNull { it.id == state.currentChannelId } ?: return
    PlayerPanel(player, channel.name, state.errorMessage, state.isPlaying, onPlayPause, onStop, Slots.tvExitFullscreenIcon, modifier)
}

/**
 * The video bar for the current video, with a seek bar once the duration is known. It closes when
 * its video leaves the list.
 */
@Composable
internal fun VideoPlayerPanel(
    player: Player,
    state: VideoUiState,
    onPlayPause: () -> Unit,
    onSeek: (Long) -> Unit,
    onStop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val video = state.videos.firstOrNull { it.id == state.currentVideoId } ?: return
    PlayerPanel(player, video.name, state.errorMessage, state.isPlaying, onPlayPause, onStop, Slots.videoExitFullscreenIcon, modifier) {
        if (state.durationMs > 0) SeekBar(state.positionMs, state.durationMs, onSeek, Modifier.padding(horizontal = 16.dp))
    }
}

/** Play or pause, as [isPlaying] calls for. */
@Composable
internal fun PlayPauseButton(isPlaying: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
            stringResource(if (isPlaying) R.string.cd_pause else R.string.cd_play),
        )
    }
}

/** A seek bar over [durationMs]: while dragging, the thumb follows the finger; the seek is sent on release. */
@Composable
internal fun SeekBar(positionMs: Long, durationMs: Long, onSeek: (Long) -> Unit, modifier: Modifier = Modifier) {
    var dragged by remember { mutableStateOf<Float?>(null) }
    Slider(
        value = dragged ?: positionMs.toFloat(),
        onValueChange = { dragged = it },
        onValueChangeFinished = {
            dragged?.let { onSeek(it.toLong()) }
            dragged = null
        },
        valueRange = 0f..durationMs.toFloat(),
        modifier = modifier,
    )
}

/**
 * One player in a mini panel or, as a dialog over everything, full screen, with its error under the
 * title. Only one of the two holds a [PlayerView] at a time, so the video surface is never shared.
 */
@Composable
private fun PlayerPanel(
    player: Player,
    title: String,
    errorMessage: String?,
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    onClose: () -> Unit,
    exitIcon: @Composable () -> Unit,
    modifier: Modifier,
    seekBar: @Composable () -> Unit = {},
) {
    var fullScreen by rememberSaveable { mutableStateOf(false) }
    val controls = @Composable {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f).padding(start = 16.dp)) {
                Text(title, maxLines = 1)
                if (errorMessage != null) Text(errorMessage, style = MaterialTheme.typography.labelSmall)
            }
            PlayPauseButton(isPlaying, onPlayPause)
            IconButton(onClick = onClose, content = Slots.closePlayerIcon)
        }
        seekBar()
    }
    if (fullScreen) {
        Dialog(
            onDismissRequest = { fullScreen = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column(Modifier.fillMaxSize().background(Color.Black)) {
                Box(
                    Modifier.weight(1f).fillMaxWidth()
                        .pointerInput(Unit) { detectPlayerCollapseTap { fullScreen = false } },
                ) {
                    PlayerSurface(player, Modifier.fillMaxSize())
                    IconButton(onClick = { fullScreen = false }, Modifier.align(Alignment.TopEnd), content = exitIcon)
                }
                Surface { Column { controls() } }
            }
        }
    } else {
        Column(modifier) {
            Box(
                Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black)
                    .pointerInput(Unit) { detectExpandTap { fullScreen = true } },
            ) {
                PlayerSurface(player, Modifier.fillMaxSize())
                IconButton(
                    onClick = { fullScreen = true },
                    modifier = Modifier.align(Alignment.TopEnd),
                    content = Slots.fullscreenIcon,
                )
            }
            controls()
        }
    }
}

/** The media3 view showing [player]; it lets go of the player when it leaves the screen. */
@Composable
private fun PlayerSurface(player: Player, modifier: Modifier) {
    AndroidView(
        factory = { PlayerView(it).apply { useController = false } },
        modifier = modifier,
        onRelease = { it.player = null },
        update = { it.player = player },
    )
}

/**
 * The full-screen visualizer: [VISUALIZER_BAND_COUNT] bars from [magnitudes] over the [cover], or,
 * without one, over a background photo. The effects (bars) and the rotating photos can be switched
 * off; a double tap or back collapses it.
 */
@Composable
internal fun VisualizerScreen(magnitudes: () -> FloatArray, cover: Any?, onCollapse: () -> Unit) {
    var effects by rememberSaveable { mutableStateOf(true) }
    var photos by rememberSaveable { mutableStateOf(true) }
    Dialog(onDismissRequest = onCollapse, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            Modifier.fillMaxSize().background(Color.Black)
                .pointerInput(onCollapse) { detectVisualizerCollapseTap(onCollapse) },
        ) {
            val photo = rememberVisualizerPhoto(active = photos && cover == null, rotate = photos)
            VisualizerBackground(cover ?: photo, dim = 0.4f, modifier = Modifier.fillMaxSize())
            if (effects) {
                val color = MaterialTheme.colorScheme.primary
                // Magnitudes are read while drawing, so a new frame redraws without recomposing.
                Canvas(Modifier.fillMaxSize()) {
                    val bands = magnitudes()
                    val slot = size.width / VISUALIZER_BAND_COUNT
                    for (i in 0 until VISUALIZER_BAND_COUNT) {
                        val height = size.height * bands.getOrElse(i) { 0f }
                        drawRect(color, Offset(i * slot + slot * 0.15f, size.height - height), Size(slot * 0.7f, height))
                    }
                }
            }
            Row(Modifier.align(Alignment.TopEnd)) {
                IconButton(onClick = { effects = !effects }) {
                    Icon(
                        Icons.Default.AutoAwesome,
                        stringResource(if (effects) R.string.cd_hide_effects else R.string.cd_show_effects),
                        tint = Color.White,
                    )
                }
                IconButton(onClick = { photos = !photos }) {
                    Icon(
                        Icons.Default.PhotoLibrary,
                        stringResource(if (photos) R.string.cd_stop_photos else R.string.cd_start_photos),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
