package com.garnetro.app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

/**
 * Owns a tab's single WebView and its navigation. The WebView is created lazily on first use and
 * kept until [destroy], so pages keep their state.
 *
 * Loads are retried automatically with a growing delay on connection errors and server errors so
 * the page comes back on its own once the network returns; a network-back callback skips the wait
 * once connectivity is regained.
 */
internal class WebTabState(
    private val context: Context,
    private val homeUrl: String,
    private val pageScript: String = "",
    private val desktopSite: Boolean = false,
    /** Tab keeps media playing in the background (music streaming). */
    val playsInBackground: Boolean = false,
    /** CSS selector of the page's skip buttons, passed to [skipScript]. */
    private val skipButtons: String = "",
    /** Fallback passed to [skipScript] alongside [skipButtons]. */
    private val skipFallback: String = "",
) {

    var canGoBack by mutableStateOf(false)
        private set

    /** The page's element currently in browser fullscreen (e.g. playing video), if any. */
    var fullScreenView by mutableStateOf<View?>(null)
        private set

    /** Set while the last load failed. */
    var loadError by mutableStateOf<LoadError?>(null)
        private set

    /** Seconds until the next automatic retry, or 0 while idle (ticks down once per second). */
    var retryInSeconds by mutableStateOf(0)
        private set

    /** Called on the main thread when the page reports that media started playing. */
    var onMediaPlay: () -> Unit = {}

    private var webViewOrNull: WebView? = null
    private var fullScreenCallback: WebChromeClient.CustomViewCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var retryCount = 0
    // The URL of the failed main-frame load, which a retry loads again, and whether the current
    // load has failed, which makes onPageShown check for Chrome's error page first. A 5xx
    // response commits the server's own error page, which onPageShown never takes as ready.
    private var failedUrl: String? = null
    private var failedThisLoad = false
    private var serverErrorThisLoad = false
    private val retryTick = object : Runnable {
        override fun run() {
            // Counts down one step per second and reloads on the tick after reaching 1. A delay of
            // 5 shows 5, 4, 3, 2, 1 and reloads about 5 seconds after scheduling.
            if (retryInSeconds > 1) {
                retryInSeconds--
                mainHandler.postDelayed(this, 1_000)
            } else {
                reload()
            }
        }
    }
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private var networkCallbackRegistered = false
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Network callbacks arrive off the main thread, and the retry state and handler are
            // only touched on the main thread.
            mainHandler.post {
                // A network just appeared: reload right away instead of waiting out the backoff.
                if (loadError != null) scheduleRetry(delaySeconds = 1)
            }
        }
    }

    fun getWebView(): WebView = webViewOrNull ?: WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Let streaming tabs start playback without waiting for a touch on the page.
        settings.mediaPlaybackRequiresUserGesture = false
        if (desktopSite) {
            // Desktop browser identity + wide viewport so the site lays out like on a desktop.
            settings.userAgentString = desktopUserAgent(WebSettings.getDefaultUserAgent(context))
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        // Shim scripts must run before any page script where the WebView supports it.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            // The "*" origin rule injects the script into every frame's origin.
            WebViewCompat.addDocumentStartJavaScript(
                this,
                ACTION_HANDLERS_SCRIPT,
                setOf("*"),
            )
        }
        // Page scripts call GarnetroBridge.onPlay(). Interface methods run on a WebView
        // background thread, so the handler is posted to the main thread.
        addJavascriptInterface(object {
            @JavascriptInterface
            fun onPlay() {
                mainHandler.post { onMediaPlay() }
            }
        }, PLAY_BRIDGE)
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                failedThisLoad = false
                serverErrorThisLoad = false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Subresource failures are ignored, so one broken image never triggers a retry.
                if (request.isForMainFrame) onLoadFailed(request.url.toString())
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
                // Only 5xx counts as a failed load; 4xx pages are shown as they are.
                if (request.isForMainFrame && response.statusCode >= 500) {
                    serverErrorThisLoad = true
                    onLoadFailed(request.url.toString())
                }
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                canGoBack = view.canGoBack()
            }

            // A failed load shows Chrome's own error page (chrome-error://), which still reports
            // commit and finish; onPageShown filters that page out after a failure.
            override fun onPageCommitVisible(view: WebView, url: String?) = onPageShown(view)

            override fun onPageFinished(view: WebView, url: String?) = onPageShown(view)

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Only http(s) navigations load in the WebView; other schemes are dropped.
                return request.url.scheme != "http" && request.url.scheme != "https"
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                fullScreenCallback = callback
                fullScreenView = view
                attachFullScreenView(view)
            }

            override fun onHideCustomView() {
                detachFullScreenView()
                fullScreenView = null
                fullScreenCallback = null
            }
        }
        // Runs before webViewOrNull is assigned, so the network callback is registered only once
        // per created WebView.
        loadUrl(homeUrl)
    }.also {
        webViewOrNull = it
        registerNetworkCallback()
    }

    fun goBack() {
        webViewOrNull?.goBack()
    }

    fun goHome() {
        cancelRetry()
        getWebView().loadUrl(homeUrl)
    }

    fun open(url: String) {
        cancelRetry()
        getWebView().loadUrl(url)
    }

    fun reload() {
        cancelRetry()
        val view = webViewOrNull ?: return
        val failed = failedUrl
        // After a failure the current entry is the error page, so the failed URL is loaded
        // directly.
        if (failed != null) view.loadUrl(failed) else view.reload()
    }

    private fun onLoadFailed(url: String) {
        failedThisLoad = true
        failedUrl = url
        loadError = if (isOnline()) LoadError.Unreachable else LoadError.Offline
        // A countdown already running is kept, so a second failure report for the same load
        // neither restarts it nor advances the backoff.
        if (retryInSeconds == 0) scheduleRetry()
    }

    private fun onPageShown(view: WebView) {
        // evaluateJavascript returns JSON, so a boolean true arrives as the string "true". On the
        // error page, loadError stays set and no scripts are injected.
        if (serverErrorThisLoad) return
        if (!failedThisLoad) return onPageReady(view)
        view.evaluateJavascript(IS_ERROR_PAGE_SCRIPT) {
            if (it != "true") onPageReady(view)
        }
    }

    private fun onPageReady(view: WebView) {
        onLoaded()
        // This repeats the document-start injection, and it is the only injection where
        // DOCUMENT_START_SCRIPT is unsupported.
        view.evaluateJavascript(ACTION_HANDLERS_SCRIPT, null)
        view.evaluateJavascript(MEDIA_SCRIPT, null)
        if (pageScript.isNotEmpty()) view.evaluateJavascript(pageScript, null)
    }

    /** Page is live (cached page or a successful retry): drop the error and retry state. */
    private fun onLoaded() {
        failedThisLoad = false
        cancelRetry()
        // The next failure starts again at the first backoff delay.
        retryCount = 0
        failedUrl = null
        loadError = null
    }

    private fun scheduleRetry(
        delaySeconds: Int = RETRY_DELAYS_SECONDS[minOf(retryCount++, RETRY_DELAYS_SECONDS.lastIndex)],
    ) {
        // Drops any pending tick so that only one countdown runs.
        mainHandler.removeCallbacks(retryTick)
        retryInSeconds = delaySeconds
        mainHandler.postDelayed(retryTick, 1_000)
    }

    private fun cancelRetry() {
        mainHandler.removeCallbacks(retryTick)
        retryInSeconds = 0
    }

    private fun isOnline(): Boolean {
        // Without a ConnectivityManager, errors are reported as Unreachable.
        val networks = connectivity ?: return true
        // With no active network or no capabilities, the device counts as offline.
        val capabilities = networks.getNetworkCapabilities(networks.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun registerNetworkCallback() {
        val networks = connectivity ?: return
        // A failed registration is swallowed, and the flag makes destroy unregister only what was
        // registered.
        networkCallbackRegistered = runCatching {
            networks.registerDefaultNetworkCallback(networkCallback)
        }.isSuccess
    }

    /** Collapse a page that the HTML5 Fullscreen API put into a view we're hosting. */
    fun exitFullScreen() {
        // Tells the WebView the fullscreen view is gone before detaching it.
        fullScreenCallback?.onCustomViewHidden()
        detachFullScreenView()
        fullScreenView = null
        fullScreenCallback = null
    }

    /** The window's decor view, which spans the full screen including system bars. */
    private fun getDecorView(): ViewGroup? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .firstOrNull()
            ?.window
            ?.decorView as? ViewGroup

    private fun attachFullScreenView(view: View) {
        val decor = getDecorView() ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // Fills the area around video that does not cover the whole screen.
        view.setBackgroundColor(Color.BLACK)
        decor.addView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))
    }

    private fun detachFullScreenView() {
        val view = fullScreenView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Press the configured previous/next button inside the page. */
    fun skipTrack(next: Boolean) {
        webViewOrNull?.evaluateJavascript(skipScript(next, skipButtons, skipFallback), null)
    }

    /** Pause every tracked player on the page. */
    fun pauseMedia() {
        webViewOrNull?.evaluateJavascript(
            PAUSE_SCRIPT,
            null,
        )
    }

    internal fun onPause() {
        // Pauses the page's players before the WebView itself is paused.
        pauseMedia()
        webViewOrNull?.onPause()
    }

    internal fun onResume() {
        webViewOrNull?.onResume()
    }

    /**
     * Order matters: the pending retry and network callback are stopped first so neither reaches a
     * destroyed WebView. A later getWebView call creates a fresh one.
     */
    internal fun destroy() {
        cancelRetry()
        if (networkCallbackRegistered) {
            runCatching { connectivity?.unregisterNetworkCallback(networkCallback) }
            networkCallbackRegistered = false
        }
        exitFullScreen()
        canGoBack = false
        webViewOrNull?.destroy()
        webViewOrNull = null
    }
}
