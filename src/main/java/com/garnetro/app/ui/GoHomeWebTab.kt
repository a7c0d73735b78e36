/*
 * When invoked, tells the given web tab state to go home.
 */
package com.garnetro.app.ui

internal class GoHomeWebTab(
    private val webTabState: WebTabState
) : () -> Unit {
    override fun invoke() {
        webTabState.goHome()
    }
}
