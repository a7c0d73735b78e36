package com.garnetro.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper in [stepMs] steps, each followed by [eachStep], until [done], for at most 60 s of real time. */
fun waitUntil(stepMs: Long = 50, eachStep: () -> Unit = {}, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        eachStep()
        Thread.sleep(5)
    }
}
