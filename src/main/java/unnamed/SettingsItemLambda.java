/*
 * Renders one row of a sectioned list inside a composer; it is called with an item scope, a row
 * index, the composer and a change mask. kind picks the list flavour: 0 for TV channels, 1 for
 * stations in a video section, and any other value for radio stations. Each branch reads the
 * KeyedItem at the index and draws a group header for GroupData. Otherwise it builds per-row
 * callbacks and hands them, with the row's title, subtitle, selection, playing and favourite
 * flags, to ScreenComposables.AlbumArt. The callbacks are kept in the composer's remembered slots
 * and rebuilt only when the checks on their inputs return true or nothing is stored yet.
 */
package unnamed;

import java.util.List;

public final class SettingsItemLambda extends BaseLambda implements QuadFunction {
    /**
     * Selects the branch in invoke; the ten-argument constructor fixes it at 0.
     */
    public final byte kind;
    /**
     * Rows addressed by invoke's index argument; each entry is cast to KeyedItem, and entries that
     * are not GroupData must be ChannelItems.
     */
    public final List items;
    /**
     * Playback state for the branch: a TvState for kind 0, a VideoSectionModel for kind 1 and a
     * RadioState otherwise. The selection and playing flags compare each row's id with its
     * currentId.
     */
    public final Object params;
    /**
     * Source of the favourite id sets; each kind checks its own set (tv, video or radio).
     */
    public final PaletteHolder stringSets;
    public final ActionCallback onEnable;
    public final ClickCallback onToggle;
    public final ClickCallback onSelect;
    /**
     * Kind 0 casts this to MutableState, as the ten-argument constructor provides; the other kinds
     * cast it to ClickCallback.
     */
    public final Object stateHolder;
    public final ScrollHelper prefWriter;
    /**
     * Read on every row: when it holds true, kind 0 and the default branch pass an empty subtitle,
     * and its value is also handed to AlbumArt.
     */
    public final MutableState enabledState;
    /**
     * Handed into each row's state action (kind 0) or dispatch action (other kinds).
     */
    public final MutableState dismissState;

    public SettingsItemLambda(List list, Object params, PaletteHolder stringSets, ActionCallback onEnable, ClickCallback onToggle, ClickCallback onSelect, ClickCallback stateHolder, ScrollHelper prefWriter, MutableState enabledState, MutableState dismissState, byte kind) {
        // 4 matches the number of arguments invoke accepts.
        super(4);
        this.kind = kind;
        this.items = list;
        this.params = params;
        this.stringSets = stringSets;
        this.onEnable = onEnable;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.stateHolder = stateHolder;
        this.prefWriter = prefWriter;
        this.enabledState = enabledState;
        this.dismissState = dismissState;
    }

