/*
 * Builds the main screen from the incoming state. It derives each list's visible items (search,
 * sort, favourites filter), sends those lists out as play queues, and picks the body, the top-bar
 * actions and the bottom players from the selected tab. Its own state is the tab layout and the
 * per-list controls, backed by the garnetro_ui preferences, plus flags for the delete, edit, add,
 * equalizer, settings and visualizer dialogs, which are drawn after the Scaffold. The helpers
 * below load the tab layout, filter lists, save scroll positions, and build the list, header, edit
 * dialog and audio bar.
 */
package com.garnetro.app.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.media3.common.Player
import coil.compose.AsyncImage
import com.garnetro.app.AppLanguage
import com.garnetro.app.R
import com.garnetro.app.RadioUiState
import com.garnetro.app.SkipCommands
import com.garnetro.app.TvUiState
import com.garnetro.app.VideoUiState
import com.garnetro.app.audio.EqualizerUiState
import com.garnetro.app.bluetooth.BluetoothAudio
import com.garnetro.app.bluetooth.BluetoothAudioState
import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Favorites
import com.garnetro.app.data.Station
import com.garnetro.app.data.TvChannel
import com.garnetro.app.ui.theme.AccentColor
import com.garnetro.app.ui.theme.ThemeMode
import com.garnetro.app.ui.theme.ThemeSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import com.garnetro.app.ui.RadioScreenSlots as Slots

