package com.garnetro.app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Держит WebView с m.youtube.com, его историю и полноэкранное воспроизведение.
 */
class YouTubeState(private val context: Context) {

    /** Колбэк для полноэкранного воспроизведения HTML5-видео. */
    private var fullScreenCallback: WebChromeClient.CustomViewCallback? = null

    private var webViewOrNull: WebView? = null

    /** Есть ли в WebView история для возврата назад; обновляется в [WebViewClient.doUpdateVisitedHistory]. */
    var canGoBack: Boolean by mutableStateOf(false)
        private set

    /** View полноэкранного воспроизведения, если сейчас активно. */
    var fullScreenView: View? by mutableStateOf(null)
        private set

    /**
     * Вызывается на главном потоке, когда страница запускает воспроизведение видео
     * (через JS-мост GarnetroBridge). По умолчанию ничего не делает.
     */
    var onVideoPlay: () -> Unit = {}

    /** Обработчик для JS-моста; postит результат на главный поток — WebView дёргает @JavascriptInterface методы не из главного потока. */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Goes back in the WebView history, if the WebView has been created. */
    fun goBack() {
        webViewOrNull?.goBack()
    }

    /** Goes to the main YouTube page (the feed). */
    fun goHome() {
        // Unlike goBack, this creates the WebView if it does not exist yet.
        webView.loadUrl(YOUTUBE_HOME)
    }

    /** Exits full screen playback, if it is active. */
    fun exitFullScreen() {
        // The WebView is told to leave full screen before the view is removed. Clearing both
        // fields afterwards makes a second call do nothing.
        fullScreenCallback?.onCustomViewHidden()
        detachFullScreenView()
        fullScreenView = null
        fullScreenCallback = null
    }

    /**
     * Decor view окна Activity: полноэкранное воспроизведение прикрепляется к ней, чтобы
     * перекрыть всё окно. `null`, если в цепочке контекстов нет Activity.
     */
    private fun decorView(): ViewGroup? {
        // Walks the baseContext chain because a Compose context is often a wrapper, for example a
        // ContextThemeWrapper around the Activity. The sequence ends at the first context that is
        // not a ContextWrapper.
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .firstOrNull()
        return activity?.window?.decorView as? ViewGroup
    }

    /**
     * Прикрепляет полученный от [WebChromeClient.onShowCustomView] view поверх всего окна,
     * предварительно сняв его с прежнего родителя.
     */
    private fun attachFullScreenView(view: View) {
        val decor = decorView() ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // Чёрный фон под видео на весь экран.
        view.setBackgroundColor(Color.BLACK)
        decor.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }

    /** Detaches the full screen view from its parent, if it is currently mounted. */
    private fun detachFullScreenView() {
        fullScreenView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * Останавливает все видео на странице через JS `video.pause()`. Безопасно вызывать,
     * когда WebView ещё не создан — в этом случае вызов пропускается.
     */
    fun pauseVideo() {
        webViewOrNull?.evaluateJavascript("document.querySelectorAll('video').forEach(v => v.pause())", null)
    }

    internal fun onPause() {
        pauseVideo()
        webViewOrNull?.onPause()
    }

    internal fun onResume() {
        webViewOrNull?.onResume()
    }

    /**
     * The full screen view is removed first so it does not stay over the window after the WebView
     * is gone. Clearing the field means the next webView access builds a new one and loads the
     * home page.
     */
    internal fun destroy() {
        exitFullScreen()
        canGoBack = false
        webViewOrNull?.destroy()
        webViewOrNull = null
    }

    /** WebView с YouTube; создаётся и загружает главную страницу при первом обращении. */
    @get:SuppressLint("SetJavaScriptEnabled")
    val webView: WebView
        get() = webViewOrNull ?: WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Видео может стартовать без жеста пользователя.
            settings.mediaPlaybackRequiresUserGesture = false
            // Third-party cookies are set per WebView, so this needs the instance.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

            // Страница вызывает onPlay() при запуске видео; вызов переносится на главный поток.
            addJavascriptInterface(object {
                // Only methods with this annotation are visible to page JavaScript.
                @JavascriptInterface
                fun onPlay() {
                    mainHandler.post { onVideoPlay() }
                }
            }, "GarnetroBridge")

            webViewClient = object : WebViewClient() {
                override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                    // Also runs on reloads. Because canGoBack is Compose state, a change
                    // recomposes its readers.
                    canGoBack = view.canGoBack()
                }

                // Скрипт страницы внедряется после каждой загрузки.
                override fun onPageFinished(view: WebView, url: String?) {
                    view.evaluateJavascript(PAGE_SCRIPT, null)
                }

                // Returning true cancels the navigation and returning false lets the WebView load
                // the URL. So any non-http(s) link is simply dropped.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Загружаем только http(s); прочие схемы не открываются.
                    return request.url.scheme !in listOf("http", "https")
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                    fullScreenCallback = callback
                    fullScreenView = view
                    attachFullScreenView(view)
                }

                // This is the WebView's own request to close full screen, so the callback is
                // dropped without being invoked.
                override fun onHideCustomView() {
                    detachFullScreenView()
                    fullScreenView = null
                    fullScreenCallback = null
                }
            }

            loadUrl(YOUTUBE_HOME)
        }.also { webViewOrNull = it }

    private companion object {
        private const val YOUTUBE_HOME = "https://m.youtube.com/"
    }
}
