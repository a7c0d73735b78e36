/*
 * Draws the panel for the SourceTab held in selectedTab through exclusive branches: Radio or Local
 * with a selected station, Tv with a channel, Videos with an item, then Bluetooth. Each branch
 * opens a column and builds its callbacks from the captured states and lists. It then calls
 * BluetoothDeviceComponents for a header (drawActionButton or drawMediaHeader), followed by a
 * SettingsToggleCard or, for Bluetooth, drawDeviceItem. All inputs arrive through the constructor
 * into final fields, and the MutableState values are read anew on each invoke. If the tab's item
 * is null, or no branch matches, nothing is drawn between the composer calls.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SourceListContent implements ScrollHelper {
    /**
     * Station for the Radio and Local tabs. When it is null, those tabs draw nothing, because only
     * the first branch accepts them.
     */
    public final RadioStation selected;
    /**
     * List used when the tab is Radio; it feeds the two RadioListAction callbacks and the size > 1
     * flags.
     */
    public final List localItems;
    /**
     * Used in place of localItems, with onRemoteSelect, when the tab is Local.
     */
    public final List remoteItems;
    public final ClickCallback onLocalSelect;
    public final ClickCallback onRemoteSelect;
    /**
     * Channel for the Tv tab; null makes that tab fall through to the empty branch.
     */
    public final TvChannel tvItem;
    /**
     * Item for the Videos tab, typed as RadioStation; its name and id, with filters.videoIds, feed
     * the Videos card.
     */
    public final RadioStation videoItem;
    /**
     * Read with getValue again in every branch test and list choice rather than once per invoke.
     */
    public final MutableState selectedTab;
    public final ActionCallback onClose;
    /**
     * Playback state for the Radio and Local branch: flags, subtitle, position, duration and the
     * stations list that picks the MediaSource.
     */
    public final RadioState deviceState;
    public final boolean isEnabled;
    public final Object modifier;
    public final MutableState isScanning;
    public final MutableState isConnecting;
    public final MutableState isLoading;
    public final ClickCallback onLocalAction;
    /**
     * Supplies the id sets radioIds, localIds, tvIds and videoIds; whether the shown item's id is
     * in the matching set gives the Boolean passed to each SettingsToggleCard.
     */
    public final SavedState filters;
    /**
     * Used as the label for a Radio-source station only while deviceState.isPlaying is true.
     */
    public final String title;
    public final ActionCallback onEdit;
    public final ActionCallback onDelete;
    /**
     * Passed into RadioItemAction, TvItemAction and VideoItemAction together with the current
     * item.
     */
    public final ScrollHelper scope;
    public final Object extra;
    public final ClickCallback onItemClick;
    public final MutableState isVisible;
    public final VideoPlayer tvActions;
    /**
     * TvState read by the Tv branch for its loading, buffering, playing and subtitle values.
     */
    public final TvState bluetoothItem;
    /**
     * When true, the Tv and Videos branches draw only their header and skip the card.
     */
    public final boolean isCompact;
    public final ActionCallback onRetry;
    public final List tvItems;
    public final ClickCallback onTvSelect;
    public final ActionCallback onTvAction;
    public final MutableState isTvEnabled;
    public final VideoPlayer videoActions;
    public final VideoSectionModel videoDetails;
    public final ActionCallback onVideoAction;
    public final List videoItems;
    public final ClickCallback onVideoSelect;
    public final ClickCallback onVideoItemClick;
    public final ActionCallback onVideoDelete;
    public final MutableState isVideoEnabled;
    /**
     * Used only by the Bluetooth branch, for its isPlaying flag and as the drawDeviceItem subject.
     */
    public final PlayerState bluetoothState;
    public final ActionCallback onBluetoothConnect;
    public final ActionCallback onBluetoothDisconnect;
    public final ActionCallback onBluetoothRetry;

    /**
     * Assigns each of the 44 parameters to the field in the same position, so callers must keep
     * that exact order; for example, the eighth argument becomes selectedTab.
     */
    public SourceListContent(RadioStation radioStation, List list, List list2, ClickCallback clickCallback, ClickCallback clickCallback2, TvChannel tvChannel, RadioStation radioStation2, MutableState mutableState, ActionCallback actionCallback, RadioState radioState, boolean z, Object obj, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ClickCallback clickCallback3, SavedState savedState, String str, ActionCallback actionCallback2, ActionCallback actionCallback3, ScrollHelper scrollHelper, Object obj2, ClickCallback clickCallback4,
            MutableState mutableState5, VideoPlayer videoPlayer, TvState tvState, boolean z2, ActionCallback actionCallback4, List list3, ClickCallback clickCallback5, ActionCallback actionCallback5, MutableState mutableState6, VideoPlayer videoPlayer2, VideoSectionModel videoSectionModel, ActionCallback actionCallback6, List list4, ClickCallback clickCallback6, ClickCallback clickCallback7, ActionCallback actionCallback7, MutableState mutableState7, PlayerState playerState, ActionCallback actionCallback8, ActionCallback actionCallback9, ActionCallback actionCallback10) {
        this.selected = radioStation;
        this.localItems = list;
        this.remoteItems = list2;
        this.onLocalSelect = clickCallback;
        this.onRemoteSelect = clickCallback2;
        this.tvItem = tvChannel;
        this.videoItem = radioStation2;
        this.selectedTab = mutableState;
        this.onClose = actionCallback;
        this.deviceState = radioState;
        this.isEnabled = z;
        this.modifier = obj;
        this.isScanning = mutableState2;
        this.isConnecting = mutableState3;
        this.isLoading = mutableState4;
        this.onLocalAction = clickCallback3;
        this.filters = savedState;
        this.title = str;
        this.onEdit = actionCallback2;
        this.onDelete = actionCallback3;
        this.scope = scrollHelper;
        this.extra = obj2;
        this.onItemClick = clickCallback4;
        this.isVisible = mutableState5;
        this.tvActions = videoPlayer;
        this.bluetoothItem = tvState;
        this.isCompact = z2;
        this.onRetry = actionCallback4;
        this.tvItems = list3;
        this.onTvSelect = clickCallback5;
        this.onTvAction = actionCallback5;
        this.isTvEnabled = mutableState6;
        this.videoActions = videoPlayer2;
        this.videoDetails = videoSectionModel;
        this.onVideoAction = actionCallback6;
        this.videoItems = list4;
        this.onVideoSelect = clickCallback6;
        this.onVideoItemClick = clickCallback7;
        this.onVideoDelete = actionCallback7;
        this.isVideoEnabled = mutableState7;
        this.bluetoothState = playerState;
        this.onBluetoothConnect = actionCallback8;
        this.onBluetoothDisconnect = actionCallback9;
        this.onBluetoothRetry = actionCallback10;
    }

    /**
     * Draws one branch per call and returns UnitValue on every path.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        HorizontalAlignment horizontalAlignment = AlignmentDefaults.HORIZONTAL;
        VerticalArrangement verticalArrangement = ArrangementDefaults.VERTICAL;
        Integer zero = 0;
        // The draw is skipped when the low two bits of the int argument equal 2 and composer.D()
        // returns true. For example, 2 or 6 qualify, while 0 or 3 always go on to draw.
        if ((intValue & 3) == 2 && composer.D()) {
            composer.Q();
        } else {
            MutableState mutableState = this.selectedTab;
            SourceTab tab = (SourceTab) mutableState.getValue();
            SourceTab radioTab = SourceTab.Radio;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            ActionCallback onClose = this.onClose;
            boolean isEnabled = this.isEnabled;
            Object modifier = this.modifier;
            MutableState isScanning = this.isScanning;
            MutableState isConnecting = this.isConnecting;
            MutableState isLoading = this.isLoading;
            SavedState filters = this.filters;
            ScrollHelper scope = this.scope;
            ClickCallback onItemClick = this.onItemClick;
            MutableState isVisible = this.isVisible;
            // Compared with composer.L() in every cached-callback block below; getting it back
            // forces a new callback.
            EmptyMarker empty = SourceItem.EMPTY;
            RadioStation radioStation;
            // The station is bound only after the tab test passes, thanks to short-circuit
            // evaluation. A null station sends Radio and Local through every later test to the
            // empty fallback.
            if ((tab == radioTab || (SourceTab) mutableState.getValue() == SourceTab.Local) && (radioStation = this.selected) != null) {
                String str = radioStation.id;
                composer.V(542220605);
                // Radio picks localItems and onLocalSelect; the only other tab reaching here,
                // Local, picks remoteItems and onRemoteSelect.
                List list = (SourceTab) mutableState.getValue() == radioTab ? this.localItems : this.remoteItems;
                ClickCallback clickCallback = (SourceTab) mutableState.getValue() == radioTab ? this.onLocalSelect : this.onRemoteSelect;
                // Column layout node
                composer.V(-483455358);
                LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composer);
                composer.V(-1323940314);
                int keyHash = composer.P;
                LocalValueMap localValues = composer.n();
                NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                NodeUpdater updater = LayoutSupport.materialize(emptyModifier);
                composer.Y();
                // composer.O selects m(factory) when true and j0() otherwise. The same choice,
                // followed by the same Updaters calls, repeats in every branch's column.
                if (composer.O) {
                    composer.m(factory);
                } else {
                    composer.j0();
                }
                Updaters.set(composer, UiNodeOps.SET_POLICY, columnPolicy);
                Updaters.set(composer, UiNodeOps.SET_LOCALS, localValues);
                NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
                // The hash is pushed only when composer.O is true or L() differs from composer.P.
                // For example, P of 41, L() of 41 and O false skip the call.
                if (composer.O || !Equality.areEqual(composer.L(), keyHash)) {
                    ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                ComposeOutlines.applyContent(composer, updater, composer, zero, 2058660585);
                RadioState radioState = this.deviceState;
                boolean isPlaying = radioState.isPlaying;
                boolean isLoadingState = radioState.isLoading;
                // The header's playing flag needs isPlaying without isLoading, so a station that
                // is playing and loading gives false.
                boolean z = isPlaying && !isLoadingState;
                // The enable flags are inverted states: true while isConnecting, and below
                // isLoading, is false.
                boolean booleanValue = !(Boolean) isConnecting.getValue();
                boolean booleanValue2 = (Boolean) isScanning.getValue();
                composer.V(5004770);
                boolean changed = composer.f(isScanning);
                Object L = composer.L();
                // A new StateCallback is built and passed to g0 only when f(isScanning) is true or
                // L() returned the EMPTY marker; otherwise the object from L() serves as the
                // callback. Later blocks follow this shape with their own inputs checked.
                if (changed || L == empty) {
                    L = new StateCallback(isScanning, (byte) 16);
                    composer.g0(L);
                }
                ClickCallback onScan = (ClickCallback) L;
                composer.r(false);
                composer.V(5004770);
                boolean changed2 = composer.f(isConnecting);
                Object L2 = composer.L();
                if (changed2 || L2 == empty) {
                    L2 = new StateAction(isConnecting, (byte) 11);
                    composer.g0(L2);
                }
                ActionCallback onConnect = (ActionCallback) L2;
                composer.r(false);
                boolean booleanValue3 = !(Boolean) isLoading.getValue();
                composer.V(5004770);
                boolean changed3 = composer.f(isLoading);
                Object L3 = composer.L();
                if (changed3 || L3 == empty) {
                    L3 = new StateAction(isLoading, (byte) 12);
                    composer.g0(L3);
                }
                ActionCallback onLoad = (ActionCallback) L3;
                // Only the EMPTY marker is tested here. No f(isVisible) check is made, so a
                // different isVisible instance does not by itself produce a new StateAction.
                Object L4 = ComposeOutlines.nextRemembered(composer, false, 5004770);
                if (L4 == empty) {
                    L4 = new StateAction(isVisible, (byte) 13);
                    composer.g0(L4);
                }
                ActionCallback onVisible = (ActionCallback) L4;
                composer.r(false);
                // Receives onClose, the playing flag, isEnabled, the inverted connecting flag,
                // modifier, the scan state and the four callbacks built above.
                BluetoothDeviceComponents.drawActionButton(onClose, z, isEnabled, booleanValue, modifier, booleanValue2, onScan, onConnect, booleanValue3, onLoad, onVisible, composer, 0);
                // Radio when the selected station is among the device's stations, else Local
                Iterable iterable = (Iterable) radioState.stations;
                MediaSource radioSource = MediaSource.Radio;
                MediaSource mediaSource = MediaSource.Local;
                // An empty Collection skips the search and leaves the source Local, while any
                // other Iterable is walked until an id matches. For example, with stations a and
                // b, selected id b gives Radio and id c gives Local.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        if (Equality.areEqual(((RadioStation) iterator.next()).id, str)) {
                            mediaSource = radioSource;
                            break;
                        }
                    }
                }
                String str2 = radioStation.name;
                boolean z2 = radioState.isPlaying;
                // The busy flag is loading or buffering, so buffering alone sets it, while z4 also
                // passes buffering on its own.
                boolean z3 = isLoadingState || radioState.isBuffering;
                boolean z4 = radioState.isBuffering;
                String str3 = radioState.subtitle;
                // Both flags apply the same size test: one entry makes both false, and two or more
                // make both true.
                boolean z5 = list.size() > 1;
                boolean z6 = list.size() > 1;
                long j = radioState.position;
                long j2 = radioState.duration;
                // Only the Local tab gets onLocalAction; the Radio tab passes null in that card
                // slot.
                ClickCallback clickCallback2 = (SourceTab) mutableState.getValue() == SourceTab.Local ? this.onLocalAction : null;
                // The set is chosen by the computed source, not the tab, so a Local-tab station
                // found in deviceState.stations is checked against radioIds.
                boolean contains = (mediaSource == radioSource ? filters.radioIds : filters.localIds).contains(str);
                String str4;
                // A Radio-source label is the title only when the title is non-null and
                // deviceState.isPlaying holds, otherwise null; a Local-source label comes from
                // localStationLabel.
                if (mediaSource == radioSource) {
                    str4 = this.title;
                    if (str4 == null || !radioState.isPlaying) {
                        str4 = null;
                    }
                } else {
                    str4 = BluetoothDeviceComponents.localStationLabel(radioStation);
                }
                composer.V(-1746271574);
                // The checks are joined with | rather than ||, so h(list), h(radioState) and
                // f(clickCallback) all run even after one returns true.
                boolean changed4 = composer.h(list) | composer.h(radioState) | composer.f(clickCallback);
                Object L5 = composer.L();
                if (changed4 || L5 == empty) {
                    // The two RadioListAction objects take the same list, state and click callback
                    // and differ only in the byte, 0 here and 1 below; each is cached in its own
                    // block.
                    L5 = new RadioListAction(list, radioState, clickCallback, (byte) 0);
                    composer.g0(L5);
                }
                ActionCallback onPrevious = (ActionCallback) L5;
                composer.r(false);
                composer.V(-1746271574);
                boolean changed5 = composer.h(list) | composer.h(radioState) | composer.f(clickCallback);
                Object L6 = composer.L();
                if (changed5 || L6 == empty) {
                    L6 = new RadioListAction(list, radioState, clickCallback, (byte) 1);
                    composer.g0(L6);
                }
                ActionCallback onNext = (ActionCallback) L6;
                composer.r(false);
                Boolean valueOf = contains;
                composer.V(-1746271574);
                // The source ordinal is part of the check, so a switch between Radio and Local for
                // the same station builds a new RadioItemAction.
                boolean changed6 = composer.f(scope) | composer.d(mediaSource.ordinal()) | composer.h(radioStation);
                Object L7 = composer.L();
                if (changed6 || L7 == empty) {
                    L7 = new RadioItemAction(scope, mediaSource, radioStation, (byte) 0);
                    composer.g0(L7);
                }
                ActionCallback onFavorite = (ActionCallback) L7;
                composer.r(false);
                // The card takes the name, playing, busy and buffering flags, subtitle, onEdit,
                // both size flags and list actions, then deviceState's position and duration.
                // After those come the Local-only action, isEnabled, onDelete, the membership
                // flag, the item action, extra, the label and onItemClick.
                BluetoothDeviceComponents.SettingsToggleCard(str2, z2, z3, z4, str3, this.onEdit, z5, z6, onPrevious, onNext, j, j2, clickCallback2, isEnabled, this.onDelete, valueOf, onFavorite, null, this.extra, str4, onItemClick, composer, 0, 131072);
                // Closes this branch's column before its final r(false); every branch that opens a
                // column makes the same call.
                ComposeOutlines.endColumn(composer, false, true, false, false);
                composer.r(false);
            } else {
                // Reached when the tab is neither Radio nor Local, or when selected is null.
                SourceTab tab2 = (SourceTab) mutableState.getValue();
                boolean isCompact = this.isCompact;
                TvChannel tvChannel;
                // Needs both the Tv tab and a non-null tvItem; the channel is bound only after the
                // tab test passes.
                if (tab2 == SourceTab.Tv && (tvChannel = this.tvItem) != null) {
                    composer.V(545449627);
                    composer.V(-483455358);
                    LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composer);
                    composer.V(-1323940314);
                    int keyHash = composer.P;
                    LocalValueMap localValues = composer.n();
                    NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                    NodeUpdater updater = LayoutSupport.materialize(emptyModifier);
                    composer.Y();
                    if (composer.O) {
                        composer.m(factory);
                    } else {
                        composer.j0();
                    }
                    Updaters.set(composer, UiNodeOps.SET_POLICY, columnPolicy);
                    Updaters.set(composer, UiNodeOps.SET_LOCALS, localValues);
                    NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
                    if (composer.O || !Equality.areEqual(composer.L(), keyHash)) {
                        ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeOutlines.applyContent(composer, updater, composer, zero, 2058660585);
                    TvState tvState = this.bluetoothItem;
                    boolean isLoadingTv = tvState.isLoading;
                    boolean isBufferingTv = tvState.isBuffering;
                    // The Tv header's busy flag is true when either tvState.isLoading or
                    // isBuffering is set.
                    boolean z7 = isLoadingTv || isBufferingTv;
                    MutableState isTvEnabled = this.isTvEnabled;
                    boolean booleanValue = (Boolean) isTvEnabled.getValue();
                    composer.V(5004770);
                    Object L = composer.L();
                    // Only the EMPTY marker leads to a new StateAction over isTvEnabled; no change
                    // check is made on the state.
                    if (L == empty) {
                        L = new StateAction(isTvEnabled, (byte) 14);
                        composer.g0(L);
                    }
                    ActionCallback onToggle = (ActionCallback) L;
                    composer.r(false);
                    BluetoothDeviceComponents.drawMediaHeader(this.tvActions, z7, isEnabled, booleanValue, isCompact, onToggle, composer, 196608);
                    // Compact mode draws only the header and calls composer.V with a different
                    // number before the shared r(false).
                    if (!isCompact) {
                        composer.V(-1616007893);
                        String str6 = tvChannel.name;
                        boolean z8 = tvState.isPlaying;
                        boolean z9;
                        // Gives the same value as z7, derived again from the loading and buffering
                        // fields.
                        if (!tvState.isLoading && !isBufferingTv) {
                            z9 = false;
                        } else {
                            z9 = true;
                        }
                        boolean z10 = tvState.isBuffering;
                        String str7 = tvState.subtitle;
                        List list3 = this.tvItems;
                        // Both flags need more than one channel; for example, a tvItems list of
                        // size 1 makes both false.
                        boolean z11 = list3.size() > 1;
                        boolean z12 = list3.size() > 1;
                        composer.V(-1746271574);
                        boolean changed = composer.h(list3) | composer.h(tvState);
                        ClickCallback clickCallback3 = this.onTvSelect;
                        boolean changed2 = changed | composer.f(clickCallback3);
                        Object L2 = composer.L();
                        if (changed2 || L2 == empty) {
                            L2 = new TvListAction(list3, tvState, clickCallback3, (byte) 0);
                            composer.g0(L2);
                        }
                        ActionCallback onPrevious = (ActionCallback) L2;
                        composer.r(false);
                        composer.V(-1746271574);
                        boolean changed3 = composer.h(list3) | composer.h(tvState) | composer.f(clickCallback3);
                        Object L3 = composer.L();
                        if (changed3 || L3 == empty) {
                            L3 = new TvListAction(list3, tvState, clickCallback3, (byte) 1);
                            composer.g0(L3);
                        }
                        ActionCallback onNext = (ActionCallback) L3;
                        composer.r(false);
                        // True when tvChannel.id is in filters.tvIds.
                        Boolean valueOf2 = filters.tvIds.contains(tvChannel.id);
                        composer.V(-1633490746);
                        boolean changed4 = composer.f(scope) | composer.h(tvChannel);
                        Object L4 = composer.L();
                        if (changed4 || L4 == empty) {
                            L4 = new TvItemAction(scope, tvChannel, (byte) 3);
                            composer.g0(L4);
                        }
                        ActionCallback onFavorite = (ActionCallback) L4;
                        composer.r(false);
                        // The Tv card passes onRetry in the slot where the Radio card passes
                        // onEdit, zero for position and duration, no local action, and null for
                        // the trailing optional arguments.
                        BluetoothDeviceComponents.SettingsToggleCard(str6, z8, z9, z10, str7, this.onRetry, z11, z12, onPrevious, onNext, 0L, 0L, null, isEnabled, this.onTvAction, valueOf2, onFavorite, null, null, null,
                                null, composer, 0, 1973248);
                    } else {
                        composer.V(1399363052);
                    }
                    composer.r(false);
                    ComposeOutlines.endColumn(composer, false, true, false, false);
                    composer.r(false);
                } else {
                    RadioStation radioStation2;
                    // Needs the Videos tab and a non-null videoItem; otherwise control moves on to
                    // the Bluetooth test.
                    if ((SourceTab) mutableState.getValue() == SourceTab.Videos && (radioStation2 = this.videoItem) != null) {
                        composer.V(547178497);
                        composer.V(-483455358);
                        LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composer);
                        composer.V(-1323940314);
                        int keyHash = composer.P;
                        LocalValueMap localValues = composer.n();
                        NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                        NodeUpdater updater = LayoutSupport.materialize(emptyModifier);
                        composer.Y();
                        if (composer.O) {
                            composer.m(factory);
                        } else {
                            composer.j0();
                        }
                        Updaters.set(composer, UiNodeOps.SET_POLICY, columnPolicy);
                        Updaters.set(composer, UiNodeOps.SET_LOCALS, localValues);
                        NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
                        if (composer.O || !Equality.areEqual(composer.L(), keyHash)) {
                            ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeOutlines.applyContent(composer, updater, composer, zero, 2058660585);
                        VideoSectionModel videoSectionModel = this.videoDetails;
                        boolean isLoadingVideo = videoSectionModel.isLoading;
                        MutableState isVideoEnabled = this.isVideoEnabled;
                        boolean booleanValue = (Boolean) isVideoEnabled.getValue();
                        composer.V(5004770);
                        Object L = composer.L();
                        // As in the Tv branch, a new StateAction over isVideoEnabled is built only
                        // when the EMPTY marker comes back.
                        if (L == empty) {
                            L = new StateAction(isVideoEnabled, (byte) 7);
                            composer.g0(L);
                        }
                        ActionCallback onToggle = (ActionCallback) L;
                        composer.r(false);
                        // The busy flag here is only videoDetails.isLoading, since the Videos
                        // branch has no buffering value.
                        BluetoothDeviceComponents.drawMediaHeader(this.videoActions, isLoadingVideo, isEnabled, booleanValue, isCompact, onToggle, composer, 196608);
                        // As with Tv, compact mode skips the card and calls composer.V with its
                        // own number.
                        if (!isCompact) {
                            composer.V(-1561012622);
                            String str8 = radioStation2.name;
                            boolean z14 = videoSectionModel.isPlaying;
                            boolean z15 = videoSectionModel.isLoading;
                            String str9 = videoSectionModel.subtitle;
                            List list4 = this.videoItems;
                            // More than one video is needed for both flags; an empty or
                            // single-item list makes both false.
                            boolean z16 = list4.size() > 1;
                            boolean z17 = list4.size() > 1;
                            composer.V(-1746271574);
                            boolean changed = composer.h(list4) | composer.h(videoSectionModel);
                            ClickCallback clickCallback4 = this.onVideoSelect;
                            boolean changed2 = changed | composer.f(clickCallback4);
                            Object L2 = composer.L();
                            if (changed2 || L2 == empty) {
                                L2 = new VideoListAction(list4, videoSectionModel, clickCallback4, (byte) 0);
                                composer.g0(L2);
                            }
                            ActionCallback onPrevious = (ActionCallback) L2;
                            composer.r(false);
                            composer.V(-1746271574);
                            boolean changed3 = composer.h(list4) | composer.h(videoSectionModel) | composer.f(clickCallback4);
                            Object L3 = composer.L();
                            if (changed3 || L3 == empty) {
                                L3 = new VideoListAction(list4, videoSectionModel, clickCallback4, (byte) 1);
                                composer.g0(L3);
                            }
                            ActionCallback onNext = (ActionCallback) L3;
                            composer.r(false);
                            long j3 = videoSectionModel.position;
                            long j4 = videoSectionModel.duration;
                            // True when the item's id is in filters.videoIds.
                            Boolean valueOf3 = filters.videoIds.contains(radioStation2.id);
                            composer.V(-1633490746);
                            boolean changed4 = composer.f(scope) | composer.h(radioStation2);
                            Object L4 = composer.L();
                            if (changed4 || L4 == empty) {
                                L4 = new VideoItemAction(scope, radioStation2, (byte) 0);
                                composer.g0(L4);
                            }
                            ActionCallback onFavorite = (ActionCallback) L4;
                            composer.r(false);
                            // The Videos card passes false for buffering and onVideoAction in the
                            // onEdit slot, plus videoDetails' position and duration. It also
                            // passes onVideoItemClick in the slot the Radio branch gives its
                            // Local-only action, and onVideoDelete where the others pass onDelete
                            // or onTvAction.
                            BluetoothDeviceComponents.SettingsToggleCard(str8, z14, z15, false, str9, this.onVideoAction, z16, z17, onPrevious, onNext, j3, j4, this.onVideoItemClick, isEnabled, this.onVideoDelete, valueOf3, onFavorite, null, null, null,
                                    null, composer, 0, 1966088);
                        } else {
                            composer.V(-1192466259);
                        }
                        composer.r(false);
                        ComposeOutlines.endColumn(composer, false, true, false, false);
                        composer.r(false);
                    } else {
                        // Needs no item check: it runs whenever the tab is Bluetooth, since no
                        // earlier branch accepts that tab.
                        if ((SourceTab) mutableState.getValue() == SourceTab.Bluetooth) {
                            composer.V(548958796);
                            composer.V(-483455358);
                            LayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composer);
                            composer.V(-1323940314);
                            int keyHash = composer.P;
                            LocalValueMap localValues = composer.n();
                            NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                            NodeUpdater updater = LayoutSupport.materialize(emptyModifier);
                            composer.Y();
                            if (composer.O) {
                                composer.m(factory);
                            } else {
                                composer.j0();
                            }
                            Updaters.set(composer, UiNodeOps.SET_POLICY, columnPolicy);
                            Updaters.set(composer, UiNodeOps.SET_LOCALS, localValues);
                            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
                            if (composer.O || !Equality.areEqual(composer.L(), keyHash)) {
                                ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            ComposeOutlines.applyContent(composer, updater, composer, zero, 2058660585);
                            PlayerState playerState = this.bluetoothState;
                            boolean z18 = playerState.isPlaying;
                            // Uses the same inverted connecting and loading flags and scan state
                            // as the Radio header, but its playing flag is
                            // bluetoothState.isPlaying without any loading test.
                            boolean booleanValue3 = !(Boolean) isConnecting.getValue();
                            boolean booleanValue4 = (Boolean) isScanning.getValue();
                            composer.V(5004770);
                            boolean changed = composer.f(isScanning);
                            Object L = composer.L();
                            if (changed || L == empty) {
                                // The byte values here (17, 8, 9, 10) differ from the Radio
                                // branch's (16, 11, 12, 13), so these are separate callback
                                // objects even though they wrap the same states.
                                L = new StateCallback(isScanning, (byte) 17);
                                composer.g0(L);
                            }
                            ClickCallback onScan = (ClickCallback) L;
                            composer.r(false);
                            composer.V(5004770);
                            boolean changed2 = composer.f(isConnecting);
                            Object L2 = composer.L();
                            if (changed2 || L2 == empty) {
                                L2 = new StateAction(isConnecting, (byte) 8);
                                composer.g0(L2);
                            }
                            ActionCallback onConnect = (ActionCallback) L2;
                            composer.r(false);
                            boolean booleanValue5 = !(Boolean) isLoading.getValue();
                            composer.V(5004770);
                            boolean changed3 = composer.f(isLoading);
                            Object L3 = composer.L();
                            if (changed3 || L3 == empty) {
                                L3 = new StateAction(isLoading, (byte) 9);
                                composer.g0(L3);
                            }
                            ActionCallback onLoad = (ActionCallback) L3;
                            Object L4 = ComposeOutlines.nextRemembered(composer, false, 5004770);
                            if (L4 == empty) {
                                L4 = new StateAction(isVisible, (byte) 10);
                                composer.g0(L4);
                            }
                            ActionCallback onVisible = (ActionCallback) L4;
                            composer.r(false);
                            BluetoothDeviceComponents.drawActionButton(onClose, z18, isEnabled, booleanValue3, modifier, booleanValue4, onScan, onConnect, booleanValue5, onLoad, onVisible, composer, 0);
                            // After the header, the device item receives bluetoothState,
                            // isEnabled, the three Bluetooth callbacks and onItemClick.
                            BluetoothDeviceComponents.drawDeviceItem(playerState, isEnabled, this.onBluetoothConnect, this.onBluetoothDisconnect, this.onBluetoothRetry, onItemClick, composer, 0);
                            ComposeOutlines.endColumn(composer, false, true, false, false);
                        } else {
                            // Fallback when nothing applies, such as the Radio tab with a null
                            // station or the Tv tab with a null tvItem; nothing is drawn.
                            composer.V(501954054);
                        }
                        // Runs after both the Bluetooth path and the fallback, so each ends with a
                        // single r(false) here.
                        composer.r(false);
                    }
                }
            }
        }
        // Both the skipped-draw path and every drawing branch end here with UnitValue.
        return UnitValue.INSTANCE;
    }
}
