/*
 * Stages a deletion rather than doing it: stores the channel's name paired with an action that
 * removes that channel by id once run.
 */
package com.garnetro.app.ui

import androidx.compose.runtime.MutableState
import com.garnetro.app.data.TvChannel

internal class RequestTvChannelDelete(
    private val channel: TvChannel,
    private val onRemoveTvChannel: (String) -> Unit,
    private val pendingDelete: MutableState<Pair<String, () -> Unit>?>
) : () -> Unit {
    override fun invoke() {
        pendingDelete.value = channel.name to RemoveTvChannelAction(onRemoveTvChannel, channel)
    }
}
