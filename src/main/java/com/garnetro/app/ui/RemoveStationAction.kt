/*
 * When invoked, passes the station's id, not the station itself, to the removal callback.
 */
package com.garnetro.app.ui

import com.garnetro.app.data.Station

internal class RemoveStationAction(
    private val onRemoveStation: (String) -> Unit,
    private val station: Station
) : () -> Unit {
    override fun invoke() {
        onRemoveStation(station.id)
    }
}