    /**
     * Convenience form for TV lists: kind is fixed at 0 and stateHolder takes a MutableState,
     * matching the cast in that branch.
     */
    public SettingsItemLambda(List list, TvState state, PaletteHolder stringSets, ActionCallback onEnable, ClickCallback onToggle, ClickCallback onSelect, ScrollHelper prefWriter, MutableState enabledState, MutableState dismissState, MutableState stateHolder) {
        super(4);
        this.kind = (byte) 0;
        this.items = list;
        this.params = state;
        this.stringSets = stringSets;
        this.onEnable = onEnable;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.prefWriter = prefWriter;
        this.enabledState = enabledState;
        this.dismissState = dismissState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // Empty default subtitle, used by kind 0 and the default branch when the enabled state is
        // true.
        String subtitle = "";
        UnitValue unit = UnitValue.UNIT;
        PaletteHolder favorites = this.stringSets;
        List list = this.items;
        Object params = this.params;
        // The composer returns this sentinel for a slot with nothing stored yet; the code below
        // compares against it by identity.
        EmptySentinel empty = ComposerSentinel.EMPTY;
        ReadableState enabled = this.enabledState;
        Object stateHolder = this.stateHolder;
        ScrollHelper prefWriter = this.prefWriter;
        switch (kind) {
            case 0:
                {
                    int defaultBits = 2;
                    ItemScope scope = (ItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    TvState state = (TvState) params;
                    int dirty;
                    // Bits 1 to 3 of changed (mask 0xe) concern the scope; when they are all
                    // clear, dirty gets 4 if composer.f(scope) is true and 2 otherwise.
                    if ((changed & 0xe) == 0) {
                        dirty = (composer.f(scope) ? 4 : defaultBits) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The row is skipped only when the masked bits equal 146 and the composer is
                    // skipping. Example: changed 0x80, with composer.f(scope) false and
                    // composer.changed(index) false, gives 128 | 2 | 16 = 146, so skipToGroupEnd
                    // runs. With changed 0 the result is 18, and the row is drawn.
                    if ((((changed & 0x70) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Throws IndexOutOfBoundsException if index is outside the list.
                        KeyedItem item = (KeyedItem) list.get(index);
                        composer.V(646665446);
                        // GroupData entries are drawn by GroupHeader alone; every other entry must
                        // be a ChannelItem wrapping a TvChannel.
                        if (item instanceof GroupData) {
                            composer.V(1544880330);
                            ScreenComposables.GroupHeader((GroupData) item, composer, 0);
                            composer.r(false);
                        } else {
                            composer.V(646717339);
                            // Null check before the cast; a null entry throws here.
                            item.getClass();
                            TvChannel channel = (TvChannel) ((ChannelItem) item).value;
                            String title = channel.title;
                            String id = channel.id;
                            // For example, with enabled true the row shows an empty subtitle, and
                            // with false it shows the channel's own subtitle.
                            String shownSubtitle = !((Boolean) enabled.getValue()).booleanValue() ? channel.subtitle : subtitle;
                            boolean enabledValue = (Boolean) enabled.getValue();
                            boolean selected = StringEqualityHelper.areEqual(id, state.currentId);
                            // playing needs both the isPlaying flag and this row's id matching
                            // currentId, so only the selected row can show as playing.
                            boolean playing = state.isPlaying && StringEqualityHelper.areEqual(id, state.currentId);
                            boolean favorite = favorites.tvFavorites.contains(id);
                            composer.V(-1224400529);
                            // Using | rather than || evaluates every check on each pass; the
                            // combined result decides whether the stored select action is
                            // replaced.
                            boolean changedItem = composer.h(channel) | composer.h(state);
                            ActionCallback onEnable = this.onEnable;
                            boolean changedEnable = changedItem | composer.f(onEnable);
                            ClickCallback onToggle = this.onToggle;
                            boolean changedToggle = changedEnable | composer.f(onToggle);
                            Object selectAction = composer.rememberedValue();
                            // A new action is built when any check returned true or the slot still
                            // holds the empty sentinel; otherwise the stored one is reused.
                            if (changedToggle || selectAction == empty) {
                                selectAction = new ItemSelectAction(channel, state, onEnable, onToggle, (byte) 0);
                                composer.updateRememberedValue(selectAction);
                            }
                            ActionCallback selectCallback = (ActionCallback) selectAction;
                            composer.r(false);
                            composer.V(-1746271574);
                            boolean changedChannel = composer.h(channel);
                            ClickCallback onSelect = this.onSelect;
                            boolean changedSelect = changedChannel | composer.f(onSelect);
                            Object stateAction = composer.rememberedValue();
                            if (changedSelect || stateAction == empty) {
                                // Built from onSelect, dismissState and the channel. Only the
                                // channel and onSelect are checked, so a different dismissState
                                // alone does not rebuild it.
                                stateAction = new ItemStateAction((byte) 1, onSelect, dismissState, channel);
                                composer.updateRememberedValue(stateAction);
                            }
                            ActionCallback stateCallback = (ActionCallback) stateAction;
                            composer.r(false);
                            composer.V(-1633490746);
                            // The writer action pairs prefWriter with the channel under code 3.
                            boolean changedWriter = composer.f(prefWriter) | composer.h(channel);
                            Object writerAction = composer.rememberedValue();
                            if (changedWriter || writerAction == empty) {
                                writerAction = new PairedAction(prefWriter, channel, (byte) 3);
                                composer.updateRememberedValue(writerAction);
                            }
                            ActionCallback writerCallback = (ActionCallback) writerAction;
                            composer.r(false);
                            composer.V(-1633490746);
                            boolean changedHolder = composer.h(channel);
                            Object holderAction = composer.rememberedValue();
                            if (changedHolder || holderAction == empty) {
                                // The holder action pairs the channel with the MutableState under
                                // code 4; only the channel is checked before rebuilding.
                                holderAction = new PairedAction(channel, (MutableState) stateHolder, (byte) 4);
                                composer.updateRememberedValue(holderAction);
                            }
                            ActionCallback holderCallback = (ActionCallback) holderAction;
                            composer.r(false);
                            // Kind 0 is the only branch that passes a holder action. Detail stays
                            // null, and the flag before enabledValue is false.
                            ScreenComposables.AlbumArt(title, shownSubtitle, selected, playing, selectCallback, stateCallback, favorite, writerCallback, holderCallback, null, null, false, enabledValue, composer, 0, 0,
                                    3584);
                            composer.r(false);
                        }
                        composer.r(false);
                    }
                    return unit;
                }
            case 1:
                {
                    int defaultBits = 2;
                    ItemScope scope = (ItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // For this kind, stateHolder is a ClickCallback, handed to the dispatch action
                    // together with onSelect.
                    ClickCallback holderCallback = (ClickCallback) stateHolder;
                    VideoSectionModel section = (VideoSectionModel) params;
                    int dirty;
                    if ((changed & 0xe) == 0) {
                        dirty = (composer.f(scope) ? 4 : defaultBits) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x70) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        KeyedItem item = (KeyedItem) list.get(index);
                        composer.V(-1533826704);
                        if (item instanceof GroupData) {
                            composer.V(-188026198);
                            ScreenComposables.GroupHeader((GroupData) item, composer, 0);
                            composer.r(false);
                        } else {
                            composer.V(-1533774811);
                            item.getClass();
                            // Rows that are not headers wrap a RadioStation here, and their
                            // subtitle is always shown, unlike in kind 0 and the default branch.
                            RadioStation station = (RadioStation) ((ChannelItem) item).value;
                            String title = station.title;
                            String id = station.id;
                            String stationSubtitle = station.subtitle;
                            boolean enabledValue = (Boolean) enabled.getValue();
                            boolean selected = StringEqualityHelper.areEqual(id, section.currentId);
                            boolean playing = section.isPlaying && StringEqualityHelper.areEqual(id, section.currentId);
                            // Favourite status comes from the video set, not the radio set.
                            boolean favorite = favorites.videoFavorites.contains(id);
                            String detail = station.detail;
                            composer.V(-1224400529);
                            boolean changedItem = composer.h(station) | composer.h(section);
                            ActionCallback onEnable = this.onEnable;
                            boolean changedEnable = changedItem | composer.f(onEnable);
                            ClickCallback onToggle = this.onToggle;
                            boolean changedToggle = changedEnable | composer.f(onToggle);
                            Object selectAction = composer.rememberedValue();
                            if (changedToggle || selectAction == empty) {
                                selectAction = new ItemSelectAction(station, section, onEnable, onToggle, (byte) 1);
                                composer.updateRememberedValue(selectAction);
                            }
                            ActionCallback selectCallback = (ActionCallback) selectAction;
                            composer.r(false);
                            composer.V(-1224400529);
                            boolean changedStation = composer.h(station);
                            ClickCallback onSelect = this.onSelect;
                            // The dispatch action also depends on holderCallback, so a true check
                            // for either callback or for the station rebuilds it.
                            boolean changedSelect = changedStation | composer.f(onSelect) | composer.f(holderCallback);
                            Object dispatchAction = composer.rememberedValue();
                            if (changedSelect || dispatchAction == empty) {
                                dispatchAction = new ItemDispatchAction(station, onSelect, holderCallback, dismissState, (byte) 0);
                                composer.updateRememberedValue(dispatchAction);
                            }
                            ActionCallback dispatchCallback = (ActionCallback) dispatchAction;
                            composer.r(false);
                            composer.V(-1633490746);
                            boolean changedWriter = composer.f(prefWriter) | composer.h(station);
                            Object writerAction = composer.rememberedValue();
                            if (changedWriter || writerAction == empty) {
                                // Same writer pattern as kind 0, but through ItemBinaryAction with
                                // code 1.
                                writerAction = new ItemBinaryAction(prefWriter, station, (byte) 1);
                                composer.updateRememberedValue(writerAction);
                            }
                            ActionCallback writerCallback = (ActionCallback) writerAction;
                            composer.r(false);
                            // No holder action is passed; the station's detail is shown, and the
                            // flag before enabledValue is true, unlike in the other kinds.
                            ScreenComposables.AlbumArt(title, stationSubtitle, selected, playing, selectCallback, dispatchCallback, favorite, writerCallback, null, detail, null, true, enabledValue, composer, 0, 48,
                                    1280);
                            composer.r(false);
                        }
                        composer.r(false);
                    }
                    return unit;
                }
            default:
                {
                    ItemScope scope = (ItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ClickCallback holderCallback = (ClickCallback) stateHolder;
                    // Reached for every kind other than 0 and 1.
                    RadioState state = (RadioState) params;
                    int dirty;
                    if ((changed & 0xe) == 0) {
                        // Same dirty computation as in the other branches, with the operands of |
                        // swapped.
                        dirty = changed | (composer.f(scope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    if ((((changed & 0x70) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        KeyedItem item = (KeyedItem) list.get(index);
                        composer.V(835170212);
                        if (item instanceof GroupData) {
                            composer.V(581129771);
                            ScreenComposables.GroupHeader((GroupData) item, composer, 0);
                            composer.r(false);
                        } else {
                            composer.V(835222105);
                            item.getClass();
                            RadioStation channel = (RadioStation) ((ChannelItem) item).value;
                            String title = channel.title;
                            String id = channel.id;
                            // subtitle starts empty and takes the station's subtitle only while
                            // the enabled state is false.
                            if (!(Boolean) enabled.getValue()) {
                                subtitle = channel.subtitle;
                            }
                            boolean enabledValue = (Boolean) enabled.getValue();
                            boolean selected = StringEqualityHelper.areEqual(id, state.currentId);
                            boolean playing = state.isPlaying && StringEqualityHelper.areEqual(id, state.currentId);
                            // Favourite status comes from the radio set.
                            boolean favorite = favorites.radioFavorites.contains(id);
                            String detail = channel.detail;
                            composer.V(-1224400529);
                            boolean changedItem = composer.h(channel) | composer.h(state);
                            ActionCallback onEnable = this.onEnable;
                            boolean changedEnable = changedItem | composer.f(onEnable);
                            ClickCallback onToggle = this.onToggle;
                            boolean changedToggle = changedEnable | composer.f(onToggle);
                            Object selectAction = composer.rememberedValue();
                            if (changedToggle || selectAction == empty) {
                                // Uses StationSelectAction rather than ItemSelectAction, still
                                // with code 1.
                                selectAction = new StationSelectAction(channel, state, onEnable, onToggle, (byte) 1);
                                composer.updateRememberedValue(selectAction);
                            }
                            ActionCallback selectCallback = (ActionCallback) selectAction;
                            composer.r(false);
                            composer.V(-1224400529);
                            boolean changedChannel = composer.h(channel);
                            ClickCallback onSelect = this.onSelect;
                            boolean changedSelect = changedChannel | composer.f(onSelect) | composer.f(holderCallback);
                            Object dispatchAction = composer.rememberedValue();
                            if (changedSelect || dispatchAction == empty) {
                                dispatchAction = new ItemDispatchAction(channel, onSelect, holderCallback, dismissState, (byte) 1);
                                composer.updateRememberedValue(dispatchAction);
                            }
                            ActionCallback dispatchCallback = (ActionCallback) dispatchAction;
                            composer.r(false);
                            composer.V(-1633490746);
                            boolean changedWriter = composer.f(prefWriter) | composer.h(channel);
                            Object writerAction = composer.rememberedValue();
                            if (changedWriter || writerAction == empty) {
                                // The writer action uses code 2 here, versus 1 in the video
                                // branch.
                                writerAction = new ItemBinaryAction(prefWriter, channel, (byte) 2);
                                composer.updateRememberedValue(writerAction);
                            }
                            ActionCallback writerCallback = (ActionCallback) writerAction;
                            composer.r(false);
                            // Like kind 1, this passes the detail and no holder action, but the
                            // flag before enabledValue is false.
                            ScreenComposables.AlbumArt(title, subtitle, selected, playing, selectCallback, dispatchCallback, favorite, writerCallback, null, detail, null, false, enabledValue, composer, 0, 0,
                                    3328);
                            composer.r(false);
                        }
                        composer.r(false);
                    }
                    return unit;
                }
        }
    }
}