/**
 * The main screen: top bar, tab row, one body per tab, the audio mini bar and the dialogs. It
 * holds only UI state (selected tab, list controls, open dialogs); everything else comes in as
 * state and goes out through the callbacks. UI preferences live in `garnetro_ui`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RadioScreen(
    uiState: RadioUiState,
    equalizerState: EqualizerUiState,
    visualizerMagnitudes: () -> FloatArray,
    tvState: TvUiState,
    tvPlayer: Player,
    onStationClick: (Station) -> Unit,
    onPlayPauseClick: () -> Unit,
    onStopRadio: () -> Unit,
    onAddStation: (String, String, String) -> Unit,
    onUpdateStation: (Station) -> Unit,
    onRemoveStation: (String) -> Unit,
    onSetRadioPlayQueue: (List<Station>) -> Unit,
    onSetEqualizerEnabled: (Boolean) -> Unit,
    onSetEqualizerBandLevel: (Int, Int) -> Unit,
    onUseEqualizerPreset: (Int) -> Unit,
    onResetEq: () -> Unit,
    onTvChannelClick: (TvChannel) -> Unit,
    onTvPlayPauseClick: () -> Unit,
    onStopTv: () -> Unit,
    onAddTvChannel: (String, String, String) -> Unit,
    onUpdateTvChannel: (TvChannel) -> Unit,
    onRemoveTvChannel: (String) -> Unit,
    onSetTvPlayQueue: (List<TvChannel>) -> Unit,
    localAudioTracks: List<Station>,
    onLocalTrackClick: (Station) -> Unit,
    onRemoveLocalTrack: (String) -> Unit,
    onScanLocalAudioFiles: () -> Unit,
    localCycleEnabled: Boolean,
    onSetLocalCycleEnabled: (Boolean) -> Unit,
    onSetLocalPlayQueue: (List<Station>) -> Unit,
    onSeekTo: (Long) -> Unit,
    favorites: Favorites,
    onToggleFavorite: (FavoriteKind, String) -> Unit,
    onRestoreLastPlayed: (FavoriteKind) -> Unit,
    onPauseAllPlayback: () -> Unit,
    onResetToDefaults: () -> Unit,
    messages: Flow<String>,
    themeSettings: ThemeSettings,
    onSetAccent: (AccentColor) -> Unit,
    onSetMode: (ThemeMode) -> Unit,
    appLanguage: AppLanguage,
    onChangeLanguage: (AppLanguage) -> Unit,
    reconnectMinutes: Int,
    onSetReconnectMinutes: (Int) -> Unit,
    switchToNextOnFailure: Boolean,
    onSetSwitchToNextOnFailure: (Boolean) -> Unit,
    autoPlayOnStart: Boolean,
    onSetAutoPlayOnStart: (Boolean) -> Unit,
    bluetoothState: BluetoothAudioState,
    onConnectBluetooth: () -> Unit,
    onToggleBluetoothPlayPause: () -> Unit,
    onBluetoothNext: () -> Unit,
    onBluetoothPrevious: () -> Unit,
    bluetoothPlayerApps: () -> List<BluetoothAudio.App>,
    bluetoothPlayerApp: () -> BluetoothAudio.App?,
    onChooseBluetoothPlayerApp: (String?) -> Unit,
    onOpenBluetoothPlayer: () -> Unit,
    volumeLeveling: Boolean,
    onSetVolumeLeveling: (Boolean) -> Unit,
    streamSongTitle: String?,
    streamCoverUrl: String?,
    videoUiState: VideoUiState,
    videoPlayer: Player,
    onVideoClick: (Station) -> Unit,
    onVideoPlayPauseClick: () -> Unit,
    onStopVideo: () -> Unit,
    onSeekVideo: (Long) -> Unit,
    onRemoveVideo: (String) -> Unit,
    onSetVideoPlayQueue: (List<Station>) -> Unit,
    onScanLocalVideoFiles: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered, so the same preferences handle is reused across recompositions.
    val prefs = remember { context.getSharedPreferences("garnetro_ui", Context.MODE_PRIVATE) }
    // The Tabs dialog edits this state and saves it under the same two keys.
    val tabLayout = remember { mutableStateOf(loadTabLayout(prefs)) }
    // Survives activity recreation. The saved value can name a tab the layout now hides, and the
    // fallback below handles that case.
    var selectedTab by rememberSaveable { mutableStateOf(MainTab.Radio) }
    // A hidden selected tab falls back to the first visible one.
    val tab = selectedTab.takeIf { it in tabLayout.value.visible } ?: tabLayout.value.visible.first()

    // Each list gets its own controls, and the key prefixes its favourites-only preference. These
    // use remember, not rememberSaveable, so query and sort reset when the screen leaves
    // composition or the activity is recreated.
    val radioList = remember { ListControls(prefs, "radio") }
    val tvList = remember { ListControls(prefs, "tv") }
    val localList = remember { ListControls(prefs, "local") }
    val videoList = remember { ListControls(prefs, "video") }
    // Recomputed on every recomposition. Because query, sort and favoritesOnly are snapshot state
    // read here, changing any of them recomposes the screen and rebuilds the list.
    val radioVisible = radioList.visible(uiState.stations, favorites.radio, Station::id, Station::name, Station::genre)
    val tvVisible = tvList.visible(tvState.channels, favorites.tv, TvChannel::id, TvChannel::name, TvChannel::genre)
    val localVisible = localList.visible(localAudioTracks, favorites.local, Station::id, Station::name, Station::genre)
    val videoVisible = videoList.visible(videoUiState.videos, favorites.video, Station::id, Station::name, Station::genre)
    // Next and previous follow what the user sees: each list as searched, sorted and filtered.
    LaunchedEffect(radioVisible) { onSetRadioPlayQueue(radioVisible) }
    // Each effect restarts only when its list differs by equals from the last one, so an unchanged
    // visible list does not resend its queue.
    LaunchedEffect(tvVisible) { onSetTvPlayQueue(tvVisible) }
    LaunchedEffect(localVisible) { onSetLocalPlayQueue(localVisible) }
    LaunchedEffect(videoVisible) { onSetVideoPlayQueue(videoVisible) }
    // Runs on first composition and on every tab change. YouTube, Yandex Music and Bluetooth map
    // to null, so onRestoreLastPlayed is not called for them.
    LaunchedEffect(tab) {
        when (tab) {
            MainTab.Radio -> FavoriteKind.Radio
            MainTab.Tv -> FavoriteKind.Tv
            MainTab.Local -> FavoriteKind.Local
            MainTab.Videos -> FavoriteKind.Video
            else -> null
        }?.let(onRestoreLastPlayed)
    }

    // Holds the name to show and the removal to run. Rows set it, and the dialog near the end
    // clears it on confirm or dismiss.
    val pendingDelete = remember { mutableStateOf<Pair<String, () -> Unit>?>(null) }
    // A non-null station or channel opens the edit dialog for it. Add and edit share the dialogs
    // further down.
    val editingStation = remember { mutableStateOf<Station?>(null) }
    val editingChannel = remember { mutableStateOf<TvChannel?>(null) }
    // The tab whose Add action is open: Radio adds a station, TV a channel.
    var adding by remember { mutableStateOf<MainTab?>(null) }
    // Flags of the equalizer and settings dialogs and the full-screen visualizer.
    var showEqualizer by remember { mutableStateOf(false) }
    var showSettings by remember { mutableStateOf(false) }
    // Set by the audio bar's expand gesture and cleared when the visualizer collapses.
    var visualizerExpanded by remember { mutableStateOf(false) }

    val snackbarHostState = remember { SnackbarHostState() }
    // Collects for as long as the screen is composed, and restarts only if a different messages
    // flow is passed in.
    LaunchedEffect(messages) { messages.collect(SnackbarCollector(snackbarHostState)) }
    // Created here so the pages live on while another tab shows.
    val youTube = rememberYouTubeState()
    val yandex = rememberYandexMusicState()

    // Radio and local tracks share currentStationId; the bar shows whichever one it names.
    val current = uiState.currentStationId?.let { id -> (uiState.stations + localAudioTracks).find { it.id == id } }
    // The Scaffold's content padding keeps the body between the top bar with its tab row and
    // whichever bottom players are showing.
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text(stringResource(R.string.app_title)) },
                    actions = {
                        IconButton(onClick = { showEqualizer = true }, content = Slots.equalizerIcon)
                        when (tab) {
                            // The current tab is stored as adding, so Radio opens the station
                            // dialog below and TV opens the channel dialog.
                            MainTab.Radio, MainTab.Tv -> IconButton(onClick = { adding = tab }, content = Slots.addIcon)
                            // The Local and Videos tabs get a scan action instead of Add.
                            MainTab.Local -> IconButton(onClick = onScanLocalAudioFiles, content = Slots.scanMusicIcon)
                            MainTab.Videos -> IconButton(onClick = onScanLocalVideoFiles, content = Slots.scanVideosIcon)
                            // The web tabs get their actions from the page states created above;
                            // only YouTube's offers search.
                            MainTab.YouTube -> WebTabActions(youTube, R.string.cd_youtube_home, searchable = true)
                            MainTab.YandexMusic -> WebTabActions(yandex, R.string.cd_yandex_music_home, searchable = false)
                            // Bluetooth adds nothing between the equalizer and settings buttons.
                            MainTab.Bluetooth -> Unit
                        }
                        IconButton(onClick = { showSettings = true }, content = Slots.settingsIcon)
                    }
                )
                val visible = tabLayout.value.visible
                // tab always comes from this same visible list, so indexOf finds it.
                ScrollableTabRow(selectedTabIndex = visible.indexOf(tab), edgePadding = 0.dp) {
                    visible.forEach {
                        Tab(
                            selected = it == tab,
                            onClick = { selectedTab = it },
                            text = { Text(stringResource(it.labelRes)) },
                            icon = { Icon(it.icon, contentDescription = null) }
                        )
                    }
                }
            }
        },
        bottomBar = {
            Column {
                // Each panel returns early and draws nothing when its current channel or video is
                // not in its list, so only active players take space.
                TvPlayerPanel(tvPlayer, tvState, onTvPlayPauseClick, onStopTv)
                VideoPlayerPanel(videoPlayer, videoUiState, onVideoPlayPauseClick, onSeekVideo, onStopVideo)
                // On the Bluetooth tab its panel is the player.
                if (current != null && tab != MainTab.Bluetooth) {
                    // isLocal is decided by membership in localAudioTracks. It switches on the
                    // seek bar and embedded artwork, and switches off the stream's song title and
                    // cover.
                    AudioBar(
                        state = uiState,
                        station = current,
                        isLocal = localAudioTracks.any { it.id == current.id },
                        songTitle = streamSongTitle,
                        coverUrl = streamCoverUrl,
                        onPlayPause = onPlayPauseClick,
                        onClose = onStopRadio,
                        onSeek = onSeekTo,
                        onExpand = { visualizerExpanded = true },
                    )
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            when (tab) {
                // Each list tab has its own scroll key, so each tab restores its own position.
                // Radio passes no empty text, so an empty station list falls through to the
                // no-match messages.
                MainTab.Radio -> MediaList(radioList, uiState.stations.isEmpty(), radioVisible.isEmpty(), null, rememberSavedGridState(prefs, "radio_scroll")) {
                    val item = StationGridItem(
                        radioVisible, uiState, favorites, streamCoverUrl?.toUri(), onPlayPauseClick, onStationClick,
                        onRemoveStation, onToggleFavorite, pendingDelete, editingStation
                    )
                    // The count and the key, span and content-type adapters all index into
                    // radioVisible, so they must be built from the same list. Keys are item ids,
                    // so a row keeps its place when the list reorders.
                    items(
                        radioVisible.size, IndexedItemKey({ (it as Station).id }, radioVisible),
                        IndexedItemSpan(OneCell, radioVisible), IndexedContentType(NullContentType, radioVisible)
                    ) { item.invoke(this, it) }
                }
                // The TV tab follows the same pattern with TvChannel ids, and its item adapter
                // also receives the channel edit state.
                MainTab.Tv -> MediaList(tvList, tvState.channels.isEmpty(), tvVisible.isEmpty(), null, rememberSavedGridState(prefs, "tv_scroll")) {
                    val item = TvChannelGridItem(
                        tvVisible, tvState, favorites, onTvPlayPauseClick, onTvChannelClick, onRemoveTvChannel,
                        onToggleFavorite, pendingDelete, editingChannel
                    )
                    items(
                        tvVisible.size, TvGridItemKey({ (it as TvChannel).id }, tvVisible),
                        TvGridItemSpan(OneCell, tvVisible), TvGridContentType(TvGridNullContentType, tvVisible)
                    ) { item(this, it) }
                }
                // Only Local adds a header extra, the auto-next toggle. Its empty text shows when
                // there are no tracks at all.
                MainTab.Local -> MediaList(
                    localList, localAudioTracks.isEmpty(), localVisible.isEmpty(), R.string.local_empty,
                    rememberSavedGridState(prefs, "local_scroll"),
                    headerExtra = {
                        IconToggleButton(checked = localCycleEnabled, onCheckedChange = onSetLocalCycleEnabled) {
                            Icon(Icons.Default.Repeat, contentDescription = stringResource(R.string.cd_auto_next))
                        }
                    }
                ) {
                    // No edit state is passed in, and LocalTrackGridItem leaves editButton at
                    // null, so local rows have no edit icon.
                    val item = LocalTrackGridItem(
                        localVisible, uiState, favorites, onPlayPauseClick, onLocalTrackClick, onRemoveLocalTrack,
                        onToggleFavorite, pendingDelete
                    )
                    // LocalGridItemKey casts each item back to Station to get its id.
                    // LocalGridNullContentType gives every row the same null content type.
                    items(
                        localVisible.size, LocalGridItemKey({ (it as Station).id }, localVisible),
                        LocalGridItemSpan(OneCell, localVisible), LocalGridContentType(LocalGridNullContentType, localVisible)
                    ) { item(this, it) }
                }
                // Videos pass videos_empty, so an empty video list gets its own text rather than a
                // no-match message.
                MainTab.Videos -> MediaList(videoList, videoUiState.videos.isEmpty(), videoVisible.isEmpty(), R.string.videos_empty, rememberSavedGridState(prefs, "video_scroll")) {
                    val item = VideoGridItem(
                        videoVisible, videoUiState, favorites, onVideoPlayPauseClick, onVideoClick, onRemoveVideo,
                        onToggleFavorite, pendingDelete
                    )
                    items(
                        videoVisible.size, VideoGridItemKey({ (it as Station).id }, videoVisible),
                        VideoGridItemSpan(OneCell, videoVisible), VideoGridContentType(VideoGridNullContentType, videoVisible)
                    ) { item(this, it) }
                }
                // Each skip handler is remembered per page state and rebuilt only when that state
                // object changes.
                MainTab.YouTube -> WebTabPage(youTube, remember(youTube) { SkipYouTubeTrack(youTube) }, onPauseAllPlayback)
                MainTab.YandexMusic -> WebTabPage(yandex, remember(yandex) { SkipYandexMusicTrack(yandex) }, onPauseAllPlayback)
                // The Bluetooth tab has no list header or grid; the panel does its own scrolling.
                MainTab.Bluetooth -> BluetoothPanel(
                    bluetoothState, onConnectBluetooth, onToggleBluetoothPlayPause, onBluetoothPrevious, onBluetoothNext,
                    onOpenBluetoothPlayer, bluetoothPlayerApps, bluetoothPlayerApp, onChooseBluetoothPlayerApp
                )
            }
        }
    }
    // The cover URL goes in as the visualizer's cover, and null lets it fall back to background
    // photos.
    if (visualizerExpanded) VisualizerScreen(visualizerMagnitudes, streamCoverUrl) { visualizerExpanded = false }

    // Destructures the staged name and removal. Confirm runs the removal and then clears the
    // value, and every way out clears it.
    pendingDelete.value?.let { (name, remove) ->
        AlertDialog(
            onDismissRequest = { pendingDelete.value = null },
            title = { Text(stringResource(R.string.delete_title, name)) },
            confirmButton = {
                TextButton(onClick = { remove(); pendingDelete.value = null }, content = Slots.deleteText)
            },
            dismissButton = { TextButton(onClick = { pendingDelete.value = null }, content = Slots.deleteCancelText) },
        )
    }
    val station = editingStation.value
    // Editing when a station is set, adding when it is null and adding is Radio. Both exits clear
    // both flags, so closing one dialog cannot leave the other open.
    if (station != null || adding == MainTab.Radio) {
        // copy keeps the station's id and any other fields and replaces only name, genre and URL.
        // The initial values are read once when the dialog enters composition.
        EditDialog(
            title = if (station == null) R.string.dialog_add_station else R.string.dialog_edit_station,
            confirm = if (station == null) R.string.action_add else R.string.action_save,
            urlLabel = R.string.url_label_audio,
            initial = station?.run { Triple(name, genre, streamUrl) },
            onConfirm = { name, genre, url ->
                if (station == null) onAddStation(name, genre, url)
                else onUpdateStation(station.copy(name = name, genre = genre, streamUrl = url))
            },
            onDismiss = { editingStation.value = null; adding = null },
        )
    }
    val channel = editingChannel.value
    // The same logic for TV channels, keyed on editingChannel and adding == Tv.
    if (channel != null || adding == MainTab.Tv) {
        EditDialog(
            title = if (channel == null) R.string.dialog_add_channel else R.string.dialog_edit_channel,
            confirm = if (channel == null) R.string.action_add else R.string.action_save,
            urlLabel = R.string.url_label_video,
            initial = channel?.run { Triple(name, genre, streamUrl) },
            onConfirm = { name, genre, url ->
                if (channel == null) onAddTvChannel(name, genre, url)
                else onUpdateTvChannel(channel.copy(name = name, genre = genre, streamUrl = url))
            },
            onDismiss = { editingChannel.value = null; adding = null },
        )
    }
    if (showEqualizer) {
        // The trailing lambda is onDismiss, which only closes the dialog; every equalizer change
        // goes through the other callbacks immediately.
        EqualizerDialog(equalizerState, onSetEqualizerEnabled, onSetEqualizerBandLevel, onUseEqualizerPreset, onResetEq) {
            showEqualizer = false
        }
    }
    if (showSettings) {
        // onChangeTabLayout updates the in-memory layout first and then writes the same
        // comma-joined names that loadTabLayout parses.
        SettingsDialogs(
            autoPlayOnStart, onSetAutoPlayOnStart, switchToNextOnFailure, onSetSwitchToNextOnFailure,
            volumeLeveling, onSetVolumeLeveling, reconnectMinutes, onSetReconnectMinutes,
            themeSettings, onSetAccent, onSetMode, appLanguage, onChangeLanguage,
            tabLayout.value,
            onChangeTabLayout = {
                tabLayout.value = it
                prefs.edit().putString("tab_order", it.order.joinToString(",") { tab -> tab.name })
                    .putString("hidden_tabs", it.hidden.joinToString(",") { tab -> tab.name }).apply()
            },
            onResetToDefaults = onResetToDefaults,
            onDismiss = { showSettings = false },
        )
    }
}

/** Every grid cell is one column wide. */
private val OneCell: (LazyGridItemSpanScope, Any?) -> GridItemSpan = { _, _ -> GridItemSpan(1) }

