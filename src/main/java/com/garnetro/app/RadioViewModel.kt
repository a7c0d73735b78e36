/*
 * Keeps the state flows for radio, TV, video, favorites and settings, refreshing lists from the
 * repositories after each edit and writing settings to the shared preferences that PlaybackService
 * also reads. Audio commands reach the service through a MediaController connected asynchronously,
 * queued by withController until it is ready; TV and video run on two ExoPlayers owned here.
 * Starting a source first pauses or stops the others and the Bluetooth player. Listeners publish
 * player state, a one-second ticker refreshes positions, and a final failure either moves to the
 * next item of the queues, ending when the run comes back to its first item, or shows an error
 * text.
 */
package com.garnetro.app

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.garnetro.app.audio.CoverLookup
import com.garnetro.app.audio.EqualizerController
import com.garnetro.app.audio.EqualizerUiState
import com.garnetro.app.audio.StreamSongInfo
import com.garnetro.app.audio.VisualizerController
import com.garnetro.app.audio.VolumeLeveler
import com.garnetro.app.bluetooth.BluetoothAudio
import com.garnetro.app.bluetooth.BluetoothAudioState
import com.garnetro.app.data.AndroidKeyValueStores
import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Favorites
import com.garnetro.app.data.FavoritesRepository
import com.garnetro.app.data.LocalTrackRepository
import com.garnetro.app.data.LocalVideoRepository
import com.garnetro.app.data.ScannedTrack
import com.garnetro.app.data.ScannedVideo
import com.garnetro.app.data.Station
import com.garnetro.app.data.StationRepository
import com.garnetro.app.data.TvChannel
import com.garnetro.app.data.TvChannelRepository
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owns the lists, the playback settings and the players. Radio and local tracks play in
 * [PlaybackService], driven through a [MediaController]; TV and video play on [tvPlayer] and
 * [videoPlayer]. Only one source plays at a time.
 */
class RadioViewModel(application: Application) : AndroidViewModel(application) {

    private val app = application
    private val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val stores = AndroidKeyValueStores(application)
    private val stationRepository = StationRepository(stores)
    private val tvChannelRepository = TvChannelRepository(stores)
    private val favoritesRepository = FavoritesRepository(stores)
    private val localTrackRepository = LocalTrackRepository(application)
    private val localVideoRepository = LocalVideoRepository(application)
    private val bluetooth = BluetoothAudio(application)

    /**
     * Stations are read once at construction; later edits refresh them through the repository.
     */
    private val _uiState = MutableStateFlow(RadioUiState(stations = stationRepository.getStations()))
    val uiState: StateFlow<RadioUiState> = _uiState.asStateFlow()
    val equalizerState: StateFlow<EqualizerUiState> = EqualizerController.uiState
    val visualizerMagnitudes: StateFlow<FloatArray> = VisualizerController.magnitudes
    private val _tvUiState = MutableStateFlow(TvUiState(channels = tvChannelRepository.getChannels()))
    val tvUiState: StateFlow<TvUiState> = _tvUiState.asStateFlow()
    private val _localTracks = MutableStateFlow(localTrackRepository.getTracks())
    val localTracks: StateFlow<List<Station>> = _localTracks.asStateFlow()
    private val _localCycleEnabled = MutableStateFlow(false)
    val localCycleEnabled: StateFlow<Boolean> = _localCycleEnabled.asStateFlow()
    private val _favorites = MutableStateFlow(favoritesRepository.getFavorites())
    val favorites: StateFlow<Favorites> = _favorites.asStateFlow()
    /**
     * Same key and default the service reads, so both sides see one reconnect setting.
     */
    private val _reconnectMinutes = MutableStateFlow(prefs.getInt(KEY_RECONNECT_MINUTES, DEFAULT_RECONNECT_MINUTES))
    val reconnectMinutes: StateFlow<Int> = _reconnectMinutes.asStateFlow()
    private val _switchToNextOnFailure = MutableStateFlow(prefs.getBoolean(KEY_SWITCH_TO_NEXT, true))
    val switchToNextOnFailure: StateFlow<Boolean> = _switchToNextOnFailure.asStateFlow()
    private val _autoPlayOnStart = MutableStateFlow(prefs.getBoolean(KEY_AUTO_PLAY, false))
    val autoPlayOnStart: StateFlow<Boolean> = _autoPlayOnStart.asStateFlow()
    val bluetoothState: StateFlow<BluetoothAudioState> = bluetooth.state
    private val _volumeLeveling = MutableStateFlow(prefs.getBoolean(KEY_VOLUME_LEVELING, true))
    val volumeLeveling: StateFlow<Boolean> = _volumeLeveling.asStateFlow()
    val streamSongTitle: StateFlow<String?> = StreamSongInfo.title
    private val _streamCoverUrl = MutableStateFlow<String?>(null)
    val streamCoverUrl: StateFlow<String?> = _streamCoverUrl.asStateFlow()
    private val _videoUiState = MutableStateFlow(VideoUiState(videos = localVideoRepository.getVideos()))
    val videoUiState: StateFlow<VideoUiState> = _videoUiState.asStateFlow()
    /**
     * Both players live in this process and are released in onCleared, so TV and video stop with
     * the view model.
     */
    val tvPlayer: ExoPlayer = ExoPlayer.Builder(application).build()
    val videoPlayer: ExoPlayer = ExoPlayer.Builder(application).build()

