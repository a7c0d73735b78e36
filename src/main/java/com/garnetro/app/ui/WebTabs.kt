package com.garnetro.app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnetro.app.R
import com.garnetro.app.SkipCommands
import com.garnetro.app.ui.RadioScreenSlots as Slots

/**
 * A web tab while it is shown: media keys skip inside its page ([skip]), media that starts on the
 * page pauses the app's own playback ([onMediaPlay]), and back leaves the page's full screen, then
 * goes back in its history.
 */
@Composable
internal fun WebTabPage(state: WebTabState, skip: (Boolean) -> Unit, onMediaPlay: () -> Unit, modifier: Modifier = Modifier) {
    DisposableEffect(state, skip, onMediaPlay) {
        SkipCommands.onWebSkip = skip
        state.onMediaPlay = onMediaPlay
        WebSkipDisposer()
    }
    BackHandler(state.canGoBack) { state.goBack() }
    BackHandler(state.fullScreenView != null) { state.exitFullScreen() }
    WebTab(state, modifier)
}

/** Top-bar actions of a web tab: Home, then Search (YouTube only) and Reload. */
@Composable
internal fun RowScope.WebTabActions(state: WebTabState, homeDescription: Int, searchable: Boolean) {
    var searching by remember { mutableStateOf(false) }
    IconButton(onClick = remember(state) { GoHomeWebTab(state) }) {
        Icon(Icons.Default.Home, stringResource(homeDescription))
    }
    if (searchable) {
        IconButton(onClick = { searching = true }) {
            Icon(Icons.Default.Search, stringResource(R.string.youtube_search_title))
        }
    }
    IconButton(onClick = remember(state) { ReloadWebTab(state) }, content = Slots.reloadIcon)
    if (searching) {
        var query by rememberSaveable { mutableStateOf("") }
        val close = { searching = false }
        AlertDialog(
            onDismissRequest = close,
            title = Slots.youTubeSearchTitle,
            text = { OutlinedTextField(query, { query = it }, singleLine = true) },
            confirmButton = {
                TextButton(
                    onClick = {
                        state.searchYouTube(query)
                        close()
                    },
                    enabled = query.isNotBlank(),
                    content = Slots.youTubeSearchText,
                )
            },
            dismissButton = { TextButton(onClick = close, content = Slots.youTubeSearchCancelText) },
        )
    }
}