/**
 * Tab order and hidden tabs from `tab_order` / `hidden_tabs` (comma-joined names). A tab missing
 * from the saved order goes right after the tab declared before it. Videos, Yandex Music and
 * Bluetooth stay hidden until the saved order names them; if every tab would be hidden, none is.
 */
private fun loadTabLayout(prefs: SharedPreferences): TabLayout {
    // A missing key yields no tabs, and unknown names are dropped by mapNotNull.
    fun tabs(key: String) = prefs.getString(key, null).orEmpty().split(',').mapNotNull { name -> MainTab.entries.find { it.name == name } }
    // Duplicates are removed so each tab appears once in the order.
    val saved = tabs("tab_order").distinct()
    val order = saved.toMutableList()
    // Tabs are visited in declaration order, so a missing tab's predecessor is already in the list
    // by the time the tab is placed. The first declared tab has no predecessor: indexOf(null)
    // gives -1, so it goes to index 0. For example, with a saved order [X, P] and missing M
    // declared right after P, M lands at index 2.
    MainTab.entries.forEach { if (it !in order) order.add(order.indexOf(MainTab.entries.getOrNull(it.ordinal - 1)) + 1, it) }
    // The saved hidden tabs, plus whichever of the three opt-in tabs the saved order does not
    // name. With nothing saved, all three are hidden.
    val hidden = tabs("hidden_tabs").toSet() + (setOf(MainTab.Videos, MainTab.YandexMusic, MainTab.Bluetooth) - saved.toSet())
    // If every ordered tab would be hidden, the hidden set is dropped and every tab shows.
    return TabLayout(order, if (hidden.containsAll(order)) emptySet() else hidden)
}

