package com.garnetro.app.bluetooth

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaMetadata
import android.media.browse.MediaBrowser
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 블루투스 미디어 "원격 조종기".
 *
 * 이름에 블루투스 힌트가 있는 `MediaBrowserService`에 [MediaBrowser]로 연결해, 그 세션의 재생 상태와
 * metadata를 [BluetoothAudioState]로 내보내고, play/pause/next/prev는 transport control로 보낸다.
 * controller callback은 메인 스레드 [Handler]에서 받는다.
 */
class BluetoothAudio(private val context: Context) {

    data class App(val packageName: String, val label: String)

    /**
     * This is kept after release(), so openSystemMediaScreen still works once a service has been
     * found.
     */
    private var service: ComponentName? = null
    private var browser: MediaBrowser? = null
    private var controller: MediaController? = null
    /**
     * Set by play() while no usable controller exists. It is cleared when onConnected uses it, or
     * on failure or no service.
     */
    private var playWhenConnected = false

    private val _state = MutableStateFlow(BluetoothAudioState())
    val state: StateFlow<BluetoothAudioState> = _state.asStateFlow()

    private val mainHandler = Handler(Looper.getMainLooper())
    private val prefs = context.getSharedPreferences("garnetro_bluetooth", Context.MODE_PRIVATE)

    /** launcher에 뜨는 앱 목록(자기 자신 제외, 패키지 중복 제거). 이름으로 보아 플레이어 같은 앱이 먼저 온다. */
    fun launchableApps(): List<App> {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val raw = pm.queryIntentActivities(intent, 0).map { ri ->
            App(ri.activityInfo.packageName, ri.loadLabel(pm).toString())
        }.filter { it.packageName != context.packageName }.distinctBy { it.packageName }
        // 플레이어 후보 먼저, 그 안에서는 라벨 알파벳순.
        val isPlayer = { app: App ->
            val n = (app.packageName + " " + app.label).lowercase()
            PLAYER_HINTS.any { it in n }
        }
        // A descending Boolean sort puts true first, so an app matching any hint comes before one
        // that doesn't, whatever their labels.
        return raw.sortedWith(compareByDescending<App> { isPlayer(it) }.thenBy { it.label.lowercase() })
    }

    /** 사용자가 고른 플레이어 앱 — 안 골랐거나 설치돼 있지 않으면 null. */
    fun getPlayerApp(): App? {
        val pkg = prefs.getString(KEY_PLAYER_APP, null) ?: return null
        val pm = context.packageManager
        // A saved package that is no longer installed throws here, which turns into null.
        val info = runCatching { pm.getApplicationInfo(pkg, 0) }.getOrNull() ?: return null
        return App(pkg, info.loadLabel(pm).toString())
    }

    fun choosePlayerApp(packageName: String) { prefs.edit().putString(KEY_PLAYER_APP, packageName).apply() }

    /**
     * This clears every key in this preferences file, not only the player choice.
     */
    fun resetChoices() { prefs.edit().clear().apply() }