    /** Each notice is delivered once; notices wait here while no snackbar collects. */
    private val noticeChannel = Channel<String>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each notice to only one collector.
     */
    val notices: Flow<String> = noticeChannel.receiveAsFlow()

    // The lists last handed in by the screen, for next/previous and switching on failure.
    private var radioQueue = emptyList<Station>()
    private var localQueue = emptyList<Station>()
    private var tvQueue = emptyList<TvChannel>()
    private var videoQueue = emptyList<Station>()

    /** First item of a run of switches on failure, so the run stops before it comes round. */
    private var audioSwitchStart: String? = null
    /**
     * The TV counterpart of audioSwitchStart; cleared once tvPlayer really plays again.
     */
    private var tvSwitchStart: String? = null

    /**
     * Guards onAppResumed so later resumes change nothing.
     */
    private var resumedOnce = false
    /** Set by the first resume with auto-play on; the next [restoreLastPlayed] uses it up. */
    private var restorePending = false
    /**
     * At most one ticker coroutine; null when none runs.
     */
    private var positionTicker: Job? = null
    /**
     * Kept in fields so onCleared can compare identity and clear SkipCommands only while they
     * still point here, not when another view model has replaced them.
     */
    private val skipNext = { skip(1) }
    private val skipPrevious = { skip(-1) }

    private var controller: MediaController? = null
    /** The service's [PlaybackService.EXTRA_RECONNECTING]: true while it retries a dropped stream. */
    private var audioReconnecting = false
    /**
     * Built asynchronously; the connected controller is stored by the listener added in init.
     */
    private val controllerFuture = MediaController.Builder(
        application,
        SessionToken(application, ComponentName(application, PlaybackService::class.java)),
    ).setListener(object : MediaController.Listener {
        // Extras are sent at once, the player state a moment later, so an error always finds
        // the flag already set.
        override fun onExtrasChanged(controller: MediaController, extras: Bundle) {
            // A bundle without the key reads as false.
            audioReconnecting = extras.getBoolean(PlaybackService.EXTRA_RECONNECTING)
            publishAudio(controller)
        }
    }).buildAsync()

