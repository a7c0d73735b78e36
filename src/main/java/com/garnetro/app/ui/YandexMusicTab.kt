package com.garnetro.app.ui

import androidx.compose.runtime.Composable

/**
 * A substring class match keeps the selector working whatever follows that prefix in the class
 * name.
 */
private const val SKIP_BUTTONS = "[class*='SonataControlsDesktop_sonataButtons'] > button"
private const val YANDEX_MUSIC_HOME = "https://music.yandex.com/"

/** Background-capable music tab rendered with a desktop user-agent and Yandex's skip buttons. */
@Composable
internal fun rememberYandexMusicState(): WebTabState =
    rememberWebTabState { context ->
        WebTabState(
            context,
            YANDEX_MUSIC_HOME,
            desktopSite = true,
            playsInBackground = true,
            skipButtons = SKIP_BUTTONS,
        )
    }