    /** 고른 플레이어 앱을 실행 — 고른 앱이 없거나 실행하지 못하면 false. */
    fun openPlayerApp(): Boolean {
        val player = getPlayerApp() ?: return false
        val intent = context.packageManager.getLaunchIntentForPackage(player.packageName) ?: return false
        // Starting an activity from a non-activity context needs NEW_TASK. Any exception is
        // reported as false.
        return runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }.isSuccess
    }

    /** 찾아 둔 미디어 서비스로 차량 시스템 미디어 화면(media template)을 연다. 서비스가 없거나
     *  받을 액티비티가 없거나 실행하지 못하면 false. */
    fun openSystemMediaScreen(): Boolean {
        val comp = service ?: return false
        val intent = Intent(CAR_MEDIA_TEMPLATE_ACTION)
            .putExtra(CAR_MEDIA_COMPONENT_EXTRA, comp.flattenToString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 이 인텐트를 받을 액티비티가 있는지 먼저 확인.
        if (context.packageManager.resolveActivity(intent, 0) == null) return false
        return runCatching { context.startActivity(intent) }.isSuccess
    }

    /** Idle일 때만 연결을 시작한다. 재생 의도는 없음. */
    fun connect() {
        // Connecting, Connected and Unavailable are all ignored here.
        if (_state.value.status == BluetoothAudioState.Status.Idle) startConnecting()
    }

    /** 연결된 controller가 있으면 바로 재생; 아니면 연결되면 재생하도록 표시하고
     *  (이미 연결 중이 아니면) 다시 연결한다. */
    fun play() {
        val c = controller
        val cur = _state.value
        // When phoneDisconnected is set, the session is considered lost even if the browser is
        // still connected, so play reconnects instead of sending play to it.
        if (c != null && browser?.isConnected == true && !cur.phoneDisconnected) { startPlayback(c); return }
        playWhenConnected = true
        if (cur.status == BluetoothAudioState.Status.Connecting) return       // 이미 연결 중, 연결되면 재생
        // Releasing first makes the old browser's late callbacks fail the identity check and stops
        // the old controller from calling publish.
        release()
        startConnecting()
    }

    fun pause() { controller?.transportControls?.pause() }
    fun next() { controller?.transportControls?.skipToNext() }
    fun previous() { controller?.transportControls?.skipToPrevious() }

    /** controller와 browser 연결을 놓는다. 여러 번 불러도 된다. Idle로 돌아가 connect()/play()가 다시 연결한다. */
    fun release() {
        controller?.let { it.unregisterCallback(controllerCallback) }
        controller = null
        browser?.disconnect()
        browser = null
        _state.value = BluetoothAudioState()
    }

    // ──── internals ────

    private fun startConnecting() {
        val svc = findBluetoothMediaService()
        service = svc
        if (svc == null) {
            // A pending play request is dropped, so a later successful connect does not start
            // playback on its own.
            playWhenConnected = false
            _state.value = BluetoothAudioState(BluetoothAudioState.Status.Unavailable)
            return
        }
        _state.value = BluetoothAudioState(BluetoothAudioState.Status.Connecting)
        // The callbacks below need a reference to their own browser, which does not exist until
        // the constructor returns.
        lateinit var newBrowser: MediaBrowser
        newBrowser = MediaBrowser(
            context, svc,
            object : MediaBrowser.ConnectionCallback() {
                override fun onConnected() {
                    // 이 browser가 아직 현재 browser일 때만 처리 — 그 사이 release/재연결됐으면 무시.
                    if (this@BluetoothAudio.browser !== newBrowser) return
                    val c = MediaController(context, newBrowser.sessionToken)
                    controller = c
                    // Callbacks run on the main thread, so publish and onServiceLost update _state
                    // there.
                    c.registerCallback(controllerCallback, mainHandler)
                    publish()
                    // 연결 전에 재생을 요청했으면 지금 재생.
                    if (playWhenConnected) {
                        playWhenConnected = false
                        startPlayback(c)
                    }
                }

                override fun onConnectionFailed() {
                    if (this@BluetoothAudio.browser !== newBrowser) return
                    // The status is not Idle, so connect() will not retry after this. Only play()
                    // starts a new attempt.
                    this@BluetoothAudio.browser = null
                    playWhenConnected = false
                    _state.value = BluetoothAudioState(BluetoothAudioState.Status.Unavailable)
                }

                override fun onConnectionSuspended() {
                    if (this@BluetoothAudio.browser === newBrowser) onServiceLost()
                }
            },
            null,
        )
        // This is set before connect() so the identity checks in the callbacks treat this browser
        // as current.
        this.browser = newBrowser
        newBrowser.connect()
    }

    /** 세션을 잃음: controller만 놓고, 마지막 트랙 정보는 남긴 채 재생 중 아님 + phoneDisconnected로 표시. */
    private fun onServiceLost() {
        controller?.let { it.unregisterCallback(controllerCallback) }
        controller = null
        // Status is left as it was (usually Connected), so connect() does nothing afterwards and
        // only play() reconnects.
        _state.value = _state.value.copy(isPlaying = false, phoneDisconnected = true)
    }

    private fun startPlayback(c: MediaController) {
        // prepare() 먼저, 그다음 play().
        c.transportControls.prepare()
        c.transportControls.play()
    }

    /** controller의 재생 상태와 metadata를 [BluetoothAudioState]로 옮긴다. */
    private fun publish() {
        val c = controller ?: return
        val ps = c.playbackState
        val md = c.metadata
        // Buffering, paused, stopped and a missing state all count as not playing.
        val isPlaying = ps?.state == PlaybackState.STATE_PLAYING
        // Blank titles become null, which the phoneDisconnected rule below depends on.
        val title = md?.getString(MediaMetadata.METADATA_KEY_TITLE)?.takeIf { it.isNotBlank() }
        _state.value = BluetoothAudioState(
            status = BluetoothAudioState.Status.Connected,
            title = title,
            artist = md?.getString(MediaMetadata.METADATA_KEY_ARTIST)?.takeIf { it.isNotBlank() },
            album = md?.getString(MediaMetadata.METADATA_KEY_ALBUM)?.takeIf { it.isNotBlank() },
            artworkBitmap = md?.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
                ?: md?.getBitmap(MediaMetadata.METADATA_KEY_ART),
            artworkUri = (md?.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)
                ?: md?.getString(MediaMetadata.METADATA_KEY_ART_URI))?.let(Uri::parse),
            isPlaying = isPlaying,
            // 오류 상태인데 재생 중도 아니고 제목도 없으면 휴대폰 연결이 끊긴 것으로 본다.
            phoneDisconnected = ps?.state == PlaybackState.STATE_ERROR && !isPlaying && title == null,
        )
    }

    private val controllerCallback = object : MediaController.Callback() {
        // Each change rebuilds the whole state from the controller, not just the field that
        // changed.
        override fun onPlaybackStateChanged(state: PlaybackState?) = publish()
        override fun onMetadataChanged(metadata: MediaMetadata?) = publish()
        override fun onSessionDestroyed() = onServiceLost()
    }

    /** 이름에 블루투스 힌트가 있는 `MediaBrowserService`를 찾는다(자기 자신 제외).
     *  com.android./com.google. 패키지가 아닌 것을 우선하고, 없으면 첫 번째 후보. */
    private fun findBluetoothMediaService(): ComponentName? {
        val pm = context.packageManager
        val candidates = pm.queryIntentServices(Intent(MEDIA_BROWSER_SERVICE_ACTION), 0)
            .map { ComponentName(it.serviceInfo.packageName, it.serviceInfo.name) }
            .filter { it.packageName != context.packageName }
            .filter { service ->
                val name = (service.packageName + " " + service.className).lowercase()
                BLUETOOTH_HINTS.any { it in name }
            }
        // For example, with candidates com.android.bluetooth and com.vendor.btmusic, the vendor
        // one wins. If every candidate is under com.android. or com.google., the first one is
        // used.
        return candidates
            .firstOrNull { !it.packageName.startsWith("com.android.") && !it.packageName.startsWith("com.google.") }
            ?: candidates.firstOrNull()
    }

    private companion object {
        const val MEDIA_BROWSER_SERVICE_ACTION = "android.media.browse.MediaBrowserService"
        // 차량 시스템 미디어 화면을 여는 인텐트.
        const val CAR_MEDIA_TEMPLATE_ACTION = "android.car.intent.action.MEDIA_TEMPLATE"
        const val CAR_MEDIA_COMPONENT_EXTRA = "android.car.intent.extra.MEDIA_COMPONENT"
        const val KEY_PLAYER_APP = "player_app"

        // 패키지 이름/라벨에 이 단어가 있으면 플레이어 앱으로 보고 목록 앞에 둔다.
        val PLAYER_HINTS = listOf(
            "bluetooth", "btmusic", "bt_music", "music", "media", "audio", "player")
        // 패키지/클래스 이름에 이 단어가 있으면 블루투스 미디어 서비스 후보로 본다.
        val BLUETOOTH_HINTS = listOf(
            "bluetooth", "avrcp", "a2dp", "btmusic", "bt.music", "btaudio")
    }
}
