/*
 * When invoked, asks the given web tab state to reload.
 */
package com.garnetro.app.ui

internal class ReloadWebTab(
    private val webTabState: WebTabState
) : () -> Unit {
    override fun invoke() {
        webTabState.reload()
    }
}