/**
 * Search text, sort order and the favourites-only filter of one list. Search and sort last as
 * long as the screen; favourites-only is kept under `<key>_favorites_only`.
 */
private class ListControls(private val prefs: SharedPreferences, private val key: String) {
    /**
     * Plain snapshot state that is not persisted, so query and sort start fresh whenever the
     * controls are created.
     */
    var query by mutableStateOf("")
    var sort by mutableStateOf(SortOption.NameAsc)
    /**
     * Starts from preferences and can only change through toggleFavoritesOnly, which writes it
     * back.
     */
    var favoritesOnly by mutableStateOf(prefs.getBoolean("${key}_favorites_only", false))
        private set

    fun toggleFavoritesOnly() {
        favoritesOnly = !favoritesOnly
        // apply() saves in the background; the state has already flipped, so the UI does not wait
        // for the write.
        prefs.edit().putBoolean("${key}_favorites_only", favoritesOnly).apply()
    }

    /** Search (name or genre), then sort, then the favourites filter. */
    fun <T> visible(items: List<T>, favorites: Set<String>, id: (T) -> String, name: (T) -> String, genre: (T) -> String): List<T> {
        // The query is trimmed, and a blank query matches every item.
        val q = query.trim()
        // A case-insensitive substring match on either the name or the genre keeps the item.
        val found = items.filter { q.isEmpty() || name(it).contains(q, ignoreCase = true) || genre(it).contains(q, ignoreCase = true) }
        val sorted = when (sort) {
            // Names are lowercased so case does not split the order. sortedBy is stable, so equal
            // names keep their original order.
            SortOption.NameAsc -> found.sortedBy { name(it).lowercase() }
            SortOption.NameDesc -> found.sortedByDescending { name(it).lowercase() }
            // Groups by genre, ignoring case, then orders by name within each genre.
            SortOption.Genre -> found.sortedWith(compareBy({ genre(it).lowercase() }, { name(it).lowercase() }))
        }
        // Filtering after sorting keeps the sort order.
        return if (favoritesOnly) sorted.filter { id(it) in favorites } else sorted
    }
}

