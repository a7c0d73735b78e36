/*
 * Composes the main media screen, which is a scaffold with a top bar, a bottom bar and a main
 * content area for the radio, TV, local, video, Bluetooth and web-player tabs, plus the player
 * bars, fullscreen layers and dialogs drawn over it. MediaScreen first packs its parameters into
 * change-flag words and decides whether to skip. When it does not skip, it creates or reuses
 * remembered state in a fixed order, launches keyed effects that persist or report that state,
 * then builds the filtered and sorted item lists that the bars and content lambdas share. Those
 * lambdas, the dialog callbacks and the effect tasks all capture the same MutableValue holders, so
 * a flag flipped by one of them is seen by the others on the next pass. Every start call for a
 * group must be matched by its end call, and the restart scope set at the end re-invokes
 * MediaScreen with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import com.garnetro.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds only static members, so it is declared abstract and never instantiated. MediaScreen is the
 * single large composable here, and the small public helpers below it unwrap its remembered flags
 * and parse titles.
 */
public abstract class BluetoothDeviceComponents {

    public static final float cardSpacing = 32.0F;

    // --- MediaScreen ---

    public static final void MediaScreen(RadioState radioState, SourceEditorState sourceEditor,
            Callback0 onTogglePlayback, TvState tvState, VideoPlayerHost tvPlayer, Callback1 onPlayStation,
            Callback0 onStopRadio, Callback0 onRadioRetry, Callback2 onAddStation, Callback1 onEditStation,
            Callback1 onRadioOption, Callback1 onSourceSelect, SuspendBlock onSourceSave, Callback1 onSourceRemove,
            Callback0 onSourceReset, Callback1 onPlayChannel, Callback0 onToggleTv, Callback0 onTvRetry,
            Callback2 onAddChannel, Callback1 onEditChannel, Callback1 onTvOption, List localStations,
            Callback1 onPlayLocal, Callback1 onLocalOption, Callback1 onLocalRemove, Callback0 onPickFolder,
            boolean folderPicked, Callback1 onFolderOption, Callback1 onLocalSeek, Callback0 onResetData,
            Callback0 onFullscreenChange, FavoriteSets favorites, SuspendBlock onToggleFavorite,
            Callback1 onLocalItemsChanged, Callback1 onRadioItemsChanged, Callback1 onTvItemsChanged,
            MessageEvents messages, AppearanceState appearance, Callback1 onAppearanceChange,
            Callback1 onAppearanceOption, DisplayMode displayMode, Callback1 onDisplayModeChange, int interval,
            Callback1 onIntervalChange, boolean autoResume, Callback1 onAutoResumeChange, boolean backgroundPlayback,
            Callback1 onBackgroundPlaybackChange, Callback1 onTabShown, BluetoothPlaybackState bluetooth,
            Callback0 onTabChanged, Callback0 onBluetoothStop, Callback0 onBluetoothNext,
            Callback0 onBluetoothPrevious, Callback0 loadPlayerApps, Callback0 initialPlayerApp,
            Callback1 onPlayerAppSelected, Callback0 onLaunchPlayerApp, boolean showNotifications,
            Callback1 onShowNotificationsChange, Boolean darkTheme, Callback1 onDarkThemeChange, String streamTitle,
            String streamArtworkUrl, VideoState videoState, VideoPlayerHost videoPlayer, Callback1 onPlayVideo,
            Callback0 onToggleVideo, Callback0 onVideoRetry, Callback1 onVideoSeek, Callback1 onVideoOption,
            Callback1 onVideoRemove, Callback0 onVideoFolder, Callback1 onVideoItemsChanged, ScreenMode screenMode,
            Callback1 onScreenModeChange, UiComposer composer, int changed) {
        // A boxed zero that is passed as the change argument when each box's materialized modifier
        // content is invoked, both for the outer box and for the black fullscreen overlays.
        Integer zero = 0;
        // Opens the restart group that endRestartGroup closes at the very end of the method. Every
        // group started in between, in either branch, must be ended before that call, or the slot
        // table falls out of step.
        composer.startRestartGroup(-161700623);
        // Change flags, three bits per parameter, ten parameters per word.
        int dirty0 = changed | (composer.changedInstance(radioState) ? 4 : 2)
                | (composer.changedInstance(sourceEditor) ? 32 : 16)
                | (composer.changedInstance(onTogglePlayback) ? 256 : 128)
                | (composer.changedInstance(tvState) ? 2048 : 1024)
                | (composer.changedInstance(tvPlayer) ? 16384 : 8192)
                | (composer.changedInstance(onPlayStation) ? 131072 : 65536)
                | (composer.changedInstance(onStopRadio) ? 1048576 : 524288)
                | (composer.changedInstance(onRadioRetry) ? 8388608 : 4194304)
                | (composer.changedInstance(onAddStation) ? 67108864 : 33554432)
                | (composer.changedInstance(onEditStation) ? 536870912 : 268435456);
        // Each parameter takes one three-bit slot. Slot i ORs in 2 << 3i when unchanged and 4 <<
        // 3i when changed, so onRadioOption in slot 0 gives 2 or 4, and onEditChannel in slot 9
        // gives 268435456 or 536870912. Only dirty0 also ORs in the caller's changed word, so
        // dirty1 through dirty7 reflect this call's own comparisons alone.
        int dirty1 = (composer.changedInstance(onRadioOption) ? 4 : 2)
                | (composer.changedInstance(onSourceSelect) ? 32 : 16)
                | (composer.changedInstance(onSourceSave) ? 256 : 128)
                | (composer.changedInstance(onSourceRemove) ? 2048 : 1024)
                | (composer.changedInstance(onSourceReset) ? 16384 : 8192)
                | (composer.changedInstance(onPlayChannel) ? 131072 : 65536)
                | (composer.changedInstance(onToggleTv) ? 1048576 : 524288)
                | (composer.changedInstance(onTvRetry) ? 8388608 : 4194304)
                | (composer.changedInstance(onAddChannel) ? 67108864 : 33554432)
                | (composer.changedInstance(onEditChannel) ? 536870912 : 268435456);
        // Booleans, ints and strings such as folderPicked go through changed, while callbacks,
        // lists and state holders go through changedInstance. Slot order matters: later code masks
        // these words by slot position to tell whether a single callback changed.
        int dirty2 = (composer.changedInstance(onTvOption) ? 4 : 2)
                | (composer.changedInstance(localStations) ? 32 : 16)
                | (composer.changedInstance(onPlayLocal) ? 256 : 128)
                | (composer.changedInstance(onLocalOption) ? 2048 : 1024)
                | (composer.changedInstance(onLocalRemove) ? 16384 : 8192)
                | (composer.changedInstance(onPickFolder) ? 131072 : 65536)
                | (composer.changed(folderPicked) ? 1048576 : 524288)
                | (composer.changedInstance(onFolderOption) ? 8388608 : 4194304)
                | (composer.changedInstance(onLocalSeek) ? 67108864 : 33554432)
                | (composer.changedInstance(onResetData) ? 536870912 : 268435456);
        // dirty3 carries the slots later read one by one: onFullscreenChange in slot 0,
        // onToggleFavorite in slot 2, the three items-changed callbacks in slots 3 to 5, and
        // appearance with its two callbacks in slots 7 to 9.
        int dirty3 = (composer.changedInstance(onFullscreenChange) ? 4 : 2)
                | (composer.changedInstance(favorites) ? 32 : 16)
                | (composer.changedInstance(onToggleFavorite) ? 256 : 128)
                | (composer.changedInstance(onLocalItemsChanged) ? 2048 : 1024)
                | (composer.changedInstance(onRadioItemsChanged) ? 16384 : 8192)
                | (composer.changedInstance(onTvItemsChanged) ? 131072 : 65536)
                | (composer.changedInstance(messages) ? 1048576 : 524288)
                | (composer.changed(appearance) ? 8388608 : 4194304)
                | (composer.changedInstance(onAppearanceChange) ? 67108864 : 33554432)
                | (composer.changedInstance(onAppearanceOption) ? 536870912 : 268435456);
        // displayMode is compared through its ordinal, so the displayMode argument must not be
        // null or this line throws before any composing happens. interval sits in slot 2, where
        // the interval and settings dialogs later read it back out.
        int dirty4 = (composer.changed(displayMode.ordinal()) ? 4 : 2)
                | (composer.changedInstance(onDisplayModeChange) ? 32 : 16)
                | (composer.changed(interval) ? 256 : 128)
                | (composer.changedInstance(onIntervalChange) ? 2048 : 1024)
                | (composer.changed(autoResume) ? 16384 : 8192)
                | (composer.changedInstance(onAutoResumeChange) ? 131072 : 65536)
                | (composer.changed(backgroundPlayback) ? 1048576 : 524288)
                | (composer.changedInstance(onBackgroundPlaybackChange) ? 8388608 : 4194304)
                | (composer.changedInstance(onTabShown) ? 67108864 : 33554432)
                | (composer.changedInstance(bluetooth) ? 536870912 : 268435456);
        // onTabChanged occupies slot 0, onBluetoothStop slot 1, and onPlayerAppSelected and
        // onLaunchPlayerApp slots 6 and 7. The tab-changed effect and the player picker later test
        // those slots to decide whether to rebuild their remembered tasks.
        int dirty5 = (composer.changedInstance(onTabChanged) ? 4 : 2)
                | (composer.changedInstance(onBluetoothStop) ? 32 : 16)
                | (composer.changedInstance(onBluetoothNext) ? 256 : 128)
                | (composer.changedInstance(onBluetoothPrevious) ? 2048 : 1024)
                | (composer.changedInstance(loadPlayerApps) ? 16384 : 8192)
                | (composer.changedInstance(initialPlayerApp) ? 131072 : 65536)
                | (composer.changedInstance(onPlayerAppSelected) ? 1048576 : 524288)
                | (composer.changedInstance(onLaunchPlayerApp) ? 8388608 : 4194304)
                | (composer.changed(showNotifications) ? 67108864 : 33554432)
                | (composer.changedInstance(onShowNotificationsChange) ? 536870912 : 268435456);
        // darkTheme is a nullable Boolean compared by value, like the two stream strings.
        // videoPlayer, onPlayVideo and onToggleVideo sit in slots 5 to 7, where the video bar
        // reads them.
        int dirty6 = (composer.changed(darkTheme) ? 4 : 2)
                | (composer.changedInstance(onDarkThemeChange) ? 32 : 16)
                | (composer.changed(streamTitle) ? 256 : 128)
                | (composer.changed(streamArtworkUrl) ? 2048 : 1024)
                | (composer.changedInstance(videoState) ? 16384 : 8192)
                | (composer.changedInstance(videoPlayer) ? 131072 : 65536)
                | (composer.changedInstance(onPlayVideo) ? 1048576 : 524288)
                | (composer.changedInstance(onToggleVideo) ? 8388608 : 4194304)
                | (composer.changedInstance(onVideoRetry) ? 67108864 : 33554432)
                | (composer.changedInstance(onVideoSeek) ? 536870912 : 268435456);
        // Only six parameters remain, so dirty7 fills slots 0 to 5. For that reason its skip test
        // below uses a shorter mask than the full ten-slot words.
        int dirty7 = (composer.changedInstance(onVideoOption) ? 4 : 2)
                | (composer.changedInstance(onVideoRemove) ? 32 : 16)
                | (composer.changedInstance(onVideoFolder) ? 256 : 128)
                | (composer.changedInstance(onVideoItemsChanged) ? 2048 : 1024)
                | (composer.changed(screenMode) ? 16384 : 8192)
                | (composer.changedInstance(onScreenModeChange) ? 131072 : 65536);
        // The mask keeps bit 0 and the unchanged (2) bit of each slot. All ten slots unchanged
        // gives 0x12492492, which is 306783378; a changed slot sets its 4 bit instead, so the
        // comparison fails. dirty7's six slots give 0x12492, which is 74898. The body runs if any
        // word differs or if the composer is not skipping. Otherwise skipToGroupEnd keeps the
        // previous output.
        if ((dirty0 & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x12492493) != 306783378
                || (dirty4 & 0x12492493) != 306783378 || (dirty5 & 0x12492493) != 306783378
                || (dirty6 & 0x12492493) != 306783378 || (0x12493 & dirty7) != 74898 || !composer.getSkipping()) {
            boolean invalid;
            // The remembered slots in this group are read in a fixed order on every pass. Each one
            // is created only when the composer hands back the EMPTY marker, which happens on
            // first composition. Adding, removing or reordering a slot here would give an old
            // value to the wrong variable.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue playerPickerShown = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                // Unlike the other dialog flags, playerPickerPending starts true. It is handed to
                // MainContent, to the picker's select action and to the settings action that opens
                // the picker.
                remembered = StateFactory.mutableValueOf(Boolean.TRUE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue playerPickerPending = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                // initialPlayerApp is invoked only when this slot is first created. After that,
                // selectedPlayerApp changes only through the picker and reset actions that capture
                // it, so a later, different initialPlayerApp argument is not reread.
                remembered = StateFactory.mutableValueOf(initialPlayerApp.invoke());
                composer.updateRememberedValue(remembered);
            }
            MutableValue selectedPlayerApp = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue addDialogShown = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                // A null editingStation means no edit dialog is shown. MainContent receives this
                // holder and sets a station into it, and the edit dialog's dismiss and save
                // actions are built around the same holder.
                remembered = StateFactory.mutableValueOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableValue editingStation = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableValue editingChannel = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                // pendingConfirmation holds a ValuePair of message text and the action to run on
                // confirm. When it is non-null, the confirmation dialog near the end is composed,
                // and its dismiss and confirm buttons both work through this holder.
                remembered = StateFactory.mutableValueOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableValue pendingConfirmation = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(null);
                composer.updateRememberedValue(remembered);
            }
            // pendingInfo holds an InfoMessage. While it is non-null the info dialog is shown, and
            // the message itself is passed to both its confirm button and its body.
            MutableValue pendingInfo = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            // The reset-data confirmation dialog is shown while this flag is true. Settings opens
            // it through a navigate action, and the confirm and dismiss buttons close it again.
            MutableValue confirmDialogShown = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            // settingsShown is shared by the top bar, which opens settings, and by every settings
            // navigate action, each of which is also given one target dialog flag.
            MutableValue settingsShown = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue intervalDialogShown = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue appearanceDialogShown = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue displayModeDialogShown = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            // The source editor dialog is shown while this flag is true. The top bar receives the
            // holder, and the dialog's dismiss StateAction is built around the same holder.
            MutableValue sourceEditorShown = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            // radioBarShown, tvBarShown and videoBarShown start false. The bottom bar and the
            // overlay back action receive them, and any one of them being true makes overlayActive
            // true.
            MutableValue radioBarShown = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue tvBarShown = (MutableValue) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-775314275);
            // The Android Context comes from the composition locals inside its own replace group,
            // so reading it does not shift the remembered slots that come after.
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // Mode 0 is Context.MODE_PRIVATE. The SharedPreferences object is looked up once
                // and then reused on later passes, so every preference-backed action built below
                // shares this one instance.
                remembered = context.getSharedPreferences("garnetro_ui", 0);
                composer.updateRememberedValue(remembered);
            }
            SharedPreferences preferences = (SharedPreferences) remembered;
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // loadTabConfig reads the tab layout from preferences only when the slot is first
                // created. After that, the holder changes only through the tab editor's save
                // action and the reset confirm button, which both capture it.
                remembered = StateFactory.mutableValueOf(loadTabConfig(preferences));
                composer.updateRememberedValue(remembered);
            }
            MutableValue tabConfig = (MutableValue) remembered;
            composer.endReplaceGroup();
            // An empty key array means the saved tab value is not reset when any input changes.
            // Only the initializer supplies a value when nothing was saved.
            Object[] saveKeys = new Object[0];
            composer.startReplaceGroup(-1633490746);
            invalid = composer.changedInstance(preferences);
            remembered = composer.rememberedValue();
            // The initializer is rebuilt only when the preferences instance changes. It reads both
            // preferences and tabConfig, so the starting tab comes from stored data rather than
            // from a fixed default.
            if (invalid || remembered == empty) {
                remembered = new TabStateInit(preferences, tabConfig, (byte) 12);
                composer.updateRememberedValue(remembered);
            }
            Callback0 initSelectedTab = (Callback0) remembered;
            composer.endReplaceGroup();
            // rememberSaved returns a holder for the selected SourceTab. getSelectedTab and
            // setSelectedTab unwrap it everywhere below, and the top bar, main content and message
            // button all receive the holder itself.
            MutableValue selectedTab = (MutableValue) RememberHelpers.rememberSaved(saveKeys, null, initSelectedTab,
                    composer, 6);
            // Fall back to the first visible tab when the saved one is hidden.
            if (!((TabConfig) tabConfig.getValue()).visibleTabs().contains(getSelectedTab(selectedTab))) {
                // This requires visibleTabs to have at least one entry. For example, with visible
                // tabs [Radio, Tv] and a saved selection of Videos, the selection becomes Radio
                // before anything below reads it.
                setSelectedTab(selectedTab,
                        (SourceTab) CollectionUtils.first(((TabConfig) tabConfig.getValue()).visibleTabs()));
            }
            // The current tab serves as the effect key, so saveSelectedTab relaunches each time
            // the selection changes and writes it through the shared preferences.
            SourceTab savedTabKey = getSelectedTab(selectedTab);
            composer.startReplaceGroup(-1633490746);
            // The save task is rebuilt when the preferences instance changes or the selectedTab
            // holder reports a change. Either one would otherwise leave the task writing with
            // stale captured values.
            invalid = composer.changedInstance(preferences) | composer.changed(selectedTab);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new SyncTask(preferences, selectedTab, null, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock saveSelectedTab = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launch(composer, saveSelectedTab, savedTabKey);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue tabEditorShown = (MutableValue) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            // The masked slot is onTabShown's, slot 8 of dirty4. It equals 67108864, the changed
            // bit, only when the caller passed a different callback. In that case the task is
            // rebuilt so that it does not call the old one.
            invalid = composer.changed(selectedTab) | (dirty4 & 0xe000000) == 67108864;
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new SyncTask(onTabShown, selectedTab, null, (byte) 5);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock reportTabShown = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            UnitValue unit = UnitValue.INSTANCE;
            // Unlike the tab-keyed effects around it, this one is keyed on the UnitValue
            // singleton. That key never changes, so nothing here relaunches it on a tab change.
            Effects.launch(composer, reportTabShown, unit);
            SourceTab changedTabKey = getSelectedTab(selectedTab);
            composer.startReplaceGroup(-1633490746);
            // (dirty5 & 0xe) == 4 tests onTabChanged's slot 0 for the changed bit. The rebuilt
            // task is then launched keyed on the selected tab.
            invalid = composer.changed(selectedTab) | (dirty5 & 0xe) == 4;
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new SyncTask(onTabChanged, selectedTab, null, (byte) 6);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock reportTabChanged = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launch(composer, reportTabChanged, changedTabKey);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // The search text and sort order for each list are plain remembered state that
                // starts empty and NameAsc. The favorites-only and list-view flags, by contrast,
                // come from rememberBooleanPref under fixed preference keys.
                remembered = StateFactory.mutableValueOf("");
                composer.updateRememberedValue(remembered);
            }
            MutableValue radioQuery = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            SortOrder defaultSort = SortOrder.NameAsc;
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(defaultSort);
                composer.updateRememberedValue(remembered);
            }
            MutableValue radioSort = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf("");
                composer.updateRememberedValue(remembered);
            }
            MutableValue tvQuery = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(defaultSort);
                composer.updateRememberedValue(remembered);
            }
            MutableValue tvSort = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf("");
                composer.updateRememberedValue(remembered);
            }
            MutableValue localQuery = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(defaultSort);
                composer.updateRememberedValue(remembered);
            }
            MutableValue localSort = (MutableValue) remembered;
            composer.endReplaceGroup();
            // Each rememberBooleanPref call takes its own key string. Keep the strings unchanged,
            // because they name what was already stored for the radio, TV and local favorites-only
            // filters.
            MutableValue radioFavoritesOnly = rememberBooleanPref("radio_favorites_only", composer);
            MutableValue tvFavoritesOnly = rememberBooleanPref("tv_favorites_only", composer);
            MutableValue localFavoritesOnly = rememberBooleanPref("local_favorites_only", composer);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf("");
                composer.updateRememberedValue(remembered);
            }
            MutableValue videoQuery = (MutableValue) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(defaultSort);
                composer.updateRememberedValue(remembered);
            }
            MutableValue videoSort = (MutableValue) remembered;
            composer.endReplaceGroup();
            MutableValue videoFavoritesOnly = rememberBooleanPref("video_favorites_only", composer);
            MutableValue radioListView = rememberBooleanPref("radio_list_view", composer);
            MutableValue tvListView = rememberBooleanPref("tv_list_view", composer);
            MutableValue localListView = rememberBooleanPref("local_list_view", composer);
            MutableValue videoListView = rememberBooleanPref("video_list_view", composer);
            // The scroll positions for each list come from rememberSavedScroll under separate
            // keys. They are passed into MainContent for the matching tab.
            SavedScroll videoScroll = rememberSavedScroll("video_scroll", composer);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue videoBarShown = (MutableValue) remembered;
            composer.endReplaceGroup();
            // These three preference-backed flags control the visualizer. visualizerHidden feeds
            // showVisualizer, the photos flag gates the background photo, and the bars flag is
            // passed to the player bars and the now-playing panel.
            MutableValue visualizerPhotosOff = rememberBooleanPref("visualizer_photos_off", composer);
            MutableValue visualizerHidden = rememberBooleanPref("visualizer_hidden", composer);
            MutableValue visualizerBarsOff = rememberBooleanPref("visualizer_bars_off", composer);
            SavedScroll radioScroll = rememberSavedScroll("radio_scroll", composer);
            SavedScroll tvScroll = rememberSavedScroll("tv_scroll", composer);
            SavedScroll localScroll = rememberSavedScroll("local_scroll", composer);
            // coverArtOff hides cover art entirely: coverArt becomes null and the visualizer may
            // fall back to a photo. The settings dialog shows its inverse and writes it back
            // through a StateSetter.
            MutableValue coverArtOff = rememberBooleanPref("visualizer_cover_art_off", composer);
            PlaylistEntry currentStation = null;
            // radioState.currentId is shared by radio and local playback. The radio stations are
            // searched first and the first id match wins; the local list is searched only when no
            // radio station matched, and currentStation stays null when neither has one.
            for (Object item : (Iterable) radioState.stations) {
                if (ObjectUtils.areEqual(((PlaylistEntry) item).id, radioState.currentId)) {
                    currentStation = (PlaylistEntry) item;
                    break;
                }
            }
            if (currentStation == null) {
                for (Object item : (Iterable) localStations) {
                    if (ObjectUtils.areEqual(((PlaylistEntry) item).id, radioState.currentId)) {
                        currentStation = (PlaylistEntry) item;
                        break;
                    }
                }
            }
            // currentChannel is null when no channel's id matches tvState.currentId. The TV bar
            // and tvFullscreen both require it to be non-null.
            Channel currentChannel = null;
            for (Object item : (Iterable) tvState.channels) {
                if (ObjectUtils.areEqual(((Channel) item).id, tvState.currentId)) {
                    currentChannel = (Channel) item;
                    break;
                }
            }
            PlaylistEntry currentVideo = null;
            for (Object item : (Iterable) videoState.items) {
                if (ObjectUtils.areEqual(((PlaylistEntry) item).id, videoState.currentId)) {
                    currentVideo = (PlaylistEntry) item;
                    break;
                }
            }
            // With no current video, the video bar flag is forced off during composition. A later
            // video selection therefore does not bring back a bar that was left open for an item
            // that no longer exists.
            if (currentVideo == null) {
                videoBarShown.setValue(Boolean.FALSE);
            }
            WebPlayerController youtube = RememberHelpers.rememberYoutubeController(composer);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(null);
                composer.updateRememberedValue(remembered);
            }
            // pendingScreenMode holds the fullscreen mode a web player has requested. Both
            // fullscreen handlers, the screen-mode sync task and the playback sync tasks share it.
            MutableValue pendingScreenMode = (MutableValue) remembered;
            composer.endReplaceGroup();
            WebPlayerController yandex = YandexPlayers.rememberController(composer);
            composer.startReplaceGroup(-1224400529);
            // fullscreenFlag is onFullscreenChange's slot 0 of dirty3. A value of 4 means the
            // caller passed a new callback, so both handlers below are rebuilt together with any
            // controller change.
            int fullscreenFlag = dirty3 & 0xe;
            invalid = fullscreenFlag == 4 | composer.changedInstance(yandex) | composer.changedInstance(youtube);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                // Each handler gets the two controllers in a different order and a different
                // variant byte. Both share onFullscreenChange and pendingScreenMode, so a request
                // from either player goes through the same pending value.
                remembered = new FullscreenRequestHandler(onFullscreenChange, yandex, youtube, pendingScreenMode,
                        (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            Callback0 youtubeFullscreen = (Callback0) remembered;
            composer.endReplaceGroup();
            // The handler is assigned to the controller's field on every pass, not only when it is
            // rebuilt, so the controller holds whatever the remembered handler currently is.
            youtube.onFullscreenToggle = youtubeFullscreen;
            composer.startReplaceGroup(-1224400529);
            invalid = fullscreenFlag == 4 | composer.changedInstance(youtube) | composer.changedInstance(yandex);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new FullscreenRequestHandler(onFullscreenChange, youtube, yandex, pendingScreenMode,
                        (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            Callback0 yandexFullscreen = (Callback0) remembered;
            composer.endReplaceGroup();
            yandex.onFullscreenToggle = yandexFullscreen;
            composer.startReplaceGroup(5004770);
            int modeFlag = dirty7 & 0x70000;
            invalid = modeFlag == 131072;
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                // onDispose with the unit key runs this wrapper only when MediaScreen leaves the
                // composition, and never on an ordinary recomposition.
                remembered = new CallbackWrapper(onScreenModeChange, (byte) 3);
                composer.updateRememberedValue(remembered);
            }
            Callback1 resetScreenMode = (Callback1) remembered;
            composer.endReplaceGroup();
            Effects.onDispose(unit, resetScreenMode, composer);
            // fullscreenWeb is the controller for whichever web player has a pending fullscreen
            // request, and null when none does. webPlaying reads that controller's
            // fullscreenActive flag.
            ScreenMode pending = (ScreenMode) pendingScreenMode.getValue();
            YoutubeFullscreen youtubeMode = YoutubeFullscreen.INSTANCE;
            WebPlayerController fullscreenWeb;
            if (ObjectUtils.areEqual(pending, youtubeMode)) {
                fullscreenWeb = youtube;
            } else if (ObjectUtils.areEqual(pending, YandexFullscreen.INSTANCE)) {
                fullscreenWeb = yandex;
            } else {
                fullscreenWeb = null;
            }
            // youtubeAwaitingView is true when the screen is already in YouTube fullscreen but the
            // controller has not yet produced its fullscreen View. youtubePending narrows that to
            // the YouTube tab being selected.
            boolean youtubeAwaitingView = ObjectUtils.areEqual(screenMode, youtubeMode)
                    && (View) youtube.fullscreenView.getValue() == null;
            boolean youtubePending = youtubeAwaitingView && getSelectedTab(selectedTab) == SourceTab.YouTube;
            boolean playerFullscreen = screenMode instanceof PlayerFullscreen;
            PlayerHost fullscreenHost = playerFullscreen ? ((PlayerFullscreen) screenMode).host : null;
            // The host is compared by reference with tvPlayer and videoPlayer. For example,
            // PlayerFullscreen(tvPlayer) with a current channel and the TV bar shown gives
            // barOverFullscreen true and fullscreenOnCurrentTab false. With the bar hidden on the
            // Tv tab, fullscreenOnCurrentTab becomes true.
            boolean tvFullscreen = fullscreenHost != null && fullscreenHost == tvPlayer && currentChannel != null;
            boolean videoFullscreen = fullscreenHost != null && fullscreenHost == videoPlayer && currentVideo != null;
            boolean barOverFullscreen = tvFullscreen && (Boolean) tvBarShown.getValue()
                    || videoFullscreen && (Boolean) videoBarShown.getValue();
            boolean fullscreenOnCurrentTab = !barOverFullscreen
                    && (tvFullscreen && getSelectedTab(selectedTab) == SourceTab.Tv
                            || videoFullscreen && getSelectedTab(selectedTab) == SourceTab.Videos);
            boolean webPlaying = fullscreenWeb != null && (Boolean) fullscreenWeb.fullscreenActive.getValue();
            ScreenMode pendingKey = (ScreenMode) pendingScreenMode.getValue();
            composer.startReplaceGroup(-1224400529);
            // The sync task is rebuilt when onScreenModeChange's slot reports a new callback, when
            // fullscreenWeb changes, or when webPlaying changes. The effect relaunches when the
            // pending mode or webPlaying changes.
            invalid = modeFlag == 131072 | composer.changedInstance(fullscreenWeb) | composer.changed(webPlaying);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new ScreenModeSyncTask(onScreenModeChange, fullscreenWeb, webPlaying, pendingScreenMode,
                        null);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock syncScreenMode = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launchKeyed(pendingKey, Boolean.valueOf(webPlaying), syncScreenMode, composer);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.mutableValueOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableValue pendingMessage = (MutableValue) remembered;
            composer.endReplaceGroup();
            Callback1 onYoutubeMessage;
            // The message callback exists only while the YouTube tab is visible. Each branch opens
            // a group with its own key, so when visibility flips the remembered StateSetter is
            // dropped or recreated and does not end up in the wrong slot.
            if (((TabConfig) tabConfig.getValue()).visibleTabs().contains(SourceTab.YouTube)) {
                remembered = GroupOps.startGroupsAndRemember(composer, 1742402890, 5004770);
                if (remembered == empty) {
                    remembered = new StateSetter(pendingMessage, (byte) 9);
                    composer.updateRememberedValue(remembered);
                }
                Callback1 showMessage = (Callback1) remembered;
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                onYoutubeMessage = showMessage;
            } else {
                composer.startReplaceGroup(1742446444);
                composer.endReplaceGroup();
                onYoutubeMessage = null;
            }
            View youtubeView = (View) youtube.fullscreenView.getValue();
            // The YouTube controller's fullscreen view takes priority, and the yandex controller's
            // view is used only when YouTube has none.
            View fullscreenView = youtubeView == null ? (View) yandex.fullscreenView.getValue() : youtubeView;
            // overlayActive is true when any player bar is open or a web fullscreen view exists.
            // It enables the overlay back handler and keys the host-view task.
            boolean overlayActive = (Boolean) radioBarShown.getValue() || (Boolean) tvBarShown.getValue()
                    || (Boolean) videoBarShown.getValue() || fullscreenView != null;
            boolean bluetoothTab = getSelectedTab(selectedTab) == SourceTab.Bluetooth;
            // By De Morgan, the visualizer shows when the radio bar is open, or the screen is in
            // now-playing fullscreen, or the Radio or Local tab has a current station and the
            // visualizer is not hidden, or the Bluetooth tab is selected and the visualizer is not
            // hidden.
            boolean showVisualizer = !(!((Boolean) radioBarShown.getValue()).booleanValue()
                    && !ObjectUtils.areEqual(screenMode, NowPlayingFullscreen.INSTANCE)
                    && (getSelectedTab(selectedTab) != SourceTab.Radio && getSelectedTab(selectedTab) != SourceTab.Local
                            || currentStation == null || ((Boolean) visualizerHidden.getValue()).booleanValue())
                    && (!bluetoothTab || ((Boolean) visualizerHidden.getValue()).booleanValue()));
            // This repeats the radio search but records only whether the match came from
            // radioState.stations. A station found only in the local list leaves currentIsRadio
            // false, so it gets no stream artwork and a described subtitle instead.
            boolean currentIsRadio = false;
            for (Object item : (Iterable) radioState.stations) {
                if (ObjectUtils.areEqual(((PlaylistEntry) item).id, radioState.currentId)) {
                    currentIsRadio = true;
                    break;
                }
            }
            // The stream artwork URL is parsed only when it is non-null and the current item is a
            // radio station. Otherwise it is null.
            Uri streamArtwork = streamArtworkUrl != null && currentIsRadio ? Uri.parse(streamArtworkUrl) : null;
            // Artwork falls back in order: radioState.artwork, then radioState.logo, then the
            // parsed stream artwork. The first non-null value wins.
            Object artwork = radioState.artwork;
            if (artwork == null) {
                artwork = radioState.logo;
            }
            if (artwork == null) {
                artwork = streamArtwork;
            }
            // Cover art is null when it is switched off. On the Bluetooth tab it is the device
            // artwork, then album art, but it is cleared again when hasBluetoothMetadata is false.
            // On any other tab the radio artwork chain is used.
            Object coverArt;
            if ((Boolean) coverArtOff.getValue()) {
                coverArt = null;
            } else if (!bluetoothTab) {
                coverArt = artwork;
            } else {
                coverArt = bluetooth.artwork;
                if (coverArt == null) {
                    coverArt = bluetooth.albumArt;
                }
                if (!hasBluetoothMetadata(bluetooth)) {
                    coverArt = null;
                }
            }
            // A background photo is requested only when photos are enabled, the visualizer is
            // showing, and no cover art exists. The second argument passes the Bluetooth playing
            // state on that tab and otherwise radio playing without buffering.
            boolean needPhoto = !isVisualizerPhotosOff(visualizerPhotosOff) && showVisualizer && coverArt == null;
            String photo = BackgroundPhotos.rememberPhoto(needPhoto,
                    bluetoothTab ? bluetooth.isPlaying : radioState.isPlaying && !radioState.isBuffering, composer);
            // Photos off gives no background at all. Otherwise cover art wins over the photo. For
            // example, photos on with coverArt null uses the photo string from rememberPhoto.
            Object backgroundImage = isVisualizerPhotosOff(visualizerPhotosOff) ? null
                    : coverArt == null ? photo : coverArt;
            Boolean radioPlayingKey = radioState.isPlaying;
            Boolean tvPlayingKey = tvState.isPlaying;
            Boolean videoPlayingKey = videoState.isPlaying;
            composer.startReplaceGroup(-1224400529);
            // The playback sync task is rebuilt when any of the three states or either web
            // controller is a new instance. Its effect relaunches when any of the three isPlaying
            // flags changes.
            invalid = composer.changedInstance(radioState) | composer.changedInstance(tvState)
                    | composer.changedInstance(videoState) | composer.changedInstance(youtube)
                    | composer.changedInstance(yandex);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new PlaybackSyncTask(radioState, tvState, videoState, youtube, yandex, pendingScreenMode,
                        null);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock syncPlayback = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launchKeyed(radioPlayingKey, tvPlayingKey, videoPlayingKey, syncPlayback, composer);
            Boolean bluetoothPlayingKey = bluetooth.isPlaying;
            composer.startReplaceGroup(-1633490746);
            invalid = composer.changedInstance(bluetooth);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                // The Bluetooth sync task is rebuilt when the bluetooth state instance changes,
                // and the effect is keyed on bluetooth.isPlaying.
                remembered = new SyncTask(bluetooth, pendingScreenMode, null, (byte) 3);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock syncBluetooth = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launch(composer, syncBluetooth, bluetoothPlayingKey);

            // Radio list
            composer.startReplaceGroup(-774980363);
            List stations = radioState.stations;
            String radioQueryText = (String) radioQuery.getValue();
            SortOrder radioSortOrder = (SortOrder) radioSort.getValue();
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new ListCallbacks((byte) 3);
                composer.updateRememberedValue(remembered);
            }
            Callback1 radioNameKey = (Callback1) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = new ListCallbacks((byte) 4);
                composer.updateRememberedValue(remembered);
            }
            Callback1 radioSortKey = (Callback1) remembered;
            composer.endReplaceGroup();
            // filterAndSort applies the query text and sort order, using one remembered callback
            // to take a name and another to take a sort key. Both callbacks are created once, so
            // their identity stays the same across passes.
            Iterable radioSorted = (Iterable) filterAndSort(stations, radioQueryText, radioSortOrder, radioNameKey,
                    radioSortKey);
            ArrayList radioFiltered = new ArrayList<>();
            for (Object item : radioSorted) {
                PlaylistEntry entry = (PlaylistEntry) item;
                // With the favorites-only flag on, entries whose ids are absent from
                // favorites.radio are dropped. For example, favorites {a} over sorted entries [a,
                // b] leaves [a]. With the flag off, every sorted entry is kept.
                if ((Boolean) radioFavoritesOnly.getValue() && !favorites.radio.contains(entry.id)) {
                    continue;
                }
                radioFiltered.add(item);
            }
            boolean radioAsList = isRadioListView(radioListView);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new SortKeyCallbacks((byte) 1);
                composer.updateRememberedValue(remembered);
            }
            Callback1 radioGroupKey = (Callback1) remembered;
            composer.endReplaceGroup();
            // groupForLayout shapes the filtered list according to the list-view flag and a
            // group-key callback. The same radioItems list goes to the bars, the main content, the
            // station steppers and onRadioItemsChanged.
            List radioItems = groupForLayout(radioFiltered, radioAsList, radioGroupKey);
            composer.endReplaceGroup();

            // TV list
            composer.startReplaceGroup(-774972398);
            List channels = tvState.channels;
            String tvQueryText = (String) tvQuery.getValue();
            SortOrder tvSortOrder = (SortOrder) tvSort.getValue();
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new SortKeyCallbacks((byte) 2);
                composer.updateRememberedValue(remembered);
            }
            Callback1 tvNameKey = (Callback1) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = new SortKeyCallbacks((byte) 15);
                composer.updateRememberedValue(remembered);
            }
            Callback1 tvSortKey = (Callback1) remembered;
            composer.endReplaceGroup();
            // The TV pipeline mirrors the radio one: filterAndSort, then a favorites filter
            // against favorites.tv, then groupForLayout with its own remembered key callbacks.
            Iterable tvSorted = (Iterable) filterAndSort(channels, tvQueryText, tvSortOrder, tvNameKey, tvSortKey);
            ArrayList tvFiltered = new ArrayList<>();
            for (Object item : tvSorted) {
                Channel channel = (Channel) item;
                if ((Boolean) tvFavoritesOnly.getValue() && !favorites.tv.contains(channel.id)) {
                    continue;
                }
                tvFiltered.add(item);
            }
            boolean tvAsList = isTvListView(tvListView);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new SortKeyCallbacks((byte) 17);
                composer.updateRememberedValue(remembered);
            }
            Callback1 tvGroupKey = (Callback1) remembered;
            composer.endReplaceGroup();
            List tvItems = groupForLayout(tvFiltered, tvAsList, tvGroupKey);
            composer.endReplaceGroup();

            // Local list
            composer.startReplaceGroup(-774964217);
            String localQueryText = (String) localQuery.getValue();
            SortOrder localSortOrder = (SortOrder) localSort.getValue();
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new SortKeyCallbacks((byte) 22);
                composer.updateRememberedValue(remembered);
            }
            Callback1 localNameKey = (Callback1) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = new SortKeyCallbacks((byte) 25);
                composer.updateRememberedValue(remembered);
            }
            Callback1 localSortKey = (Callback1) remembered;
            composer.endReplaceGroup();
            // Local items are searched and sorted the same way, but the favorites filter checks
            // favorites.local, and the group key is the ListKeys.LOCAL function reference cast to
            // Callback1.
            Iterable localSorted = (Iterable) filterAndSort(localStations, localQueryText, localSortOrder,
                    localNameKey, localSortKey);
            ArrayList localFiltered = new ArrayList<>();
            for (Object item : localSorted) {
                PlaylistEntry entry = (PlaylistEntry) item;
                if ((Boolean) localFavoritesOnly.getValue() && !favorites.local.contains(entry.id)) {
                    continue;
                }
                localFiltered.add(item);
            }
            boolean localAsList = isLocalListView(localListView);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = ListKeys.LOCAL;
                composer.updateRememberedValue(remembered);
            }
            FunctionRef localGroupKey = (FunctionRef) remembered;
            composer.endReplaceGroup();
            List localItems = groupForLayout(localFiltered, localAsList, (Callback1) localGroupKey);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            // The masked slot is onLocalItemsChanged, slot 3 of dirty3, and 2048 is its changed
            // bit. A new callback or a new list instance rebuilds the task, and the effect keyed
            // on localItems relaunches when the list changes.
            invalid = (dirty3 & 0x1c00) == 2048 | composer.changedInstance(localItems);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new ListUpdateTask(onLocalItemsChanged, localItems, null, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock reportLocalItems = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launch(composer, reportLocalItems, localItems);
            composer.startReplaceGroup(-1633490746);
            // Same pattern for the radio list: slot 4 of dirty3 is onRadioItemsChanged, and 16384
            // is its changed bit.
            invalid = (dirty3 & 0xe000) == 16384 | composer.changedInstance(radioItems);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new ListUpdateTask(onRadioItemsChanged, radioItems, null, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock reportRadioItems = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launch(composer, reportRadioItems, radioItems);
            composer.startReplaceGroup(-1633490746);
            // Same pattern for the TV list: slot 5 of dirty3 is onTvItemsChanged, and 131072 is
            // its changed bit.
            invalid = (dirty3 & 0x70000) == 131072 | composer.changedInstance(tvItems);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new ListUpdateTask(onTvItemsChanged, tvItems, null, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock reportTvItems = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launch(composer, reportTvItems, tvItems);

            // Video list
            composer.startReplaceGroup(-774945507);
            List videos = videoState.items;
            String videoQueryText = (String) videoQuery.getValue();
            SortOrder videoSortOrder = (SortOrder) videoSort.getValue();
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new SortKeyCallbacks((byte) 28);
                composer.updateRememberedValue(remembered);
            }
            Callback1 videoNameKey = (Callback1) remembered;
            remembered = RememberOps.nextRemembered(1849434622, composer);
            if (remembered == empty) {
                remembered = new SortKeyCallbacks((byte) 29);
                composer.updateRememberedValue(remembered);
            }
            Callback1 videoSortKey = (Callback1) remembered;
            composer.endReplaceGroup();
            // Video items go through filterAndSort and a favorites filter against favorites.video.
            // The grouped list is reported through onVideoItemsChanged, whose slot 3 in dirty7 is
            // tested with 2048.
            Iterable videoSorted = (Iterable) filterAndSort(videos, videoQueryText, videoSortOrder, videoNameKey,
                    videoSortKey);
            ArrayList videoFiltered = new ArrayList<>();
            for (Object item : videoSorted) {
                PlaylistEntry entry = (PlaylistEntry) item;
                if ((Boolean) videoFavoritesOnly.getValue() && !favorites.video.contains(entry.id)) {
                    continue;
                }
                videoFiltered.add(item);
            }
            boolean videoAsList = isVideoListView(videoListView);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new ListCallbacks((byte) 0);
                composer.updateRememberedValue(remembered);
            }
            Callback1 videoGroupKey = (Callback1) remembered;
            composer.endReplaceGroup();
            List videoItems = groupForLayout(videoFiltered, videoAsList, videoGroupKey);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            invalid = (dirty7 & 0x1c00) == 2048 | composer.changedInstance(videoItems);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new ListUpdateTask(onVideoItemsChanged, videoItems, null, (byte) 3);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock reportVideoItems = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launch(composer, reportVideoItems, videoItems);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new MessageHostState();
                composer.updateRememberedValue(remembered);
            }
            // The message host is created once and given to the snackbar slot. The effect keyed on
            // messages relaunches the task that feeds it whenever a new messages object arrives.
            MessageHostState messageHost = (MessageHostState) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            invalid = composer.changedInstance(messages);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new ScreenTask(messages, messageHost, null, (byte) 13);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock showMessages = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launch(composer, showMessages, messages);
            LocalKey configurationKey = AndroidLocals.CONFIGURATION;
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE. The configuration is
            // read again only in landscape, and the portrait branch opens an empty group with a
            // different key so that both branches keep the slot table aligned.
            boolean landscape = ((Configuration) composer.consume(configurationKey)).orientation == 2;
            boolean wideLandscape;
            if (landscape) {
                composer.startReplaceGroup(-774915749);
                // wideLandscape needs landscape and a screen width of at least 810 dp. For
                // example, 800 dp landscape gives false. It is passed to the top bar and the main
                // content.
                wideLandscape = ((Configuration) composer.consume(configurationKey)).screenWidthDp >= 810;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1747416794);
                composer.endReplaceGroup();
                wideLandscape = false;
            }
            // Selected tab ordinals 4 and 5 map to the youtube and yandex controllers, and every
            // other tab has no back controller. The back handler is enabled only when that
            // controller reports it can go back.
            int tabOrdinal = getSelectedTab(selectedTab).ordinal();
            WebPlayerController backController;
            if (tabOrdinal == 4) {
                backController = youtube;
            } else if (tabOrdinal == 5) {
                backController = yandex;
            } else {
                backController = null;
            }
            boolean canGoBack = backController != null && backController.canGoBack();
            composer.startReplaceGroup(5004770);
            invalid = composer.changedInstance(backController);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new SimpleAction(backController, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            Callback0 goBack = (Callback0) remembered;
            composer.endReplaceGroup();
            Effects.backHandler(canGoBack, goBack, composer, 0);
            composer.startReplaceGroup(-1224400529);
            invalid = composer.changedInstance(fullscreenView) | composer.changedInstance(youtube)
                    | composer.changedInstance(yandex);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                // The overlay back action receives the fullscreen view, both controllers and all
                // three bar flags. It is rebuilt when the view or either controller changes, and
                // it is enabled only while overlayActive is true.
                remembered = new OverlayBackAction(fullscreenView, youtube, yandex, tvBarShown, videoBarShown,
                        radioBarShown);
                composer.updateRememberedValue(remembered);
            }
            Callback0 closeOverlay = (Callback0) remembered;
            composer.endReplaceGroup();
            Effects.backHandler(overlayActive, closeOverlay, composer, 0);
            View hostView = (View) composer.consume(AndroidLocals.VIEW);
            Boolean overlayKey = overlayActive;
            composer.startReplaceGroup(-1633490746);
            invalid = composer.changedInstance(hostView) | composer.changed(overlayActive);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                // The host View task is rebuilt when the host view or overlayActive changes. Its
                // effect is keyed on overlayActive, so each switch of the overlay state relaunches
                // it.
                remembered = new OverlayViewTask(hostView, overlayActive, null);
                composer.updateRememberedValue(remembered);
            }
            SuspendBlock updateHostView = (SuspendBlock) remembered;
            composer.endReplaceGroup();
            Effects.launch(composer, updateHostView, overlayKey);
            FocusController focus = (FocusController) composer.consume(UiLocals.FOCUS_MANAGER);
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier fill = androidx.compose.foundation.layout.d.c(root);
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = ViewHosts.newInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            // The interaction source is remembered once, and the focus-clearing action is rebuilt
            // only when the focus controller changes. The clickable modifier below therefore keeps
            // the same objects between passes.
            InteractionTracker interactions = (InteractionTracker) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            invalid = composer.changedInstance(focus);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new SimpleAction(focus, (byte) 5);
                composer.updateRememberedValue(remembered);
            }
            Callback0 clearFocus = (Callback0) remembered;
            composer.endReplaceGroup();
            // Tapping outside any control clears the focus.
            UiModifier clickableFill = androidx.compose.foundation.a.e(fill, interactions, null, false, null,
                    clearFocus, 28);
            composer.startReplaceGroup(733328855);
            MeasureRule boxPolicy = BoxPolicies.measurePolicy(BoxAlignments.TOP_START, false, composer);
            composer.startReplaceGroup(-1323940314);
            int keyHash = CompositionHash.current(composer);
            LocalMap locals = composer.currentLocals();
            NodeFactory nodeFactory = UiNodeOps.CONSTRUCTOR;
            ComposableBlock boxContent = ComposableFactory.materializer(clickableFill);
            composer.startReusableNode();
            // On first insertion a new layout node is created; on later passes the existing node
            // is reused. The measure policy and locals are set on each pass, and the composite key
            // hash is applied only on insertion or when the stored hash differs.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter.set(composer, UiNodeOps.SET_MEASURE_POLICY, boxPolicy);
            NodeSetter.set(composer, UiNodeOps.SET_LOCALS, locals);
            HashSetter setHash = UiNodeOps.SET_COMPOSITE_HASH;
            if (composer.getInserting() || !ObjectUtils.areEqual(composer.rememberedValue(), keyHash)) {
                GroupOps.applyCompositeKeyHash(keyHash, composer, keyHash, setHash);
            }
            boxContent.invoke(NodeUpdateScope.of(composer), composer, zero);
            composer.startReplaceGroup(2058660585);
            // The top bar lambda captures the filter, sort and view holders for all four lists,
            // the three dialog flags it can open, and the tab config. Changes made through those
            // holders are seen by the rest of this method on the next pass.
            TopBarContent topBarContent = new TopBarContent(youtubePending, fullscreenOnCurrentTab, selectedTab,
                    wideLandscape, radioFavoritesOnly, radioListView, radioItems, radioState, tvFavoritesOnly,
                    tvListView, tvItems, tvState, localStations, localFavoritesOnly, localListView, localItems,
                    videoState, videoFavoritesOnly, videoListView, videoItems, radioQuery, radioSort, tvQuery, tvSort,
                    localQuery, localSort, videoQuery, videoSort, folderPicked, onFolderOption, onVideoFolder,
                    onPickFolder, backController, sourceEditorShown, addDialogShown, settingsShown, tabConfig);
            ComposableBlock topBar = ComposableFactory.lambda(composer, 1568466491, topBarContent);
            // The bottom bar lambda captures the current items, the item lists, the player hosts
            // and the bar flags. It can open a player bar by setting a shared flag, which the bar
            // code after the scaffold then reads.
            BottomBarContent bottomBarContent = new BottomBarContent(currentStation, radioItems, localItems,
                    onPlayStation, onPlayLocal, currentChannel, currentVideo, selectedTab, onTogglePlayback,
                    radioState, landscape, backgroundImage, visualizerHidden, visualizerPhotosOff, visualizerBarsOff,
                    onLocalSeek, favorites, streamTitle, onStopRadio, onRadioRetry, onToggleFavorite, artwork,
                    onYoutubeMessage, radioBarShown, tvPlayer, tvState, fullscreenOnCurrentTab, onToggleTv, tvItems,
                    onPlayChannel, onTvRetry, tvBarShown, videoPlayer, videoState, onToggleVideo, videoItems,
                    onPlayVideo, onVideoSeek, onVideoRetry, videoBarShown, bluetooth, onBluetoothStop,
                    onBluetoothNext, onBluetoothPrevious);
            ComposableBlock bottomBar = ComposableFactory.lambda(composer, -418074692, bottomBarContent);
            ComposableBlock snackbarHost = ComposableFactory.lambda(composer, 1890351421,
                    new SlotContent(messageHost, (byte) 4));
            // The main content lambda gets the same item lists and holders, plus the edit,
            // confirmation, info and player-picker holders. This lets list actions open the
            // dialogs that are composed later in this method.
            MainContent mainContent = new MainContent(radioItems, tvItems, youtube, youtubePending, yandex, bluetooth,
                    onLaunchPlayerApp, videoState, videoItems, localStations, localItems, selectedTab, wideLandscape,
                    radioFavoritesOnly, radioListView, radioState, radioScroll, radioQuery, radioSort, favorites,
                    streamArtwork, onStopRadio, onPlayStation, onRadioOption, onToggleFavorite, pendingConfirmation,
                    editingStation, tvFavoritesOnly, tvListView, tvState, tvScroll, tvQuery, tvSort, onToggleTv,
                    onPlayChannel, onTvOption, editingChannel, selectedPlayerApp, playerPickerPending,
                    playerPickerShown, videoFavoritesOnly, videoListView, videoScroll, videoQuery, videoSort,
                    onToggleVideo, onPlayVideo, onVideoOption, onVideoRemove, pendingInfo, localFavoritesOnly,
                    localListView, localScroll, localQuery, localSort, onPlayLocal, onLocalOption, onLocalRemove);
            ComposableBlock content = ComposableFactory.lambda(composer, 454505350, mainContent);
            ScaffoldHost.show(null, topBar, bottomBar, snackbarHost, null, 0, 0L, 0L, null, content, composer,
                    805309872);

            // Radio or Bluetooth player bar
            if ((Boolean) radioBarShown.getValue() && bluetoothTab) {
                // The Bluetooth branch is tested first. With the radio bar open on the Bluetooth
                // tab, the bar shows Bluetooth playback even when a radio station is current.
                composer.startReplaceGroup(-1927197790);
                boolean hasMetadata = hasBluetoothMetadata(bluetooth);
                String bluetoothTitle = bluetooth.title;
                // A title exists only when the device reports one and hasBluetoothMetadata is
                // true. Otherwise the fallback string resource is used, read inside its own group
                // so the slots for a null and a non-null title stay separate.
                if (bluetoothTitle == null || !hasMetadata) {
                    bluetoothTitle = null;
                }
                if (bluetoothTitle == null) {
                    composer.startReplaceGroup(-1447637311);
                    bluetoothTitle = StringResources.stringOf(R.string.bt_title_fallback, composer);
                } else {
                    composer.startReplaceGroup(-1447638613);
                }
                composer.endReplaceGroup();
                boolean bluetoothPlaying = bluetooth.isPlaying;
                boolean connecting = bluetooth.connection == BluetoothConnection.Connecting;
                composer.startReplaceGroup(5004770);
                remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new StateAction(radioBarShown, (byte) 22);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 hideBar = (Callback0) remembered;
                composer.endReplaceGroup();
                boolean photosOn = !isVisualizerPhotosOff(visualizerPhotosOff);
                composer.startReplaceGroup(5004770);
                invalid = composer.changed(visualizerPhotosOff);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new StateAction(visualizerPhotosOff, (byte) 23);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 togglePhotos = (Callback0) remembered;
                composer.endReplaceGroup();
                boolean barsOn = !isVisualizerBarsOff(visualizerBarsOff);
                composer.startReplaceGroup(5004770);
                invalid = composer.changed(visualizerBarsOff);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new StateAction(visualizerBarsOff, (byte) 24);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 toggleBars = (Callback0) remembered;
                composer.endReplaceGroup();
                // dirty0 >> 3 & 0x70 moves onTogglePlayback from slot 2 to slot 1, its position in
                // AudioPlayerBar. dirty5 << 18 & 0x1c00000 moves onBluetoothStop from slot 1 to
                // slot 7, its argument position. hasMetadata enables both previous and next, and
                // position and duration are passed as zero.
                AudioPlayerBar(bluetoothTitle, onTogglePlayback, bluetoothPlaying, bluetoothPlaying, connecting, false,
                        null, onBluetoothStop, hideBar, photosOn, backgroundImage, togglePhotos, barsOn, toggleBars,
                        hasMetadata, hasMetadata, onBluetoothPrevious, onBluetoothNext, 0L, 0L, null, null, null,
                        composer, dirty0 >> 3 & 0x70 | 0x61b0000 | dirty5 << 18 & 0x1c00000, 8126464);
                composer.endReplaceGroup();
            } else if ((Boolean) radioBarShown.getValue() && currentStation != null) {
                composer.startReplaceGroup(-1925992572);
                // On the Radio tab the bar steps through radioItems with onPlayStation. On any
                // other tab it uses the local list and onPlayLocal.
                List barItems = getSelectedTab(selectedTab) == SourceTab.Radio ? radioItems : localItems;
                Callback1 onPlayItem = getSelectedTab(selectedTab) == SourceTab.Radio ? onPlayStation : onPlayLocal;
                // kind starts as Local and becomes Radio only when the current station's id
                // appears in radioState.stations. It selects favorites.radio or favorites.local
                // for the favorite state and is passed to the favorite toggle.
                ListKind kind = ListKind.Local;
                for (Object item : (Iterable) radioState.stations) {
                    if (ObjectUtils.areEqual(((PlaylistEntry) item).id, currentStation.id)) {
                        kind = ListKind.Radio;
                        break;
                    }
                }
                String stationTitle = currentStation.title;
                boolean radioPlaying = radioState.isPlaying;
                // playingSteadily excludes buffering, while radioBusy treats either buffering or
                // an error as busy. Both go to the bar, together with the raw isPlaying flag.
                boolean playingSteadily = radioPlaying && !radioState.isBuffering;
                boolean radioBusy = radioState.isBuffering || radioState.hasError;
                boolean radioHasError = radioState.hasError;
                String radioError = radioState.errorText;
                composer.startReplaceGroup(5004770);
                remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new StateAction(radioBarShown, (byte) 25);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 hideBar = (Callback0) remembered;
                composer.endReplaceGroup();
                boolean photosOn = !isVisualizerPhotosOff(visualizerPhotosOff);
                composer.startReplaceGroup(5004770);
                invalid = composer.changed(visualizerPhotosOff);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new StateAction(visualizerPhotosOff, (byte) 26);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 togglePhotos = (Callback0) remembered;
                composer.endReplaceGroup();
                boolean barsOn = !isVisualizerBarsOff(visualizerBarsOff);
                composer.startReplaceGroup(5004770);
                invalid = composer.changed(visualizerBarsOff);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new StateAction(visualizerBarsOff, (byte) 27);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 toggleBars = (Callback0) remembered;
                composer.endReplaceGroup();
                // Previous and next are enabled only when the list holds at least two items. For
                // example, one station gives canStep false.
                boolean canStep = barItems.size() > 1;
                composer.startReplaceGroup(-1746271574);
                invalid = composer.changedInstance(barItems) | composer.changedInstance(radioState)
                        | composer.changed(onPlayItem);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    // Both steppers are rebuilt when the item list or radio state instance changes
                    // or when onPlayItem changes. The variant byte selects the stepping direction.
                    remembered = new StationStepper(barItems, radioState, onPlayItem, (byte) 2);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 previous = (Callback0) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1746271574);
                invalid = composer.changedInstance(barItems) | composer.changedInstance(radioState)
                        | composer.changed(onPlayItem);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new StationStepper(barItems, radioState, onPlayItem, (byte) 3);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 next = (Callback0) remembered;
                composer.endReplaceGroup();
                long position = radioState.position;
                long duration = radioState.duration;
                // Seeking is offered only on the Local tab. For radio the seek callback is null,
                // while position and duration are still passed through.
                Callback1 seek = getSelectedTab(selectedTab) == SourceTab.Local ? onLocalSeek : null;
                Set favoriteSet = kind == ListKind.Radio ? favorites.radio : favorites.local;
                Boolean isFavorite = favoriteSet.contains(currentStation.id);
                composer.startReplaceGroup(-1746271574);
                // The masked slot is onToggleFavorite, slot 2 of dirty3, and 256 is its changed
                // bit. A new callback, a different kind or a new station rebuilds the toggle.
                invalid = (dirty3 & 0x380) == 256 | composer.changed(kind.ordinal())
                        | composer.changedInstance(currentStation);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new StationFavoriteToggle(onToggleFavorite, kind, currentStation, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 toggleFavorite = (Callback0) remembered;
                composer.endReplaceGroup();
                // dirty0 << 3 & 0x1c00000 moves onStopRadio from slot 6 to slot 7, its position
                // among AudioPlayerBar's arguments. onTogglePlayback is shifted to slot 1 in the
                // same way as in the Bluetooth branch.
                AudioPlayerBar(stationTitle, onTogglePlayback, playingSteadily, radioPlaying, radioBusy, radioHasError,
                        radioError, onStopRadio, hideBar, photosOn, backgroundImage, togglePhotos, barsOn, toggleBars,
                        canStep, canStep, previous, next, position, duration, seek, isFavorite, toggleFavorite,
                        composer, dirty0 >> 3 & 0x70 | 0x6000000 | dirty0 << 3 & 0x1c00000, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1994358453);
                composer.endReplaceGroup();
            }

            // TV player bar
            if ((Boolean) tvBarShown.getValue() && currentChannel != null
                    && (screenMode == null || barOverFullscreen)) {
                composer.startReplaceGroup(-1923973108);
                String channelTitle = currentChannel.title;
                boolean tvPlaying = tvState.isPlaying;
                boolean tvBusy = tvState.isBuffering || tvState.hasError;
                boolean tvHasError = tvState.hasError;
                String tvError = tvState.errorText;
                composer.startReplaceGroup(5004770);
                remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new StateAction(tvBarShown, (byte) 28);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 hideTvBar = (Callback0) remembered;
                composer.endReplaceGroup();
                // The cast requires groupForLayout to return an ArrayList for the TV list. The
                // size check enables both stepping directions.
                ArrayList tvList = (ArrayList) tvItems;
                boolean canStep = tvList.size() > 1;
                composer.startReplaceGroup(-1746271574);
                // The masked slot is onPlayChannel, slot 5 of dirty1, and 131072 is its changed
                // bit. Both channel steppers test it together with the list and state instances.
                int playChannelFlag = dirty1 & 0x70000;
                invalid = composer.changedInstance(tvItems) | composer.changedInstance(tvState)
                        | playChannelFlag == 131072;
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new ChannelStepper(tvItems, tvState, onPlayChannel, (byte) 2);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 previous = (Callback0) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1746271574);
                invalid = composer.changedInstance(tvItems) | composer.changedInstance(tvState)
                        | playChannelFlag == 131072;
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new ChannelStepper(tvItems, tvState, onPlayChannel, (byte) 3);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 next = (Callback0) remembered;
                composer.endReplaceGroup();
                // dirty0 >> 9 & 0x70 moves tvPlayer from slot 4 to slot 1. dirty1 << 3 & 0x1c00000
                // moves onToggleTv from slot 6 to slot 7. Both positions match VideoPlayerBar's
                // arguments, and no seeking or favorite is passed for TV.
                VideoPlayerBar(channelTitle, tvPlayer, barOverFullscreen, tvPlaying, tvBusy, tvHasError, tvError,
                        onToggleTv, hideTvBar, canStep, canStep, previous, next, 0L, 0L, null, null, null, 0, composer,
                        dirty0 >> 9 & 0x70 | 0x6000000 | dirty1 << 3 & 0x1c00000, 516096);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1994358453);
                composer.endReplaceGroup();
            }

            // Video player bar
            if ((Boolean) videoBarShown.getValue() && currentVideo != null
                    && (screenMode == null || barOverFullscreen)) {
                composer.startReplaceGroup(-1922996949);
                String videoTitle = currentVideo.title;
                boolean videoPlaying = videoState.isPlaying;
                // The video bar reports only buffering as busy and passes no error flag. The error
                // text is still passed along with the R.string.error_video resource.
                boolean videoBusy = videoState.isBuffering;
                String videoError = videoState.errorText;
                composer.startReplaceGroup(5004770);
                remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new StateAction(videoBarShown, (byte) 29);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 hideVideoBar = (Callback0) remembered;
                composer.endReplaceGroup();
                ArrayList videoList = (ArrayList) videoItems;
                boolean canStep = videoList.size() > 1;
                composer.startReplaceGroup(-1746271574);
                // The masked slot is onPlayVideo, slot 6 of dirty6, and 1048576 is its changed
                // bit.
                int playVideoFlag = dirty6 & 0x380000;
                invalid = composer.changedInstance(videoItems) | composer.changedInstance(videoState)
                        | playVideoFlag == 1048576;
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new VideoStepper(videoItems, videoState, onPlayVideo, (byte) 2);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 previous = (Callback0) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1746271574);
                invalid = composer.changedInstance(videoItems) | composer.changedInstance(videoState)
                        | playVideoFlag == 1048576;
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new VideoStepper(videoItems, videoState, onPlayVideo, (byte) 3);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 next = (Callback0) remembered;
                composer.endReplaceGroup();
                long position = videoState.position;
                long duration = videoState.duration;
                Boolean isFavorite = favorites.video.contains(currentVideo.id);
                composer.startReplaceGroup(-1633490746);
                invalid = (dirty3 & 0x380) == 256 | composer.changedInstance(currentVideo);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new VideoFavoriteToggle(onToggleFavorite, currentVideo, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 toggleFavorite = (Callback0) remembered;
                composer.endReplaceGroup();
                // dirty6 >> 12 & 0x70 moves videoPlayer from slot 5 to slot 1, and dirty6 &
                // 0x1c00000 keeps onToggleVideo in slot 7. Both match VideoPlayerBar's argument
                // positions.
                VideoPlayerBar(videoTitle, videoPlayer, barOverFullscreen, videoPlaying, videoBusy, false, videoError,
                        onToggleVideo, hideVideoBar, canStep, canStep, previous, next, position, duration, onVideoSeek,
                        isFavorite, toggleFavorite, R.string.error_video, composer,
                        dirty6 >> 12 & 0x70 | 0x6000000 | dirty6 & 0x1c00000, 32);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1994358453);
                composer.endReplaceGroup();
            }

            // Fullscreen content
            if (playerFullscreen) {
                composer.startReplaceGroup(-1447456590);
                // A black overlay with the player surface is drawn only when neither a bar nor the
                // current tab already shows the fullscreen player.
                if (!barOverFullscreen && !fullscreenOnCurrentTab) {
                    composer.startReplaceGroup(-1447455071);
                    UiModifier blackFill = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c(root),
                            Palette.BLACK);
                    composer.startReplaceGroup(733328855);
                    MeasureRule overlayPolicy = BoxPolicies.measurePolicy(BoxAlignments.TOP_START, false, composer);
                    composer.startReplaceGroup(-1323940314);
                    int overlayHash = CompositionHash.current(composer);
                    LocalMap overlayLocals = composer.currentLocals();
                    NodeFactory overlayFactory = UiNodeOps.CONSTRUCTOR;
                    ComposableBlock overlayContent = ComposableFactory.materializer(blackFill);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(overlayFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter.set(composer, UiNodeOps.SET_MEASURE_POLICY, overlayPolicy);
                    NodeSetter.set(composer, UiNodeOps.SET_LOCALS, overlayLocals);
                    HashSetter overlaySetHash = UiNodeOps.SET_COMPOSITE_HASH;
                    if (composer.getInserting() || !ObjectUtils.areEqual(composer.rememberedValue(), overlayHash)) {
                        GroupOps.applyCompositeKeyHash(overlayHash, composer, overlayHash, overlaySetHash);
                    }
                    overlayContent.invoke(NodeUpdateScope.of(composer), composer, zero);
                    composer.startReplaceGroup(2058660585);
                    UiModifier playerFill = androidx.compose.foundation.layout.d.c(root);
                    composer.startReplaceGroup(5004770);
                    // The masked slot is screenMode, slot 4 of dirty7. A new mode rebuilds the
                    // view factory with the current PlayerFullscreen. The release callback is
                    // created once.
                    invalid = (dirty7 & 0xe000) == 16384;
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new PlayerViewFactory((PlayerFullscreen) screenMode, (byte) 15);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback1 createPlayerView = (Callback1) remembered;
                    remembered = RememberOps.nextRemembered(1849434622, composer);
                    if (remembered == empty) {
                        remembered = new ListCallbacks((byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback1 releasePlayerView = (Callback1) remembered;
                    composer.endReplaceGroup();
                    ViewHosts.playerSurface(createPlayerView, playerFill, releasePlayerView, null, composer, 3120, 20);
                    composer.endReplaceGroup();
                    // Each end call closes, in reverse order, the node and groups this overlay
                    // opened, so the surrounding box groups stay balanced.
                    composer.endNode();
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1994358453);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else if (ObjectUtils.areEqual(screenMode, NowPlayingFullscreen.INSTANCE)) {
                composer.startReplaceGroup(-1447436025);
                if (currentStation != null) {
                    composer.startReplaceGroup(-1920816905);
                    // For a radio station, the subtitle is streamTitle while radio is playing and
                    // null otherwise. A local station uses describeStation. dirty0 & 0x380 keeps
                    // onTogglePlayback in slot 2, its position here.
                    NowPlayingPanel(currentStation.title,
                            currentIsRadio ? streamTitle != null && radioState.isPlaying ? streamTitle : null
                                    : describeStation(currentStation),
                            onTogglePlayback, radioState.isPlaying && !radioState.isBuffering, backgroundImage,
                            !isVisualizerBarsOff(visualizerBarsOff), composer, dirty0 & 0x380);
                } else {
                    composer.startReplaceGroup(-1994358453);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else if (ObjectUtils.areEqual(screenMode, YoutubeFullscreen.INSTANCE)) {
                composer.startReplaceGroup(-1920175825);
                // The black web surface is drawn when YouTube fullscreen is active but its view is
                // missing and the YouTube tab is not selected. When that tab is selected, the
                // tab's own content handles the pending state.
                if (youtubeAwaitingView && !youtubePending) {
                    composer.startReplaceGroup(-1919937435);
                    UiModifier blackFill = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c(root),
                            Palette.BLACK);
                    composer.startReplaceGroup(733328855);
                    MeasureRule overlayPolicy = BoxPolicies.measurePolicy(BoxAlignments.TOP_START, false, composer);
                    composer.startReplaceGroup(-1323940314);
                    int overlayHash = CompositionHash.current(composer);
                    LocalMap overlayLocals = composer.currentLocals();
                    NodeFactory overlayFactory = UiNodeOps.CONSTRUCTOR;
                    ComposableBlock overlayContent = ComposableFactory.materializer(blackFill);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(overlayFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter.set(composer, UiNodeOps.SET_MEASURE_POLICY, overlayPolicy);
                    NodeSetter.set(composer, UiNodeOps.SET_LOCALS, overlayLocals);
                    HashSetter overlaySetHash = UiNodeOps.SET_COMPOSITE_HASH;
                    if (composer.getInserting() || !ObjectUtils.areEqual(composer.rememberedValue(), overlayHash)) {
                        GroupOps.applyCompositeKeyHash(overlayHash, composer, overlayHash, overlaySetHash);
                    }
                    overlayContent.invoke(NodeUpdateScope.of(composer), composer, zero);
                    composer.startReplaceGroup(2058660585);
                    composer.startReplaceGroup(5004770);
                    invalid = composer.changedInstance(youtube);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new WebViewBinder(youtube, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback1 attachWebView = (Callback1) remembered;
                    composer.endReplaceGroup();
                    ViewHosts.webSurface(attachWebView, androidx.compose.foundation.layout.d.c(root), null, composer,
                            48);
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1994358453);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                invalid = composer.changedInstance(youtube);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new WebViewBinder(youtube, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                Callback1 detachWebView = (Callback1) remembered;
                composer.endReplaceGroup();
                // The detach binder is registered with onDispose under the unit key, so it runs
                // when the YouTube fullscreen group leaves the composition. The attach binder is
                // used only while the surface is shown.
                Effects.onDispose(unit, detachWebView, composer);
                composer.endReplaceGroup();
            } else if (ObjectUtils.areEqual(screenMode, YandexFullscreen.INSTANCE)) {
                remembered = GroupOps.startGroupsAndRemember(composer, -1919069249, 1849434622);
                if (remembered == empty) {
                    remembered = StateFactory.mutableValueOf(null);
                    composer.updateRememberedValue(remembered);
                }
                // Track info starts null and is filled by a task rebuilt for each new yandex
                // controller. The effect is keyed on unit, so it launches once while this
                // fullscreen branch stays composed.
                ObservableValue trackInfo = (MutableValue) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1633490746);
                invalid = composer.changedInstance(yandex);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new ScreenTask(yandex, trackInfo, null, (byte) 14);
                    composer.updateRememberedValue(remembered);
                }
                SuspendBlock loadTrackInfo = (SuspendBlock) remembered;
                composer.endReplaceGroup();
                Effects.launch(composer, loadTrackInfo, unit);
                TrackInfo track = (TrackInfo) trackInfo.getValue();
                String trackTitle;
                // A null or blank track title falls back to the tab's string resource. A blank
                // artist becomes null. The artwork URL is parsed only when a track and its URL
                // exist.
                if (track == null || StringSearch.isBlank(trackTitle = track.title)) {
                    trackTitle = null;
                }
                if (trackTitle == null) {
                    composer.startReplaceGroup(-1447365984);
                    trackTitle = StringResources.stringOf(R.string.tab_yandex_music, composer);
                } else {
                    composer.startReplaceGroup(-1447367007);
                }
                composer.endReplaceGroup();
                TrackInfo trackForArtist = (TrackInfo) trackInfo.getValue();
                String trackArtist = null;
                if (trackForArtist != null) {
                    String artistName = trackForArtist.artist;
                    trackArtist = StringSearch.isBlank(artistName) ? null : artistName;
                }
                composer.startReplaceGroup(1849434622);
                remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new NoOpAction((byte) 18);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 noAction = (Callback0) remembered;
                composer.endReplaceGroup();
                TrackInfo trackForArtwork = (TrackInfo) trackInfo.getValue();
                String trackArtworkUrl;
                Uri trackArtwork;
                if (trackForArtwork != null && (trackArtworkUrl = trackForArtwork.artworkUrl) != null) {
                    trackArtwork = Uri.parse(trackArtworkUrl);
                } else {
                    trackArtwork = null;
                }
                // The panel gets a no-op toggle, a false playing flag and visualizer bars turned
                // off. This branch therefore only displays the track.
                NowPlayingPanel(trackTitle, trackArtist, noAction, false, trackArtwork, false, composer, 200064);
                composer.endReplaceGroup();
            } else {
                // A non-null screen mode that matched none of the branches above ends in
                // Unreachable.fail and returns from MediaScreen.
                if (screenMode != null) {
                    composer.startReplaceGroup(-1447456062);
                    composer.endReplaceGroup();
                    Unreachable.fail();
                    return;
                }
                composer.startReplaceGroup(-1918329527);
                composer.endReplaceGroup();
            }
            // These calls close the groups and the box node opened before the scaffold, so the
            // dialogs below are composed outside the box.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
            composer.endReplaceGroup();

            // Dialogs
            String playerLabel = null;
            if (isAddDialogShown(addDialogShown)) {
                composer.startReplaceGroup(1793979047);
                // The Radio tab gets the add-station dialog with the audio URL label. Every other
                // tab gets the add-channel dialog with the video URL label.
                if (getSelectedTab(selectedTab) == SourceTab.Radio) {
                    composer.startReplaceGroup(1794006265);
                    String dialogTitle = StringResources.stringOf(R.string.dialog_add_station, composer);
                    String confirmLabel = StringResources.stringOf(R.string.action_add, composer);
                    String urlLabel = StringResources.stringOf(R.string.url_label_audio, composer);
                    composer.startReplaceGroup(5004770);
                    remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new DismissAction(addDialogShown, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback0 dismiss = (Callback0) remembered;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1633490746);
                    // The masked slot is onAddStation, slot 8 of dirty0. In the channel branch,
                    // the same mask on dirty1 tests onAddChannel.
                    invalid = (dirty0 & 0xe000000) == 67108864;
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new AddUrlAction(onAddStation, addDialogShown, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback2 add = (Callback2) remembered;
                    composer.endReplaceGroup();
                    UrlEntryDialog(dialogTitle, confirmLabel, urlLabel, dismiss, add, null, null, null, composer, 3072,
                            224);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1794480503);
                    String dialogTitle = StringResources.stringOf(R.string.dialog_add_channel, composer);
                    String confirmLabel = StringResources.stringOf(R.string.action_add, composer);
                    String urlLabel = StringResources.stringOf(R.string.url_label_video, composer);
                    composer.startReplaceGroup(5004770);
                    remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new DismissAction(addDialogShown, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback0 dismiss = (Callback0) remembered;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1633490746);
                    invalid = (dirty1 & 0xe000000) == 67108864;
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new AddUrlAction(onAddChannel, addDialogShown, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback2 add = (Callback2) remembered;
                    composer.endReplaceGroup();
                    UrlEntryDialog(dialogTitle, confirmLabel, urlLabel, dismiss, add, null, null, null, composer, 3072,
                            224);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1717876465);
            }
            composer.endReplaceGroup();
            PlaylistEntry stationToEdit = getEditingStation(editingStation);
            if (stationToEdit == null) {
                composer.startReplaceGroup(1794982795);
            } else {
                composer.startReplaceGroup(1794982796);
                String dialogTitle = StringResources.stringOf(R.string.dialog_edit_station, composer);
                String confirmLabel = StringResources.stringOf(R.string.action_save, composer);
                String urlLabel = StringResources.stringOf(R.string.url_label_audio, composer);
                String initialTitle = stationToEdit.title;
                String initialUrl = stationToEdit.url;
                String initialLogo = stationToEdit.logoUrl;
                composer.startReplaceGroup(5004770);
                remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new DismissAction(editingStation, (byte) 2);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1746271574);
                // The masked slot is onEditStation, slot 9 of dirty0, and 536870912 is its changed
                // bit. The save action is also rebuilt when a different station is being edited.
                invalid = (dirty0 & 0x70000000) == 536870912 | composer.changedInstance(stationToEdit);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new EditUrlAction((byte) 2, onEditStation, editingStation, stationToEdit);
                    composer.updateRememberedValue(remembered);
                }
                Callback2 save = (Callback2) remembered;
                composer.endReplaceGroup();
                UrlEntryDialog(dialogTitle, confirmLabel, urlLabel, dismiss, save, initialTitle, initialUrl,
                        initialLogo, composer, 3072, 0);
            }
            composer.endReplaceGroup();
            if (isIntervalDialogShown(intervalDialogShown)) {
                composer.startReplaceGroup(1795611135);
                composer.startReplaceGroup(-1633490746);
                // The masked slot is onIntervalChange, slot 3 of dirty4. In the call below, dirty4
                // >> 6 & 0xe moves interval from slot 2 to slot 0, IntervalDialog's first
                // argument.
                invalid = (dirty4 & 0x1c00) == 2048;
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new ValueUpdateAction(onIntervalChange, intervalDialogShown, (byte) 0);
                    composer.updateRememberedValue(remembered);
                }
                Callback1 setInterval = (Callback1) remembered;
                remembered = RememberOps.nextRemembered(5004770, composer);
                if (remembered == empty) {
                    remembered = new DismissAction(intervalDialogShown, (byte) 3);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                IntervalDialog(interval, setInterval, dismiss, composer, dirty4 >> 6 & 0xe | 0x180);
            } else {
                composer.startReplaceGroup(1717876465);
            }
            composer.endReplaceGroup();
            if (isDisplayModeDialogShown(displayModeDialogShown)) {
                composer.startReplaceGroup(1795912114);
                composer.startReplaceGroup(-1633490746);
                // The masked slot is onDisplayModeChange, slot 1 of dirty4, and 32 is its changed
                // bit. dirty4 & 0xe then passes displayMode's slot 0 through unchanged.
                invalid = (dirty4 & 0x70) == 32;
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new ValueUpdateAction(onDisplayModeChange, displayModeDialogShown, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                Callback1 setDisplayMode = (Callback1) remembered;
                remembered = RememberOps.nextRemembered(5004770, composer);
                if (remembered == empty) {
                    remembered = new DismissAction(displayModeDialogShown, (byte) 4);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                DisplayModeDialog(displayMode, setDisplayMode, dismiss, composer, dirty4 & 0xe | 0x180);
            } else {
                composer.startReplaceGroup(1717876465);
            }
            composer.endReplaceGroup();
            if (isAppearanceDialogShown(appearanceDialogShown)) {
                remembered = GroupOps.startGroupsAndRemember(composer, 1796191083, 5004770);
                if (remembered == empty) {
                    remembered = new DismissAction(appearanceDialogShown, (byte) 5);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                // Shifting dirty3 right by 21 moves appearance from slot 7 to slot 0,
                // onAppearanceChange from slot 8 to slot 1, and onAppearanceOption from slot 9 to
                // slot 2. That matches AppearanceDialog's first three arguments.
                int shifted = dirty3 >> 21;
                AppearanceDialog(appearance, onAppearanceChange, onAppearanceOption, dismiss, composer,
                        shifted & 0xe | 0xc00 | shifted & 0x70 | shifted & 0x380);
            } else {
                composer.startReplaceGroup(1717876465);
            }
            composer.endReplaceGroup();
            if (isPlayerPickerShown(playerPickerShown)) {
                remembered = GroupOps.startGroupsAndRemember(composer, 1796474981, 1849434622);
                if (remembered == empty) {
                    // The app list is remembered inside the picker's own group. It is loaded when
                    // the picker's group is created, and later passes reuse that list.
                    remembered = (List) loadPlayerApps.invoke();
                    composer.updateRememberedValue(remembered);
                }
                List playerApps = (List) remembered;
                composer.endReplaceGroup();
                PlayerApp selectedApp = (PlayerApp) selectedPlayerApp.getValue();
                String selectedPackage = selectedApp != null ? selectedApp.packageName : null;
                composer.startReplaceGroup(-1224400529);
                int selectFlag = dirty5 & 0x380000;
                // Slots 6 and 7 of dirty5 are onPlayerAppSelected and onLaunchPlayerApp. The
                // select action is rebuilt when either changes, and the clear action only when the
                // first changes.
                invalid = selectFlag == 1048576 | (dirty5 & 0x1c00000) == 8388608;
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new PlayerAppSelectAction(onPlayerAppSelected, onLaunchPlayerApp, selectedPlayerApp,
                            playerPickerShown, playerPickerPending);
                    composer.updateRememberedValue(remembered);
                }
                Callback1 selectApp = (Callback1) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1746271574);
                invalid = selectFlag == 1048576;
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new PlayerPickerAction(onPlayerAppSelected, selectedPlayerApp, playerPickerShown);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 clearApp = (Callback0) remembered;
                remembered = RememberOps.nextRemembered(5004770, composer);
                if (remembered == empty) {
                    remembered = new DismissAction(playerPickerShown, (byte) 6);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                PlayerPickerDialog(playerApps, selectedPackage, selectApp, clearApp, dismiss, composer, 24576);
            } else {
                composer.startReplaceGroup(1717876465);
            }
            composer.endReplaceGroup();
            if (isTabEditorShown(tabEditorShown)) {
                composer.startReplaceGroup(1797319297);
                TabConfig config = (TabConfig) tabConfig.getValue();
                composer.startReplaceGroup(-1633490746);
                invalid = composer.changedInstance(preferences);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new TabConfigSaveAction(preferences, tabConfig, (byte) 5);
                    composer.updateRememberedValue(remembered);
                }
                Callback1 saveConfig = (Callback1) remembered;
                remembered = RememberOps.nextRemembered(5004770, composer);
                if (remembered == empty) {
                    remembered = new DismissAction(tabEditorShown, (byte) 7);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                // The editor receives the current TabConfig. Its save action, built with
                // preferences and the tabConfig holder, is rebuilt when the preferences instance
                // changes.
                TabEditorDialog(config, saveConfig, dismiss, composer, 384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1717876465);
                composer.endReplaceGroup();
            }
            if (isSettingsShown(settingsShown)) {
                composer.startReplaceGroup(1797629266);
                ThemeOption theme = appearance.theme;
                composer.startReplaceGroup(-773292876);
                ArrayList visibleTabs = ((TabConfig) tabConfig.getValue()).visibleTabs();
                // Titles are read in visibleTabs order and joined with ", ". For example, two
                // visible tabs titled A and B give "A, B".
                ArrayList tabTitles = new ArrayList<>(IterableUtils.collectionSizeOrDefault(visibleTabs, 10));
                int tabCount = visibleTabs.size();
                int index = 0;
                while (index < tabCount) {
                    Object tab = visibleTabs.get(index);
                    index++;
                    tabTitles.add(StringResources.stringOf(((SourceTab) tab).titleRes, composer));
                }
                composer.endReplaceGroup();
                String tabSummary = CollectionUtils.joinToString(tabTitles, ", ", null, null, null, 62);
                PlayerApp selectedApp = (PlayerApp) selectedPlayerApp.getValue();
                if (selectedApp != null) {
                    playerLabel = selectedApp.label;
                }
                if (playerLabel == null) {
                    composer.startReplaceGroup(-773289064);
                    playerLabel = StringResources.stringOf(R.string.bt_player_none, composer);
                } else {
                    composer.startReplaceGroup(-773289870);
                }
                composer.endReplaceGroup();
                boolean coverArtOn = !(Boolean) coverArtOff.getValue();
                composer.startReplaceGroup(-1633490746);
                remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // Each navigate action gets settingsShown together with one target flag: the
                    // tab editor, appearance, display mode, interval or confirmation. The player
                    // picker uses PlayerPickerAction with its pending and shown flags.
                    remembered = new SettingsNavigateAction(settingsShown, tabEditorShown, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 openTabEditor = (Callback0) remembered;
                remembered = RememberOps.nextRemembered(-1746271574, composer);
                if (remembered == empty) {
                    remembered = new PlayerPickerAction(settingsShown, playerPickerPending, playerPickerShown);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 openPlayerPicker = (Callback0) remembered;
                remembered = RememberOps.nextRemembered(-1633490746, composer);
                if (remembered == empty) {
                    remembered = new SettingsNavigateAction(settingsShown, appearanceDialogShown, (byte) 2);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 openAppearance = (Callback0) remembered;
                remembered = RememberOps.nextRemembered(-1633490746, composer);
                if (remembered == empty) {
                    remembered = new SettingsNavigateAction(settingsShown, displayModeDialogShown, (byte) 3);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 openDisplayMode = (Callback0) remembered;
                remembered = RememberOps.nextRemembered(-1633490746, composer);
                if (remembered == empty) {
                    remembered = new SettingsNavigateAction(settingsShown, intervalDialogShown, (byte) 4);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 openInterval = (Callback0) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                invalid = composer.changed(coverArtOff);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new StateSetter(coverArtOff, (byte) 10);
                    composer.updateRememberedValue(remembered);
                }
                Callback1 setCoverArt = (Callback1) remembered;
                remembered = RememberOps.nextRemembered(-1633490746, composer);
                if (remembered == empty) {
                    remembered = new SettingsNavigateAction(settingsShown, confirmDialogShown, (byte) 5);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 openConfirm = (Callback0) remembered;
                remembered = RememberOps.nextRemembered(5004770, composer);
                if (remembered == empty) {
                    remembered = new DismissAction(settingsShown, (byte) 8);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                // dirty4 << 3 & 0x70 moves displayMode from slot 0 to slot 1. dirty4 << 18 &
                // 0xe000000 moves interval from slot 2 to slot 8. Both match SettingsDialog's
                // argument positions.
                SettingsDialog(theme, displayMode, tabSummary, openTabEditor, playerLabel, openPlayerPicker,
                        openAppearance, openDisplayMode, interval, openInterval, autoResume, onAutoResumeChange,
                        backgroundPlayback, onBackgroundPlaybackChange, showNotifications, onShowNotificationsChange,
                        coverArtOn, setCoverArt, darkTheme, onDarkThemeChange, openConfirm, dismiss, composer,
                        dirty4 << 3 & 0x70 | 0x30db0c00 | dirty4 << 18 & 0xe000000);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1717876465);
                composer.endReplaceGroup();
            }
            if (isConfirmDialogShown(confirmDialogShown)) {
                remembered = GroupOps.startGroupsAndRemember(composer, 1799407767, 5004770);
                if (remembered == empty) {
                    remembered = new DismissAction(confirmDialogShown, (byte) 9);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                ComposableBlock confirmButton = ComposableFactory.lambda(composer, -1780302589,
                        new ConfirmButton(onResetData, preferences, tabConfig, selectedPlayerApp, confirmDialogShown));
                ComposableBlock dismissButton = ComposableFactory.lambda(composer, 1689911873,
                        new DismissButton(confirmDialogShown, (byte) 1));
                ComposableBlock titleSlot = DialogSlots.CONFIRM_TITLE;
                ComposableBlock textSlot = DialogSlots.CONFIRM_TEXT;
                DialogHost.show(dismiss, confirmButton, null, dismissButton, titleSlot, textSlot, null, 0L, 0L, 0L, 0L,
                        0.0F, null, composer, 1772598, 16276);
            } else {
                composer.startReplaceGroup(1717876465);
            }
            composer.endReplaceGroup();
            // While pendingMessage holds text, a dialog shows it. Its confirm button also receives
            // the youtube controller and the selected-tab holder, and both buttons clear the
            // message through the same holder.
            String messageText = getPendingMessage(pendingMessage);
            if (messageText == null) {
                composer.startReplaceGroup(1800373633);
                composer.endReplaceGroup();
            } else {
                remembered = GroupOps.startGroupsAndRemember(composer, 1800373634, 5004770);
                if (remembered == empty) {
                    remembered = new DismissAction(pendingMessage, (byte) 10);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                ComposableBlock confirmButton = ComposableFactory.lambda(composer, -1781135182,
                        new MessageConfirmButton(youtube, messageText, selectedTab, pendingMessage));
                ComposableBlock dismissButton = ComposableFactory.lambda(composer, 1950820532,
                        new DismissButton(pendingMessage, (byte) 2));
                ComposableBlock titleSlot = DialogSlots.MESSAGE_TITLE;
                ComposableBlock textSlot = ComposableFactory.lambda(composer, 1106303159,
                        new DialogText(messageText, (byte) 3));
                DialogHost.show(dismiss, confirmButton, null, dismissButton, titleSlot, textSlot, null, 0L, 0L, 0L, 0L,
                        0.0F, null, composer, 1772598, 16276);
                composer.endReplaceGroup();
            }
            ValuePair confirmation = getPendingConfirmation(pendingConfirmation);
            if (confirmation == null) {
                composer.startReplaceGroup(1801072342);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1801072343);
                // The pair's first value is the text to show and its second value is the action to
                // run on confirm. Both buttons and the dismiss action work through
                // pendingConfirmation.
                String confirmationText = (String) confirmation.first;
                Callback0 confirmAction = (Callback0) confirmation.second;
                composer.startReplaceGroup(5004770);
                remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new DismissAction(pendingConfirmation, (byte) 11);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                ComposableBlock confirmButton = ComposableFactory.lambda(composer, 1668585020,
                        new ConfirmActionButton(confirmAction, pendingConfirmation, (byte) 4));
                ComposableBlock dismissButton = ComposableFactory.lambda(composer, 72470206,
                        new DismissButton(pendingConfirmation, (byte) 3));
                ComposableBlock textSlot = ComposableFactory.lambda(composer, -1523644608,
                        new DialogText(confirmationText, (byte) 4));
                DialogHost.show(dismiss, confirmButton, null, dismissButton, textSlot, null, null, 0L, 0L, 0L, 0L,
                        0.0F, null, composer, 199734, 16340);
                composer.endReplaceGroup();
            }
            InfoMessage info = getPendingInfo(pendingInfo);
            if (info == null) {
                composer.startReplaceGroup(1801682949);
                composer.endReplaceGroup();
            } else {
                remembered = GroupOps.startGroupsAndRemember(composer, 1801682950, 5004770);
                if (remembered == empty) {
                    remembered = new DismissAction(pendingInfo, (byte) 12);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                ComposableBlock confirmButton = ComposableFactory.lambda(composer, -1570709637,
                        new ConfirmActionButton(info, pendingInfo, (byte) 5));
                ComposableBlock bodySlot = ComposableFactory.lambda(composer, -329435913,
                        new SlotContent(info, (byte) 0));
                ComposableBlock titleSlot = DialogSlots.INFO_TITLE;
                DialogHost.show(dismiss, confirmButton, null, null, bodySlot, titleSlot, null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composer, 1769526, 16284);
                composer.endReplaceGroup();
            }
            Channel channelToEdit = getEditingChannel(editingChannel);
            if (channelToEdit == null) {
                composer.startReplaceGroup(1802902985);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1802902986);
                String dialogTitle = StringResources.stringOf(R.string.dialog_edit_channel, composer);
                String confirmLabel = StringResources.stringOf(R.string.action_save, composer);
                String urlLabel = StringResources.stringOf(R.string.url_label_video, composer);
                String initialTitle = channelToEdit.title;
                String initialUrl = channelToEdit.url;
                String initialLogo = channelToEdit.logoUrl;
                composer.startReplaceGroup(5004770);
                remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new StateAction(editingChannel, (byte) 3);
                    composer.updateRememberedValue(remembered);
                }
                // Unlike the station edit dialog, dismissing a channel edit uses a StateAction on
                // editingChannel, and the save action tests onEditChannel's slot 9 in dirty1.
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1746271574);
                invalid = (dirty1 & 0x70000000) == 536870912 | composer.changedInstance(channelToEdit);
                remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new EditUrlAction((byte) 0, onEditChannel, editingChannel, channelToEdit);
                    composer.updateRememberedValue(remembered);
                }
                Callback2 save = (Callback2) remembered;
                composer.endReplaceGroup();
                UrlEntryDialog(dialogTitle, confirmLabel, urlLabel, dismiss, save, initialTitle, initialUrl,
                        initialLogo, composer, 3072, 0);
                composer.endReplaceGroup();
            }
            if (isSourceEditorShown(sourceEditorShown)) {
                remembered = GroupOps.startGroupsAndRemember(composer, 1803534487, 5004770);
                if (remembered == empty) {
                    remembered = new StateAction(sourceEditorShown, (byte) 4);
                    composer.updateRememberedValue(remembered);
                }
                Callback0 dismiss = (Callback0) remembered;
                composer.endReplaceGroup();
                // dirty0 >> 3 & 0xe moves sourceEditor from slot 1 to slot 0. dirty1 << 3 shifts
                // onSourceSelect, onSourceSave, onSourceRemove and onSourceReset from slots 1 to 4
                // into slots 2 to 5, matching their argument positions.
                int shifted = dirty1 << 3;
                SourceEditorDialogs.show(sourceEditor, dismiss, onSourceSelect, onSourceSave, onSourceRemove,
                        onSourceReset, composer,
                        dirty0 >> 3 & 0xe | 0x30 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000
                                | shifted & 0x70000);
            } else {
                composer.startReplaceGroup(1717876465);
            }
            composer.endReplaceGroup();
        } else {
            // Skipping reuses the previous output without running any of the remembered-state or
            // effect code above.
            composer.skipToGroupEnd();
        }
        // The scope may be null. When it is not, its block re-invokes MediaScreen with the same
        // arguments and the original changed word, so a restart can recompose this function alone.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MediaScreenRestart(radioState, sourceEditor, onTogglePlayback, tvState, tvPlayer,
                    onPlayStation, onStopRadio, onRadioRetry, onAddStation, onEditStation, onRadioOption,
                    onSourceSelect, onSourceSave, onSourceRemove, onSourceReset, onPlayChannel, onToggleTv, onTvRetry,
                    onAddChannel, onEditChannel, onTvOption, localStations, onPlayLocal, onLocalOption, onLocalRemove,
                    onPickFolder, folderPicked, onFolderOption, onLocalSeek, onResetData, onFullscreenChange,
                    favorites, onToggleFavorite, onLocalItemsChanged, onRadioItemsChanged, onTvItemsChanged, messages,
                    appearance, onAppearanceChange, onAppearanceOption, displayMode, onDisplayModeChange, interval,
                    onIntervalChange, autoResume, onAutoResumeChange, backgroundPlayback, onBackgroundPlaybackChange,
                    onTabShown, bluetooth, onTabChanged, onBluetoothStop, onBluetoothNext, onBluetoothPrevious,
                    loadPlayerApps, initialPlayerApp, onPlayerAppSelected, onLaunchPlayerApp, showNotifications,
                    onShowNotificationsChange, darkTheme, onDarkThemeChange, streamTitle, streamArtworkUrl,
                    videoState, videoPlayer, onPlayVideo, onToggleVideo, onVideoRetry, onVideoSeek, onVideoOption,
                    onVideoRemove, onVideoFolder, onVideoItemsChanged, screenMode, onScreenModeChange, changed);
        }
    }

    // --- MediaScreen helpers ---

    // Returns the trimmed text before " - ", or null when there is no separator or that text is blank.
    public static final String extractTitle(String s) {
        // For example, "Jazz FM - Late Show" gives a separator index of 7, so the result is "Jazz
        // FM". " - Show" gives a blank prefix and returns null, and with no separator the empty
        // string yields null.
        int sep = StringSearch.indexOf(s, " - ", 0, false, 6);
        String trimmed = StringSearch.trim(sep == -1 ? "" : s.substring(0, sep)).toString();
        return StringSearch.isBlank(trimmed) ? null : trimmed;
    }

    /**
     * The remembered value must be a non-null Boolean, because unboxing null throws
     * NullPointerException. The other four helpers unwrap their holders the same way.
     */
    public static final boolean isRadioListView(MutableValue state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isTvListView(MutableValue state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isLocalListView(MutableValue state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isVideoListView(MutableValue state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isVisualizerPhotosOff(MutableValue state) {
        return (Boolean) state.getValue();
    }
}
