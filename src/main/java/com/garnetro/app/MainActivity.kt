/*
 * Hosts the Compose UI and connects it to RadioViewModel, the theme repository and the platform.
 * onCreate keeps the screen on, asks for RECORD_AUDIO (plus POST_NOTIFICATIONS on Android 13 and
 * later) and sets content in which a logo intro can cover MainContent until the intro finishes.
 * MainContent collects the view model's state flows and the theme settings and passes them to
 * RadioScreen, together with remembered callback objects that forward to the view model, the theme
 * repository or this activity. Local audio and video are found by querying MediaStore once the
 * matching read permission is held, and each scan sends its results to the view model as one list.
 * Lifecycle hooks notify the view model on resume, pause TV and video on pause, and stop
 * PlaybackService when the activity finishes.
 */
package com.garnetro.app

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import com.garnetro.app.audio.VisualizerController
import com.garnetro.app.data.ScannedTrack
import com.garnetro.app.data.ScannedVideo
import com.garnetro.app.ui.LogoIntro
import com.garnetro.app.ui.RadioScreen
import com.garnetro.app.ui.theme.GarnetroTheme
import com.garnetro.app.ui.theme.ThemeSettingsRepository
import androidx.activity.viewModels

/**
 * This is top-level, so it outlives any one activity instance. Once the intro has finished, a
 * recreate such as the one changeLanguage triggers shows the content at once without replaying the
 * intro. The flag is not saved anywhere, so a new process shows the intro again.
 */
private var introPlayed = false

class MainActivity : ComponentActivity() {

    /**
     * Provided by the viewModels delegate, so the instance is kept across configuration changes.
     * It is the receiver of most of the callback objects built in MainContent.
     */
    private val viewModel: RadioViewModel by viewModels()
    /**
     * Built on first access, which happens in MainContent, so the activity is not used as a
     * Context during field initialisation, before it is attached.
     */
    private val themeSettingsRepository: ThemeSettingsRepository by lazy {
        ThemeSettingsRepository(this)
    }

