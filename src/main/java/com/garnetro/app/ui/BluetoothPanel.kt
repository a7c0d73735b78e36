/*
 * Renders the Bluetooth tab from a BluetoothAudioState snapshot and sends every button press to
 * the caller's lambdas. It keeps two pieces of local state: the player app label it shows, and
 * whether the chooser dialog is open. The label is read through playerApp() once on entry and
 * again after each choice, so it shows what the callee stored rather than what was tapped. The
 * list of apps is fetched once each time the chooser opens.
 */
package com.garnetro.app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garnetro.app.R
import com.garnetro.app.bluetooth.BluetoothAudio
import com.garnetro.app.bluetooth.BluetoothAudioState
import com.garnetro.app.ui.RadioScreenSlots as Slots

/**
 * The Bluetooth tab: the remote player's connection status, track and artwork, its transport
 * buttons, and the player app to open (chosen from the launchable apps, or cleared). Showing the
 * tab starts the connection.
 */
@Composable
internal fun BluetoothPanel(
    state: BluetoothAudioState,
    onConnect: () -> Unit,
    onPlayPause: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onOpenPlayer: () -> Unit,
    playerApps: () -> List<BluetoothAudio.App>,
    playerApp: () -> BluetoothAudio.App?,
    onChoosePlayerApp: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on Unit, so onConnect runs once each time the panel enters composition, not on every
    // recomposition. Leaving the tab and coming back runs it again.
    LaunchedEffect(Unit) { onConnect() }
    // Remembered once. If the player app changes elsewhere while the panel stays composed, the
    // label only updates after choose() reads it again.
    var app by remember { mutableStateOf(playerApp()) }
    var choosing by remember { mutableStateOf(false) }
    // The first matching case wins: unavailable, then any status other than Connected reads as
    // connecting, then connected with the phone disconnected. Null means there is nothing to
    // report, which lets the artist line show instead.
    val status = when {
        state.status == BluetoothAudioState.Status.Unavailable -> stringResource(R.string.bt_unavailable)
        state.status != BluetoothAudioState.Status.Connected -> stringResource(R.string.bt_connecting)
        state.phoneDisconnected -> stringResource(R.string.bt_disconnected)
        else -> null
    }
    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val art = Modifier.size(160.dp)
        when {
            // An in-memory bitmap comes first, then a URI loaded through Coil, and otherwise the
            // Bluetooth icon; all three use the same 160 dp size.
            state.artworkBitmap != null -> Image(state.artworkBitmap.asImageBitmap(), null, art)
            state.artworkUri != null -> AsyncImage(state.artworkUri, null, art)
            else -> Icon(Icons.Default.Bluetooth, null, art)
        }
        Text(state.title ?: stringResource(R.string.bt_title_fallback), style = MaterialTheme.typography.headlineSmall)
        // A status message takes this line ahead of the artist, and with neither the hint shows.
        // For example, Connected with the phone connected and a null artist shows the hint.
        Text(status ?: state.artist ?: stringResource(R.string.bt_hint), style = MaterialTheme.typography.bodyLarge)
        if (state.isBlocked) Text(stringResource(R.string.bt_blocked), style = MaterialTheme.typography.bodyMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onPrevious, content = Slots.previousIcon)
            PlayPauseButton(state.isPlaying, onPlayPause)
            IconButton(onClick = onNext, content = Slots.nextIcon)
        }
        Button(onClick = onOpenPlayer) { Text(stringResource(R.string.bt_open_player)) }
        Text(app?.label ?: stringResource(R.string.bt_player_none))
        TextButton(onClick = { choosing = true }, content = Slots.changePlayerText)
    }
    if (choosing) {
        // Remembered while the dialog stays open, so the app list is queried once per opening, not
        // on each recomposition.
        val apps = remember { playerApps() }
        // Passes the choice to the callback, where null clears it. It then reads playerApp() again
        // so the label matches what was saved, and closes the dialog.
        val choose = { packageName: String? ->
            onChoosePlayerApp(packageName)
            app = playerApp()
            choosing = false
        }
        // Confirm and tapping outside only close the dialog. The dismiss slot clears the player
        // app through choose(null).
        AlertDialog(
            onDismissRequest = { choosing = false },
            title = Slots.playerAppTitle,
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    Text(stringResource(R.string.bt_player_description))
                    apps.forEach {
                        Text(it.label, Modifier.fillMaxWidth().clickable { choose(it.packageName) }.padding(vertical = 12.dp))
                    }
                }
            },
            confirmButton = { TextButton(onClick = { choosing = false }, content = Slots.playerAppCancelText) },
            dismissButton = { TextButton(onClick = { choose(null) }, content = Slots.clearPlayerText) },
        )
    }
}
