/*
 * Hosts a web page in a tab and carries the JavaScript that is run inside it. WebTabState owns the
 * WebView: rememberWebTabState builds one per composition, forwards lifecycle resume and pause to
 * it and destroys it on dispose, while WebTab shows its view and covers it with a retry screen
 * whenever loadError is set. MEDIA_SCRIPT tracks media elements and reports real playback through
 * GarnetroBridge, and ACTION_HANDLERS_SCRIPT records media session handlers in
 * window.__garnetroActions. skipScript and PAUSE_SCRIPT then read those two page globals, so they
 * reach the most when the hook scripts have already run on the page.
 */
package com.garnetro.app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garnetro.app.R

// Watches for playback and signals the app.
internal val MEDIA_SCRIPT = """
(() => {
  if (window.__garnetroHooked) return;
  window.__garnetroHooked = true;
  const media = window.__garnetroMedia = new Set();
  // Checked half a second later, so a blip doesn't count, like the silent clip Yandex Music plays on load to unlock audio.
  const check = el => setTimeout(() => { if (!el.paused && !el.muted && el.volume > 0) GarnetroBridge.onPlay(); }, 500);
  const track = el => {
    if (media.has(el)) return;
    media.add(el);
    el.addEventListener('playing', () => check(el));
    el.addEventListener('volumechange', () => check(el));
  };
  document.addEventListener('play', e => { track(e.target); check(e.target); }, true);
  const play = HTMLMediaElement.prototype.play;
  HTMLMediaElement.prototype.play = function() { track(this); return play.apply(this, arguments); };
})();
""".trimIndent()

/**
 * The DOM query finds only attached elements, while the second list adds those recorded by
 * MEDIA_SCRIPT's play hook, such as detached Audio objects; the `|| []` keeps the script from
 * throwing on pages where MEDIA_SCRIPT never ran.
 */
internal const val PAUSE_SCRIPT =
    "document.querySelectorAll('video, audio').forEach(m => m.pause()); (window.__garnetroMedia || []).forEach(m => m.pause());"

/**
 * MEDIA_SCRIPT calls GarnetroBridge.onPlay() by this same literal name, so the two must stay
 * equal.
 */
internal const val PLAY_BRIDGE = "GarnetroBridge"

/**
 * Builds a script that evaluates to a string naming how the skip was done: 'handler' when the page
 * registered a media session handler for the action, else 'button' when a matching enabled button
 * was clicked, else 'fallback' when the fallback function returned truthy, else 'none'; buttons is
 * a CSS selector and fallback is JavaScript function source.
 */
internal fun skipScript(next: Boolean, buttons: String, fallback: String): String {
    val action = if (next) "nexttrack" else "previoustrack"
    // An empty selector yields an empty array, so button is undefined and the script goes straight
    // to the fallback step; a non-empty selector goes through jsString so its quotes cannot end
    // the literal early.
    val list = if (buttons.isEmpty()) "[]" else "[...document.querySelectorAll(${jsString(buttons)})]"
    // Next takes the last match and previous the first, so for matches [prev, play, next] next
    // clicks index 2 and previous index 0; this relies on the page listing its buttons in that
    // order.
    val index = if (next) "buttons.length - 1" else "0"
    // The fallback text is pasted in unescaped and called with the Kotlin Boolean rendered as the
    // JavaScript literal true or false.
    val call = if (fallback.isEmpty()) {
        "return 'none';"
    } else {
        "return ($fallback)(${next}) ? 'fallback' : 'none';"
    }

    // $action is placed inside quotes without escaping, which holds because it is only ever
    // nexttrack or previoustrack; a button counts as unusable when its disabled property is set or
    // aria-disabled is "true".
    return """
        (() => {
          const handler = (window.__garnetroActions || {})['$action'];
          if (handler) { handler({ action: '$action' }); return 'handler'; }
          const buttons = $list;
          const button = buttons[$index];
          if (button && !button.disabled && button.getAttribute('aria-disabled') !== 'true') {
            button.click();
            return 'button';
          }
          $call
        })();
    """.trimIndent()
}

/**
 * Backslashes are doubled before quotes are escaped, so the backslash added before a quote is not
 * itself doubled: a'b\ becomes 'a\'b\\'.
 */
private fun jsString(value: String): String =
    "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'"

// Turns a mobile user-agent into a desktop one.
internal fun desktopUserAgent(mobile: String): String =
    mobile
        .replace(Regex("\\([^)]*Android[^)]*\\)"), "(X11; Linux x86_64)")
        .replace(" Mobile", "")
        .replace(Regex("Version/[\\d.]+ "), "")

