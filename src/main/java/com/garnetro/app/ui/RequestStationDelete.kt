/*
 * Stages a deletion rather than doing it: stores the station's name paired with an action that
 * removes that station by id once run.
 */
package com.garnetro.app.ui

import androidx.compose.runtime.MutableState
import com.garnetro.app.data.Station

internal class RequestStationDelete(
    private val station: Station,
    private val onRemoveStation: (String) -> Unit,
    private val pendingDelete: MutableState<Pair<String, () -> Unit>?>
) : () -> Unit {
    override fun invoke() {
        pendingDelete.value = station.name to RemoveStationAction(onRemoveStation, station)
    }
}
