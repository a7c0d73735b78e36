package com.garnetro.app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.hypot

/**
 * An animated logo introduction drawn on a Canvas, so each wave can animate its
 * own arc.
 *
 * Choreography: the waves sweep in from beyond the screen edges onto the dot in a
 * staggered cascade, then the rounded square fades and grows in behind them while
 * the mark settles into the center of the screen ([onLogoBuilt]). After a hold the
 * whole intro fades out ([onFinished]). Taps skip straight to both.
 *
 * @param onLogoBuilt invoked once the logo is fully built
 * @param onFinished  invoked when the intro has faded out
 */
@Composable
fun LogoIntro(
    onLogoBuilt: () -> Unit,
    onFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The effect is keyed on Unit and never restarts, so these keep it calling the latest
    // callbacks.
    val currentOnLogoBuilt by rememberUpdatedState(onLogoBuilt)
    val currentOnFinished by rememberUpdatedState(onFinished)
    // This holds one progress value per entry in WAVES, matched by index.
    val waveProgress = remember { List(WAVES.size) { Animatable(0f) } }
    // Logo assembly: 0 = only the dot, centered on screen; 1 = the full logo, centered.
    val build = remember { Animatable(0f) }
    // Fades the whole intro out.
    val fade = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        // Waves sweep in toward the dot in a staggered cascade.
        coroutineScope {
            waveProgress.forEachIndexed { i, anim ->
                launch {
                    // The waves start at 0, 160 and 320 ms. WAVES lists the outermost first, so it
                    // leads. The enclosing coroutineScope returns only when the last wave ends, at
                    // 1220 ms.
                    delay(i * WAVE_STAGGER_MILLIS)
                    anim.animateTo(1f, tween(WAVE_MILLIS, easing = LinearOutSlowInEasing))
                }
            }
        }
        // Once the waves are in, build the logo around them: 0 -> 1.
        build.animateTo(1f, tween(BUILD_MILLIS, easing = FastOutSlowInEasing))
        // The logo is built: hold it, then fade the intro out.
        currentOnLogoBuilt()
        delay(HOLD_MILLIS)
        fade.animateTo(1f, tween(FADE_MILLIS))
        currentOnFinished()
    }

    Canvas(
        modifier
            .fillMaxSize()
            .graphicsLayer { alpha = 1f - fade.value }
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        currentOnLogoBuilt()
                        currentOnFinished()
                    },
                )
            },
    ) {
        drawRect(IntroBackground)
        // Scale from logo units to pixels.
        val u = LOGO_SIZE.toPx() / LOGO_UNITS
        // Animated values are read during drawing, so each frame redraws without recomposing.
        val built = build.value
        // While building, the dot starts at the screen center and travels to its
        // place in the logo (150,380 in logo space), leaving the built logo centered.
        val center = this.center + (DOT - Offset(256f, 256f)) * u * built
        val originLogo = center - DOT * u

        drawLogoSquare(originLogo, u, built)

        // Soft glow behind the dot.
        val glowRadius = GLOW_RADIUS * u
        drawCircle(
            brush = Brush.radialGradient(
                listOf(Color(0x59F4F6FA), Color(0x00F4F6FA)),
                center = center,
                radius = glowRadius,
            ),
            radius = glowRadius,
            center = center,
        )

        // Waves: stroke-drawn arcs converging on the dot.
        val diagonal = hypot(size.width, size.height)
        WAVES.forEachIndexed { i, wave ->
            val progress = waveProgress[i].value
            // Waves that have not started yet are skipped.
            if (progress == 0f) return@forEachIndexed
            val baseR = wave.radius * u
            // At progress 0 the radius exceeds the screen diagonal, so each arc starts fully off
            // screen. With u=1 and a diagonal of 2000 px, the inner wave shrinks from 2090 px to
            // 90 px.
            val r = baseR + (1f - progress) * diagonal
            // Angles run clockwise from three o'clock, so -90 with a 90 sweep draws the quarter
            // from twelve to three o'clock around the dot.
            drawArc(
                color = wave.color.copy(alpha = progress.coerceAtMost(1f)),
                startAngle = -90f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = center - Offset(r, r),
                size = Size(r * 2, r * 2),
                style = Stroke(width = wave.width * u, cap = StrokeCap.Round),
            )
        }

        // The dot, drawn last so it sits on top.
        drawCircle(Color(0xFFF4F6FA), radius = DOT_RADIUS * u, center = center)
    }
}

/**
 * The radius and width are in logo units.
 */
private data class Wave(val radius: Float, val width: Float, val color: Color)

// Dark base color of the intro backdrop.
val IntroBackground = Color(0xFF05080F)

// Draws the logo's rounded, gradient-filled square, faded in and scaled up as the
// logo builds.
private fun DrawScope.drawLogoSquare(originLogo: Offset, u: Float, built: Float) {
    /**
     * At built=0 the square would be fully transparent anyway.
     */
    if (built == 0f) return
    val s = u * LOGO_UNITS
    // Grows from 85% to full size while building.
    val scale = 0.85f + 0.15f * built
    withTransform({
        // Scaling about the square's center makes it grow evenly from 85%.
        scale(scale, scale, originLogo + Offset(s / 2, s / 2))
    }) {
        drawRoundRect(
            brush = Brush.linearGradient(
                colors = listOf(Color(0xFF141B30), Color(0xFF0B1220)),
                start = originLogo,
                end = originLogo + Offset(s, s),
            ),
            topLeft = originLogo,
            size = Size(s, s),
            cornerRadius = CornerRadius(CORNER_RADIUS * u),
            alpha = built,
        )
    }
}

// — Geometry ——————————————————————————————————————————————————————————————
// Logo coordinates are in a 512×512 space.

private val LOGO_SIZE = 288.dp
/**
 * u is LOGO_SIZE in pixels divided by this value. For example, 288 px / 512 = 0.5625.
 */
private const val LOGO_UNITS = 512f

private const val CORNER_RADIUS = 112f

private val DOT = Offset(150f, 380f)
private const val DOT_RADIUS = 24f

private val WAVES = listOf(
    Wave(radius = 250f, width = 18f, color = Color(0xFF8B6BFF)),
    Wave(radius = 170f, width = 26f, color = Color(0xFF2FD9C4)),
    Wave(radius = 90f, width = 34f, color = Color(0xFFFF6A4D)),
)

private const val GLOW_RADIUS = 90f

// — Timing —————————————————————————————————————————————————————————————————

/** Stagger between successive wave launches. */
private const val WAVE_STAGGER_MILLIS = 160L

/** Each wave's sweep duration. */
private const val WAVE_MILLIS = 900

/** How long the built logo rests before the intro fades out. */
private const val HOLD_MILLIS = 500L

/** Duration of the logo build. */
private const val BUILD_MILLIS = 450

/** Duration of the final fade-out. */
private const val FADE_MILLIS = 350