    /** RECORD_AUDIO verilirse bekleyen görselleştirici bağlantısı yeniden denenir. */
    private val startupPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result[Manifest.permission.RECORD_AUDIO] == true) VisualizerController.retryPendingAttach()
        }

    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity reaches STARTED. A grant runs the audio scan right away, and a denial does
     * nothing.
     */
    private val readAudioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) scanForLocalAudioFiles()
        }

    /**
     * From Android 13 (TIRAMISU), media reads use per-type permissions, so audio needs
     * READ_MEDIA_AUDIO there and READ_EXTERNAL_STORAGE on older versions.
     */
    private val readAudioPermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /** İzin zaten varsa burada taranır, yoksa isteme başlar (sonuç launcher'a düşer). */
    fun scanForLocalAudioFilesOrRequestPermission() {
        // When the permission is already granted, the scan runs synchronously on the caller's
        // thread. After a request, it runs only from readAudioPermissionLauncher's callback, and
        // never if the user declines.
        if (ContextCompat.checkSelfPermission(
                this,
                readAudioPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            scanForLocalAudioFiles()
        } else {
            readAudioPermissionLauncher.launch(readAudioPermission)
        }
    }

    /** MediaStore'daki müzik parçalarını sorgulayıp VM'e yollar. */
    private fun scanForLocalAudioFiles() {
        // Builds a fresh list on every call and does not merge it with an earlier scan, so
        // repeated scans send the full set to addScannedLocalTracks again.
        val collected = mutableListOf<ScannedTrack>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST
        )
        // Only rows that MediaStore marks as music pass. The condition is written inline, so the
        // selection arguments and sort order are null and rows arrive in the provider's default
        // order.
        val selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0"
        // query can return null, in which case the loop is skipped and an empty list is still
        // sent. use closes the cursor even if a column lookup throws.
        contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            null
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            // Column indices are resolved once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing column instead of returning -1.
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val titleCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val artistCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(idCol)
                )
                // For example, a null or blank TITLE with DISPLAY_NAME song.mp3 yields the title
                // song.mp3, while a non-blank TITLE is always used as it is.
                val title = cursor.getString(titleCol)?.takeIf { it.isNotBlank() }
                    ?: cursor.getString(nameCol) // etiket boşsa dosya adını göster
                // Blank values and MediaStore's UNKNOWN_STRING placeholder both reach ScannedTrack
                // as a null artist.
                val artist = cursor.getString(artistCol)?.takeIf { it.isNotBlank() && it != MediaStore.UNKNOWN_STRING }
                collected.add(ScannedTrack(title = title, artist = artist, uri = uri.toString()))
            }
        }
        // Called once, after the cursor is closed, with the whole list even when it is empty.
        viewModel.addScannedLocalTracks(collected)
    }

    /**
     * Registered at construction like the audio launcher. A grant starts the video scan, and a
     * denial is ignored.
     */
    private val readVideoPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) scanForLocalVideoFiles()
        }

    /**
     * Uses the same version split as audio. Below Android 13 both scans ask for
     * READ_EXTERNAL_STORAGE, so a grant for one also satisfies the other's check.
     */
    private val readVideoPermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Reached through ScanForLocalVideoFilesReference and follows the audio flow: it scans now if
     * the permission is held, otherwise only after the launcher reports a grant.
     */
    fun scanForLocalVideoFilesOrRequestPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                readVideoPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            scanForLocalVideoFiles()
        } else {
            readVideoPermissionLauncher.launch(readVideoPermission)
        }
    }

    /**
     * Collects the title, folder, duration and uri of each video row and passes the list to
     * addScannedLocalVideos in a single call.
     */
    private fun scanForLocalVideoFiles() {
        val collected = mutableListOf<ScannedVideo>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION
        )
        // No selection is passed, so unlike the audio scan, every row in the external video
        // collection is returned. A null cursor yields an empty list.
        contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val titleCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
            val bucketCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            while (cursor.moveToNext()) {
                // As for audio, the uri is the video collection URI with the row id appended.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(idCol)
                )
                // Same title rule as for tracks: a null or blank TITLE falls back to DISPLAY_NAME.
                val title = cursor.getString(titleCol)?.takeIf { it.isNotBlank() }
                    ?: cursor.getString(nameCol)
                // BUCKET_DISPLAY_NAME is the name of the containing folder, and a null or blank
                // value becomes a null folder.
                val folder = cursor.getString(bucketCol)?.takeIf { it.isNotBlank() }
                // DURATION is read with getLong and stored as durationMs, so the column is taken
                // to be in milliseconds.
                collected.add(
                    ScannedVideo(
                        title = title,
                        folder = folder,
                        durationMs = cursor.getLong(durationCol),
                        uri = uri.toString()
                    )
                )
            }
        }
        // Makes one call with the complete list after the cursor closes, even if nothing was
        // found.
        viewModel.addScannedLocalVideos(collected)
    }

    /** Kayıtlı bir dil seçimi varsa yapılandırmayı ona göre geçersiz kılar. */
    override fun attachBaseContext(newBase: Context) {
        // super must run first so that the base context is attached. applyOverrideConfiguration
        // has to come before resources are first used, which is why it runs here and not in
        // onCreate. A null override leaves the system configuration as it is.
        super.attachBaseContext(newBase)
        AppLanguageSettings.overrideConfiguration(newBase)?.let { applyOverrideConfiguration(it) }
    }

    /**
     * Returns early when the language is unchanged, so no needless recreate happens. The new value
     * is stored before recreate() so that the next attachBaseContext reads it.
     */
    fun changeLanguage(language: AppLanguage) {
        if (language == AppLanguageSettings.get(this)) return
        AppLanguageSettings.set(this, language)
        // recreate ile attachBaseContext yeni dili uygular.
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // Uygulama açıkken ekranın uyumasını engeller
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Görselleştirici için RECORD_AUDIO, Android 13+ üzerinde bildirimler için POST_NOTIFICATIONS istenir.
val permissionsToRequest = buildList {
    add(Manifest.permission.RECORD_AUDIO)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(Manifest.permission.POST_NOTIFICATIONS)
}
// Launched on every onCreate, including after a recreate. Permissions that are already granted
// come back as granted without showing a dialog.
startupPermissionsLauncher.launch(permissionsToRequest.toTypedArray())

setContent {
    // Both flags are seeded from introPlayed and remembered only within this composition. After
    // the intro has played once, showIntro starts false and showContent starts true.
    var showIntro by remember { mutableStateOf(!introPlayed) }
    // Intro daha önce oynadıysa ana içerik hemen, yoksa intro hazır dediğinde gösterilir.
    var showContent by remember { mutableStateOf(introPlayed) }

    // Intro, ana içeriğin üzerinde çizilir.
    Box(Modifier.fillMaxSize()) {
        // Content is composed under the intro as soon as onLogoBuilt fires, so it can load while
        // the intro is still on screen. The intro is drawn later in the Box, so it stays on top
        // until onFinished.
        if (showContent) MainContent()
        if (showIntro) {
            // A first launch runs in three phases: the intro alone, then the intro over the
            // content once onLogoBuilt fires, then the content alone after onFinished hides the
            // intro and marks it as played for the process.
            LogoIntro(
                onLogoBuilt = { showContent = true },
                onFinished = {
                    showIntro = false
                    // Bu süreçte intro bir daha oynamasın.
                    introPlayed = true
                }
            )
        }
    }
}

    }

    /**
     * Everything RadioScreen needs comes from here. Each callback object is wrapped in remember
     * keyed on its target, so recompositions reuse the same instance while the target is
     * unchanged. appLanguage is read directly on each recomposition rather than collected, since
     * changeLanguage recreates the activity.
     */
    @Composable
    private fun MainContent() {
        // Theme settings are collected outside GarnetroTheme so a scheme or appearance change
        // recomposes the whole themed tree.
        val themeSettings by themeSettingsRepository.settings.collectAsState()
        GarnetroTheme(themeSettings) {
            Surface(
                modifier = Modifier.fillMaxSize()
            ) {
                // 1. DİNLE: ViewModel akışları UI durumu olarak toplanıyor.
                val uiState by viewModel.uiState.collectAsState()
                val equalizerState by viewModel.equalizerState.collectAsState()
                // Kept as a State rather than delegated, and passed to RadioScreen as a lambda
                // that reads .value. Magnitude updates are therefore read where that lambda runs
                // instead of recomposing MainContent, and the lambda is remembered per State
                // object.
                val visualizerMagnitudes = viewModel.visualizerMagnitudes.collectAsState()
                val tvState by viewModel.tvUiState.collectAsState()
                val localTracks by viewModel.localTracks.collectAsState()
                val localCycleEnabled by viewModel.localCycleEnabled.collectAsState()
                val favorites by viewModel.favorites.collectAsState()
                val reconnectMinutes by viewModel.reconnectMinutes.collectAsState()
                val switchToNextOnFailure by viewModel.switchToNextOnFailure.collectAsState()
                val autoPlayOnStart by viewModel.autoPlayOnStart.collectAsState()
                val bluetoothState by viewModel.bluetoothState.collectAsState()
                val volumeLeveling by viewModel.volumeLeveling.collectAsState()
                val streamSongTitle by viewModel.streamSongTitle.collectAsState()
                val streamCoverUrl by viewModel.streamCoverUrl.collectAsState()
                val videoUiState by viewModel.videoUiState.collectAsState()

                // 2. AT: Durum ve geri çağrılar ekrana aktarılıyor.
                RadioScreen(
                    uiState = uiState,
                    equalizerState = equalizerState,
                    visualizerMagnitudes = remember(visualizerMagnitudes) { { visualizerMagnitudes.value } },
                    tvState = tvState,
                    tvPlayer = viewModel.tvPlayer,
                    onStationClick = remember(viewModel) { PlayStationFunction(viewModel) },
                    onPlayPauseClick = remember(viewModel) { TogglePlayPauseFunction(viewModel) },
                    onStopRadio = remember(viewModel) { StopRadioReference(viewModel) },
                    onAddStation = remember(viewModel) { AddCustomStationReference(viewModel) },
                    onUpdateStation = remember(viewModel) { UpdateStationReference(viewModel) },
                    onRemoveStation = remember(viewModel) { RemoveStationReference(viewModel) },
                    onSetRadioPlayQueue = remember(viewModel) { SetRadioPlayQueueFunction(viewModel) },
                    onSetEqualizerEnabled = remember(viewModel) { SetEqualizerEnabledReference(viewModel) },
                    onSetEqualizerBandLevel = remember(viewModel) { SetEqualizerBandLevelReference(viewModel) },
                    onUseEqualizerPreset = remember(viewModel) { UseEqualizerPresetFunction(viewModel) },
                    onResetEq = remember(viewModel) { ResetEqualizerFunction(viewModel) },
                    onTvChannelClick = remember(viewModel) { PlayTvChannelFunction(viewModel) },
                    onTvPlayPauseClick = remember(viewModel) { ToggleTvPlayPauseFunction(viewModel) },
                    onStopTv = remember(viewModel) { StopTvFunction(viewModel) },
                    onAddTvChannel = remember(viewModel) { AddCustomTvChannelFunction(viewModel) },
                    onUpdateTvChannel = remember(viewModel) { UpdateTvChannelFunction(viewModel) },
                    onRemoveTvChannel = remember(viewModel) { RemoveTvChannelFunction(viewModel) },
                    onSetTvPlayQueue = remember(viewModel) { SetTvPlayQueueFunction(viewModel) },
                    localAudioTracks = localTracks,
                    onLocalTrackClick = remember(viewModel) { PlayStationEntryFunction(viewModel) },
                    onRemoveLocalTrack = remember(viewModel) { RemoveLocalTrackFunction(viewModel) },
                    onScanLocalAudioFiles = remember(this@MainActivity) { ScanForLocalAudioFunction(this@MainActivity) },
                    localCycleEnabled = localCycleEnabled,
                    onSetLocalCycleEnabled = remember(viewModel) { SetLocalCycleEnabledFunction(viewModel) },
                    onSetLocalPlayQueue = remember(viewModel) { SetLocalPlayQueueFunction(viewModel) },
                    onSeekTo = remember(viewModel) { SeekToFunction(viewModel) },
                    favorites = favorites,
                    onToggleFavorite = remember(viewModel) { ToggleFavoriteFunction(viewModel) },
                    onRestoreLastPlayed = remember(viewModel) { RestoreLastPlayedReference(viewModel) },
                    onPauseAllPlayback = remember(viewModel) { PauseAllPlaybackFunction(viewModel) },
                    onResetToDefaults = remember(viewModel) { ResetToDefaultsFunction(viewModel) },
                    messages = viewModel.notices,
                    themeSettings = themeSettings,
                    onSetAccent = remember(themeSettingsRepository) { SetAccentFunction(themeSettingsRepository) },
                    onSetMode = remember(themeSettingsRepository) { SetModeFunction(themeSettingsRepository) },
                    appLanguage = AppLanguageSettings.get(this@MainActivity),
                    onChangeLanguage = remember(this@MainActivity) { ChangeLanguageFunction(this@MainActivity) },
                    reconnectMinutes = reconnectMinutes,
                    onSetReconnectMinutes = remember(viewModel) { SetReconnectMinutesFunction(viewModel) },
                    switchToNextOnFailure = switchToNextOnFailure,
                    onSetSwitchToNextOnFailure = remember(viewModel) { SetSwitchToNextOnFailureFunction(viewModel) },
                    autoPlayOnStart = autoPlayOnStart,
                    onSetAutoPlayOnStart = remember(viewModel) { SetAutoPlayOnStartFunction(viewModel) },
                    bluetoothState = bluetoothState,
                    onConnectBluetooth = remember(viewModel) { ConnectBluetoothReference(viewModel) },
                    onToggleBluetoothPlayPause = remember(viewModel) { ToggleBluetoothPlayPauseReference(viewModel) },
                    onBluetoothNext = remember(viewModel) { BluetoothNextReference(viewModel) },
                    onBluetoothPrevious = remember(viewModel) { BluetoothPreviousReference(viewModel) },
                    bluetoothPlayerApps = remember(viewModel) { BluetoothPlayerAppsReference(viewModel) },
                    bluetoothPlayerApp = remember(viewModel) { BluetoothPlayerAppReference(viewModel) },
                    onChooseBluetoothPlayerApp = remember(viewModel) { ChooseBluetoothPlayerAppReference(viewModel) },
                    onOpenBluetoothPlayer = remember(viewModel) { OpenBluetoothPlayerReference(viewModel) },
                    volumeLeveling = volumeLeveling,
                    onSetVolumeLeveling = remember(viewModel) { SetVolumeLevelingReference(viewModel) },
                    streamSongTitle = streamSongTitle,
                    streamCoverUrl = streamCoverUrl,
                    videoUiState = videoUiState,
                    videoPlayer = viewModel.videoPlayer,
                    onVideoClick = remember(viewModel) { PlayVideoReference(viewModel) },
                    onVideoPlayPauseClick = remember(viewModel) { ToggleVideoPlayPauseReference(viewModel) },
                    onStopVideo = remember(viewModel) { StopVideoReference(viewModel) },
                    onSeekVideo = remember(viewModel) { SeekVideoReference(viewModel) },
                    onRemoveVideo = remember(viewModel) { RemoveLocalVideoReference(viewModel) },
                    onSetVideoPlayQueue = remember(viewModel) { SetVideoPlayQueueReference(viewModel) },
                    onScanLocalVideoFiles = remember(this@MainActivity) { ScanForLocalVideoFilesReference(this@MainActivity) }
                )
            }
        }
    }

    /**
     * Runs each time the activity comes to the foreground, including the first launch, so
     * onAppResumed is not limited to returns from the background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onAppResumed()
    }

    override fun onPause() {
        super.onPause()
        // Only TV and video are paused when the activity leaves the foreground; radio playback is
        // not touched here.
        viewModel.pauseTvIfPlaying()
        viewModel.pauseVideoIfPlaying()
    }

    /** Aktivite gerçekten kapanırken çalma servisini durdurur. */
    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed for recreate() or a configuration
        // change, so the service keeps running through a language switch. It is checked before
        // super.onDestroy.
        if (isFinishing) stopService(Intent(this, PlaybackService::class.java))
        super.onDestroy()
    }
}