    private val audioListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // While the service retries, errors are ignored; once it gives up, the extra turns
            // false first and the error then leads to onAudioFailed.
            if (!audioReconnecting) onAudioFailed(error)
        }

        override fun onEvents(player: Player, events: Player.Events) {
            publishAudio(player)
            updatePositionTicker()
            // With cycling on, a local track that ends starts the next one through skip(1); a
            // radio stream that ends does not.
            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) && player.playbackState == Player.STATE_ENDED &&
                _localCycleEnabled.value && _localTracks.value.any { it.id == _uiState.value.currentStationId }
            ) skip(1)
        }
    }

    /**
     * Reads the live setting, so a change applies to the next TV error; the restart seeks to the
     * live edge only when behind the live window.
     */
    private val tvReconnector = StreamReconnector(viewModelScope, { _reconnectMinutes.value }) { behindLiveWindow ->
        if (behindLiveWindow) tvPlayer.seekToDefaultPosition()
        tvPlayer.prepare()
    }

    private val tvListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            val id = _tvUiState.value.currentChannelId ?: return
            // A retried error only shows the reconnecting flag; one the reconnector refuses goes
            // to failover at once.
            if (tvReconnector.onError(id, error)) _tvUiState.update { it.copy(isReconnecting = true) } else onTvFailed(id, error)
        }

        override fun onEvents(player: Player, events: Player.Events) {
            // Playing again or a pause ends the retries; a pause during them cancels them.
            if (player.isPlaying || !player.playWhenReady) {
                tvReconnector.reset()
                // Only real playback ends a failover run; a pause keeps its start so the run still
                // stops before coming round.
                if (player.isPlaying) tvSwitchStart = null
                _tvUiState.update { it.copy(isReconnecting = false) }
            }
            _tvUiState.update {
                it.copy(isPlaying = player.isPlaying, isBuffering = player.playbackState == Player.STATE_BUFFERING)
            }
        }
    }

    private val videoListener = object : Player.Listener {
        // Video has no retries or failover: an error only shows its text.
        override fun onPlayerError(error: PlaybackException) =
            _videoUiState.update { it.copy(errorMessage = errorText(error, R.string.error_video)) }

        override fun onEvents(player: Player, events: Player.Events) {
            // Video state is pulled from videoPlayer itself, so the player argument is not needed.
            publishVideo()
            updatePositionTicker()
        }
    }

    init {
        // Applies the saved setting globally before any audio plays.
        VolumeLeveler.enabled = _volumeLeveling.value
        SkipCommands.onNext = skipNext
        SkipCommands.onPrevious = skipPrevious
        tvPlayer.addListener(tvListener)
        videoPlayer.addListener(videoListener)
        // Runs on whatever thread completes the future; the direct executor adds no hop.
        controllerFuture.addListener({
            // A failed connection leaves controller null, and withController then drops every
            // command.
            controller = runCatching { controllerFuture.get() }.getOrNull()?.also { c ->
                c.addListener(audioListener)
                // A service still playing from before this view model shows as the current item.
                if (_uiState.value.currentStationId == null) {
                    // The service's current media id is the station or track id set in play, so it
                    // maps straight back.
                    _uiState.update { it.copy(currentStationId = c.currentMediaItem?.mediaId) }
                }
                publishAudio(c)
            }
        }, MoreExecutors.directExecutor())
        viewModelScope.launch {
            // collectLatest cancels an unfinished lookup when the title changes, and the cover is
            // cleared first, so an old cover never shows with a newer song.
            StreamSongInfo.title.collectLatest { title ->
                _streamCoverUrl.value = null
                if (title != null) _streamCoverUrl.value = CoverLookup.find(title)
            }
        }
    }

    // ── Radio and local tracks (PlaybackService) ──

    /** Plays a station or a local track; TV and video stop. */
    fun play(station: Station) {
        // Stopping TV and video and pausing Bluetooth keeps only one source playing.
        stopTv()
        stopVideo()
        bluetooth.pause()
        StreamSongInfo.clear()
        audioSwitchStart = null
        // Cleared locally at once; the service sends its own extra when its state changes.
        audioReconnecting = false
        // The id decides which last-played key is written, so restoreLastPlayed can find radio and
        // local tracks apart.
        val kind = if (_localTracks.value.any { it.id == station.id }) FavoriteKind.Local else FavoriteKind.Radio
        prefs.edit().putString(lastPlayedKey(kind), station.id).apply()
        // A fresh state drops the old error, position and reconnecting flag; buffering shows until
        // the service reports.
        _uiState.update { RadioUiState(stations = it.stations, currentStationId = station.id, isBuffering = true) }
        withController {
            // The media id is the station id, which is how the current item maps back to uiState.
            it.setMediaItem(
                MediaItem.Builder().setMediaId(station.id).setUri(station.streamUrl)
                    .setMediaMetadata(MediaMetadata.Builder().setTitle(station.name).setArtist(station.genre).build())
                    .build(),
            )
            it.prepare()
            it.play()
        }
    }

    fun togglePlayPause() = withController {
        // playWhenReady rather than isPlaying, so a stream still buffering is paused too instead
        // of being resumed.
        if (it.playWhenReady) {
            it.pause()
        } else {
            stopTv()
            stopVideo()
            bluetooth.pause()
            it.resume()
        }
    }

    fun stopRadio() {
        StreamSongInfo.clear()
        // Keeps the list but clears the current id, so no station shows as current.
        _uiState.update { RadioUiState(stations = it.stations) }
        withController {
            it.stop()
            it.clearMediaItems()
        }
    }

    fun seekTo(positionMs: Long) {
        withController { it.seekTo(positionMs) }
        // Updated here at once, so the seek bar does not jump back before the next publish.
        _uiState.update { it.copy(positionMs = positionMs) }
    }

    fun setRadioPlayQueue(stations: List<Station>) {
        radioQueue = stations
    }

    fun setLocalPlayQueue(tracks: List<Station>) {
        localQueue = tracks
    }

    /** When on, a local track that ends is followed by the next one. */
    fun setLocalCycleEnabled(enabled: Boolean) {
        _localCycleEnabled.value = enabled
    }

    // ── Station, channel, track and video lists ──

    fun addCustomStation(name: String, genre: String, streamUrl: String) {
        stationRepository.addCustomStation(name, genre, streamUrl)
        _uiState.update { it.copy(stations = stationRepository.getStations()) }
    }

    /** A new address of the station that is playing takes effect at once. */
    fun updateStation(station: Station) {
        // Captured before the update so the old and new addresses can be compared.
        val old = _uiState.value.stations.find { it.id == station.id }
        stationRepository.updateStation(station)
        _uiState.update { it.copy(stations = stationRepository.getStations()) }
        val state = _uiState.value
        // Restarts only if the address changed while playing or buffering; renaming the playing
        // station, or editing a stopped one, leaves playback alone.
        if (station.id == state.currentStationId && (state.isPlaying || state.isBuffering) && old?.streamUrl != station.streamUrl) {
            play(station)
        }
    }

    /** Removing the station that is current stops it. */
    fun removeStation(id: String) {
        // Stops before the station disappears, so the state never points at a missing id.
        if (id == _uiState.value.currentStationId) stopRadio()
        stationRepository.removeStation(id)
        favoritesRepository.remove(FavoriteKind.Radio, id)
        _favorites.value = favoritesRepository.getFavorites()
        _uiState.update { it.copy(stations = stationRepository.getStations()) }
    }

    /** Stations, channels and the playback settings go back to their defaults; a removed one that is current stops. */
    fun resetToDefaults() {
        stationRepository.resetToDefaults()
        tvChannelRepository.resetToDefaults()
        _uiState.update { it.copy(stations = stationRepository.getStations()) }
        _tvUiState.update { it.copy(channels = tvChannelRepository.getChannels()) }
        val stationId = _uiState.value.currentStationId
        // Local tracks count too, since they share currentStationId and are not touched by the
        // reset.
        if (stationId != null && (_uiState.value.stations + _localTracks.value).none { it.id == stationId }) stopRadio()
        val channelId = _tvUiState.value.currentChannelId
        if (channelId != null && _tvUiState.value.channels.none { it.id == channelId }) stopTv()
        // The setters write the preferences as well, so the service sees the default minutes at
        // once.
        setReconnectMinutes(DEFAULT_RECONNECT_MINUTES)
        setSwitchToNextOnFailure(true)
        setVolumeLeveling(true)
        setAutoPlayOnStart(false)
    }

    fun removeLocalTrack(id: String) {
        // Same order as removeStation: stop, remove, drop the favorite, refresh.
        if (id == _uiState.value.currentStationId) stopRadio()
        localTrackRepository.removeTrack(id)
        favoritesRepository.remove(FavoriteKind.Local, id)
        _favorites.value = favoritesRepository.getFavorites()
        _localTracks.value = localTrackRepository.getTracks()
    }

    fun addScannedLocalTracks(found: List<ScannedTrack>) {
        localTrackRepository.mergeScanned(found)
        _localTracks.value = localTrackRepository.getTracks()
    }

    fun addScannedLocalVideos(found: List<ScannedVideo>) {
        localVideoRepository.mergeScanned(found)
        _videoUiState.update { it.copy(videos = localVideoRepository.getVideos()) }
    }

    fun toggleFavorite(kind: FavoriteKind, id: String) {
        favoritesRepository.toggle(kind, id)
        _favorites.value = favoritesRepository.getFavorites()
    }

    // ── TV ──

    /** Plays a channel on [tvPlayer]; the audio pauses and the video stops. */
    fun playTvChannel(channel: TvChannel) {
        // A pause rather than a stop, so the station can be resumed later.
        withController { it.pause() }
        stopVideo()
        bluetooth.pause()
        // Drops retries left over from the previous channel.
        tvReconnector.reset()
        prefs.edit().putString(lastPlayedKey(FavoriteKind.Tv), channel.id).apply()
        // A fresh state clears the old error and reconnecting flag.
        _tvUiState.update { TvUiState(channels = it.channels, currentChannelId = channel.id, isBuffering = true) }
        tvPlayer.setMediaItem(MediaItem.Builder().setMediaId(channel.id).setUri(channel.streamUrl).build())
        tvPlayer.prepare()
        tvPlayer.play()
    }

    fun toggleTvPlayPause() {
        // As with audio, playWhenReady decides, so a buffering channel is paused.
        if (tvPlayer.playWhenReady) {
            tvPlayer.pause()
        } else {
            withController { it.pause() }
            stopVideo()
            bluetooth.pause()
            tvPlayer.resume()
        }
    }

    fun stopTv() {
        // Reset first, so a pending retry cannot prepare the player again after the stop.
        tvReconnector.reset()
        tvPlayer.stop()
        tvPlayer.clearMediaItems()
        _tvUiState.update { TvUiState(channels = it.channels) }
    }

    fun addCustomTvChannel(name: String, genre: String, streamUrl: String) {
        tvChannelRepository.addCustomChannel(name, genre, streamUrl)
        _tvUiState.update { it.copy(channels = tvChannelRepository.getChannels()) }
    }

    /** A new address of the channel that is playing takes effect at once. */
    fun updateTvChannel(channel: TvChannel) {
        val old = _tvUiState.value.channels.find { it.id == channel.id }
        tvChannelRepository.updateChannel(channel)
        _tvUiState.update { it.copy(channels = tvChannelRepository.getChannels()) }
        // Unlike the audio check, this uses playWhenReady, which stays true while the channel
        // buffers or retries.
        if (channel.id == _tvUiState.value.currentChannelId && tvPlayer.playWhenReady && old?.streamUrl != channel.streamUrl) {
            playTvChannel(channel)
        }
    }

    fun removeTvChannel(id: String) {
        // Stopped before removal, so the TV state never points at a missing channel.
        if (id == _tvUiState.value.currentChannelId) stopTv()
        tvChannelRepository.removeChannel(id)
        favoritesRepository.remove(FavoriteKind.Tv, id)
        _favorites.value = favoritesRepository.getFavorites()
        _tvUiState.update { it.copy(channels = tvChannelRepository.getChannels()) }
    }

    fun setTvPlayQueue(channels: List<TvChannel>) {
        tvQueue = channels
    }

    /** Pausing a paused player changes nothing. */
    fun pauseTvIfPlaying() = tvPlayer.pause()

    // ── Video ──

    /** Plays a local video on [videoPlayer]; the audio pauses and TV stops. */
    fun playVideo(video: Station) {
        // Audio pauses and can resume; TV stops entirely.
        withController { it.pause() }
        stopTv()
        bluetooth.pause()
        prefs.edit().putString(lastPlayedKey(FavoriteKind.Video), video.id).apply()
        // A fresh state clears the old error and position.
        _videoUiState.update { VideoUiState(videos = it.videos, currentVideoId = video.id, isBuffering = true) }
        videoPlayer.setMediaItem(MediaItem.Builder().setMediaId(video.id).setUri(video.streamUrl).build())
        videoPlayer.prepare()
        videoPlayer.play()
    }

    fun toggleVideoPlayPause() {
        if (videoPlayer.playWhenReady) {
            videoPlayer.pause()
        } else {
            withController { it.pause() }
            stopTv()
            bluetooth.pause()
            videoPlayer.resume()
        }
    }

    fun seekVideo(positionMs: Long) {
        videoPlayer.seekTo(positionMs)
        // Updated at once so the seek bar does not wait for the next tick.
        _videoUiState.update { it.copy(positionMs = positionMs) }
    }

    fun stopVideo() {
        videoPlayer.stop()
        videoPlayer.clearMediaItems()
        // Clearing the current id also takes video out of the running in skip.
        _videoUiState.update { VideoUiState(videos = it.videos) }
    }

    fun setVideoPlayQueue(videos: List<Station>) {
        videoQueue = videos
    }

    fun removeLocalVideo(id: String) {
        // Stops first, so the state never points at a removed video.
        if (id == _videoUiState.value.currentVideoId) stopVideo()
        localVideoRepository.removeVideo(id)
        favoritesRepository.remove(FavoriteKind.Video, id)
        _favorites.value = favoritesRepository.getFavorites()
        _videoUiState.update { it.copy(videos = localVideoRepository.getVideos()) }
    }

    /**
     * Pausing a paused player changes nothing.
     */
    fun pauseVideoIfPlaying() = videoPlayer.pause()

    // ── Start, resume and the other sources ──

    /** Only the first resume counts: with auto-play on, it lets [restoreLastPlayed] start. */
    fun onAppResumed() {
        // Later resumes return early, so coming back to the app never starts playback again.
        if (resumedOnce) return
        resumedOnce = true
        // Pending only if auto-play was on at the first resume.
        restorePending = _autoPlayOnStart.value
    }

    /**
     * Plays the item of [kind] that played last, once after the start with auto-play on, unless
     * audio already plays or the item is gone.
     */
    fun restoreLastPlayed(kind: FavoriteKind) {
        // Used up on the first call whatever happens next, so a later tab change never restores.
        if (!restorePending) return
        restorePending = false
        // Audio still playing in the service, for example from before the app opened, is left
        // alone.
        if (controller?.isPlaying == true) return
        // A null or unknown id matches nothing in the lists below, and nothing plays.
        val id = prefs.getString(lastPlayedKey(kind), null)
        when (kind) {
            FavoriteKind.Radio -> _uiState.value.stations.find { it.id == id }?.let(::play)
            FavoriteKind.Local -> _localTracks.value.find { it.id == id }?.let(::play)
            FavoriteKind.Tv -> _tvUiState.value.channels.find { it.id == id }?.let(::playTvChannel)
            FavoriteKind.Video -> _videoUiState.value.videos.find { it.id == id }?.let(::playVideo)
        }
    }

    /** Every source pauses, the Bluetooth player's too (web tabs call this when they play). */
    fun pauseAllPlayback() {
        // The app's players pause through pauseOwnPlayers; Bluetooth is paused separately.
        pauseOwnPlayers()
        bluetooth.pause()
    }

    // ── Equalizer and settings ──

    fun setEqualizerEnabled(enabled: Boolean) = EqualizerController.setEnabled(enabled)

    /**
     * Level in millibels; the band index and range checks are left to EqualizerController.
     */
    fun setEqualizerBandLevel(bandIndex: Int, levelMillibel: Int) = EqualizerController.setBandLevel(bandIndex, levelMillibel)

    fun useEqualizerPreset(presetIndex: Int) = EqualizerController.usePreset(presetIndex)

    fun resetEqualizer() = EqualizerController.reset()

    // Each setter writes its preference first, then the state.

    fun setVolumeLeveling(enabled: Boolean) {
        // VolumeLeveler is global, so the change reaches the running audio processor without a
        // restart.
        prefs.edit().putBoolean(KEY_VOLUME_LEVELING, enabled).apply()
        _volumeLeveling.value = enabled
        VolumeLeveler.enabled = enabled
    }

    /** Zero turns reconnecting off. */
    fun setReconnectMinutes(minutes: Int) {
        // The service reads this preference through its own lambda, so the new value reaches its
        // reconnector as well.
        prefs.edit().putInt(KEY_RECONNECT_MINUTES, minutes).apply()
        _reconnectMinutes.value = minutes
    }

    fun setSwitchToNextOnFailure(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_SWITCH_TO_NEXT, enabled).apply()
        _switchToNextOnFailure.value = enabled
    }

    fun setAutoPlayOnStart(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_AUTO_PLAY, enabled).apply()
        _autoPlayOnStart.value = enabled
    }

    // ── Bluetooth ──

    fun connectBluetooth() = bluetooth.connect()

    /** Starting the Bluetooth player pauses the app's own players. */
    fun toggleBluetoothPlayPause() {
        // Decided by the reported Bluetooth state, not by this app's players.
        if (bluetoothState.value.isPlaying) {
            bluetooth.pause()
        } else {
            pauseOwnPlayers()
            bluetooth.play()
        }
    }

    fun bluetoothNext() = bluetooth.next()

    fun bluetoothPrevious() = bluetooth.previous()

    fun bluetoothPlayerApp(): BluetoothAudio.App? = bluetooth.getPlayerApp()

    fun bluetoothPlayerApps(): List<BluetoothAudio.App> = bluetooth.launchableApps()

    /** Null clears the choice. */
    fun chooseBluetoothPlayerApp(packageName: String?) {
        // Null resets the stored choices rather than choosing an app.
        if (packageName == null) bluetooth.resetChoices() else bluetooth.choosePlayerApp(packageName)
    }

    /** Opens the chosen player app, else the system media screen. */
    fun openBluetoothPlayer() {
        // openPlayerApp returns false when it cannot open a chosen app, and the system media
        // screen is opened instead.
        if (!bluetooth.openPlayerApp()) bluetooth.openSystemMediaScreen()
    }

    override fun onCleared() {
        // Cleared only if still ours, so a newer view model's callbacks survive.
        if (SkipCommands.onNext === skipNext) SkipCommands.onNext = null
        if (SkipCommands.onPrevious === skipPrevious) SkipCommands.onPrevious = null
        // Releases the controller, or cancels the connection if it is still pending.
        MediaController.releaseFuture(controllerFuture)
        tvPlayer.release()
        videoPlayer.release()
        bluetooth.release()
    }

    // ── Internals ──

    /** Runs [action] once the controller is connected; commands keep their order. */
    private fun withController(action: (MediaController) -> Unit) =
        controllerFuture.addListener({ controller?.let(action) }, MoreExecutors.directExecutor())

    /**
     * Only this app's sources; Bluetooth is not touched.
     */
    private fun pauseOwnPlayers() {
        withController { it.pause() }
        tvPlayer.pause()
        videoPlayer.pause()
    }

    /**
     * After a stop or an error the player is idle and needs prepare; after the end it must go back
     * to the start, or play would do nothing.
     */
    private fun Player.resume() {
        if (playbackState == Player.STATE_IDLE) prepare()
        if (playbackState == Player.STATE_ENDED) seekToDefaultPosition()
        play()
    }

    /** Positions stay zero for live streams. */
    private fun publishAudio(player: Player) {
        // Live streams report an unknown, negative duration, which becomes zero here.
        val durationMs = player.duration.coerceAtLeast(0)
        // A source that really plays ends the failover run.
        if (player.isPlaying) audioSwitchStart = null
        _uiState.update {
            it.copy(
                isPlaying = player.isPlaying,
                isBuffering = player.playbackState == Player.STATE_BUFFERING,
                positionMs = if (durationMs > 0) player.currentPosition else 0,
                durationMs = durationMs,
                isReconnecting = audioReconnecting,
            )
        }
    }

    /**
     * Unlike audio, the position is always published, since local videos have a length.
     */
    private fun publishVideo() = _videoUiState.update {
        it.copy(
            isPlaying = videoPlayer.isPlaying,
            isBuffering = videoPlayer.playbackState == Player.STATE_BUFFERING,
            positionMs = videoPlayer.currentPosition,
            durationMs = videoPlayer.duration.coerceAtLeast(0),
        )
    }

    /** While audio or video plays, positions are published once a second for the seek bars. */
    private fun updatePositionTicker() {
        // Only audio and video have seek bars; TV is left out.
        val playing = controller?.isPlaying == true || videoPlayer.isPlaying
        if (!playing) {
            positionTicker?.cancel()
            positionTicker = null
        } else if (positionTicker == null) {
            // Loops until a later call finds nothing playing and cancels it.
            positionTicker = viewModelScope.launch {
                while (true) {
                    delay(1_000)
                    // Audio is skipped while the controller is not yet connected.
                    controller?.let(::publishAudio)
                    publishVideo()
                }
            }
        }
    }

    /** Given up after the service's retries: the next station, or the error. */
    private fun onAudioFailed(error: PlaybackException) {
        val failedId = _uiState.value.currentStationId ?: return
        // Example with queue A, B, C: A fails, start is A and B plays; play clears
        // audioSwitchStart, so it is set back to A afterwards. B fails: C plays. C fails: next
        // would be A, the start, so the error shows instead.
        val start = audioSwitchStart ?: failedId
        // A null next (item in no list, or a list of one) or the setting being off also ends in
        // the error.
        val next = audioQueues().next(failedId, 1, Station::id)?.takeIf { _switchToNextOnFailure.value && it.id != start }
        if (next != null) {
            play(next)
            audioSwitchStart = start
            notice(R.string.notice_station_switched, next.name)
        } else {
            _uiState.update { it.copy(errorMessage = errorText(error, R.string.error_station)) }
        }
    }

    private fun onTvFailed(failedId: String, error: PlaybackException) {
        val start = tvSwitchStart ?: failedId
        // Same run logic as audio; playTvChannel does not clear tvSwitchStart, but setting it
        // after the call keeps the order safe.
        val next = tvQueues().next(failedId, 1, TvChannel::id)
            ?.takeIf { _switchToNextOnFailure.value && it.id != start }
        if (next != null) {
            playTvChannel(next)
            tvSwitchStart = start
            notice(R.string.notice_channel_switched, next.name)
        } else {
            _tvUiState.update { it.copy(errorMessage = errorText(error, R.string.error_channel), isReconnecting = false) }
        }
    }

    /** Next or previous of the playing video, else TV channel, else station or track. */
    private fun skip(step: Int) {
        // Only one source holds a current id at a time, since starting one clears or pauses the
        // others; video is checked first, then TV, then audio.
        val videoId = _videoUiState.value.currentVideoId
        val channelId = _tvUiState.value.currentChannelId
        val stationId = _uiState.value.currentStationId
        when {
            videoId != null -> listOf(videoQueue, _videoUiState.value.videos).next(videoId, step, Station::id)?.let(::playVideo)
            channelId != null -> tvQueues().next(channelId, step, TvChannel::id)?.let(::playTvChannel)
            stationId != null -> audioQueues().next(stationId, step, Station::id)?.let(::play)
        }
    }

    /** Where next and previous look for a station or track, and for a channel: the shown lists first. */
    private fun audioQueues() = listOf(radioQueue, localQueue, _uiState.value.stations, _localTracks.value)

    /**
     * The screen's current queue comes first, then the full channel list as a fallback.
     */
    private fun tvQueues() = listOf(tvQueue, _tvUiState.value.channels)

    /**
     * Steps from [id] in the first list that holds it, wrapping round; null with fewer than two
     * items.
     */
    private fun <T> List<List<T>>.next(id: String, step: Int, idOf: (T) -> String): T? {
        // The first list holding the id wins, so the screen's queue takes precedence over the full
        // lists.
        val list = firstOrNull { items -> items.any { idOf(it) == id } } ?: return null
        if (list.size < 2) return null
        // floorMod wraps in both directions: with three items, index 0 and step -1 give
        // floorMod(-1, 3) = 2, the last item.
        return list[Math.floorMod(list.indexOfFirst { idOf(it) == id } + step, list.size)]
    }

    private fun notice(resId: Int, vararg args: Any) {
        // trySend never suspends; the string is localized in the app's chosen language before it
        // is queued.
        noticeChannel.trySend(AppLanguageSettings.localized(app).getString(resId, *args))
    }

    /** No network, then a stream the server refuses, then the source's own text. */
    private fun errorText(error: PlaybackException, fallback: Int): String {
        // A missing active network wins over any error code.
        val noNetwork = app.getSystemService(ConnectivityManager::class.java)?.activeNetwork == null
        val resId = when {
            noNetwork -> R.string.error_no_network
            // Bad HTTP status and failed connection both show that the stream itself is
            // unreachable.
            error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> R.string.error_stream_unavailable
            else -> fallback
        }
        return AppLanguageSettings.localized(app).getString(resId)
    }

    /**
     * Stored keys: renaming one loses the last-played item saved under the old name.
     */
    private fun lastPlayedKey(kind: FavoriteKind) = when (kind) {
        FavoriteKind.Radio -> "last_radio_station"
        FavoriteKind.Tv -> "last_tv_channel"
        FavoriteKind.Local -> "last_local_track"
        FavoriteKind.Video -> "last_local_video"
    }

    internal companion object {
        /**
         * Preference file and reconnect key shared with PlaybackService, hence internal.
         */
        const val PREFS = "garnetro_playback"
        const val KEY_RECONNECT_MINUTES = "reconnect_minutes"
        const val DEFAULT_RECONNECT_MINUTES = 5
        private const val KEY_SWITCH_TO_NEXT = "switch_to_next_on_failure"
        private const val KEY_VOLUME_LEVELING = "volume_leveling"
        private const val KEY_AUTO_PLAY = "auto_play_on_start"
    }
}