/** Restores the grid's scroll position from `<key>_index` / `<key>_offset` and saves it as it moves. */
@Composable
private fun rememberSavedGridState(prefs: SharedPreferences, key: String): LazyGridState {
    // Index and offset default to 0 when nothing has been saved yet.
    val state = rememberLazyGridState(prefs.getInt("${key}_index", 0), prefs.getInt("${key}_offset", 0))
    LaunchedEffect(state) {
        // Emits each change of the index and offset pair. collectLatest cancels any save still
        // running when a newer position arrives.
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .collectLatest { persistGridState(prefs, key, it) }
    }
    return state
}

/**
 * A list tab: the header, then the grid, or a text when the list is empty ([emptyText], if the
 * list has one) or nothing matches the search and filter.
 */
@Composable
private fun MediaList(
    controls: ListControls,
    isEmpty: Boolean,
    noMatch: Boolean,
    emptyText: Int?,
    gridState: LazyGridState,
    headerExtra: @Composable () -> Unit = {},
    content: LazyGridScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        ListHeader(controls, headerExtra)
        // The first matching case wins. The tab's own empty text shows when the whole list is
        // empty and one is given. Otherwise nothing shows if anything matches. Failing that, the
        // favourites messages apply when the filter is on, and the plain no-match text applies
        // when it is off. For example, favourites on with the query "jazz" and no hits gives
        // no_favorites_match with "jazz".
        val message = when {
            isEmpty && emptyText != null -> stringResource(emptyText)
            !noMatch -> null
            controls.favoritesOnly && controls.query.isBlank() -> stringResource(R.string.no_favorites_yet)
            controls.favoritesOnly -> stringResource(R.string.no_favorites_match, controls.query)
            else -> stringResource(R.string.no_matches, controls.query)
        }
        if (message != null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    message,
                    Modifier.padding(horizontal = 32.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // Adaptive cells give as many columns of at least 320 dp as fit the width.
            LazyVerticalGrid(GridCells.Adaptive(320.dp), Modifier.fillMaxSize(), state = gridState, content = content)
        }
    }
}

