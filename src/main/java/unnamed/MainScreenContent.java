/*
 * Renders the app's main media screen in one of two ways chosen by a byte. Kind 0 draws a surface
 * whose content is a second MainScreenContent with kind 1, and every other kind draws the screen
 * body itself. The body branch collects sixteen flows from PlaybackViewModel before unwrapping any
 * of them. It then builds each callback in its own store-or-reuse block, binding methods of the
 * view model, the activity or the theme settings. Finally it passes every value and callback to
 * MediaScreenKt.MediaScreen in a single call. The activity and the state holder pass unchanged
 * from the wrapper instance to the inner one, so both paths see the same objects.
 */
package unnamed;

import android.os.Build;

import com.garnetro.app.MainActivity;

import java.util.List;

/**
 * Implements the two-argument ScrollHelper contract, so an instance can be handed to
 * ComposeLambdas.create as another call's content. The kind byte, fixed at construction, picks the
 * rendering path renderScreen takes. Every field is final, so an instance never changes after it
 * is built.
 */
public final class MainScreenContent implements ScrollHelper {
    /**
     * Branch selector read once per call. 0 picks the surface wrapper, and any other value picks
     * the full screen body, including the 1 that the wrapper passes to its inner instance.
     */
    public final byte kind;
    /**
     * Source of the view model, theme holder, picture-in-picture support flag, web playback state
     * and the activity-bound callbacks. It is also the key for every cached callback or action
     * built around the activity itself.
     */
    public final MainActivity activity;
    /**
     * The wrapper branch forwards it unchanged into the inner instance it creates. Only the body
     * branch reads it, casting its getValue() result to ThemeColors for MediaScreen.
     */
    public final fx1 placeholderState;

    /**
     * The byte parameter becomes kind with no range check, so any byte other than 0 takes the same
     * path as 1.
     */
    public MainScreenContent(MainActivity activity, fx1 placeholderState, byte content) {
        this.kind = content;
        this.activity = activity;
        this.placeholderState = placeholderState;
    }