@Composable
internal fun rememberWebTabState(create: (Context) -> WebTabState): WebTabState {
    val context = LocalContext.current
    // remember has no keys, so create runs once while this call stays in composition, using the
    // context current at that first composition.
    val state = remember { create(context) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // LifecycleRegistry brings a new observer up to the current state, so an owner that is already
    // resumed delivers ON_RESUME to the state right away.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> state.onResume()
                // With playsInBackground true, ON_PAUSE is dropped so page audio keeps playing,
                // while ON_RESUME is still forwarded every time.
                Lifecycle.Event.ON_PAUSE -> if (!state.playsInBackground) state.onPause()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed before destroy, so no lifecycle event can reach a state that has
        // already been destroyed.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            state.destroy()
        }
    }

    return state
}

@Composable
internal fun WebTab(state: WebTabState, modifier: Modifier = Modifier) {
    Box(modifier) {
        // A View can have only one parent, and adding one that already has a parent throws, so the
        // factory first detaches the WebView from any earlier container, as happens when WebTab is
        // composed again with the same state.
        AndroidView(
            factory = { _ ->
                (state.getWebView().parent as? ViewGroup)?.removeView(state.getWebView())
                state.getWebView()
            },
            modifier = Modifier.fillMaxSize(),
        )
        // Drawn after the AndroidView inside the Box, the error screen covers the page for as long
        // as loadError is non-null, and its retry button calls reload.
        state.loadError?.let { error ->
            LoadErrorMessage(
                error = error,
                retryInSeconds = state.retryInSeconds,
                onRetry = state::reload,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/** A placeholder for a page that can't be shown, with loading feedback on the retry button. */
@Composable
private fun LoadErrorMessage(
    error: LoadError,
    retryInSeconds: Int,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val faded = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
    // A countdown of 0 marks a reload in progress: the button is disabled, shows a spinner and the
    // reloading label, and the countdown line is empty; at 5 the button is enabled and
    // web_retry_in is formatted with 5.
    val reloading = retryInSeconds == 0

    Surface(modifier = modifier) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Offline gets the WifiOff icon and every other LoadError gets CloudOff, matching
                // the headline choice below.
                Icon(
                    imageVector = if (error == LoadError.Offline) {
                        Icons.Default.WifiOff
                    } else {
                        Icons.Default.CloudOff
                    },
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.size(72.dp),
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(
                        if (error == LoadError.Offline) R.string.web_error_offline
                        else R.string.web_error_unreachable,
                    ),
                    style = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.web_error_hint),
                    style = MaterialTheme.typography.bodyLarge,
                    color = faded,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.widthIn(max = 560.dp),
                )
                Spacer(Modifier.height(24.dp))
                Button(onClick = onRetry, enabled = !reloading) {
                    if (reloading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(ButtonDefaults.IconSize),
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Icon(
                            Icons.Default.Refresh,
                            contentDescription = null,
                            modifier = Modifier.size(ButtonDefaults.IconSize),
                        )
                    }
                    Spacer(Modifier.size(ButtonDefaults.IconSpacing))
                    Text(
                        stringResource(
                            if (reloading) R.string.web_reloading else R.string.web_reload,
                        ),
                    )
                }
                Spacer(Modifier.height(8.dp))
                // The countdown is formatted from retryInSeconds on each recomposition, so it
                // changes only as the state updates that value.
                Text(
                    text = if (reloading) "" else stringResource(R.string.web_retry_in, retryInSeconds),
                    color = faded,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

// Seconds before each automatic retry.
internal val RETRY_DELAYS_SECONDS = intArrayOf(5, 10, 20, 30)

// Records the page's media session action handlers, with a stub media session where the WebView has none.
internal val ACTION_HANDLERS_SCRIPT = """
(() => {
  if (window.__garnetroActions) return;
  const actions = window.__garnetroActions = {};
  if (navigator.mediaSession) {
    const setActionHandler = navigator.mediaSession.setActionHandler.bind(navigator.mediaSession);
    navigator.mediaSession.setActionHandler = (action, handler) => {
      setActionHandler(action, handler);
      actions[action] = handler;
    };
    return;
  }
  const session = {
    metadata: null,
    playbackState: 'none',
    setActionHandler: (action, handler) => { actions[action] = handler; },
    setPositionState: () => {},
    setMicrophoneActive: () => {},
    setCameraActive: () => {}
  };
  Object.defineProperty(Navigator.prototype, 'mediaSession', { get: () => session, configurable: true });
  if (!window.MediaMetadata) {
    window.MediaMetadata = class MediaMetadata {
      constructor(init) { Object.assign(this, { title: '', artist: '', album: '', artwork: [] }, init); }
    };
  }
})();
""".trimIndent()

// Tells whether the loaded page is the WebView's own error page.
internal val IS_ERROR_PAGE_SCRIPT = "location.protocol === 'chrome-error:'"