/** Search field, sort menu and favourites-only toggle of a list. */
@Composable
private fun ListHeader(controls: ListControls, extra: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Typing writes straight into the controls' state, so the screen's visible lists recompute
        // on every keystroke.
        OutlinedTextField(
            value = controls.query,
            onValueChange = { controls.query = it },
            modifier = Modifier.weight(1f),
            label = Slots.searchLabel,
            leadingIcon = Slots.searchIcon,
            trailingIcon = if (controls.query.isEmpty()) null else {
                { IconButton(onClick = { controls.query = "" }, content = Slots.clearSearchIcon) }
            },
            singleLine = true,
        )
        // The sort menu's open flag belongs to this header and is not saved.
        var sortMenu by remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { sortMenu = true }, content = Slots.sortIcon)
            DropdownMenu(expanded = sortMenu, onDismissRequest = { sortMenu = false }) {
                // Each option sets the sort and closes the menu, and the current option shows a
                // check.
                SortOption.entries.forEach {
                    DropdownMenuItem(
                        text = { Text(stringResource(it.labelRes)) },
                        onClick = { controls.sort = it; sortMenu = false },
                        trailingIcon = if (it == controls.sort) Slots.checkIcon else null,
                    )
                }
            }
        }
        // Toggling also saves the new value under the list's favourites-only key.
        IconToggleButton(checked = controls.favoritesOnly, onCheckedChange = { controls.toggleFavoritesOnly() }) {
            Icon(
                if (controls.favoritesOnly) Icons.Default.Star else Icons.Default.StarBorder,
                contentDescription = stringResource(R.string.cd_favorites_only)
            )
        }
        // The caller's extra content goes at the end of the row; only the Local tab passes one.
        extra()
    }
}