    /**
     * Receives the composer and an Integer of change flags, both typed Object, and casts them
     * itself. A flags value that is not an Integer fails with ClassCastException before anything
     * is drawn. Both branches return the same UnitValue.INSTANCE, so the result carries no
     * information about what happened.
     */
    @Override
    public final Object renderScreen(Object composer, Object flags) {
        // The unit result and the state holder are read into locals before the switch so either
        // branch can use them. The wrapper branch forwards state into the inner instance, and the
        // body branch unwraps it for the theme colors.
        byte screenContent = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        fx1 state = this.placeholderState;
        switch (screenContent) {
            case 0: {
                hy currentComposer = (hy) composer;
                int changed = ((Integer) flags).intValue();
                // The skip path needs two conditions: the low two bits of flags must equal 2, and
                // D() on the composer must return true. For flags 6, 6 & 3 is 2, so D() decides.
                // For flags 3 or 0 the test fails at once, D() is never called because &&
                // short-circuits, and the surface is drawn.
                if ((changed & 3) == 2 && currentComposer.D()) {
                    currentComposer.Q();
                } else {
                    // The surface's content is a new MainScreenContent with kind 1, wrapped by
                    // ComposeLambdas.create together with the composer. The screen body therefore
                    // runs as the surface's child and shares this instance's activity and state.
                    // The other numeric arguments pass fixed values through as they stand.
                    ProgressBarKt.surface(androidx.compose.foundation.layout.d.c, null, 0L, 0L, 0.0F, 0.0F,
                            ComposeLambdas.create(currentComposer, 2102710320,
                                    new MainScreenContent(this.activity, state, (byte) 1)),
                            currentComposer, 12582918, 126);
                    // Sits inside the same else branch after the surface call, so it runs only on
                    // passes that drew the surface.
                    SpacerHelper.spacer(0, currentComposer);
                }
                return unitValue;
            }
            // Reached for every kind other than 0. It applies the same flags and D() skip test as
            // the wrapper branch, then prepares MediaScreen's inputs in a fixed order. No early
            // exit occurs between the first flow collection and the final call.
            default: {
                hy currentComposer = (hy) composer;
                int changed = ((Integer) flags).intValue();
                // Same skip rule as the wrapper: only flags whose low two bits equal 2, combined
                // with a true D(), bypass the body.
                if ((changed & 3) == 2 && currentComposer.D()) {
                    currentComposer.Q();
                } else {
                    // The activity field is copied to a local so every block below reads the same
                    // reference. playbackViewModel() is still called anew for each flow and each
                    // callback, and each model block keys on the instance that its own call
                    // returned.
                    MainActivity activity = this.activity;
                    PlaybackViewModel viewModel = activity.playbackViewModel();
                    // Only the holder is captured here. Its value is read later, twice, with a
                    // separate getValue() call before the accent block and before the mode block.
                    ThemeHolder themeHolder = activity.themeHolder;
                    // All sixteen flows are collected up front, each with the composer, and only
                    // the holders are kept. getValue() is called on each holder further down, just
                    // before the value is needed. radioState is the only flow reached through the
                    // local viewModel; every other collection fetches the model from the activity
                    // again.
                    ObservedValue radioStateValue = FlowStates.collect(viewModel.radioState, currentComposer);
                    ObservedValue playbackStateValue = FlowStates.collect(activity.playbackViewModel().playbackState,
                            currentComposer);
                    // pendingMessage is the only flow whose holder is typed fx1 rather than
                    // ObservedValue. Its value is never unwrapped in this method: the holder
                    // object itself is captured by the message callback below.
                    fx1 pendingMessageValue = FlowStates.collect(activity.playbackViewModel().pendingMessage,
                            currentComposer);
                    ObservedValue screenStateValue = FlowStates.collect(activity.playbackViewModel().screenState,
                            currentComposer);
                    ObservedValue localTracksValue = FlowStates.collect(activity.playbackViewModel().localTracks,
                            currentComposer);
                    ObservedValue localCycleValue = FlowStates.collect(activity.playbackViewModel().localCycleEnabled,
                            currentComposer);
                    ObservedValue favoritesValue = FlowStates.collect(activity.playbackViewModel().favorites,
                            currentComposer);
                    ObservedValue reconnectMinutesValue = FlowStates.collect(
                            activity.playbackViewModel().reconnectMinutes, currentComposer);
                    ObservedValue switchOnFailureValue = FlowStates.collect(
                            activity.playbackViewModel().switchToNextOnFailure, currentComposer);
                    ObservedValue autoPlayValue = FlowStates.collect(activity.playbackViewModel().autoPlayOnStart,
                            currentComposer);
                    ObservedValue bluetoothValue = FlowStates.collect(activity.playbackViewModel().bluetoothState,
                            currentComposer);
                    ObservedValue volumeLevelingValue = FlowStates.collect(activity.playbackViewModel().volumeLeveling,
                            currentComposer);
                    ObservedValue pictureInPictureValue = FlowStates.collect(
                            activity.playbackViewModel().pictureInPicture, currentComposer);
                    ObservedValue primaryTextValue = FlowStates.collect(activity.playbackViewModel().primaryText,
                            currentComposer);
                    ObservedValue secondaryTextValue = FlowStates.collect(activity.playbackViewModel().secondaryText,
                            currentComposer);
                    ObservedValue videoStateValue = FlowStates.collect(activity.playbackViewModel().videoState,
                            currentComposer);
                    // These two casts run before any callback is built. A flow that emits another
                    // type fails here with ClassCastException, before anything reaches
                    // MediaScreen.
                    RadioState radioState = (RadioState) radioStateValue.getValue();
                    PlaybackState playbackState = (PlaybackState) playbackStateValue.getValue();

                    // Each callback below is remembered and only recreated when its receiver changes.
                    currentComposer.V(5004770);
                    // Unlike every later block, this one tests its key with f(...) rather than
                    // h(...). Its key is the pendingMessage holder, not a receiver object.
                    boolean messageChanged = currentComposer.f(pendingMessageValue);
                    Object messageActionRef = currentComposer.L();
                    EmptyValue empty = RememberDefaults.EMPTY;
                    // A new object is built when the key test reports a change or when L() returns
                    // the RememberDefaults.EMPTY marker. The new object goes to g0 and becomes the
                    // local used below; otherwise the object L() returned is reused as is. L()
                    // takes no key, so only the fixed, unconditional sequence of blocks ties each
                    // read to its block.
                    if (messageChanged || messageActionRef == empty) {
                        messageActionRef = new StateAction(pendingMessageValue, (byte) 2);
                        currentComposer.g0(messageActionRef);
                    }
                    // The object comes back typed Object and is cast to the callback type
                    // MediaScreen expects, so whatever was stored in this slot must be an Action.
                    // Every block is bracketed the same way, with V(5004770) before it and
                    // r(false) after it.
                    Action onMessageAction = (Action) messageActionRef;
                    currentComposer.r(false);
                    // screenState is unwrapped to its value. events, on the next line, is passed
                    // as the EventStream object itself and is not collected into a value.
                    ScreenState screenState = (ScreenState) screenStateValue.getValue();
                    EventStream events = activity.playbackViewModel().events;

                    // The radio play callback wraps PlaybackViewModel.play(Station) as a
                    // one-argument reference. The same method is wrapped again further down for
                    // local tracks, with a different trailing byte and its own cached slot, so the
                    // two callbacks are distinct objects even while the model is unchanged.
                    PlaybackViewModel playModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean playChanged = currentComposer.h(playModel);
                    Object playRef = currentComposer.L();
                    if (playChanged || playRef == empty) {
                        playRef = new UnaryMethodRef(1, playModel, PlaybackViewModel.class, "play",
                                "play(Lcom/garnetro/app/data/Station;)V", 0, (byte) 6);
                        currentComposer.g0(playRef);
                    }
                    ReflectedFunction playFunction = (ReflectedFunction) playRef;
                    currentComposer.r(false);
                    // Cast to Action1 because play takes a single Station. The arity given at
                    // construction (a UnaryMethodRef with arity 1) has to agree with the callback
                    // interface used here.
                    Action1 onPlay = (Action1) playFunction;

                    // togglePlayPause takes no arguments, so a NullaryMethodRef with arity 0 is
                    // built and exposed to MediaScreen as a plain Action.
                    PlaybackViewModel togglePlayPauseModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean togglePlayPauseChanged = currentComposer.h(togglePlayPauseModel);
                    Object togglePlayPauseRef = currentComposer.L();
                    if (togglePlayPauseChanged || togglePlayPauseRef == empty) {
                        togglePlayPauseRef = new NullaryMethodRef(0, togglePlayPauseModel, PlaybackViewModel.class,
                                "togglePlayPause", "togglePlayPause()V", 0, (byte) 7);
                        currentComposer.g0(togglePlayPauseRef);
                    }
                    ReflectedFunction togglePlayPauseFunction = (ReflectedFunction) togglePlayPauseRef;
                    currentComposer.r(false);
                    Action onTogglePlayPause = (Action) togglePlayPauseFunction;

                    // stopRadio follows the same no-argument pattern, keyed on the model instance
                    // returned by this block's own playbackViewModel() call.
                    PlaybackViewModel stopRadioModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean stopRadioChanged = currentComposer.h(stopRadioModel);
                    Object stopRadioRef = currentComposer.L();
                    if (stopRadioChanged || stopRadioRef == empty) {
                        stopRadioRef = new NullaryMethodRef(0, stopRadioModel, PlaybackViewModel.class, "stopRadio",
                                "stopRadio()V", 0, (byte) 11);
                        currentComposer.g0(stopRadioRef);
                    }
                    ReflectedFunction stopRadioFunction = (ReflectedFunction) stopRadioRef;
                    currentComposer.r(false);
                    Action onStopRadio = (Action) stopRadioFunction;

                    // addCustomStation takes three Strings, so a TernaryMethodRef with arity 3 is
                    // built and cast to Action3. The descriptor fixes the order of the three
                    // String parameters, and all three share one type, so a caller that swaps them
                    // still compiles.
                    PlaybackViewModel addStationModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean addStationChanged = currentComposer.h(addStationModel);
                    Object addStationRef = currentComposer.L();
                    if (addStationChanged || addStationRef == empty) {
                        addStationRef = new TernaryMethodRef(3, addStationModel, PlaybackViewModel.class,
                                "addCustomStation",
                                "addCustomStation(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0,
                                (byte) 1);
                        currentComposer.g0(addStationRef);
                    }
                    ReflectedFunction addStationFunction = (ReflectedFunction) addStationRef;
                    currentComposer.r(false);
                    Action3 onAddCustomStation = (Action3) addStationFunction;

                    // updateStation takes a whole Station object, unlike addCustomStation's three
                    // separate strings.
                    PlaybackViewModel updateStationModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean updateStationChanged = currentComposer.h(updateStationModel);
                    Object updateStationRef = currentComposer.L();
                    if (updateStationChanged || updateStationRef == empty) {
                        updateStationRef = new UnaryMethodRef(1, updateStationModel, PlaybackViewModel.class,
                                "updateStation", "updateStation(Lcom/garnetro/app/data/Station;)V", 0, (byte) 28);
                        currentComposer.g0(updateStationRef);
                    }
                    ReflectedFunction updateStationFunction = (ReflectedFunction) updateStationRef;
                    currentComposer.r(false);
                    Action1 onUpdateStation = (Action1) updateStationFunction;

                    // Not a method reference: a StationVisibilityAction built around the activity
                    // with byte 0, keyed on the activity rather than the model. Three more
                    // instances follow, built with bytes 1, 2 and 3 and passed next to the TV,
                    // local-track and video callbacks. Each has its own cached slot.
                    currentComposer.V(5004770);
                    boolean stationActionChanged = currentComposer.h(activity);
                    Object stationActionRef = currentComposer.L();
                    if (stationActionChanged || stationActionRef == empty) {
                        stationActionRef = new StationVisibilityAction(activity, (byte) 0);
                        currentComposer.g0(stationActionRef);
                    }
                    Action1 onStationAction = (Action1) stationActionRef;
                    currentComposer.r(false);

                    // setEqualizerEnabled takes a boolean (descriptor Z) and is exposed through
                    // the one-argument Action1.
                    PlaybackViewModel equalizerEnabledModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean equalizerEnabledChanged = currentComposer.h(equalizerEnabledModel);
                    Object equalizerEnabledRef = currentComposer.L();
                    if (equalizerEnabledChanged || equalizerEnabledRef == empty) {
                        equalizerEnabledRef = new UnaryMethodRef(1, equalizerEnabledModel, PlaybackViewModel.class,
                                "setEqualizerEnabled", "setEqualizerEnabled(Z)V", 0, (byte) 29);
                        currentComposer.g0(equalizerEnabledRef);
                    }
                    ReflectedFunction equalizerEnabledFunction = (ReflectedFunction) equalizerEnabledRef;
                    currentComposer.r(false);
                    Action1 onSetEqualizerEnabled = (Action1) equalizerEnabledFunction;

                    // setEqualizerBandLevel takes two ints, so a BinaryMethodRef of arity 2 is
                    // built. The result is cast to ScrollHelper, the same two-argument interface
                    // this class implements, because renderScreen(Object, Object) has the
                    // two-parameter shape that fits.
                    PlaybackViewModel bandLevelModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean bandLevelChanged = currentComposer.h(bandLevelModel);
                    Object bandLevelRef = currentComposer.L();
                    if (bandLevelChanged || bandLevelRef == empty) {
                        bandLevelRef = new BinaryMethodRef(2, bandLevelModel, PlaybackViewModel.class,
                                "setEqualizerBandLevel", "setEqualizerBandLevel(II)V", 0, (byte) 1);
                        currentComposer.g0(bandLevelRef);
                    }
                    ReflectedFunction bandLevelFunction = (ReflectedFunction) bandLevelRef;
                    currentComposer.r(false);
                    ScrollHelper onSetEqualizerBandLevel = (ScrollHelper) bandLevelFunction;

                    // useEqualizerPreset takes a single int (descriptor I), so it is exposed
                    // through Action1, unlike the two-int band setter above.
                    PlaybackViewModel presetModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean presetChanged = currentComposer.h(presetModel);
                    Object presetRef = currentComposer.L();
                    if (presetChanged || presetRef == empty) {
                        presetRef = new UnaryMethodRef(1, presetModel, PlaybackViewModel.class, "useEqualizerPreset",
                                "useEqualizerPreset(I)V", 0, (byte) 2);
                        currentComposer.g0(presetRef);
                    }
                    ReflectedFunction presetFunction = (ReflectedFunction) presetRef;
                    currentComposer.r(false);
                    Action1 onUseEqualizerPreset = (Action1) presetFunction;

                    // resetEqualizer takes no arguments and becomes a plain Action.
                    PlaybackViewModel resetEqualizerModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean resetEqualizerChanged = currentComposer.h(resetEqualizerModel);
                    Object resetEqualizerRef = currentComposer.L();
                    if (resetEqualizerChanged || resetEqualizerRef == empty) {
                        resetEqualizerRef = new NullaryMethodRef(0, resetEqualizerModel, PlaybackViewModel.class,
                                "resetEqualizer", "resetEqualizer()V", 0, (byte) 1);
                        currentComposer.g0(resetEqualizerRef);
                    }
                    ReflectedFunction resetEqualizerFunction = (ReflectedFunction) resetEqualizerRef;
                    currentComposer.r(false);
                    Action onResetEqualizer = (Action) resetEqualizerFunction;

                    // playTvChannel takes a TvChannel rather than a Station, so TV playback has
                    // its own entry point separate from play.
                    PlaybackViewModel playTvModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean playTvChanged = currentComposer.h(playTvModel);
                    Object playTvRef = currentComposer.L();
                    if (playTvChanged || playTvRef == empty) {
                        playTvRef = new UnaryMethodRef(1, playTvModel, PlaybackViewModel.class, "playTvChannel",
                                "playTvChannel(Lcom/garnetro/app/data/TvChannel;)V", 0, (byte) 3);
                        currentComposer.g0(playTvRef);
                    }
                    ReflectedFunction playTvFunction = (ReflectedFunction) playTvRef;
                    currentComposer.r(false);
                    Action1 onPlayTvChannel = (Action1) playTvFunction;

                    // toggleTvPlayPause takes no arguments, the TV counterpart of the radio toggle
                    // built earlier, and has its own cached slot.
                    PlaybackViewModel tvPlayPauseModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean tvPlayPauseChanged = currentComposer.h(tvPlayPauseModel);
                    Object tvPlayPauseRef = currentComposer.L();
                    if (tvPlayPauseChanged || tvPlayPauseRef == empty) {
                        tvPlayPauseRef = new NullaryMethodRef(0, tvPlayPauseModel, PlaybackViewModel.class,
                                "toggleTvPlayPause", "toggleTvPlayPause()V", 0, (byte) 2);
                        currentComposer.g0(tvPlayPauseRef);
                    }
                    ReflectedFunction tvPlayPauseFunction = (ReflectedFunction) tvPlayPauseRef;
                    currentComposer.r(false);
                    Action onToggleTvPlayPause = (Action) tvPlayPauseFunction;

                    // stopTv takes no arguments and is exposed as an Action, like stopRadio.
                    PlaybackViewModel stopTvModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean stopTvChanged = currentComposer.h(stopTvModel);
                    Object stopTvRef = currentComposer.L();
                    if (stopTvChanged || stopTvRef == empty) {
                        stopTvRef = new NullaryMethodRef(0, stopTvModel, PlaybackViewModel.class, "stopTv",
                                "stopTv()V", 0, (byte) 3);
                        currentComposer.g0(stopTvRef);
                    }
                    ReflectedFunction stopTvFunction = (ReflectedFunction) stopTvRef;
                    currentComposer.r(false);
                    Action onStopTv = (Action) stopTvFunction;

                    // addCustomTvChannel mirrors addCustomStation: three Strings, a
                    // TernaryMethodRef and an Action3 cast. Its trailing byte is 0 where the
                    // station block used 1, and each keeps its own cached slot.
                    PlaybackViewModel addTvModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean addTvChanged = currentComposer.h(addTvModel);
                    Object addTvRef = currentComposer.L();
                    if (addTvChanged || addTvRef == empty) {
                        addTvRef = new TernaryMethodRef(3, addTvModel, PlaybackViewModel.class, "addCustomTvChannel",
                                "addCustomTvChannel(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0,
                                (byte) 0);
                        currentComposer.g0(addTvRef);
                    }
                    ReflectedFunction addTvFunction = (ReflectedFunction) addTvRef;
                    currentComposer.r(false);
                    Action3 onAddCustomTvChannel = (Action3) addTvFunction;

                    // updateTvChannel takes a whole TvChannel, paralleling updateStation for
                    // stations.
                    PlaybackViewModel updateTvModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean updateTvChanged = currentComposer.h(updateTvModel);
                    Object updateTvRef = currentComposer.L();
                    if (updateTvChanged || updateTvRef == empty) {
                        updateTvRef = new UnaryMethodRef(1, updateTvModel, PlaybackViewModel.class, "updateTvChannel",
                                "updateTvChannel(Lcom/garnetro/app/data/TvChannel;)V", 0, (byte) 4);
                        currentComposer.g0(updateTvRef);
                    }
                    ReflectedFunction updateTvFunction = (ReflectedFunction) updateTvRef;
                    currentComposer.r(false);
                    Action1 onUpdateTvChannel = (Action1) updateTvFunction;

                    // Second StationVisibilityAction, built with byte 1 and keyed on the activity,
                    // passed to MediaScreen next to the TV callbacks.
                    currentComposer.V(5004770);
                    boolean tvActionChanged = currentComposer.h(activity);
                    Object tvActionRef = currentComposer.L();
                    if (tvActionChanged || tvActionRef == empty) {
                        tvActionRef = new StationVisibilityAction(activity, (byte) 1);
                        currentComposer.g0(tvActionRef);
                    }
                    Action1 onTvChannelAction = (Action1) tvActionRef;
                    currentComposer.r(false);
                    // Cast to a raw List. The element types are not checked here.
                    List localTracks = (List) localTracksValue.getValue();

                    // Wraps play(Station) a second time for local tracks, so MediaScreen plays a
                    // local track through the same model method as a radio station. This reference
                    // has trailing byte 5 where the radio one had 6.
                    PlaybackViewModel playLocalModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean playLocalChanged = currentComposer.h(playLocalModel);
                    Object playLocalRef = currentComposer.L();
                    if (playLocalChanged || playLocalRef == empty) {
                        playLocalRef = new UnaryMethodRef(1, playLocalModel, PlaybackViewModel.class, "play",
                                "play(Lcom/garnetro/app/data/Station;)V", 0, (byte) 5);
                        currentComposer.g0(playLocalRef);
                    }
                    ReflectedFunction playLocalFunction = (ReflectedFunction) playLocalRef;
                    currentComposer.r(false);
                    Action1 onPlayLocal = (Action1) playLocalFunction;

                    // Third StationVisibilityAction, built with byte 2 and passed next to the
                    // local-track callbacks.
                    currentComposer.V(5004770);
                    boolean localActionChanged = currentComposer.h(activity);
                    Object localActionRef = currentComposer.L();
                    if (localActionChanged || localActionRef == empty) {
                        localActionRef = new StationVisibilityAction(activity, (byte) 2);
                        currentComposer.g0(localActionRef);
                    }
                    Action1 onLocalTrackAction = (Action1) localActionRef;
                    currentComposer.r(false);

                    // deleteLocalTrackFromDevice is a MainActivity method, so the reference is
                    // bound to the activity and keyed on it. The activity-bound blocks store the
                    // new reference through a separate local and then copy it into the slot
                    // variable; the outcome matches the model blocks.
                    currentComposer.V(5004770);
                    boolean deleteTrackChanged = currentComposer.h(activity);
                    Object deleteTrackRef = currentComposer.L();
                    if (deleteTrackChanged || deleteTrackRef == empty) {
                        UnaryMethodRef deleteTrackReference = new UnaryMethodRef(1, activity, MainActivity.class,
                                "deleteLocalTrackFromDevice",
                                "deleteLocalTrackFromDevice(Lcom/garnetro/app/data/Station;)V", 0, (byte) 7);
                        currentComposer.g0(deleteTrackReference);
                        deleteTrackRef = deleteTrackReference;
                    }
                    ReflectedFunction deleteTrackFunction = (ReflectedFunction) deleteTrackRef;
                    currentComposer.r(false);
                    Action1 onDeleteLocalTrack = (Action1) deleteTrackFunction;

                    // The audio scan entry point lives on the activity and takes no arguments, so
                    // a NullaryMethodRef bound to the activity is built.
                    currentComposer.V(5004770);
                    boolean scanAudioChanged = currentComposer.h(activity);
                    Object scanAudioRef = currentComposer.L();
                    if (scanAudioChanged || scanAudioRef == empty) {
                        NullaryMethodRef scanAudioReference = new NullaryMethodRef(0, activity, MainActivity.class,
                                "scanForLocalAudioFilesOrRequestPermission",
                                "scanForLocalAudioFilesOrRequestPermission()V", 0, (byte) 4);
                        currentComposer.g0(scanAudioReference);
                        scanAudioRef = scanAudioReference;
                    }
                    ReflectedFunction scanAudioFunction = (ReflectedFunction) scanAudioRef;
                    currentComposer.r(false);
                    Action onScanLocalAudio = (Action) scanAudioFunction;
                    // Unboxed to a primitive boolean, so a null emitted by the localCycleEnabled
                    // flow throws NullPointerException here.
                    boolean localCycleEnabled = (Boolean) localCycleValue.getValue();

                    // setLocalCycleEnabled takes a boolean and is passed to MediaScreen right
                    // after the current value unwrapped above.
                    PlaybackViewModel localCycleModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean localCycleChanged = currentComposer.h(localCycleModel);
                    Object localCycleRef = currentComposer.L();
                    if (localCycleChanged || localCycleRef == empty) {
                        localCycleRef = new UnaryMethodRef(1, localCycleModel, PlaybackViewModel.class,
                                "setLocalCycleEnabled", "setLocalCycleEnabled(Z)V", 0, (byte) 8);
                        currentComposer.g0(localCycleRef);
                    }
                    ReflectedFunction localCycleFunction = (ReflectedFunction) localCycleRef;
                    currentComposer.r(false);
                    Action1 onSetLocalCycleEnabled = (Action1) localCycleFunction;

                    // seekTo takes a long (descriptor J). It is separate from seekVideo, which is
                    // built further down for video.
                    PlaybackViewModel seekModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean seekChanged = currentComposer.h(seekModel);
                    Object seekRef = currentComposer.L();
                    if (seekChanged || seekRef == empty) {
                        seekRef = new UnaryMethodRef(1, seekModel, PlaybackViewModel.class, "seekTo", "seekTo(J)V", 0,
                                (byte) 9);
                        currentComposer.g0(seekRef);
                    }
                    ReflectedFunction seekFunction = (ReflectedFunction) seekRef;
                    currentComposer.r(false);
                    Action1 onSeekTo = (Action1) seekFunction;

                    // resetToDefaults takes no arguments and is bound to the model instance
                    // fetched in this block.
                    PlaybackViewModel resetDefaultsModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean resetDefaultsChanged = currentComposer.h(resetDefaultsModel);
                    Object resetDefaultsRef = currentComposer.L();
                    if (resetDefaultsChanged || resetDefaultsRef == empty) {
                        resetDefaultsRef = new NullaryMethodRef(0, resetDefaultsModel, PlaybackViewModel.class,
                                "resetToDefaults", "resetToDefaults()V", 0, (byte) 5);
                        currentComposer.g0(resetDefaultsRef);
                    }
                    ReflectedFunction resetDefaultsFunction = (ReflectedFunction) resetDefaultsRef;
                    currentComposer.r(false);
                    Action onResetToDefaults = (Action) resetDefaultsFunction;

                    // pauseAllPlayback takes no arguments and becomes a plain Action.
                    PlaybackViewModel pauseAllModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean pauseAllChanged = currentComposer.h(pauseAllModel);
                    Object pauseAllRef = currentComposer.L();
                    if (pauseAllChanged || pauseAllRef == empty) {
                        pauseAllRef = new NullaryMethodRef(0, pauseAllModel, PlaybackViewModel.class,
                                "pauseAllPlayback", "pauseAllPlayback()V", 0, (byte) 6);
                        currentComposer.g0(pauseAllRef);
                    }
                    ReflectedFunction pauseAllFunction = (ReflectedFunction) pauseAllRef;
                    currentComposer.r(false);
                    Action onPauseAllPlayback = (Action) pauseAllFunction;
                    // The favorites value is cast to FavoritesState and passed next to the toggle
                    // callback built below.
                    FavoritesState favorites = (FavoritesState) favoritesValue.getValue();

                    // toggleFavorite takes a FavoriteKind and then a String. Like the band-level
                    // setter, it is a BinaryMethodRef cast to the two-argument ScrollHelper, with
                    // the kind first.
                    PlaybackViewModel favoriteModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean favoriteChanged = currentComposer.h(favoriteModel);
                    Object favoriteRef = currentComposer.L();
                    if (favoriteChanged || favoriteRef == empty) {
                        favoriteRef = new BinaryMethodRef(2, favoriteModel, PlaybackViewModel.class, "toggleFavorite",
                                "toggleFavorite(Lcom/garnetro/app/data/FavoriteKind;Ljava/lang/String;)V", 0,
                                (byte) 0);
                        currentComposer.g0(favoriteRef);
                    }
                    ReflectedFunction favoriteFunction = (ReflectedFunction) favoriteRef;
                    currentComposer.r(false);
                    ScrollHelper onToggleFavorite = (ScrollHelper) favoriteFunction;

                    // The first of four play-queue setters (local here, then radio, TV and,
                    // further down, video). Each takes a List, is a one-argument reference and has
                    // its own cached slot.
                    PlaybackViewModel localQueueModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean localQueueChanged = currentComposer.h(localQueueModel);
                    Object localQueueRef = currentComposer.L();
                    if (localQueueChanged || localQueueRef == empty) {
                        localQueueRef = new UnaryMethodRef(1, localQueueModel, PlaybackViewModel.class,
                                "setLocalPlayQueue", "setLocalPlayQueue(Ljava/util/List;)V", 0, (byte) 10);
                        currentComposer.g0(localQueueRef);
                    }
                    ReflectedFunction localQueueFunction = (ReflectedFunction) localQueueRef;
                    currentComposer.r(false);
                    Action1 onSetLocalPlayQueue = (Action1) localQueueFunction;

                    // Radio queue setter, the same shape as the local one, keyed on this block's
                    // own model instance.
                    PlaybackViewModel radioQueueModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean radioQueueChanged = currentComposer.h(radioQueueModel);
                    Object radioQueueRef = currentComposer.L();
                    if (radioQueueChanged || radioQueueRef == empty) {
                        radioQueueRef = new UnaryMethodRef(1, radioQueueModel, PlaybackViewModel.class,
                                "setRadioPlayQueue", "setRadioPlayQueue(Ljava/util/List;)V", 0, (byte) 11);
                        currentComposer.g0(radioQueueRef);
                    }
                    ReflectedFunction radioQueueFunction = (ReflectedFunction) radioQueueRef;
                    currentComposer.r(false);
                    Action1 onSetRadioPlayQueue = (Action1) radioQueueFunction;

                    // TV queue setter, again a one-argument List reference.
                    PlaybackViewModel tvQueueModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean tvQueueChanged = currentComposer.h(tvQueueModel);
                    Object tvQueueRef = currentComposer.L();
                    if (tvQueueChanged || tvQueueRef == empty) {
                        tvQueueRef = new UnaryMethodRef(1, tvQueueModel, PlaybackViewModel.class, "setTvPlayQueue",
                                "setTvPlayQueue(Ljava/util/List;)V", 0, (byte) 12);
                        currentComposer.g0(tvQueueRef);
                    }
                    ReflectedFunction tvQueueFunction = (ReflectedFunction) tvQueueRef;
                    currentComposer.r(false);
                    Action1 onSetTvPlayQueue = (Action1) tvQueueFunction;
                    // sharedState is passed as the object itself rather than collected into a
                    // value.
                    SharedState sharedState = activity.playbackViewModel().sharedState;
                    // placeholderState is read with getValue() directly rather than through
                    // FlowStates.collect, and its value is cast to ThemeColors.
                    ThemeColors themeColors = (ThemeColors) state.getValue();
                    // First of the two separate reads of themeHolder. The accent setter is bound
                    // to whatever ThemeSettings this read returns.
                    ThemeSettings accentSettings = (ThemeSettings) themeHolder.getValue();

                    // Keyed on the ThemeSettings instance rather than the model, so a different
                    // settings object rebuilds the setAccent reference. setAccent takes an
                    // AccentColor.
                    currentComposer.V(5004770);
                    boolean accentChanged = currentComposer.h(accentSettings);
                    Object accentRef = currentComposer.L();
                    if (accentChanged || accentRef == empty) {
                        accentRef = new UnaryMethodRef(1, accentSettings, ThemeSettings.class, "setAccent",
                                "setAccent(Lcom/garnetro/app/ui/theme/AccentColor;)V", 0, (byte) 13);
                        currentComposer.g0(accentRef);
                    }
                    ReflectedFunction accentFunction = (ReflectedFunction) accentRef;
                    currentComposer.r(false);
                    Action1 onSetAccent = (Action1) accentFunction;
                    // Second read of themeHolder, made independently of the first, for the mode
                    // setter.
                    ThemeSettings modeSettings = (ThemeSettings) themeHolder.getValue();

                    // setMode takes a ThemeMode and is keyed on the settings instance from the
                    // second read.
                    currentComposer.V(5004770);
                    boolean modeChanged = currentComposer.h(modeSettings);
                    Object modeRef = currentComposer.L();
                    if (modeChanged || modeRef == empty) {
                        modeRef = new UnaryMethodRef(1, modeSettings, ThemeSettings.class, "setMode",
                                "setMode(Lcom/garnetro/app/ui/theme/ThemeMode;)V", 0, (byte) 14);
                        currentComposer.g0(modeRef);
                    }
                    ReflectedFunction modeFunction = (ReflectedFunction) modeRef;
                    currentComposer.r(false);
                    Action1 onSetMode = (Action1) modeFunction;
                    // Recomputed from the activity on every pass through LanguageSettings.current.
                    // It is not cached in a slot.
                    LanguageOption language = LanguageSettings.current(activity);

                    // changeLanguage is an activity method whose descriptor takes an AppLanguage,
                    // while the current language passed next to it is a LanguageOption.
                    currentComposer.V(5004770);
                    boolean languageChanged = currentComposer.h(activity);
                    Object languageRef = currentComposer.L();
                    if (languageChanged || languageRef == empty) {
                        UnaryMethodRef languageReference = new UnaryMethodRef(1, activity, MainActivity.class,
                                "changeLanguage", "changeLanguage(Lcom/garnetro/app/AppLanguage;)V", 0, (byte) 15);
                        currentComposer.g0(languageReference);
                        languageRef = languageReference;
                    }
                    ReflectedFunction languageFunction = (ReflectedFunction) languageRef;
                    currentComposer.r(false);
                    Action1 onChangeLanguage = (Action1) languageFunction;
                    // Unboxed through Number.intValue, so any Number subtype from the flow is
                    // accepted. A Long 5 becomes int 5, and a long above Integer.MAX_VALUE would
                    // be narrowed.
                    int reconnectMinutes = ((Number) reconnectMinutesValue.getValue()).intValue();

                    // setReconnectMinutes takes an int, matching the unboxed current value passed
                    // beside it.
                    PlaybackViewModel reconnectModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean reconnectChanged = currentComposer.h(reconnectModel);
                    Object reconnectRef = currentComposer.L();
                    if (reconnectChanged || reconnectRef == empty) {
                        reconnectRef = new UnaryMethodRef(1, reconnectModel, PlaybackViewModel.class,
                                "setReconnectMinutes", "setReconnectMinutes(I)V", 0, (byte) 16);
                        currentComposer.g0(reconnectRef);
                    }
                    ReflectedFunction reconnectFunction = (ReflectedFunction) reconnectRef;
                    currentComposer.r(false);
                    Action1 onSetReconnectMinutes = (Action1) reconnectFunction;
                    // Primitive unboxing, so a null from the flow throws NullPointerException
                    // here.
                    boolean switchToNextOnFailure = (Boolean) switchOnFailureValue.getValue();

                    // setSwitchToNextOnFailure takes a boolean and has its own cached slot.
                    PlaybackViewModel switchModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean switchChanged = currentComposer.h(switchModel);
                    Object switchRef = currentComposer.L();
                    if (switchChanged || switchRef == empty) {
                        switchRef = new UnaryMethodRef(1, switchModel, PlaybackViewModel.class,
                                "setSwitchToNextOnFailure", "setSwitchToNextOnFailure(Z)V", 0, (byte) 17);
                        currentComposer.g0(switchRef);
                    }
                    ReflectedFunction switchFunction = (ReflectedFunction) switchRef;
                    currentComposer.r(false);
                    Action1 onSetSwitchToNextOnFailure = (Action1) switchFunction;
                    // Unboxed like the other boolean settings, so a null value from the flow fails
                    // here.
                    boolean autoPlayOnStart = (Boolean) autoPlayValue.getValue();

                    // setAutoPlayOnStart takes a boolean and is bound to this block's model
                    // instance.
                    PlaybackViewModel autoPlayModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean autoPlayChanged = currentComposer.h(autoPlayModel);
                    Object autoPlayRef = currentComposer.L();
                    if (autoPlayChanged || autoPlayRef == empty) {
                        autoPlayRef = new UnaryMethodRef(1, autoPlayModel, PlaybackViewModel.class,
                                "setAutoPlayOnStart", "setAutoPlayOnStart(Z)V", 0, (byte) 18);
                        currentComposer.g0(autoPlayRef);
                    }
                    ReflectedFunction autoPlayFunction = (ReflectedFunction) autoPlayRef;
                    currentComposer.r(false);
                    Action1 onSetAutoPlayOnStart = (Action1) autoPlayFunction;

                    // restoreLastPlayed takes a FavoriteKind, the same type used as
                    // toggleFavorite's first argument.
                    PlaybackViewModel restoreModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean restoreChanged = currentComposer.h(restoreModel);
                    Object restoreRef = currentComposer.L();
                    if (restoreChanged || restoreRef == empty) {
                        restoreRef = new UnaryMethodRef(1, restoreModel, PlaybackViewModel.class, "restoreLastPlayed",
                                "restoreLastPlayed(Lcom/garnetro/app/data/FavoriteKind;)V", 0, (byte) 19);
                        currentComposer.g0(restoreRef);
                    }
                    ReflectedFunction restoreFunction = (ReflectedFunction) restoreRef;
                    currentComposer.r(false);
                    Action1 onRestoreLastPlayed = (Action1) restoreFunction;
                    // Cast to BluetoothState and passed ahead of the Bluetooth callbacks.
                    BluetoothState bluetoothState = (BluetoothState) bluetoothValue.getValue();

                    // connectBluetooth takes no arguments and becomes a plain Action.
                    PlaybackViewModel connectBluetoothModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean connectBluetoothChanged = currentComposer.h(connectBluetoothModel);
                    Object connectBluetoothRef = currentComposer.L();
                    if (connectBluetoothChanged || connectBluetoothRef == empty) {
                        connectBluetoothRef = new NullaryMethodRef(0, connectBluetoothModel, PlaybackViewModel.class,
                                "connectBluetooth", "connectBluetooth()V", 0, (byte) 8);
                        currentComposer.g0(connectBluetoothRef);
                    }
                    ReflectedFunction connectBluetoothFunction = (ReflectedFunction) connectBluetoothRef;
                    currentComposer.r(false);
                    Action onConnectBluetooth = (Action) connectBluetoothFunction;

                    // toggleBluetoothPlayPause takes no arguments, the Bluetooth counterpart of
                    // the radio, TV and video toggles.
                    PlaybackViewModel bluetoothPlayPauseModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean bluetoothPlayPauseChanged = currentComposer.h(bluetoothPlayPauseModel);
                    Object bluetoothPlayPauseRef = currentComposer.L();
                    if (bluetoothPlayPauseChanged || bluetoothPlayPauseRef == empty) {
                        bluetoothPlayPauseRef = new NullaryMethodRef(0, bluetoothPlayPauseModel,
                                PlaybackViewModel.class, "toggleBluetoothPlayPause", "toggleBluetoothPlayPause()V",
                                0, (byte) 9);
                        currentComposer.g0(bluetoothPlayPauseRef);
                    }
                    ReflectedFunction bluetoothPlayPauseFunction = (ReflectedFunction) bluetoothPlayPauseRef;
                    currentComposer.r(false);
                    Action onToggleBluetoothPlayPause = (Action) bluetoothPlayPauseFunction;

                    // bluetoothNext takes no arguments and has its own cached slot.
                    PlaybackViewModel bluetoothNextModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean bluetoothNextChanged = currentComposer.h(bluetoothNextModel);
                    Object bluetoothNextRef = currentComposer.L();
                    if (bluetoothNextChanged || bluetoothNextRef == empty) {
                        bluetoothNextRef = new NullaryMethodRef(0, bluetoothNextModel, PlaybackViewModel.class,
                                "bluetoothNext", "bluetoothNext()V", 0, (byte) 10);
                        currentComposer.g0(bluetoothNextRef);
                    }
                    ReflectedFunction bluetoothNextFunction = (ReflectedFunction) bluetoothNextRef;
                    currentComposer.r(false);
                    Action onBluetoothNext = (Action) bluetoothNextFunction;

                    // bluetoothPrevious takes no arguments, paired with bluetoothNext above.
                    PlaybackViewModel bluetoothPreviousModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean bluetoothPreviousChanged = currentComposer.h(bluetoothPreviousModel);
                    Object bluetoothPreviousRef = currentComposer.L();
                    if (bluetoothPreviousChanged || bluetoothPreviousRef == empty) {
                        bluetoothPreviousRef = new NullaryMethodRef(0, bluetoothPreviousModel,
                                PlaybackViewModel.class, "bluetoothPrevious", "bluetoothPrevious()V", 0, (byte) 12);
                        currentComposer.g0(bluetoothPreviousRef);
                    }
                    ReflectedFunction bluetoothPreviousFunction = (ReflectedFunction) bluetoothPreviousRef;
                    currentComposer.r(false);
                    Action onBluetoothPrevious = (Action) bluetoothPreviousFunction;

                    // bluetoothPlayerApps returns a List, yet it is wrapped like the no-argument
                    // actions and cast to Action. No list is fetched during this pass; only the
                    // reference reaches MediaScreen.
                    PlaybackViewModel playerAppsModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean playerAppsChanged = currentComposer.h(playerAppsModel);
                    Object playerAppsRef = currentComposer.L();
                    if (playerAppsChanged || playerAppsRef == empty) {
                        playerAppsRef = new NullaryMethodRef(0, playerAppsModel, PlaybackViewModel.class,
                                "bluetoothPlayerApps", "bluetoothPlayerApps()Ljava/util/List;", 0, (byte) 13);
                        currentComposer.g0(playerAppsRef);
                    }
                    ReflectedFunction playerAppsFunction = (ReflectedFunction) playerAppsRef;
                    currentComposer.r(false);
                    Action bluetoothPlayerApps = (Action) playerAppsFunction;

                    // bluetoothPlayerApp returns a BluetoothAudio.App and, like the list getter,
                    // reaches MediaScreen as a reference rather than a value.
                    PlaybackViewModel playerAppModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean playerAppChanged = currentComposer.h(playerAppModel);
                    Object playerAppRef = currentComposer.L();
                    if (playerAppChanged || playerAppRef == empty) {
                        playerAppRef = new NullaryMethodRef(0, playerAppModel, PlaybackViewModel.class,
                                "bluetoothPlayerApp",
                                "bluetoothPlayerApp()Lcom/garnetro/app/bluetooth/BluetoothAudio$App;", 0, (byte) 14);
                        currentComposer.g0(playerAppRef);
                    }
                    ReflectedFunction playerAppFunction = (ReflectedFunction) playerAppRef;
                    currentComposer.r(false);
                    Action bluetoothPlayerApp = (Action) playerAppFunction;

                    // chooseBluetoothPlayerApp takes a String and is exposed through Action1.
                    PlaybackViewModel choosePlayerAppModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean choosePlayerAppChanged = currentComposer.h(choosePlayerAppModel);
                    Object choosePlayerAppRef = currentComposer.L();
                    if (choosePlayerAppChanged || choosePlayerAppRef == empty) {
                        choosePlayerAppRef = new UnaryMethodRef(1, choosePlayerAppModel, PlaybackViewModel.class,
                                "chooseBluetoothPlayerApp", "chooseBluetoothPlayerApp(Ljava/lang/String;)V", 0,
                                (byte) 20);
                        currentComposer.g0(choosePlayerAppRef);
                    }
                    ReflectedFunction choosePlayerAppFunction = (ReflectedFunction) choosePlayerAppRef;
                    currentComposer.r(false);
                    Action1 onChooseBluetoothPlayerApp = (Action1) choosePlayerAppFunction;

                    // openBluetoothPlayer takes no arguments and becomes a plain Action.
                    PlaybackViewModel openPlayerModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean openPlayerChanged = currentComposer.h(openPlayerModel);
                    Object openPlayerRef = currentComposer.L();
                    if (openPlayerChanged || openPlayerRef == empty) {
                        openPlayerRef = new NullaryMethodRef(0, openPlayerModel, PlaybackViewModel.class,
                                "openBluetoothPlayer", "openBluetoothPlayer()V", 0, (byte) 15);
                        currentComposer.g0(openPlayerRef);
                    }
                    ReflectedFunction openPlayerFunction = (ReflectedFunction) openPlayerRef;
                    currentComposer.r(false);
                    Action onOpenBluetoothPlayer = (Action) openPlayerFunction;
                    // Primitive unboxing of the volumeLeveling flag, so a null value fails here.
                    boolean volumeLeveling = (Boolean) volumeLevelingValue.getValue();

                    // setVolumeLeveling takes a boolean and is passed right after the current
                    // value.
                    PlaybackViewModel volumeLevelingModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean volumeLevelingChanged = currentComposer.h(volumeLevelingModel);
                    Object volumeLevelingRef = currentComposer.L();
                    if (volumeLevelingChanged || volumeLevelingRef == empty) {
                        volumeLevelingRef = new UnaryMethodRef(1, volumeLevelingModel, PlaybackViewModel.class,
                                "setVolumeLeveling", "setVolumeLeveling(Z)V", 0, (byte) 21);
                        currentComposer.g0(volumeLevelingRef);
                    }
                    ReflectedFunction volumeLevelingFunction = (ReflectedFunction) volumeLevelingRef;
                    currentComposer.r(false);
                    Action1 onSetVolumeLeveling = (Action1) volumeLevelingFunction;
                    // The stored setting is read first but forwarded only when both guards pass.
                    // If pipSupported is false, or the SDK is 25, the result is null. With support
                    // and SDK 26 or newer, the setting passes through, so Boolean.FALSE stays
                    // FALSE. MediaScreen therefore receives null, distinct from false, when the
                    // feature is unavailable. pipSupported's value is unboxed with booleanValue,
                    // so it must not be null.
                    Boolean pictureInPictureSetting = (Boolean) pictureInPictureValue.getValue();
                    // Picture-in-picture is only offered when supported and on API 26 or newer.
                    Boolean pictureInPicture = !((Boolean) activity.pipSupported.getValue()).booleanValue()
                            || Build.VERSION.SDK_INT < 26 ? null : pictureInPictureSetting;

                    // The setPictureInPicture reference is built on every pass, even when the
                    // value passed beside it is null.
                    PlaybackViewModel pictureInPictureModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean pictureInPictureChanged = currentComposer.h(pictureInPictureModel);
                    Object pictureInPictureRef = currentComposer.L();
                    if (pictureInPictureChanged || pictureInPictureRef == empty) {
                        pictureInPictureRef = new UnaryMethodRef(1, pictureInPictureModel, PlaybackViewModel.class,
                                "setPictureInPicture", "setPictureInPicture(Z)V", 0, (byte) 22);
                        currentComposer.g0(pictureInPictureRef);
                    }
                    ReflectedFunction pictureInPictureFunction = (ReflectedFunction) pictureInPictureRef;
                    currentComposer.r(false);
                    Action1 onSetPictureInPicture = (Action1) pictureInPictureFunction;
                    // Both texts are plain casts to String, so a null value passes through
                    // unchanged.
                    String primaryText = (String) primaryTextValue.getValue();
                    String secondaryText = (String) secondaryTextValue.getValue();
                    VideoState videoState = (VideoState) videoStateValue.getValue();
                    // videoEvents is passed as the EventStream object itself, like events earlier,
                    // and is not collected.
                    EventStream videoEvents = activity.playbackViewModel().videoEvents;

                    // playVideo takes a Station rather than a separate video type.
                    PlaybackViewModel playVideoModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean playVideoChanged = currentComposer.h(playVideoModel);
                    Object playVideoRef = currentComposer.L();
                    if (playVideoChanged || playVideoRef == empty) {
                        playVideoRef = new UnaryMethodRef(1, playVideoModel, PlaybackViewModel.class, "playVideo",
                                "playVideo(Lcom/garnetro/app/data/Station;)V", 0, (byte) 23);
                        currentComposer.g0(playVideoRef);
                    }
                    ReflectedFunction playVideoFunction = (ReflectedFunction) playVideoRef;
                    currentComposer.r(false);
                    Action1 onPlayVideo = (Action1) playVideoFunction;

                    // toggleVideoPlayPause takes no arguments and becomes a plain Action.
                    PlaybackViewModel videoPlayPauseModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean videoPlayPauseChanged = currentComposer.h(videoPlayPauseModel);
                    Object videoPlayPauseRef = currentComposer.L();
                    if (videoPlayPauseChanged || videoPlayPauseRef == empty) {
                        videoPlayPauseRef = new NullaryMethodRef(0, videoPlayPauseModel, PlaybackViewModel.class,
                                "toggleVideoPlayPause", "toggleVideoPlayPause()V", 0, (byte) 16);
                        currentComposer.g0(videoPlayPauseRef);
                    }
                    ReflectedFunction videoPlayPauseFunction = (ReflectedFunction) videoPlayPauseRef;
                    currentComposer.r(false);
                    Action onToggleVideoPlayPause = (Action) videoPlayPauseFunction;

                    // stopVideo takes no arguments and is bound to this block's model instance.
                    PlaybackViewModel stopVideoModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean stopVideoChanged = currentComposer.h(stopVideoModel);
                    Object stopVideoRef = currentComposer.L();
                    if (stopVideoChanged || stopVideoRef == empty) {
                        stopVideoRef = new NullaryMethodRef(0, stopVideoModel, PlaybackViewModel.class, "stopVideo",
                                "stopVideo()V", 0, (byte) 17);
                        currentComposer.g0(stopVideoRef);
                    }
                    ReflectedFunction stopVideoFunction = (ReflectedFunction) stopVideoRef;
                    currentComposer.r(false);
                    Action onStopVideo = (Action) stopVideoFunction;

                    // seekVideo takes a long (descriptor J), separate from the audio seekTo built
                    // earlier.
                    PlaybackViewModel seekVideoModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean seekVideoChanged = currentComposer.h(seekVideoModel);
                    Object seekVideoRef = currentComposer.L();
                    if (seekVideoChanged || seekVideoRef == empty) {
                        seekVideoRef = new UnaryMethodRef(1, seekVideoModel, PlaybackViewModel.class, "seekVideo",
                                "seekVideo(J)V", 0, (byte) 24);
                        currentComposer.g0(seekVideoRef);
                    }
                    ReflectedFunction seekVideoFunction = (ReflectedFunction) seekVideoRef;
                    currentComposer.r(false);
                    Action1 onSeekVideo = (Action1) seekVideoFunction;

                    // Fourth StationVisibilityAction, built with byte 3 and passed next to the
                    // video callbacks.
                    currentComposer.V(5004770);
                    boolean videoActionChanged = currentComposer.h(activity);
                    Object videoActionRef = currentComposer.L();
                    if (videoActionChanged || videoActionRef == empty) {
                        videoActionRef = new StationVisibilityAction(activity, (byte) 3);
                        currentComposer.g0(videoActionRef);
                    }
                    Action1 onVideoAction = (Action1) videoActionRef;
                    currentComposer.r(false);

                    // deleteVideoFromDevice is an activity method taking a Station, the video
                    // counterpart of deleteLocalTrackFromDevice.
                    currentComposer.V(5004770);
                    boolean deleteVideoChanged = currentComposer.h(activity);
                    Object deleteVideoRef = currentComposer.L();
                    if (deleteVideoChanged || deleteVideoRef == empty) {
                        UnaryMethodRef deleteVideoReference = new UnaryMethodRef(1, activity, MainActivity.class,
                                "deleteVideoFromDevice", "deleteVideoFromDevice(Lcom/garnetro/app/data/Station;)V", 0,
                                (byte) 25);
                        currentComposer.g0(deleteVideoReference);
                        deleteVideoRef = deleteVideoReference;
                    }
                    ReflectedFunction deleteVideoFunction = (ReflectedFunction) deleteVideoRef;
                    currentComposer.r(false);
                    Action1 onDeleteVideo = (Action1) deleteVideoFunction;

                    // The video scan entry point also lives on the activity and takes no
                    // arguments.
                    currentComposer.V(5004770);
                    boolean scanVideoChanged = currentComposer.h(activity);
                    Object scanVideoRef = currentComposer.L();
                    if (scanVideoChanged || scanVideoRef == empty) {
                        NullaryMethodRef scanVideoReference = new NullaryMethodRef(0, activity, MainActivity.class,
                                "scanForLocalVideoFilesOrRequestPermission",
                                "scanForLocalVideoFilesOrRequestPermission()V", 0, (byte) 18);
                        currentComposer.g0(scanVideoReference);
                        scanVideoRef = scanVideoReference;
                    }
                    ReflectedFunction scanVideoFunction = (ReflectedFunction) scanVideoRef;
                    currentComposer.r(false);
                    Action onScanLocalVideo = (Action) scanVideoFunction;

                    // setVideoPlayQueue, the fourth queue setter, takes a List like the others.
                    PlaybackViewModel videoQueueModel = activity.playbackViewModel();
                    currentComposer.V(5004770);
                    boolean videoQueueChanged = currentComposer.h(videoQueueModel);
                    Object videoQueueRef = currentComposer.L();
                    if (videoQueueChanged || videoQueueRef == empty) {
                        videoQueueRef = new UnaryMethodRef(1, videoQueueModel, PlaybackViewModel.class,
                                "setVideoPlayQueue", "setVideoPlayQueue(Ljava/util/List;)V", 0, (byte) 26);
                        currentComposer.g0(videoQueueRef);
                    }
                    ReflectedFunction videoQueueFunction = (ReflectedFunction) videoQueueRef;
                    currentComposer.r(false);
                    Action1 onSetVideoPlayQueue = (Action1) videoQueueFunction;
                    // Read straight from the activity's holder with getValue(), not collected
                    // through FlowStates like the model's flows.
                    WebPlaybackState webPlaybackState = (WebPlaybackState) activity.webPlaybackState.getValue();

                    // onWebPlaybackChange is an activity method taking a WebPlayback. Unlike every
                    // other callback, its cast to Action1 happens inline in the MediaScreen call
                    // rather than in a local.
                    currentComposer.V(5004770);
                    boolean webPlaybackChanged = currentComposer.h(activity);
                    Object webPlaybackRef = currentComposer.L();
                    if (webPlaybackChanged || webPlaybackRef == empty) {
                        UnaryMethodRef webPlaybackReference = new UnaryMethodRef(1, activity, MainActivity.class,
                                "onWebPlaybackChange", "onWebPlaybackChange(Lcom/garnetro/app/ui/WebPlayback;)V", 0,
                                (byte) 27);
                        currentComposer.g0(webPlaybackReference);
                        webPlaybackRef = webPlaybackReference;
                    }
                    ReflectedFunction webPlaybackFunction = (ReflectedFunction) webPlaybackRef;
                    currentComposer.r(false);

                    // Every prepared value and callback goes to MediaScreen in one positional
                    // call, so the argument order must match MediaScreen's parameter list exactly.
                    // Many neighbouring arguments share a type, such as runs of Action1 and Action
                    // values, so a swap would still compile and wire the wrong callback. The
                    // composer is passed last, followed by 0.
                    MediaScreenKt.MediaScreen(radioState, playbackState, onMessageAction, screenState, events, onPlay,
                            onTogglePlayPause, onStopRadio, onAddCustomStation, onUpdateStation, onStationAction,
                            onSetEqualizerEnabled, onSetEqualizerBandLevel, onUseEqualizerPreset, onResetEqualizer,
                            onPlayTvChannel, onToggleTvPlayPause, onStopTv, onAddCustomTvChannel, onUpdateTvChannel,
                            onTvChannelAction, localTracks, onPlayLocal, onLocalTrackAction, onDeleteLocalTrack,
                            onScanLocalAudio, localCycleEnabled, onSetLocalCycleEnabled, onSeekTo, onResetToDefaults,
                            onPauseAllPlayback, favorites, onToggleFavorite, onSetLocalPlayQueue, onSetRadioPlayQueue,
                            onSetTvPlayQueue, sharedState, themeColors, onSetAccent, onSetMode, language,
                            onChangeLanguage, reconnectMinutes, onSetReconnectMinutes, switchToNextOnFailure,
                            onSetSwitchToNextOnFailure, autoPlayOnStart, onSetAutoPlayOnStart, onRestoreLastPlayed,
                            bluetoothState, onConnectBluetooth, onToggleBluetoothPlayPause, onBluetoothNext,
                            onBluetoothPrevious, bluetoothPlayerApps, bluetoothPlayerApp, onChooseBluetoothPlayerApp,
                            onOpenBluetoothPlayer, volumeLeveling, onSetVolumeLeveling, pictureInPicture,
                            onSetPictureInPicture, primaryText, secondaryText, videoState, videoEvents, onPlayVideo,
                            onToggleVideoPlayPause, onStopVideo, onSeekVideo, onVideoAction, onDeleteVideo,
                            onScanLocalVideo, onSetVideoPlayQueue, webPlaybackState, (Action1) webPlaybackFunction,
                            currentComposer, 0);
                }
                // The same unit value is returned whether the body was drawn or skipped.
                return unitValue;
            }
        }
    }
}
