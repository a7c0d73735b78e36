/*
 * When invoked, passes the channel's id, not the channel itself, to the removal callback.
 */
package com.garnetro.app.ui

import com.garnetro.app.data.TvChannel

internal class RemoveTvChannelAction(
    private val onRemoveTvChannel: (String) -> Unit,
    private val channel: TvChannel
) : () -> Unit {
    override fun invoke() {
        onRemoveTvChannel(channel.id)
    }
}
