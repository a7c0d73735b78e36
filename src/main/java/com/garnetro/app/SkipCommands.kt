package com.garnetro.app

/**
 * Simple relay between the Compose UI and [SkippingPlayer]. The UI registers
 * skip callbacks here, and [SkippingPlayer] routes its next/previous calls to
 * them when set, else lets super handle it. All are @Volatile so the player
 * always sees the latest callbacks.
 */
object SkipCommands {
    /** Request next (`true`) or previous (`false`) on the web page. */
    @Volatile var onWebSkip: ((Boolean) -> Unit)? = null
    /** When non-null, used instead of the player's own playlist skip. */
    @Volatile var onNext: (() -> Unit)? = null
    /**
     * Same rule as onNext, for previous; a registered onWebSkip is used instead of either.
     */
    @Volatile var onPrevious: (() -> Unit)? = null
}
