/*
 * Keeps the playback state for four sources, a radio station list, local audio tracks, TV channels
 * and local videos, and publishes each as an observable state. Radio stations and local tracks
 * play through the PlaybackController bound to PlaybackService, while TV channels and local videos
 * each use their own VideoPlayer built in the constructor. Each play method and each toggle that
 * resumes playback first pauses or stops the other sources and cancels a pending remote play, so
 * starting one source silences the others. The last item id and a paused flag per source go to
 * SharedPreferences, and restoreLastPlayed reads them back for a single resume attempt. onCleared
 * clears the global hooks and releases the controller, both players and the remote media
 * connection.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.browse.MediaBrowser;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.garnetro.app.PlaybackService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

public final class PlaybackViewModel extends BaseViewModel {
    /**
     * Within this class it is only cleared, by resetRadioHistoryAndPlay, before a station or local
     * track is played from a restore or a skip.
     */
    public final LinkedHashSet radioHistory;
    public final RadioStationRepository repository;
    public final MutableState2 radioState;
    public final ReadOnlyState radioStateFlow;
    public final ReadOnlyState defaultsFlow;
    public final ReadOnlyState sleepTimerFlow;
    public final ReadOnlyState telemetryFlow;
    /**
     * Starts empty; skipTrack searches radioSuggestions, then radioFavorites, then local tracks
     * and the station list for the current station, so these lists take priority when they contain
     * it.
     */
    public List radioSuggestions;
    public List radioFavorites;
    public final LocalMediaStore localLibrary;
    public final PlaybackStore stateStore;
    public final BluetoothPlayerController browserConnection;
    public final ReadOnlyState browserStatus;
    /**
     * Not assigned by the constructor and set to null again by onCleared; each use in this class
     * checks for null first, so calls made while it is null never reach a player.
     */
    public PlaybackController controller;
    /**
     * Set true by launchCarMediaApp after another app was launched, and cleared by
     * cancelPendingPlayback.
     */
    public boolean hasPendingPlay;
    /**
     * Read and cleared by restoreLastPlayed, so a stored source leads to at most one restore
     * attempt.
     */
    public MediaSource pendingSource;
    public boolean restoreHandled;
    public final MutableState2 storedState;
    public final ReadOnlyState storedStateFlow;
    public final MutableState2 localTracks;
    public final ReadOnlyState localTracksFlow;
    public final MutableState2 isActive;
    public final ReadOnlyState isActiveFlow;
    public final MutableState2 reconnectMinutes;
    public final ReadOnlyState reconnectMinutesFlow;
    public final MutableState2 switchOnFailure;
    public final ReadOnlyState switchOnFailureFlow;
    public final MutableState2 volumeLeveling;
    public final ReadOnlyState volumeLevelingFlow;
    public final MutableState2 pictureInPicture;
    public final ReadOnlyState pictureInPictureFlow;
    public final MutableState2 autoPlayOnStart;
    public final ReadOnlyState autoPlayOnStartFlow;
    /**
     * Cancelled by cancelPendingPlayback; this class never assigns it.
     */
    public ScheduledJob timerJob;
    public final MutableState2 pendingTrack;
    public final ReadOnlyState pendingTrackFlow;
    /**
     * Private preferences file holding the settings read in the constructor plus the last item id
     * and the paused flag for each source.
     */
    public final SharedPreferences prefs;
    /**
     * Cancelled by playRadioStation, stopRadio, stopAll and by togglePlayback while reconnecting;
     * tvJob plays the same part for TV channels.
     */
    public final CollectionJob radioJob;
    public final CollectionJob tvJob;
    public final ChannelRepository tvRepository;
    public final MutableState2 tvState;
    public final ReadOnlyState tvStateFlow;
    public final VideoPlayer tvPlayer;
    /**
     * Cleared before a channel is played from restoreLastPlayed or skipTrack.
     */
    public final LinkedHashSet tvHistory;
    /**
     * When non-empty, skipTrack steps through this list instead of the full channel list;
     * videoFilter does the same for local videos.
     */
    public List tvFilter;
    public final LocalMediaStore localVideoLibrary;
    public final MutableState2 localVideoState;
    public final ReadOnlyState localVideoStateFlow;
    public final VideoPlayer videoPlayer;
    public List videoFilter;
    public final PlayerEventListener eventListener;
    public final NoticeQueue notifier;
    public final NoticeFlow noticeFlow;

    public PlaybackViewModel(Application application) {
        super(application);
        // One AppComponent is shared by the radio, saved-state and channel repositories built
        // below.
        AppComponent appComponent = new AppComponent(application);
        this.repository = new RadioStationRepository(appComponent);
        // The initial radio state is seeded with the stations the repository loads, so id lookups
        // in restoreLastPlayed and warnIfPlaying have a list to search from the start.
        this.radioState = MutableStates.of(new RadioState(this.repository.loadVisibleStations(), null, false, false, 0L, 0L, null, false, null, null));
        this.radioStateFlow = new ReadOnlyState(this.radioState);
        this.defaultsFlow = Defaults.flow;
        this.sleepTimerFlow = SleepTimer.stateFlow;
        this.telemetryFlow = Telemetry.flow;
        this.pendingTrack = MutableStates.of(null);
        this.pendingTrackFlow = new ReadOnlyState(this.pendingTrack);
        this.localLibrary = new LocalMediaStore(application, (byte) 0);
        this.stateStore = new PlaybackStore(appComponent);
        this.browserConnection = new BluetoothPlayerController(application);
        this.browserStatus = this.browserConnection.status;
        // storedState starts from the snapshot PlaybackStore loads and is refreshed by
        // setLastPlayed.
        this.storedState = MutableStates.of(this.stateStore.load());
        this.storedStateFlow = new ReadOnlyState(this.storedState);
        this.localTracks = MutableStates.of(this.localLibrary.getTracks());
        this.localTracksFlow = new ReadOnlyState(this.localTracks);
        this.isActive = MutableStates.of(Boolean.TRUE);
        this.isActiveFlow = new ReadOnlyState(this.isActive);
        // The preferences must be opened before the settings below read them; missing keys fall
        // back to the given defaults, for example 5 reconnect minutes, volume leveling on and
        // auto-play off.
        this.prefs = application.getSharedPreferences("garnetro_playback", 0);
        this.reconnectMinutes = MutableStates.of(this.prefs.getInt("reconnect_minutes", 5));
        this.reconnectMinutesFlow = new ReadOnlyState(this.reconnectMinutes);
        this.switchOnFailure = MutableStates.of(this.prefs.getBoolean("switch_to_next_on_failure", true));
        this.switchOnFailureFlow = new ReadOnlyState(this.switchOnFailure);
        this.volumeLeveling = MutableStates.of(this.prefs.getBoolean("volume_leveling", true));
        this.volumeLevelingFlow = new ReadOnlyState(this.volumeLeveling);
        this.pictureInPicture = MutableStates.of(this.prefs.getBoolean("picture_in_picture", true));
        this.pictureInPictureFlow = new ReadOnlyState(this.pictureInPicture);
        this.autoPlayOnStart = MutableStates.of(this.prefs.getBoolean("auto_play_on_start", false));
        this.autoPlayOnStartFlow = new ReadOnlyState(this.autoPlayOnStart);
        this.radioJob = new CollectionJob(StringEqualityHelper.scope(this), new LaunchBlock(this, (byte) 0), new CancelBlock(this, (byte) 0));
        this.tvJob = new CollectionJob(StringEqualityHelper.scope(this), new LaunchBlock(this, (byte) 1), new CancelBlock(this, (byte) 1));
        this.tvRepository = new ChannelRepository(appComponent);
        this.tvState = MutableStates.of(new TvState(this.tvRepository.loadChannels(), null, false, false, null, false));
        this.tvStateFlow = new ReadOnlyState(this.tvState);
        // TV channels and local videos get separate players, each with a PlayerListener chosen by
        // a different selector byte, so stopping one never resets the other's item.
        VideoPlayer tvPlayer = new PlayerBuilder(application).build();
        PlayerListener tvListener = new PlayerListener(this, (byte) 0);
        tvPlayer.listeners.add(tvListener);
        this.tvPlayer = tvPlayer;
        this.localVideoLibrary = new LocalMediaStore(application, (byte) 1);
        this.localVideoState = MutableStates.of(new VideoSectionModel(this.localVideoLibrary.getVideos(), null, false, false, 0L, 0L, null));
        this.localVideoStateFlow = new ReadOnlyState(this.localVideoState);
        VideoPlayer videoPlayer = new PlayerBuilder(application).build();
        PlayerListener videoListener = new PlayerListener(this, (byte) 1);
        videoPlayer.listeners.add(videoListener);
        this.videoPlayer = videoPlayer;
        // Both global hooks point back at this instance and are set to null in onCleared so they
        // stop referring to it once it is cleared.
        GlobalHooks.primaryHandler = new LaunchBlock(this, (byte) 2);
        GlobalHooks.secondaryHandler = new LaunchBlock(this, (byte) 3);
        // The volume leveling setting is pushed to AudioSettings once here, using the stored value
        // or true when none is stored.
        AudioSettings.volumeLeveling = (Boolean) this.volumeLeveling.getValue();
        MediaConnector connector = new MediaConnector(application, new ComponentName(application, PlaybackService.class));
        Bundle hints = Bundle.EMPTY;
        DefaultListener listener = new DefaultListener((byte) 24);
        Looper looper = LooperUtils.currentOrMainLooper();
        HandlerDispatcher dispatcher = new HandlerDispatcher(looper);
        // An artwork provider is only built when the connector reports a legacy session; otherwise
        // null is passed to the controller.
        ArtworkProvider artworkProvider = connector.impl.isLegacySession() ? new ArtworkProvider(new ImageCache(application), (byte) 3) : null;
        // The controller built here is not stored in the controller field; PlayerSync is handed to
        // a Handler on the same looper through LooperUtils.postOrRun, and ControllerCallback is
        // registered on the dispatcher.
        PlaybackController playbackController = new PlaybackController(application, connector, hints, listener, looper, dispatcher, artworkProvider);
        LooperUtils.postOrRun(new Handler(looper), new PlayerSync(dispatcher, playbackController, (byte) 0));
        dispatcher.addListener(new ControllerCallback(this, dispatcher, (byte) 22), DispatcherMain.INSTANCE);
        // Three collector coroutines are launched in the view model scope, told apart by selector
        // bytes 0 to 2.
        CoroutineLauncher.launch(StringEqualityHelper.scope(this), null, null, new CollectorBlock(this, null, (byte) 0), 3);
        CoroutineLauncher.launch(StringEqualityHelper.scope(this), null, null, new CollectorBlock(this, null, (byte) 1), 3);
        CoroutineLauncher.launch(StringEqualityHelper.scope(this), null, null, new CollectorBlock(this, null, (byte) 2), 3);
        this.eventListener = new PlayerEventListener(this);
        // The two radio lists and both filters share the EmptyList instance until replaced, so
        // skipTrack uses the full lists and skips the empty radio lists.
        EmptyList empty = EmptyList.INSTANCE;
        this.radioSuggestions = empty;
        this.radioFavorites = empty;
        this.tvFilter = empty;
        this.tvHistory = new LinkedHashSet<>();
        this.radioHistory = new LinkedHashSet<>();
        this.notifier = ArgChecks.sharedQueue(4, 5);
        this.noticeFlow = new NoticeFlow(this.notifier, (byte) 16);
        this.videoFilter = empty;
    }

    @Override
    public final void onCleared() {
        // Clearing the hooks first keeps the global handlers from calling into this instance
        // during teardown.
        GlobalHooks.primaryHandler = null;
        GlobalHooks.secondaryHandler = null;
        PlaybackController controller = this.controller;
        // The controller is stopped and its items cleared before release; the field is then set to
        // null so later calls see no controller.
        if(controller != null) {
            controller.stop();
            controller.clearItems();
        }

        PlaybackController current = this.controller;
        if(current != null) {
            current.release();
        }

        this.controller = null;
        // The two video players are released and not rebuilt, so no method here may use them after
        // onCleared.
        this.tvPlayer.release();
        this.videoPlayer.release();
        // The remote session is paused before its callback is unregistered and the browser
        // disconnected, and both references are nulled afterwards.
        MediaController mediaController = this.browserConnection.mediaController;
        if(mediaController != null) {
            MediaController.TransportControls transportControls = mediaController.getTransportControls();
            if(transportControls != null) {
                transportControls.pause();
            }
        }

        BluetoothPlayerController connection = this.browserConnection;
        MediaController activeController = connection.mediaController;
        if(activeController != null) {
            activeController.unregisterCallback(connection.controllerCallback);
        }

        connection.mediaController = null;
        MediaBrowser browser = connection.mediaBrowser;
        if(browser != null) {
            browser.disconnect();
        }

        connection.mediaBrowser = null;
        // If the sleep timer was enabled it is disabled and then restored to its saved value, or
        // reset when none was saved.
        if(!SleepTimer.enabled) {
            return;
        }

        SleepTimer.enabled = false;
        Number savedValue = SleepTimer.savedValue;
        if(savedValue != null) {
            SleepTimer.restore(savedValue.intValue());
            return;
        }

        SleepTimer.reset();
    }

    /**
     * removeLocalTrack and removeLocalVideo call this with the id they just removed, so the id
     * store for that source and the published snapshot both pick up the change.
     */
    public final void setLastPlayed(MediaSource source, String id) {
        PlaybackStore store = this.stateStore;
        LocalMediaStore idStore = (LocalMediaStore) store.idStore;
        // The ids stored under the source's enum name are read, combined with id by SetUtils.plus
        // and written back before the snapshot is reloaded, so the reload reflects the write.
        idStore.putIds(source.name(), SetUtils.plus(idStore.getIds(source.name()), id));
        PlaybackSnapshot snapshot = store.load();
        MutableState2 state = this.storedState;
        state.updateState(null, snapshot);
    }

    /**
     * Pauses rather than stops the controller, unlike stopRadio, so its queued item is kept; radio
     * and TV state are reset while the local video state is left as is.
     */
    public final void stopAll() {
        this.radioJob.cancel();
        this.tvJob.cancel();
        PlaybackController controller = this.controller;
        if(controller != null) {
            controller.pause();
        }

        // The video players are paused through setPlayWhenReady(false), keeping their loaded
        // items.
        this.tvPlayer.setPlayWhenReady(false);
        this.videoPlayer.setPlayWhenReady(false);
        this.cancelPendingPlayback();
        MutableState2 radio = this.radioState;
        radio.updateState(null, RadioState.copy((RadioState) radio.getValue(), null, null, false, false, 0L, 0L, null, false, null, null, 895));
        MutableState2 tv = this.tvState;
        tv.updateState(null, TvState.copy((TvState) tv.getValue(), null, null, false, false, null, false, 31));
    }

    /**
     * Used when a station or track is picked by restore or skip, so the history is emptied before
     * playRadioStation starts it.
     */
    public final void resetRadioHistoryAndPlay(RadioStation station) {
        this.radioHistory.clear();
        this.playRadioStation(station);
    }

    /**
     * Each play method and each toggle that resumes playback calls this first, so a scheduled job
     * and a remote session started by launchCarMediaApp do not keep running beside local playback.
     */
    public final void cancelPendingPlayback() {
        ScheduledJob job = this.timerJob;
        if(job != null) {
            job.cancel(null);
        }

        this.hasPendingPlay = false;
        MediaController mediaController = this.browserConnection.mediaController;
        if(mediaController != null) {
            MediaController.TransportControls transportControls = mediaController.getTransportControls();
            if(transportControls != null) {
                transportControls.pause();
            }
        }
    }

    /**
     * Takes a RadioStation item whose id and url describe the video; the radio controller is
     * paused, pending remote play cancelled and TV stopped before the video player's item is
     * replaced.
     */
    public final void playLocalVideo(RadioStation video) {
        String id = video.id;
        PlaybackController controller = this.controller;
        if(controller != null) {
            controller.pause();
        }

        this.cancelPendingPlayback();
        this.stopTv();
        VideoPlayer player = this.videoPlayer;
        // Stopping before setItems drops the previous video before the new single-item list is
        // prepared.
        player.stop();
        ClippingBuilder clipping = new ClippingBuilder();
        Extractors drm = new Extractors();
        List headers = Collections.EMPTY_LIST;
        ItemView emptyView = ImmutableItems.EMPTY_VIEW;
        Tags emptyTags = Tags.EMPTY;
        LiveBuilder live = new LiveBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        String url = video.url;
        Uri uri;
        // A null url leaves the entry without a location, so the player receives an item carrying
        // only its id.
        if(url == null) {
            uri = null;
        }
        else {
            uri = Uri.parse(url);
        }

        // The DRM builder must have a scheme whenever it has a license URI; the location only gets
        // DRM settings when a scheme is set.
        ArgChecks.checkState((Uri) drm.licenseUri == null || (UUID) drm.scheme != null);
        MediaItems location = uri != null
                ? new MediaItems(uri, null, (UUID) drm.scheme != null ? new DrmSettings(drm) : null, null, headers, null, emptyTags, -9223372036854775807L)
                : null;
        MediaEntry entry = new MediaEntry(id, new ClippingSettings(clipping), location, new LiveSettings(live), MediaMetadata.EMPTY, requestInfo);
        player.setItems(ImmutableItems.of(entry));
        player.prepare();
        player.setPlayWhenReady(true);
        // Saving the id with video_paused false lets restoreLastPlayed resume this video later.
        this.prefs.edit().putString("last_local_video", id).putBoolean("video_paused", false).apply();
        MutableState2 state = this.localVideoState;
        // The copy carries this video's id, which skipTrack, warnIfPlaying and removeLocalVideo
        // later compare against currentId.
        state.updateState(null, VideoSectionModel.copy((VideoSectionModel) state.getValue(), null, video.id, false, false, 0L, 0L, null, 13));
    }

    /**
     * Returns true and posts a notice when id belongs to an item that is currently playing or
     * buffering, checking radio, then TV, then local video; returns false when none of them
     * matches.
     */
    public final boolean warnIfPlaying(String id) {
        RadioState radio = (RadioState) this.radioState.getValue();
        TvState tv = (TvState) this.tvState.getValue();
        VideoSectionModel video = (VideoSectionModel) this.localVideoState.getValue();
        String title = null;
        // A radio match only counts while playing or buffering; if radio is idle the TV and video
        // checks still run for the same id.
        if(!id.equals(radio.currentId) || !radio.isPlaying && !radio.isBuffering) {
            if(id.equals(tv.currentId) && (tv.isPlaying || tv.isBuffering)) {
                TvChannel match = null;
                for(Object channel : (Iterable) tv.items) {
                    if(StringEqualityHelper.equal(((TvChannel) channel).id, id)) {
                        match = (TvChannel) channel;
                        break;
                    }
                }

                if(match != null) {
                    title = match.title;
                }
            }
            else {
                if(!id.equals(video.currentId) || !video.isPlaying && !video.isBuffering) {
                    return false;
                }

                RadioStation match = null;
                for(Object item : (Iterable) video.items) {
                    if(StringEqualityHelper.equal(((RadioStation) item).id, id)) {
                        match = (RadioStation) item;
                        break;
                    }
                }

                if(match != null) {
                    title = match.title;
                }
            }
        }
        else {
            // The radio title is looked up in the station list followed by the local tracks,
            // because local tracks also play through the radio state.
            ArrayList stations = ListUtils.concat((Collection) radio.items, (Iterable) this.localTracks.getValue());
            RadioStation match = null;
            for(int index = 0; index < stations.size(); index++) {
                RadioStation station = (RadioStation) stations.get(index);
                if(StringEqualityHelper.equal(station.id, id)) {
                    match = station;
                    break;
                }
            }

            if(match != null) {
                title = match.title;
            }
        }

        // When no title is found the notice is formatted with an empty string, so it is still
        // posted.
        String message = Resources2.forContext(this.application).getString(com.garnetro.app.R.string.notice_delete_while_playing, title == null ? "" : title);
        this.notifier.post(message);
        return true;
    }

    /**
     * An id with no match leaves the track list unchanged, yet the id is still passed to
     * setLastPlayed; a track that is playing is not stopped here.
     */
    public final void removeLocalTrack(String id) {
        LocalMediaStore library = this.localLibrary;
        Iterable tracks = (Iterable) library.getTracks();
        ArrayList remaining = new ArrayList<>();
        for(Object track : tracks) {
            if(!StringEqualityHelper.equal(((RadioStation) track).id, id)) {
                remaining.add(track);
            }
        }

        library.setTracks(remaining);
        this.setLastPlayed(MediaSource.Local, id);
        // The list is read back from the library rather than reusing remaining, so the published
        // value matches what the store returns.
        List updated = library.getTracks();
        MutableState2 state = this.localTracks;
        state.updateState(null, updated);
    }

    public final void removeLocalVideo(String id) {
        LocalMediaStore library = this.localVideoLibrary;
        Iterable videos = (Iterable) library.getVideos();
        ArrayList remaining = new ArrayList<>();
        for(Object video : videos) {
            if(!StringEqualityHelper.equal(((RadioStation) video).id, id)) {
                remaining.add(video);
            }
        }

        library.setVideos(remaining);
        this.setLastPlayed(MediaSource.Video, id);
        MutableState2 state = this.localVideoState;
        // If the removed video is current, playback stops first, so the copy below starts from a
        // state with no current id.
        if(id.equals(((VideoSectionModel) state.getValue()).currentId)) {
            this.stopVideo();
        }

        // The published copy takes the refreshed video list read back from the library.
        state.updateState(null, VideoSectionModel.copy((VideoSectionModel) state.getValue(), library.getVideos(), null, false, false, 0L, 0L, null, 126));
    }

    /**
     * Resumes the source left in pendingSource, using the ids saved by the play methods.
     */
    public final void restoreLastPlayed() {
        MediaSource source = this.pendingSource;
        if(source == null) {
            return;
        }

        // The source is cleared before any early return, so a second call does nothing even if
        // this one skipped the restore.
        this.pendingSource = null;
        PlaybackController controller = this.controller;
        // An active controller wins over the restore, so whatever is already playing is not
        // replaced.
        if(controller != null && controller.isPlaybackActive()) {
            return;
        }

        int ordinal = source.ordinal();
        // Ordinal 1 maps to tv_paused, 3 to video_paused and any other ordinal to audio_paused;
        // for example a source with ordinal 2 checks audio_paused.
        String pausedKey = ordinal != 1 ? (ordinal != 3 ? "audio_paused" : "video_paused") : "tv_paused";
        SharedPreferences prefs = this.prefs;
        // A true paused flag for the source blocks the resume; a missing key counts as not paused.
        if(prefs.getBoolean(pausedKey, false)) {
            return;
        }

        switch(source.ordinal()) {
            case 0: {
                // The saved station id is only played if it is still in the current station list;
                // a stale id does nothing.
                String stationId = prefs.getString("last_radio_station", null);
                if(stationId != null) {
                    RadioStation match = null;
                    for(Object station : ((RadioState) this.radioState.getValue()).items) {
                        if(StringEqualityHelper.equal(((RadioStation) station).id, stationId)) {
                            match = (RadioStation) station;
                            break;
                        }
                    }

                    if(match != null) {
                        this.resetRadioHistoryAndPlay(match);
                    }
                }

                return;
            }
            case 1: {
                String channelId = prefs.getString("last_tv_channel", null);
                if(channelId != null) {
                    TvChannel match = null;
                    for(Object channel : ((TvState) this.tvState.getValue()).items) {
                        if(StringEqualityHelper.equal(((TvChannel) channel).id, channelId)) {
                            match = (TvChannel) channel;
                            break;
                        }
                    }

                    if(match != null) {
                        // TV history is cleared here directly, as resetRadioHistoryAndPlay does
                        // for radio.
                        this.tvHistory.clear();
                        this.playTvChannel(match);
                    }
                }

                return;
            }
            case 2: {
                // Local tracks resume through the radio path, since playRadioStation is what saves
                // last_local_track.
                String trackId = prefs.getString("last_local_track", null);
                if(trackId != null) {
                    RadioStation match = null;
                    for(Object track : (Iterable) this.localTracks.getValue()) {
                        if(StringEqualityHelper.equal(((RadioStation) track).id, trackId)) {
                            match = (RadioStation) track;
                            break;
                        }
                    }

                    if(match != null) {
                        this.resetRadioHistoryAndPlay(match);
                    }
                }

                return;
            }
            case 3: {
                // Videos go straight to playLocalVideo without clearing any history.
                String videoId = prefs.getString("last_local_video", null);
                if(videoId != null) {
                    RadioStation match = null;
                    for(Object video : ((VideoSectionModel) this.localVideoState.getValue()).items) {
                        if(StringEqualityHelper.equal(((RadioStation) video).id, videoId)) {
                            match = (RadioStation) video;
                            break;
                        }
                    }

                    if(match != null) {
                        this.playLocalVideo(match);
                    }
                }

                return;
            }
            default: {
                // Only ordinals 0 to 3 have a case; anything else is treated as impossible.
                Unreachable.fail();
            }
        }
    }

    /**
     * Moves offset steps through the section that has a current item, checking local video first,
     * then TV, then radio; video and TV use their filter when non-empty, otherwise the full list.
     */
    public final void skipTrack(int offset) {
        MutableState2 videoState = this.localVideoState;
        String currentVideo = ((VideoSectionModel) videoState.getValue()).currentId;
        int currentIndex = -1;
        int position = 0;
        if(currentVideo != null) {
            Collection filtered = (Collection) this.videoFilter;
            List videos = (List) (filtered.isEmpty() ? ((VideoSectionModel) videoState.getValue()).items : filtered);
            // With a current video but fewer than two videos the method ends here without trying
            // TV or radio.
            if(videos.size() >= 2) {
                // If the current id is missing from the list, currentIndex stays -1, so offset 1
                // lands on index 0 and offset -1 on the second-to-last entry.
                for(RadioStation video : (List<RadioStation>) videos) {
                    if(StringEqualityHelper.equal(video.id, currentVideo)) {
                        currentIndex = position;
                        break;
                    }

                    position++;
                }

                // Example: 5 videos, current at index 0 and offset -1 give target -1 and remainder
                // -1; the sign correction adds 5, selecting index 4.
                int target = currentIndex + offset;
                int size = videos.size();
                int remainder = target % size;
                // Wraps the index into [0, size), like Math.floorMod
                this.playLocalVideo((RadioStation) videos.get(remainder + (size & ((remainder ^ size) & (-remainder | remainder)) >> 31)));
                return;
            }
        }
        else {
            MutableState2 channelState = this.tvState;
            String currentChannel = ((TvState) channelState.getValue()).currentId;
            if(currentChannel != null) {
                Collection filtered = (Collection) this.tvFilter;
                List channels = (List) (filtered.isEmpty() ? ((TvState) channelState.getValue()).items : filtered);
                if(channels.size() >= 2) {
                    for(TvChannel channel : (List<TvChannel>) channels) {
                        if(StringEqualityHelper.equal(channel.id, currentChannel)) {
                            currentIndex = position;
                            break;
                        }

                        position++;
                    }

                    int target = currentIndex + offset;
                    int size = channels.size();
                    int remainder = target % size;
                    TvChannel next = (TvChannel) channels.get(remainder + (size & ((remainder ^ size) & (-remainder | remainder)) >> 31));
                    // Clearing TV history before the jump matches what resetRadioHistoryAndPlay
                    // does on the radio path.
                    this.tvHistory.clear();
                    this.playTvChannel(next);
                    return;
                }
            }
            else {
                MutableState2 stationState = this.radioState;
                String currentStation = ((RadioState) stationState.getValue()).currentId;
                if(currentStation != null) {
                    // Pick the first list that contains the current station
                    List found = null;
                    // Empty lists are skipped, and this search order decides whose ordering the
                    // skip follows when a station appears in several lists.
                    for(Object candidate : (Iterable) ArrayLists.asList(new List[]{this.radioSuggestions, this.radioFavorites,
                            (List) this.localTracks.getValue(), (List) ((RadioState) stationState.getValue()).items})) {
                        List entries = (List) candidate;
                        if(entries.isEmpty()) {
                            continue;
                        }

                        boolean contains = false;
                        for(Object entry : entries) {
                            if(StringEqualityHelper.equal(((RadioStation) entry).id, currentStation)) {
                                contains = true;
                                break;
                            }
                        }

                        if(contains) {
                            found = entries;
                            break;
                        }
                    }

                    // If no list holds the station, or the one found has fewer than two entries,
                    // the skip is ignored.
                    if(found != null && found.size() >= 2) {
                        for(RadioStation station : (List<RadioStation>) found) {
                            if(StringEqualityHelper.equal(station.id, currentStation)) {
                                currentIndex = position;
                                break;
                            }

                            position++;
                        }

                        int target = currentIndex + offset;
                        int size = found.size();
                        int remainder = target % size;
                        this.resetRadioHistoryAndPlay((RadioStation) found.get(remainder + (size & ((remainder ^ size) & (-remainder | remainder)) >> 31)));
                        return;
                    }

                    return;
                }
            }
        }
    }

    /**
     * Plays a station or a local track through the shared controller after clearing telemetry and
     * stopping TV, video and pending remote play.
     */
    public final void playRadioStation(RadioStation station) {
        Telemetry.current.setValue(null);
        this.stopTv();
        this.stopVideo();
        this.cancelPendingPlayback();
        ClippingBuilder clipping = new ClippingBuilder();
        Extractors drm = new Extractors();
        List headers = Collections.EMPTY_LIST;
        ItemView emptyView = ImmutableItems.EMPTY_VIEW;
        Tags emptyTags = Tags.EMPTY;
        LiveBuilder live = new LiveBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        String id = station.id;
        String url = station.url;
        Uri uri;
        if(url == null) {
            uri = null;
        }
        else {
            uri = Uri.parse(url);
        }

        // Only this path attaches metadata, title from the station's title and artist from its
        // subtitle; the TV and video entries use MediaMetadata.EMPTY.
        MetadataBuilder metadataBuilder = new MetadataBuilder();
        metadataBuilder.title = station.title;
        metadataBuilder.artist = station.subtitle;
        MediaMetadata metadata = new MediaMetadata(metadataBuilder);
        ArgChecks.checkState((Uri) drm.licenseUri == null || (UUID) drm.scheme != null);
        MediaItems location;
        if(uri != null) {
            location = new MediaItems(uri, null, (UUID) drm.scheme != null ? new DrmSettings(drm) : null, null, headers, null, emptyTags, -9223372036854775807L);
        }
        else {
            location = null;
        }

        MediaEntry entry = new MediaEntry(id, new ClippingSettings(clipping), location, new LiveSettings(live), metadata, requestInfo);
        // An id found among local tracks is saved as last_local_track, otherwise as
        // last_radio_station, so a local track later resumes through case 2 of restoreLastPlayed
        // rather than case 0.
        String key = "last_radio_station";
        for(Object track : (Iterable) this.localTracks.getValue()) {
            if(StringEqualityHelper.equal(((RadioStation) track).id, id)) {
                key = "last_local_track";
                break;
            }
        }

        this.prefs.edit().putString(key, id).apply();
        // Any running radio job is cancelled before the new item goes to the controller.
        this.radioJob.cancel();
        PlaybackController controller = this.controller;
        if(controller != null) {
            controller.checkThread();
            ControllerImpl impl = controller.impl;
            // When the controller is not connected the entry is dropped with a warning, yet
            // prepare and play still run.
            if(!impl.isConnected()) {
                Log2.warn("MediaController", "The controller is not connected. Ignoring setMediaItem().");
            }
            else {
                impl.setEntry(entry);
            }

            controller.prepare();
            controller.play();
        }

        MutableState2 state = this.radioState;
        // The state is updated even without a controller, so currentId names the station although
        // nothing was sent to a player.
        state.updateState(null, RadioState.copy((RadioState) state.getValue(), null, station.id, false, false, 0L, 0L, null, false, null, null, 829));
    }

    /**
     * Loads the channel as the only item of the TV player after pausing the radio controller,
     * cancelling pending remote play and stopping local video.
     */
    public final void playTvChannel(TvChannel channel) {
        PlaybackController controller = this.controller;
        if(controller != null) {
            controller.pause();
        }

        this.cancelPendingPlayback();
        this.stopVideo();
        ClippingBuilder clipping = new ClippingBuilder();
        Extractors drm = new Extractors();
        List headers = Collections.EMPTY_LIST;
        ItemView emptyView = ImmutableItems.EMPTY_VIEW;
        Tags emptyTags = Tags.EMPTY;
        LiveBuilder live = new LiveBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        String id = channel.id;
        String url = channel.url;
        Uri uri;
        if(url == null) {
            uri = null;
        }
        else {
            uri = Uri.parse(url);
        }

        ArgChecks.checkState((Uri) drm.licenseUri == null || (UUID) drm.scheme != null);
        MediaItems location = uri != null
                ? new MediaItems(uri, null, (UUID) drm.scheme != null ? new DrmSettings(drm) : null, null, headers, null, emptyTags, -9223372036854775807L)
                : null;
        MediaEntry entry = new MediaEntry(id, new ClippingSettings(clipping), location, new LiveSettings(live), MediaMetadata.EMPTY, requestInfo);
        VideoPlayer player = this.tvPlayer;
        player.stop();
        player.setItems(ImmutableItems.of(entry));
        player.prepare();
        player.setPlayWhenReady(true);
        // Saving the channel with tv_paused false lets restoreLastPlayed resume it later.
        this.prefs.edit().putString("last_tv_channel", channel.id).putBoolean("tv_paused", false).apply();
        // The TV job is cancelled after the new item starts, whereas playRadioStation cancels its
        // job before handing over the entry.
        this.tvJob.cancel();
        MutableState2 state = this.tvState;
        state.updateState(null, TvState.copy((TvState) state.getValue(), null, channel.id, false, false, null, false, 13));
    }

    /**
     * Unlike stopAll, this stops the controller and clears its items instead of pausing, and it
     * leaves TV and video untouched.
     */
    public final void stopRadio() {
        Telemetry.current.setValue(null);
        this.radioJob.cancel();
        PlaybackController controller = this.controller;
        if(controller != null) {
            controller.stop();
            controller.clearItems();
        }

        MutableState2 state = this.radioState;
        state.updateState(null, RadioState.copy((RadioState) state.getValue(), null, null, false, false, 0L, 0L, null, false, null, null, 1));
    }

    /**
     * Called from the radio and local video start paths so TV does not keep playing alongside
     * them.
     */
    public final void stopTv() {
        this.tvJob.cancel();
        this.tvPlayer.stop();
        MutableState2 state = this.tvState;
        state.updateState(null, TvState.copy((TvState) state.getValue(), null, null, false, false, null, false, 1));
    }

    /**
     * The last_local_video preference is left in place, so restoreLastPlayed can still resume that
     * video.
     */
    public final void stopVideo() {
        this.videoPlayer.stop();
        MutableState2 state = this.localVideoState;
        state.updateState(null, VideoSectionModel.copy((VideoSectionModel) state.getValue(), null, null, false, false, 0L, 0L, null, 1));
    }

    public final void togglePlayback() {
        MutableState2 state = this.radioState;
        // While reconnecting, a toggle cancels the reconnect job and resets radio state instead of
        // pausing or playing.
        if(((RadioState) state.getValue()).isReconnecting) {
            this.radioJob.cancel();
            state.updateState(null, RadioState.copy((RadioState) state.getValue(), null, null, false, false, 0L, 0L, null, false, null, null, 895));
            return;
        }

        PlaybackController controller = this.controller;
        // With no controller the toggle does nothing; resuming first stops TV and video and
        // cancels pending remote play.
        if(controller != null) {
            if(controller.isPlaying()) {
                controller.pause();
                return;
            }

            this.stopTv();
            this.stopVideo();
            this.cancelPendingPlayback();
            controller.play();
        }
    }

    public final void toggleTvPlayback() {
        MutableState2 state = this.tvState;
        if(((TvState) state.getValue()).isReconnecting) {
            this.tvJob.cancel();
            state.updateState(null, TvState.copy((TvState) state.getValue(), null, null, false, false, null, false, 31));
            return;
        }

        SharedPreferences.Editor editor = this.prefs.edit();
        VideoPlayer player = this.tvPlayer;
        // The flag records the state before toggling: a playing player is about to pause, so
        // tv_paused becomes true, and a paused one resumes with tv_paused false.
        editor.putBoolean("tv_paused", player.isPlaying()).apply();
        // Pausing goes through setPlayWhenReady so the channel stays loaded for a later resume.
        if(player.isPlaying()) {
            player.setPlayWhenReady(false);
            return;
        }

        PlaybackController controller = this.controller;
        if(controller != null) {
            controller.pause();
        }

        this.cancelPendingPlayback();
        this.stopVideo();
        player.setPlayWhenReady(true);
    }

    /**
     * Uses the same before-toggle rule as toggleTvPlayback, so video_paused is true exactly when
     * this call pauses.
     */
    public final void toggleVideoPlayback() {
        SharedPreferences.Editor editor = this.prefs.edit();
        VideoPlayer player = this.videoPlayer;
        editor.putBoolean("video_paused", player.isPlaying()).apply();
        if(player.isPlaying()) {
            player.setPlayWhenReady(false);
            return;
        }

        PlaybackController controller = this.controller;
        if(controller != null) {
            controller.pause();
        }

        this.cancelPendingPlayback();
        this.stopTv();
        // A player reporting playback state 4 is rewound to its start before play resumes.
        if(player.getPlaybackState() == 4) {
            player.seekToStart();
        }

        player.setPlayWhenReady(true);
    }

    /**
     * Tries to open the player component in the car media template and falls back to
     * launchPlayerApp; when either works, hasPendingPlay is set and true returned.
     */
    public final boolean launchCarMediaApp() {
        BluetoothPlayerController connection = this.browserConnection;
        Context context = connection.application;
        ComponentName component = connection.playerComponent;
        boolean launched;
        // Without a known player component the template launch is skipped and only the fallback is
        // tried.
        if(component != null) {
            Intent intent = new Intent("android.car.intent.action.MEDIA_TEMPLATE").putExtra("android.car.intent.extra.MEDIA_COMPONENT", component.flattenToString()).addFlags(0x10000000);
            // resolveActivity skips the launch when no activity handles the action, and any
            // exception from startActivity is caught and counted as a failed launch.
            if(context.getPackageManager().resolveActivity(intent, 0) != null) {
                Object result;
                try {
                    context.startActivity(intent);
                    result = Done.INSTANCE;
                }
                catch(Throwable error) {
                    result = new FailureResult(error);
                }

                launched = !(result instanceof FailureResult);
            }
            else {
                launched = false;
            }
        }
        else {
            launched = false;
        }

        // launchPlayerApp only runs when the template launch did not succeed.
        if(!launched && !connection.launchPlayerApp()) {
            return false;
        }

        this.hasPendingPlay = true;
        return true;
    }
}
