package com.garnetro.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program as a user meets it, on a phone-sized Robolectric device: MainActivity, the
 * logo intro, then the main screen, written to target/screenshots/intro.png and main.png.
 * Run: mvn -B -ntp -o test -Dtest=ManualRun
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [DeviceEqualizerShadow::class, DeviceVisualizerShadow::class])
class ManualRun {
    @get:Rule val playback = PlaybackServiceRule()

    @Test fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        File("target/screenshots").mkdirs()
        fun shot(name: String) {
            val root = activity.window.decorView
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            File("target/screenshots/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("MANUAL: wrote target/screenshots/$name.png ${bmp.width}x${bmp.height}")
        }
        looper.idleFor(Duration.ofMillis(1200))
        shot("intro")
        // The intro builds, holds and fades out within a few seconds.
        looper.idleFor(Duration.ofSeconds(5))
        shot("main")
    }
}