/**
 * The add / edit dialog of a station or channel: name, type (genre) and URL. A blank name or URL
 * leaves the confirm button disabled; a blank type becomes `type_custom`.
 */
@Composable
private fun EditDialog(
    title: Int,
    confirm: Int,
    urlLabel: Int,
    initial: Triple<String, String, String>?,
    onConfirm: (String, String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Set once from initial. remember has no keys, so a different initial value while the dialog
    // stays composed is not picked up.
    var name by remember { mutableStateOf(initial?.first.orEmpty()) }
    var genre by remember { mutableStateOf(initial?.second.orEmpty()) }
    var url by remember { mutableStateOf(initial?.third.orEmpty()) }
    // Resolved here because onClick is not a composable context and cannot call stringResource.
    val custom = stringResource(R.string.type_custom)
    // Confirm trims all three fields, swaps an empty genre for the custom type and then closes.
    // For example, name " Jazz " and genre "  " become "Jazz" and the type_custom text.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = {
            Column {
                OutlinedTextField(name, { name = it }, label = Slots.nameLabel, singleLine = true)
                OutlinedTextField(genre, { genre = it }, label = Slots.typeLabel, singleLine = true)
                OutlinedTextField(url, { url = it }, label = { Text(stringResource(urlLabel)) }, singleLine = true)
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onConfirm(name.trim(), genre.trim().ifEmpty { custom }, url.trim()); onDismiss() },
                enabled = name.isNotBlank() && url.isNotBlank()
            ) { Text(stringResource(confirm)) }
        },
        dismissButton = { TextButton(onClick = onDismiss, content = Slots.editCancelText) },
    )
}

