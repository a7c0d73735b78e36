package com.garnetro.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable

private const val YOUTUBE_HOME = "https://m.youtube.com/"
/**
 * The query is appended as-is, so callers must URL-encode it first, as searchYouTube does.
 */
private const val YOUTUBE_SEARCH = "https://m.youtube.com/results?search_query="

// Previous/next buttons of YouTube's mobile player. When they can't be used, the fallback
// goes back in history for "previous", or clicks the first suggested video for "next".
private const val SKIP_BUTTONS = ".player-middle-controls-prev-next-button"
/**
 * Takes `next` as a boolean. It returns false when off a watch page, or when no link to a
 * different video is found, so the caller knows nothing happened.
 */
private const val SKIP_FALLBACK = """(next) => {
  if (!location.pathname.startsWith('/watch')) return false;
  if (!next) { history.back(); return true; }
  const current = new URLSearchParams(location.search).get('v');
  const suggestion = [...document.querySelectorAll('a[href*="/watch?v="]')]
    .find(a => new URL(a.href).searchParams.get('v') !== current);
  if (!suggestion) return false;
  suggestion.click();
  return true;
}"""

// Hides YouTube's "Open app" promos and buttons. A debounced observer repeats the check
// as the page changes.
private const val HIDE_OPEN_APP_SCRIPT = """(() => {
  if (window.__garnetroOpenAppHidden) return;
  window.__garnetroOpenAppHidden = true;
  const style = document.createElement('style');
  style.textContent = 'ytm-mealbar-promo-renderer, ytm-open-app-button, ytm-app-promo-renderer,' +
    ' .open-app-button, .mealbar-promo-renderer { display: none !important; }';
  document.head.appendChild(style);

  const hideOpenApp = () => document.querySelectorAll('a, button').forEach(el => {
    if (/^\s*open (the )?app\s*$/i.test(el.textContent)) el.style.setProperty('display', 'none', 'important');
  });
  let pending = false;
  new MutationObserver(() => {
    if (pending) return;
    pending = true;
    setTimeout(() => { pending = false; hideOpenApp(); }, 300);
  }).observe(document.body, { childList: true, subtree: true });
  hideOpenApp();
})();"""

/**
 * pageScript receives a whole script here. Its window flag makes repeated injection into the
 * same page a no-op.
 */
@Composable
internal fun rememberYouTubeState(): WebTabState = rememberWebTabState { context ->
    WebTabState(
        context = context,
        homeUrl = YOUTUBE_HOME,
        pageScript = HIDE_OPEN_APP_SCRIPT,
        skipButtons = SKIP_BUTTONS,
        skipFallback = SKIP_FALLBACK
    )
}

internal fun WebTabState.searchYouTube(query: String) {
    // Uri.encode escapes spaces, '&' and '#', so the query stays inside the search_query
    // parameter.
    open(YOUTUBE_SEARCH + Uri.encode(query))
}
