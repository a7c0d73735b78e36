/*
 * When invoked, stores its station in the shared editing state, replacing any station already held
 * there.
 */
package com.garnetro.app.ui

import androidx.compose.runtime.MutableState
import com.garnetro.app.data.Station

internal class EditStationAction(
    private val station: Station,
    private val editingStation: MutableState<Station?>
) : () -> Unit {
    override fun invoke() {
        editingStation.value = station
    }
}