/**
 * The audio mini bar for the playing station or local track: cover, name, the stream's song
 * title, status, previous / play-pause / next / close, and a seek bar for local tracks. A double
 * tap opens the visualizer.
 */
@Composable
private fun AudioBar(
    state: RadioUiState,
    station: Station,
    isLocal: Boolean,
    songTitle: String?,
    coverUrl: String?,
    onPlayPause: () -> Unit,
    onClose: () -> Unit,
    onSeek: (Long) -> Unit,
    onExpand: () -> Unit,
) {
    // The first match wins, so reconnecting hides an error, an error hides buffering, and
    // buffering shows even while the player is playing.
    val status = when {
        state.isReconnecting -> stringResource(R.string.status_reconnecting)
        state.errorMessage != null -> state.errorMessage
        state.isBuffering -> stringResource(R.string.status_buffering)
        state.isPlaying -> stringResource(R.string.status_playing)
        else -> stringResource(R.string.status_paused)
    }
    // The gesture detector is keyed on Unit, so it keeps the onExpand from the first composition.
    Surface(
        tonalElevation = 3.dp,
        modifier = Modifier.fillMaxWidth().pointerInput(Unit) { detectAudioBarExpandTap(onExpand) }
    ) {
        // The bar sits at the bottom of the screen, so it pads itself clear of the navigation bar.
        Column(Modifier.windowInsetsPadding(WindowInsets.navigationBars).padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val art = Modifier.size(48.dp)
                // Embedded artwork is looked up only for local tracks; radio passes null.
                val artwork = rememberTrackArtwork(if (isLocal) station.streamUrl else null)
                if (artwork != null) {
                    Image(artwork, contentDescription = null, modifier = art)
                } else if (!isLocal && coverUrl != null) {
                    AsyncImage(model = coverUrl, contentDescription = null, modifier = art)
                }
                Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    Text(station.name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // The stream's song title shows only for radio stations.
                    if (!isLocal && songTitle != null) {
                        Text(songTitle, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    Text(status, style = MaterialTheme.typography.labelSmall)
                }
                // Previous and next go through the shared SkipCommands hooks, and a hook that is
                // null makes its button do nothing.
                IconButton(onClick = { SkipCommands.onPrevious?.invoke() }, content = Slots.previousIcon)
                PlayPauseButton(state.isPlaying, onPlayPause)
                IconButton(onClick = { SkipCommands.onNext?.invoke() }, content = Slots.nextIcon)
                IconButton(onClick = onClose, content = Slots.closePlayerIcon)
            }
            // The seek bar appears only for a local track with a known, positive duration.
            if (isLocal && state.durationMs > 0) SeekBar(state.positionMs, state.durationMs, onSeek)
        }
    }
}
