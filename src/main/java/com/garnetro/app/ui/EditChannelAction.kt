/*
 * Click handler that stores its TV channel in shared Compose state, so that channel becomes the
 * one being edited.
 */
package com.garnetro.app.ui

import androidx.compose.runtime.MutableState
import com.garnetro.app.data.TvChannel

internal class EditChannelAction(private val channel: TvChannel, private val editingChannel: MutableState<TvChannel?>) :
    () -> Unit {
    override fun invoke() {
        editingChannel.value = channel
    }
}
