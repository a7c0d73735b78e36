/*
 * Builds Compose-style UI with static functions: typed readers and writers over ValueState
 * holders, several alert dialogs, a column whose height fraction persists in shared preferences, a
 * styled text field, icon rows with an optional click or switch, a device status panel, a
 * level-bar drawer and a device filter-and-sort routine. Each composable opens a restart group and
 * builds a dirty bitmask from which arguments changed. It skips its body when every tracked
 * argument is unchanged and the composer is skipping; otherwise it emits nodes through strictly
 * paired start and end calls. On exit it stores a restart object holding the same arguments, so
 * the composer can rerun it alone. Remembered objects live in composer slots and are rebuilt only
 * when their inputs change, while the two Bluetooth vector icons are built once into static
 * caches.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import com.garnetro.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, so the class works as a namespace for composables, shared constants and
 * helpers and holds no instance state.
 */
public abstract class BluetoothDeviceComponents {

    // --- state accessors for remembered values ---
    public static final boolean readBoolean(final ValueState s) { return (Boolean) s.getValue(); }

    /**
     * Like every reader here, this casts getValue() to the expected type. A holder with another
     * type throws ClassCastException, and the boolean readers also throw NullPointerException on a
     * null value because of unboxing.
     */
    public static final String readString(final ValueState s) { return (String) s.getValue(); }

    public static final boolean readEnabledFlag(final ValueState s) { return (Boolean) s.getValue(); }

    /**
     * Each setter boxes the value and writes it back through setValue. A reader and its setter
     * must be given the same holder for a flag to round-trip.
     */
    public static final void setEnabledFlag(final ValueState s, final boolean value) { s.setValue(value); }

    public static final boolean readVisibleFlag(final ValueState s) { return (Boolean) s.getValue(); }

    /**
     * The non-boolean readers return whatever object the holder stores, and a null value comes
     * back as null instead of failing.
     */
    public static final RadioStation readPanelState(final ValueState s) { return (RadioStation) s.getValue(); }

    public static final TvChannel readTabState(final ValueState s) { return (TvChannel) s.getValue(); }

    public static final SheetModel readSheetState(final ValueState s) { return (SheetModel) s.getValue(); }

    public static final ListModel readListState(final ValueState s) { return (ListModel) s.getValue(); }

    public static final boolean readExpandedFlag(final ValueState s) { return (Boolean) s.getValue(); }

    public static final boolean readSelectedFlag(final ValueState s) { return (Boolean) s.getValue(); }

    public static final void setSelectedFlag(final ValueState s, final boolean value) { s.setValue(value); }

    public static final boolean readLoadingFlag(final ValueState s) { return (Boolean) s.getValue(); }

    public static final boolean readCheckedFlag(final ValueState s) { return (Boolean) s.getValue(); }

    public static final boolean readDarkThemeFlag(final ValueState s) { return (Boolean) s.getValue(); }

    public static final boolean readAnimatingFlag(final ValueState s) { return (Boolean) s.getValue(); }

    public static final SourceTab readSelectedSection(final ValueState s) { return (SourceTab) s.getValue(); }

    public static final void setSelectedSection(final ValueState s, final SourceTab value) { s.setValue(value); }

    public static final boolean readPinnedFlag(final ValueState s) { return (Boolean) s.getValue(); }

    /**
     * Dialog with a title and a body built from {@code icon}; {@code onError} is its dismiss action.
     */
    public static final void ShowLabeledIcon(final int icon, final ClickCallback onSuccess, final ActionCallback onError, final UiComposer composer, final int $changed) {
        // Every composable in this class starts with a restart group keyed by a fixed integer and
        // closes it with endRestartGroup on both the skipping path and the rendering path.
        composer.startRestartGroup(-1492489826);
        // Each tracked argument adds a bit pair: 4 when icon changed and 2 when not, 32 when
        // onSuccess changed and 16 when not. onError is not compared, so its pair comes only from
        // the caller's $changed.
        final int $dirty = $changed | (composer.changedInt(icon) ? 4 : 2) | (composer.changedInstance(onSuccess) ? 32 : 16);
        // 147 masks bits 0, 1, 4 and 7, and 146 needs bits 1, 4 and 7 set with bit 0 clear. So
        // both tracked pairs and the caller's onError pair must read unchanged, and only then, if
        // the composer is skipping, is the earlier output kept.
        if (($dirty & 147) == 146 && composer.isSkipping()) composer.skipToGroupEnd();
        else
            Dialogs.alertDialog(onError, ComposeSupport.lambda(composer, 1690818646, new CallbackButtonContent(onError, (byte) 6)), null, null, DialogTitles.labelTitle, ComposeSupport.lambda(composer, -767886991, new LabeledIconContent(onSuccess, icon, (byte) 1)), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 16284);
        final RestartScope endRestartGroup = composer.endRestartGroup();
        // A null scope means the composer needs no restart hook. Otherwise the restart object
        // keeps the three arguments and the original $changed, so an invalidation inside this
        // scope reruns the function with them.
        if (endRestartGroup != null) endRestartGroup.updateBlock = new LabeledIconRestart(icon, onSuccess, onError, $changed);
    }

    /**
     * Column whose height is a fraction kept in shared preferences per key and orientation; the optional drag
     * handle changes and stores it. The content receives the height clamped to [48, 60% of the screen height].
     */
    public static final void SavedFloatSlider(final String key, final boolean isLandscape, final float defaultFraction, final long color, boolean expanded, final ContentBlock modifier, final UiComposer composer, final int $changed, final int $default) {
        int $changed1;
        composer.startRestartGroup(1781605495);
        // isLandscape sets 32 or 16. key is not compared here, so its pair comes only from
        // $changed as passed by the caller.
        $changed1 = (composer.changedBoolean(isLandscape) ? 32 : 16) | $changed;
        // defaultFraction and color are compared only when the caller left their bit pair at zero,
        // e.g. ($changed & 384) == 0; a caller that already knows the state passes those bits
        // through untouched.
        if (($changed & 384) == 0) $changed1 |= composer.changedFloat(defaultFraction) ? 256 : 128;
        if (($changed & 3072) == 0) $changed1 |= composer.changedLong(color) ? 2048 : 1024;
        // Bit 16 of $default means the caller omitted expanded. That case is recorded as 24576,
        // both bits of its pair, so it counts as unchanged in the skip test, and the body later
        // sets expanded to true.
        final boolean expandedDefault = ($default & 16) != 0;
        if (expandedDefault) $changed1 |= 24576;
        else $changed1 |= composer.changedBoolean(expanded) ? 16384 : 8192;
        // 74899 masks bits 0, 1, 4, 7, 10, 13 and 16, and 74898 is the same set without bit 0, so
        // skipping needs every tracked pair to read unchanged.
        if (($changed1 & 74899) == 74898 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            // The default is applied only after the skip test, so a skipped call keeps its earlier
            // output, while a rendered call without an explicit value draws the drag handle.
            if (expandedDefault) expanded = true;

            final Context context = (Context) composer.consume(PlatformLocals.context);
            composer.startReplaceGroup(1849434622);
            // The SharedPreferences handle is fetched once per call site and kept in the slot, so
            // later compositions reuse it instead of calling getSharedPreferences again. Mode 0 is
            // Context.MODE_PRIVATE.
            Object prefs = composer.rememberedValue();
            final EmptySentinel empty = ComposerSlots.EMPTY;
            if (prefs == empty) {
                prefs = context.getSharedPreferences("garnetro_ui", 0);
                composer.updateRememberedValue(prefs);
            }
            final SharedPreferences prefs2 = (SharedPreferences) prefs;
            // Every startReplaceGroup in this function is paired with exactly one end. A missing
            // or extra end would misalign the composer's slot table for everything after it.
            composer.end(false);

            // The stored entry is per key and orientation: key "sheet" in landscape reads and
            // writes "sheet_landscape", so portrait and landscape keep separate heights.
            final String prefKey = ComposeHelpers.concat(key, "_", isLandscape ? "landscape" : "portrait");

            final Configuration configuration = (Configuration) composer.consume(PlatformLocals.configuration);
            // The upper limit is 60% of the screen height in dp, floored at 48. A screenHeightDp
            // of 60 gives 36, which is raised to 48, so the minimum and maximum are equal and the
            // content always gets 48.
            float maxSheetHeightDp = configuration.screenHeightDp * 0.6F;
            final float minSheetHeightDp = 48.0F;
            if (maxSheetHeightDp < minSheetHeightDp) maxSheetHeightDp = minSheetHeightDp;

            composer.startReplaceGroup(5004770);
            // A new prefKey, from a different key or orientation, makes the cell be re-read from
            // preferences. Otherwise the remembered cell is reused as it stands, without touching
            // preferences.
            final boolean invalid = composer.changedValue(prefKey);
            Object fractionState = composer.rememberedValue();
            if (invalid || fractionState == empty) {
                // getFloat returns defaultFraction when nothing is stored under prefKey, so the
                // first run shows the default fraction.
                final float storedFraction = prefs2.getFloat(prefKey, defaultFraction);
                final int stateMarker = StateFlags.marker;
                final FloatCell createdState = new FloatCell(storedFraction);
                composer.updateRememberedValue(createdState);
                fractionState = createdState;
            }

            // This one cell is handed to the drag gesture below and read again for the final
            // height, so both work on the same value.
            final FloatCell sheetFractionState = (FloatCell) fractionState;
            composer.end(false);

            composer.startReplaceGroup(-483455358);
            // Opens the outer column with top arrangement and start alignment. The steps that
            // follow (create or reuse the node, set policy and locals, write the key hash,
            // materialize) repeat for every layout node in this file.
            final LayoutPolicy Column2 = ColumnLayout.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer);
            composer.startReplaceGroup(-1323940314);
            final int compositeKeyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.currentLocals();
            // On first insertion the factory builds the node; otherwise the existing node is
            // reused. In both cases the measure policy and locals are set next.
            UiNodeType.companion.getClass();
            NodeFactory factory = UiNodeOps.create;
            final UiModifierRoot root = UiModifierRoot.INSTANCE;
            ContentBlock content = ComposeSupport.materializer(root);
            composer.startNode();
            if (composer.inserting) composer.createNode(factory);
            else composer.useNode();
            NodeUpdater.set(composer, UiNodeOps.setPolicy, Column2);
            NodeUpdater.set(composer, UiNodeOps.setLocals, localMap);
            NodeSetter setCompLocal = UiNodeOps.setKeyHash;
            // The composite key hash is written only on insertion or when the remembered value
            // differs, so an unchanged node is not updated again.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash))
                ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompLocal);
            ComposeHelpers.materializeContent(composer, content, composer, 0, 2058660585);

            // Only an expanded slider emits the handle. The collapsed case still opens a replace
            // group with its own key so the two branches keep separate slot groups, and the end
            // after the branch closes whichever one was opened.
            if (expanded) {
                composer.startReplaceGroup(-1584054501);
                final UiModifier dragHandleModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.a, 16.0F);
                final Float maxHeightKey = maxSheetHeightDp;

                // The drag gesture is remembered until the preferences, key, state or height limit change.
                composer.startReplaceGroup(-1224400529);
                // The checks are combined with | rather than ||, so each changed call runs and
                // records its slot whatever the earlier ones returned.
                final boolean gestureInvalid = composer.changedInstance(prefs2) | composer.changedValue(prefKey) | composer.changedValue(sheetFractionState) | composer.changedFloat(maxSheetHeightDp);
                Object gesture = composer.rememberedValue();
                if (gestureInvalid || gesture == empty) {
                    // Rebuilt with the current preferences, key, cell and height limit whenever
                    // any of them changes, so the gesture never holds an older key or limit.
                    gesture = new DragHandleGesture(prefs2, prefKey, sheetFractionState, maxSheetHeightDp, null);
                    composer.updateRememberedValue(gesture);
                }
                final SuspendHandler dragHandler = (SuspendHandler) gesture;
                composer.end(false);

                final PointerSettings pointerSettings = PointerDefaults.settings;
                // The pointer-input element gets prefKey and the boxed height limit next to the
                // handler. A change in either gives the element new inputs.
                final UiModifier handleAreaModifier = dragHandleModifier.then(new SuspendPointerInputElement(prefKey, maxHeightKey, dragHandler, 4));
                BoxAlignment dragHandleAlignment = Alignments.center;

                // The handle area is a centered box that carries the drag handler; its only child
                // is the empty box drawn below.
                composer.startReplaceGroup(733328855);
                final LayoutPolicy measurePolicy = BoxLayout.boxPolicy(dragHandleAlignment, false, composer);
                composer.startReplaceGroup(-1323940314);
                final int compositeKeyHash2 = composer.compoundKeyHash;
                LocalValueMap localMap2 = composer.currentLocals();
                ContentBlock handleContent = ComposeSupport.materializer(handleAreaModifier);
                composer.startNode();
                if (composer.inserting) composer.createNode(factory);
                else composer.useNode();
                NodeUpdater.set(composer, UiNodeOps.setPolicy, measurePolicy);
                NodeUpdater.set(composer, UiNodeOps.setLocals, localMap2);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash2))
                    ComposeHelpers.applyKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompLocal);
                ComposeHelpers.materializeContent(composer, handleContent, composer, 0, 2058660585);

                // An empty box clipped to the pill shape and filled with color is the visible
                // handle inside that area.
                final UiModifier handleShapeModifier = androidx.compose.foundation.layout.d.j(root, 36.0F, 4.0F);
                BoxLayout.emptyBox(androidx.compose.foundation.a.a(ModifierClip.clip(handleShapeModifier, CornerShapes.pill), color, ShapeConstants.rectangle), composer, 0);

                // These four ends close, in order, the box's content group, the box node
                // (end(true)), the key-hash group and the box group. Changing their order would
                // unbalance the composer.
                composer.end(false);
                composer.end(true);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1975936203);
            }
            // Closes whichever replace group the branch opened, so both branches leave the same
            // nesting.
            composer.end(false);

            // The remembered fraction times the screen height, clamped. With screenHeightDp 700 the
            // range is [48, 420], so a stored 0.5 gives 350 and a stored 0.9 gives 420.
            final float addedDp = RangeMath.coerceIn(sheetFractionState.floatValue() * configuration.screenHeightDp, minSheetHeightDp, maxSheetHeightDp);
            // The content runs inside the column after the optional handle, so it sits below it.
            // It receives the clamped height wrapped in a DpAmount.
            modifier.invoke(new DpAmount(addedDp), composer, 48);

            // These close the outer column in the same order as the box above: content group,
            // node, key-hash group, column group.
            composer.end(false);
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
        // The restart object stores expanded as it stands now, true when defaulted, together with
        // the original $default, so a rerun applies the same default.
        final RestartScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 != null)
            endRestartGroup2.updateBlock = new FloatSliderRestart(key, isLandscape, defaultFraction, color, expanded, modifier, $changed, $default);
    }

    /**
     * Outlined text field styled with the palette's colors; the trailing content gets the value, the interaction
     * tracker, the keyboard handle, the label and the change callback.
     */
    public static final void TextInputField(final String value, final ClickCallback onValueChange, final String label, final UiModifier modifier, final UiComposer composer, final int $changed) {
        composer.startRestartGroup(-638419545);
        // value sets 4 or 2, label 256 or 128, and modifier 2048 or 1024. onValueChange is not
        // compared, so its pair comes only from the caller's $changed.
        final int $dirty = $changed | (composer.changedValue(value) ? 4 : 2) | (composer.changedValue(label) ? 256 : 128) | (composer.changedValue(modifier) ? 2048 : 1024);
        // 1171 masks bits 0, 1, 4, 7 and 10, and 1170 needs bits 1, 4, 7 and 10 set with bit 0
        // clear.
        if (($dirty & 1171) == 1170 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            composer.startReplaceGroup(1849434622);
            // One InteractionTracker per call site, created on first composition and kept. The
            // same tracker goes to the field and to the trailing content, so both read one
            // interaction state.
            Object tracker = composer.rememberedValue();
            if (tracker == ComposerSlots.EMPTY) {
                tracker = new InteractionTracker();
                composer.updateRememberedValue(tracker);
            }
            final InteractionTracker interactionTracker = (InteractionTracker) tracker;
            composer.end(false);

            // The keyboard handle comes from the composition locals and is passed only to the
            // trailing content.
            final KeyboardHandle focusRequester = KeyboardLocals.current(composer);

            final TextAppearance textStyle = (TextAppearance) composer.consume(TextComponents.localStyle);
            final LocalKey txtLocal = ColorLocals.colors;
            // The local text style is copied with its color replaced by the palette's onSurface,
            // and the brush uses primary. In the flags, ($dirty >> 3 & 896) moves the modifier
            // pair from bits 10–12 to bits 7–9, which is its position as the field's third
            // argument.
            ComposeSupport.outlinedField(value, onValueChange, modifier, false, TextAppearance.copyWithColor(textStyle, ((Palette) composer.consume(txtLocal)).onSurface, 0L, null, null, 0L, 0L, null, 16777214), null, null, true, 0, 0, null, null, interactionTracker, new SolidBrush(((Palette) composer.consume(txtLocal)).primary), ComposeSupport.lambda(composer, -807769910, new TextFieldTrailingContent(value, interactionTracker, focusRequester, label, onValueChange)), composer, $dirty & 14 | 100663344 | ($dirty >> 3 & 896), 199680, 7896);
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        // The restart object keeps the four arguments and $changed for reruns.
        if (endRestartGroup != null)
            endRestartGroup.updateBlock = new TextFieldRestart(value, onValueChange, label, modifier, $changed, (byte) 1);
    }

    /**
     * Settings dialog; all values and callbacks come from the caller, {@code onDismiss} closes it.
     */
    public static final void ShowSettingsDialog(final SettingsChoice listState, final SettingsVariant lazyListState, final String bleStatus, final ActionCallback onScanBle, final String bleDeviceLabel, final ActionCallback onDeviceControlsClick, final ActionCallback onHhChannelsClick, final ActionCallback onHvccSyncClick, final int hvccStatus, final ActionCallback onDeviceRestartClick, final boolean microphoneEnabled, final ClickCallback onMicrophoneEnabledChange, final boolean appPrimaryFloatingPanelEnabled, final ClickCallback onAppPrimaryFloatingPanelEnabledChange, final boolean appSecondaryFloatingPanelEnabled, final ClickCallback onAppSecondaryFloatingPanelEnabledChange, final boolean appTertiaryFloatingPanelEnabled, final ClickCallback onAppTertiaryFloatingPanelEnabledChange, final Boolean hintsEnabled, final ClickCallback onHintsEnabledChange, final ActionCallback onHelpClick, final ActionCallback onDismiss, final UiComposer composer, final int $changed) {
        composer.startRestartGroup(-1800634078);
        // The two enums are compared by ordinal, so a different constant at the same ordinal would
        // count as unchanged. This first word covers the enums, both status strings and
        // hvccStatus, and the callbacks in it are not compared.
        final int $dirty = $changed | (composer.changedInt(listState.ordinal()) ? 4 : 2) | (composer.changedInt(lazyListState.ordinal()) ? 32 : 16) | (composer.changedValue(bleStatus) ? 256 : 128) | (composer.changedValue(bleDeviceLabel) ? 16384 : 8192) | (composer.changedInt(hvccStatus) ? 67108864 : 33554432);
        // The second word pairs each switch value with its change callback. hintsEnabled is a
        // nullable Boolean compared by value, giving 67108864 when it changed and 33554432 when
        // not.
        final int $dirty1 = (composer.changedBoolean(microphoneEnabled) ? 4 : 2) | (composer.changedInstance(onMicrophoneEnabledChange) ? 32 : 16) | (composer.changedBoolean(appPrimaryFloatingPanelEnabled) ? 256 : 128) | (composer.changedInstance(onAppPrimaryFloatingPanelEnabledChange) ? 2048 : 1024) | (composer.changedBoolean(appSecondaryFloatingPanelEnabled) ? 16384 : 8192) | (composer.changedInstance(onAppSecondaryFloatingPanelEnabledChange) ? 131072 : 65536) | (composer.changedBoolean(appTertiaryFloatingPanelEnabled) ? 1048576 : 524288) | (composer.changedInstance(onAppTertiaryFloatingPanelEnabledChange) ? 8388608 : 4194304) | (!composer.changedValue(hintsEnabled) ? 33554432 : 67108864) | (composer.changedInstance(onHintsEnabledChange) ? 536870912 : 268435456);
        // 306783379 masks bits 0, 1, 4, 7, 10, 13, 16, 19, 22, 25 and 28. Skipping needs both
        // words to show every tracked pair as unchanged.
        if (($dirty & 306783379) == 306783378 && ($dirty1 & 306783379) == 306783378 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            // The haptic handle is read once per composition and passed into the dialog body.
            final HapticHandle hapticFeedback = (HapticHandle) composer.consume(UiLocals.haptics);

            // onDismiss is the dismiss action and is also given to the button content. Every other
            // argument, plus the haptic handle, goes to the body lambda.
            Dialogs.alertDialog(onDismiss, ComposeSupport.lambda(composer, -657092758, new CallbackButtonContent(onDismiss, (byte) 0)), null, null, DialogTitles.settingsTitle, ComposeSupport.lambda(composer, -1425958033, new SettingsDialogLambda(listState, onHhChannelsClick, lazyListState, onHvccSyncClick, bleStatus, onScanBle, bleDeviceLabel, onDeviceControlsClick, hvccStatus, onDeviceRestartClick, microphoneEnabled, onMicrophoneEnabledChange, appPrimaryFloatingPanelEnabled, onAppPrimaryFloatingPanelEnabledChange, appSecondaryFloatingPanelEnabled, onAppSecondaryFloatingPanelEnabledChange, appTertiaryFloatingPanelEnabled, onAppTertiaryFloatingPanelEnabledChange, hintsEnabled, onHintsEnabledChange, onHelpClick, hapticFeedback)), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 16284);
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        // The restart object holds all twenty-two arguments plus $changed, so a rerun draws the
        // dialog with the same values.
        if (endRestartGroup != null)
            endRestartGroup.updateBlock = new SettingsDialogLambda(listState, lazyListState, bleStatus, onScanBle, bleDeviceLabel, onDeviceControlsClick, onHhChannelsClick, onHvccSyncClick, hvccStatus, onDeviceRestartClick, microphoneEnabled, onMicrophoneEnabledChange, appPrimaryFloatingPanelEnabled, onAppPrimaryFloatingPanelEnabledChange, appSecondaryFloatingPanelEnabled, onAppSecondaryFloatingPanelEnabledChange, appTertiaryFloatingPanelEnabled, onAppTertiaryFloatingPanelEnabledChange, hintsEnabled, onHintsEnabledChange, onHelpClick, onDismiss, $changed);
    }

    /** Icon + title + subtitle row; the whole row is a tap target when onClick != null. */
    public static final void IconTitleRow(final IconImage icon, final String title, final String subtitle, final ActionCallback onClick, final UiComposer composer, final int $changed, final int $default) {
        composer.startRestartGroup(-1310994171);
        // When bit 8 of $default marks onClick as omitted, its pair is set to 3072 and counted as
        // unchanged; otherwise onClick is compared by instance.
        final int $dirty = $changed | (composer.changedValue(icon) ? 4 : 2) | (composer.changedValue(title) ? 32 : 16) | (composer.changedValue(subtitle) ? 256 : 128) | (($default & 8) != 0 ? 3072 : composer.changedInstance(onClick) ? 2048 : 1024);
        ActionCallback onClick2 = onClick;
        if (($dirty & 1171) == 1170 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            // The null is applied only on the rendering path. onClick2 is also what the restart
            // object stores.
            if (($default & 8) != 0) onClick2 = null;

            // With onClick2 null, the plain root modifier stands in and no click action is
            // attached. Otherwise onClick2 enters the chain after the rounded 8-radius clip.
            final UiModifier clickableModifier = androidx.compose.foundation.layout.c.i(ModifierClip.clip(androidx.compose.foundation.layout.d.a, CornerShapes.rounded(8.0F)).then(onClick2 != null ? androidx.compose.foundation.a.f(UiModifierRoot.INSTANCE, false, onClick2, 7) : UiModifierRoot.INSTANCE), 8.0F, 12.0F);
            VerticalAlignment verticalAlign = Alignments.centerVertical;
            composer.startReplaceGroup(693286680);
            final LayoutPolicy measurePolicy = RowLayout.rowPolicy(Arrangements.start, verticalAlign, composer);
            composer.startReplaceGroup(-1323940314);
            final int compositeKeyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.currentLocals();
            UiNodeType.companion.getClass();
            NodeFactory factory = UiNodeOps.create;
            ContentBlock content = ComposeSupport.materializer(clickableModifier);
            composer.startNode();
            if (composer.inserting) composer.createNode(factory);
            else composer.useNode();
            NodeUpdater.set(composer, UiNodeOps.setPolicy, measurePolicy);
            NodeUpdater.set(composer, UiNodeOps.setLocals, localMap);
            NodeSetter setCompLocal = UiNodeOps.setKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash))
                ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompLocal);
            ComposeHelpers.materializeContent(composer, content, composer, 0, 2058660585);
            // The icon receives this call's icon pair ($dirty & 14) with 48 added.
            IconComponent.icon(icon, null, null, 0L, composer, $dirty & 14 | 48, 12);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.l(UiModifierRoot.INSTANCE, 16.0F));

            // A nested column stacks the title above the subtitle to the right of the icon and
            // spacer.
            composer.startReplaceGroup(-483455358);
            final LayoutPolicy measurePolicy2 = ColumnLayout.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer);
            composer.startReplaceGroup(-1323940314);
            final int compositeKeyHash2 = composer.compoundKeyHash;
            LocalValueMap localMap2 = composer.currentLocals();
            ContentBlock columnContent = ComposeSupport.materializer(UiModifierRoot.INSTANCE);
            composer.startNode();
            if (composer.inserting) composer.createNode(factory);
            else composer.useNode();
            NodeUpdater.set(composer, UiNodeOps.setPolicy, measurePolicy2);
            NodeUpdater.set(composer, UiNodeOps.setLocals, localMap2);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash2))
                ComposeHelpers.applyKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompLocal);
            ComposeHelpers.materializeContent(composer, columnContent, composer, 0, 2058660585);

            // ($dirty >> 3 & 14) moves the title pair from bits 4–6 to bits 1–3, the text's first
            // argument.
            final TextAppearance titleStyle = ((TypeScale) composer.consume(TypographyLocals.typography)).titleStyle;
            TextComponents.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, $dirty >> 3 & 14, 0, 65534);

            TextAppearance captionStyle = ((TypeScale) composer.consume(TypographyLocals.typography)).bodyStyle;
            // The subtitle color is onSurface at 60% alpha. Its pair moves from bits 7–9 down by
            // six.
            TextComponents.text(subtitle, null, ColorOps.withAlpha(0.6F, ((Palette) composer.consume(ColorLocals.colors)).onSurface), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, $dirty >> 6 & 14, 0, 65530);

            // The first call closes the text column and the second closes the row. Each closes one
            // layout container, so both are needed.
            ComposeHelpers.closeContainer(composer, false, true, false, false);
            ComposeHelpers.closeContainer(composer, false, true, false, false);
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        // The restart keeps onClick2, which is null on the default path, together with the
        // original $default.
        if (endRestartGroup != null) endRestartGroup.updateBlock = new IconTitleRowRestart(icon, title, subtitle, onClick2, $changed, $default);
    }

    /** Icon + title + subtitle + trailing switch; the row and the switch share one toggle. */
    public static final void IconTitleSwitchRow(final IconImage icon, final String title, final String subtitle, final boolean checked, final ClickCallback onCheckedChange, final UiComposer composer, final int $changed) {
        composer.startRestartGroup(-1668490570);
        // Five pairs are tracked: icon, title, subtitle, checked (2048 or 1024) and
        // onCheckedChange (16384 or 8192).
        final int $dirty = $changed | (composer.changedValue(icon) ? 4 : 2) | (composer.changedValue(title) ? 32 : 16) | (composer.changedValue(subtitle) ? 256 : 128) | (composer.changedBoolean(checked) ? 2048 : 1024) | (composer.changedInstance(onCheckedChange) ? 16384 : 8192);
        // 9363 masks bits 0, 1, 4, 7, 10 and 13, one bit per argument plus bit 0.
        if (($dirty & 9363) == 9362 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            final UiModifier rowModifier = ModifierClip.clip(androidx.compose.foundation.layout.d.a, CornerShapes.rounded(8.0F));
            composer.startReplaceGroup(-1633490746);
            // Reuses $dirty instead of asking the composer again. 57344 masks the onCheckedChange
            // pair and 7168 the checked pair, so checked going from false to true gives ($dirty &
            // 7168) == 2048 and rebuilds the toggle.
            final boolean invalid = ($dirty & 57344) == 16384 || (($dirty & 7168) == 2048);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerSlots.EMPTY) {
                // The toggle captures checked at build time, so it must be rebuilt whenever
                // checked or the callback changes. It is attached to the row after the rounded
                // clip.
                rememberedValue = new ToggleClick(onCheckedChange, checked, (byte) 1);
                composer.updateRememberedValue(rememberedValue);
            }
            final ActionCallback toggle = (ActionCallback) rememberedValue;
            composer.end(false);

            final UiModifier clickableModifier = androidx.compose.foundation.layout.c.i(androidx.compose.foundation.a.f(rowModifier, false, toggle, 7), 8.0F, 12.0F);
            VerticalAlignment verticalAlign = Alignments.centerVertical;
            composer.startReplaceGroup(693286680);
            final LayoutPolicy measurePolicy = RowLayout.rowPolicy(Arrangements.start, verticalAlign, composer);
            composer.startReplaceGroup(-1323940314);
            final int compositeKeyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.currentLocals();
            UiNodeType.companion.getClass();
            NodeFactory factory = UiNodeOps.create;
            ContentBlock content = ComposeSupport.materializer(clickableModifier);
            composer.startNode();
            if (composer.inserting) composer.createNode(factory);
            else composer.useNode();
            NodeUpdater.set(composer, UiNodeOps.setPolicy, measurePolicy);
            NodeUpdater.set(composer, UiNodeOps.setLocals, localMap);
            NodeSetter setCompLocal = UiNodeOps.setKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash))
                ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompLocal);
            ComposeHelpers.materializeContent(composer, content, composer, 0, 2058660585);
            IconComponent.icon(icon, null, null, 0L, composer, $dirty & 14 | 48, 12);
            final UiModifierRoot root = UiModifierRoot.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.l(root, 16.0F));

            // The weight modifier from RowWeight goes on the text column, which sits between the
            // two spacers.
            UiModifier Column2 = RowWeight.weight(root);

            composer.startReplaceGroup(-483455358);
            final LayoutPolicy measurePolicy2 = ColumnLayout.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer);
            composer.startReplaceGroup(-1323940314);
            final int compositeKeyHash2 = composer.compoundKeyHash;
            LocalValueMap localMap2 = composer.currentLocals();
            ContentBlock columnContent = ComposeSupport.materializer(Column2);
            composer.startNode();
            if (composer.inserting) composer.createNode(factory);
            else composer.useNode();
            NodeUpdater.set(composer, UiNodeOps.setPolicy, measurePolicy2);
            NodeUpdater.set(composer, UiNodeOps.setLocals, localMap2);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash2))
                ComposeHelpers.applyKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompLocal);
            ComposeHelpers.materializeContent(composer, columnContent, composer, 0, 2058660585);

            final TextAppearance titleStyle = ((TypeScale) composer.consume(TypographyLocals.typography)).titleStyle;
            TextComponents.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, $dirty >> 3 & 14, 0, 65534);

            TextAppearance captionStyle = ((TypeScale) composer.consume(TypographyLocals.typography)).bodyStyle;
            TextComponents.text(subtitle, null, ColorOps.withAlpha(0.6F, ((Palette) composer.consume(ColorLocals.colors)).onSurface), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, $dirty >> 6 & 14, 0, 65530);

            ComposeHelpers.closeContainer(composer, false, true, false, false);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.l(root, 16.0F));
            // The switch gets checked and onCheckedChange directly. ($dirty >> 9 & 126) moves
            // their pairs from bits 10–15 down to bits 1–6.
            SwitchComponent.toggle(checked, onCheckedChange, null, false, null, null, composer, $dirty >> 9 & 126, 124);
            // Closes the row after the switch, so the switch is the row's last child.
            ComposeHelpers.closeContainer(composer, false, true, false, false);
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateBlock = new SwitchRowRestart(icon, title, subtitle, checked, onCheckedChange, $changed);
    }

    /**
     * These are plain float values exposed as shared constants.
     */
    public static final float smallPadding = 16.0F;

    public static final float cardSpacing = 32.0F;

    /**
     * A fixed color value is built once at class initialization through ColorFactory.
     */
    public static final long accentColor = ColorFactory.fromLong(4294928973L);

    /**
     * Three source tabs are placed in one set, which becomes the tab set of defaultAppConfig.
     */
    public static final Set defaultApps = SetUtils.setOf(new SourceTab[]{SourceTab.Videos, SourceTab.YandexMusic, SourceTab.Bluetooth});

    /**
     * Static initializers run in textual order, so defaultApps must stay declared above this line
     * or the config would receive null.
     */
    public static final TabConfig defaultAppConfig = new TabConfig(SourceTab.Default, BluetoothDeviceComponents.defaultApps);

    /**
     * A separate set object with the same three tabs. setHolder pairs it with SetKeys.primaryKey
     * and depends on the same declaration order.
     */
    public static final Set sharedSet = SetUtils.setOf(new SourceTab[]{SourceTab.Videos, SourceTab.YandexMusic, SourceTab.Bluetooth});
    public static final SetHolder setHolder = new SetHolder(SetKeys.primaryKey, BluetoothDeviceComponents.sharedSet);

    // Composable device item for bluetooth devices
    public static final void DeviceItem(
            PlayerState device,
            AppInfo consentingApp,
            ActionCallback onConsentChange,
            ActionCallback onDeviceClick,
            Modifier modifier,
            Composer $composer,
            int $changed
    ) {
        // A boxed zero is reused as the flags argument of each materializer call below.
        Integer zero = 0;
        $composer.startRestartGroup(-2038987041);
        // device is compared by instance, consentingApp and modifier by value, and onConsentChange
        // by instance. onDeviceClick gets no pair here, so bits 10–12 come only from $changed.
        int $dirty = $changed | ($composer.changedInstance(device) ? 0x4 : 0x2)
                | ($composer.changed(consentingApp) ? 0x20 : 0x10)
                | ($composer.changedInstance(onConsentChange) ? 0x100 : 0x80)
                | ($composer.changed(modifier) ? 0x4000 : 0x2000);
        // 0x2493 masks bits 0, 1, 4, 7, 10 and 13, so skipping needs every tracked pair and the
        // caller's onDeviceClick pair to read unchanged.
        if (($dirty & 0x2493) == 0x2492 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            CompositionLocalKey colorSchemeLocal = Theme.localColorScheme;
            // Computed once and used for both the detail line and the blocked message.
            long color = Config.withAlpha(0.6F, ((ColorScheme) $composer.consume(colorSchemeLocal)).onSurface);
            boolean isConnected = isConnected(device);
            ConnectionStatus status = device.connectionStatus;
            String title = null;
            // Artwork is considered only when connected. It prefers artwork, falls back to
            // fallbackArtwork, and when both are null no image is drawn.
            Object icon1 = isConnected ? device.artwork != null ? device.artwork : device.fallbackArtwork : null;
            Alignment center = Alignments.center;
            $composer.startReplaceableGroup(733328855);
            // The outer centered box carries the caller's modifier. Inside it, a scrollable column
            // holds the icon box, the title, the detail line and the optional blocked section.
            MeasurePolicy measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(center, false, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int hash = $composer.compoundKeyHash;
            LocalValueMap cur = $composer.getCurrentCompositionLocalMap();
            UiNode.companion.getClass();
            NodeFactory factory = ComposeUi.constructor;
            ComposableContent materialized = ComposeNodes.materializerOf(modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUi.setMeasurePolicy;
            ComposeNodeSetter.set($composer, setMeasurePolicy, measurePolicy);
            NodeSetter setLocals = ComposeUi.setResolvedLocals;
            ComposeNodeSetter.set($composer, setLocals, cur);
            NodeSetter setKeyHash = ComposeUi.setCompositeKeyHash;
            if ($composer.inserting || !EqualityHelper.areEqual($composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, $composer, hash, setKeyHash);
            }
            ComposerUtils.applyMaterializer($composer, materialized, $composer, zero, 2058660585);
            // The scroll state is remembered per call site and makes the column scrollable, so
            // long content can be scrolled inside the box.
            ScrollHolder scroll = SizeUtils.rememberScroll($composer);
            Modifiers base = Modifiers.instance;
            Modifier container = androidx.compose.foundation.layout.c.h(SizeUtils.scrollable(base, scroll), 24.0F);
            HorizontalAlignment horizontalAlignment = Alignments.centerHorizontally;
            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy2 = ColumnLayouts.columnMeasurePolicy(Arrangements.top, horizontalAlignment, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int hash2 = $composer.compoundKeyHash;
            LocalValueMap cur2 = $composer.getCurrentCompositionLocalMap();
            ComposableContent materialized2 = ComposeNodes.materializerOf(container);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set($composer, setMeasurePolicy, measurePolicy2);
            ComposeNodeSetter.set($composer, setLocals, cur2);
            if ($composer.inserting || !EqualityHelper.areEqual($composer.rememberedValue(), hash2)) {
                ComposerUtils.updateCompositeKeyHash(hash2, $composer, hash2, setKeyHash);
            }
            ComposerUtils.applyMaterializer($composer, materialized2, $composer, zero, 2058660585);
            // The icon box is clipped to a rounded 16 shape and filled with primary at 12% alpha.
            Modifier iconBox = androidx.compose.foundation.a.a(
                    GeometryUtils.clip(androidx.compose.foundation.layout.d.i(base, 200.0F), RoundedShapes.rounded(16.0F)),
                    Config.withAlpha(0.12F, ((ColorScheme) $composer.consume(colorSchemeLocal)).primary), Shapes.rectangle);
            $composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy3 = BoxLayouts.rememberBoxMeasurePolicy(center, false, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int hash3 = $composer.compoundKeyHash;
            LocalValueMap cur3 = $composer.getCurrentCompositionLocalMap();
            ComposableContent materialized3 = ComposeNodes.materializerOf(iconBox);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set($composer, setMeasurePolicy, measurePolicy3);
            ComposeNodeSetter.set($composer, setLocals, cur3);
            if ($composer.inserting || !EqualityHelper.areEqual($composer.rememberedValue(), hash3)) {
                ComposerUtils.updateCompositeKeyHash(hash3, $composer, hash3, setKeyHash);
            }
            ComposerUtils.applyMaterializer($composer, materialized3, $composer, zero, 2058660585);
            // Connected uses ConnectedIcons.icon(), Connecting uses the searching vector, and any
            // other status uses the disabled vector.
            VectorImage imageVector;
            if (isConnected) {
                imageVector = ConnectedIcons.icon();
            } else if (status == ConnectionStatus.Connecting) {
                imageVector = SearchingIcons.cached;
                // The cache field is static, so once built, the same icon serves every DeviceItem
                // in the process.
                if (imageVector == null) {
                    // Builds the searching icon once and caches it
                    VectorImageBuilder builder = new VectorImageBuilder("Filled.BluetoothSearching", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush fill = new SolidBrush(Config.blackColor);
                    VectorPathBuilder path = new VectorPathBuilder((byte) 1);
                    path.moveTo(14.24F, 12.01F);
                    path.lineToRelative(2.32F, 2.32F);
                    path.curveToRelative(0.28F, -0.72F, 0.44F, -1.51F, 0.44F, -2.33F);
                    path.curveToRelative(0.0F, -0.82F, -0.16F, -1.59F, -0.43F, -2.31F);
                    path.lineToRelative(-2.33F, 2.32F);
                    path.close();
                    path.moveTo(19.53F, 6.71F);
                    path.lineToRelative(-1.26F, 1.26F);
                    path.curveToRelative(0.63F, 1.21F, 0.98F, 2.57F, 0.98F, 4.02F);
                    path.reflectiveCurveToRelative(-0.36F, 2.82F, -0.98F, 4.02F);
                    path.lineToRelative(1.2F, 1.2F);
                    path.curveToRelative(0.97F, -1.54F, 1.54F, -3.36F, 1.54F, -5.31F);
                    path.curveToRelative(-0.01F, -1.89F, -0.55F, -3.67F, -1.48F, -5.19F);
                    path.close();
                    path.moveTo(15.71F, 7.71F);
                    path.lineTo(10.0F, 2.0F);
                    path.lineTo(9.0F, 2.0F);
                    path.verticalLineToRelative(7.59F);
                    path.lineTo(4.41F, 5.0F);
                    path.lineTo(3.0F, 6.41F);
                    path.lineTo(8.59F, 12.0F);
                    path.lineTo(3.0F, 17.59F);
                    path.lineTo(4.41F, 19.0F);
                    path.lineTo(9.0F, 14.41F);
                    path.lineTo(9.0F, 22.0F);
                    path.horizontalLineToRelative(1.0F);
                    path.lineToRelative(5.71F, -5.71F);
                    path.lineToRelative(-4.3F, -4.29F);
                    path.lineToRelative(4.3F, -4.29F);
                    path.close();
                    path.moveTo(11.0F, 5.83F);
                    path.lineToRelative(1.88F, 1.88F);
                    path.lineTo(11.0F, 9.59F);
                    path.lineTo(11.0F, 5.83F);
                    path.close();
                    path.moveTo(12.88F, 16.29F);
                    path.lineTo(11.0F, 18.17F);
                    path.verticalLineToRelative(-3.76F);
                    path.lineToRelative(1.88F, 1.88F);
                    path.close();
                    // The path nodes are added with a solid black fill, and build() produces the
                    // image that goes into the cache.
                    VectorImageBuilder.addPath(builder, path.nodes, 0, fill);
                    imageVector = builder.build();
                    SearchingIcons.cached = imageVector;
                }
            } else {
                // The same build-once pattern covers every status that is neither connected nor
                // Connecting.
                imageVector = ArrayUtils.disabledIconCache;
                if (imageVector == null) {
                    // Builds the disabled icon once and caches it
                    VectorImageBuilder builder = new VectorImageBuilder("Filled.BluetoothDisabled", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush fill = new SolidBrush(Config.blackColor);
                    VectorPathBuilder path = new VectorPathBuilder((byte) 1);
                    path.moveTo(13.0F, 5.83F);
                    path.lineToRelative(1.88F, 1.88F);
                    path.lineToRelative(-1.6F, 1.6F);
                    path.lineToRelative(1.41F, 1.41F);
                    path.lineToRelative(3.02F, -3.02F);
                    path.lineTo(12.0F, 2.0F);
                    path.horizontalLineToRelative(-1.0F);
                    path.verticalLineToRelative(5.03F);
                    path.lineToRelative(2.0F, 2.0F);
                    path.verticalLineToRelative(-3.2F);
                    path.close();
                    path.moveTo(5.41F, 4.0F);
                    path.lineTo(4.0F, 5.41F);
                    path.lineTo(10.59F, 12.0F);
                    path.lineTo(5.0F, 17.59F);
                    path.lineTo(6.41F, 19.0F);
                    path.lineTo(11.0F, 14.41F);
                    path.verticalLineTo(22.0F);
                    path.horizontalLineToRelative(1.0F);
                    path.lineToRelative(4.29F, -4.29F);
                    path.lineToRelative(2.3F, 2.29F);
                    path.lineTo(20.0F, 18.59F);
                    path.lineTo(5.41F, 4.0F);
                    path.close();
                    path.moveTo(13.0F, 18.17F);
                    path.verticalLineToRelative(-3.76F);
                    path.lineToRelative(1.88F, 1.88F);
                    path.lineTo(13.0F, 18.17F);
                    path.close();
                    VectorImageBuilder.addPath(builder, path.nodes, 0, fill);
                    imageVector = builder.build();
                    ArrayUtils.disabledIconCache = imageVector;
                }
            }
            IconViews.icon(imageVector, null, androidx.compose.foundation.layout.d.i(base, 96.0F),
                    ((ColorScheme) $composer.consume(colorSchemeLocal)).primary, $composer, 432, 0);
            // When an image exists it is drawn after the icon inside the same centered box, so it
            // sits on top of it. Each branch opens its own replace group, which the following end
            // closes.
            if (icon1 != null) {
                $composer.startReplaceableGroup(-138975164);
                ImageViews.image(icon1, androidx.compose.foundation.layout.a.a.b(), ScaleModes.defaultMode, $composer, 1572912);
            } else {
                $composer.startReplaceableGroup(-303815711);
            }
            $composer.end(false);
            // Closes the icon box, so the spacer and texts go into the column.
            ComposerUtils.endNodeGroups($composer, false, true, false, false);
            Spacers.spacer($composer, androidx.compose.foundation.layout.d.d(base, 24.0F));
            String deviceName = device.name;
            // The device's own name shows only when connected. A disconnected device with a name
            // still gets the fallback title.
            if (deviceName != null && isConnected) {
                title = deviceName;
            }
            // Separate group keys keep the resource lookup in its own slot group, used only when
            // the fallback runs.
            if (title == null) {
                $composer.startReplaceableGroup(1426385733);
                title = StringResources.stringResource(R.string.bt_title_fallback, $composer);
            } else {
                $composer.startReplaceableGroup(1426384710);
            }
            $composer.end(false);
            CompositionLocalKey typographyLocal = TypographyLocals.localTypography;
            TextAppearance titleStyle = ((TypographySet) $composer.consume(typographyLocal)).headlineSmall;
            TextViews.text(title, null, 0L, 0L, null, 0L, new TextFlags(3), 0L, 2, false, 2, 0, titleStyle, $composer, 0, 3120, 54782);
            // Joins the non-null detail strings with " · ": "Speaker" and null give "Speaker", and
            // two nulls give "".
            String secondary = ListHelpers.joinToString(ArrayHelpers.filterNotNull(new String[]{device.firstDetail, device.secondDetail}), " · ", null, null, null, 62);
            // A non-null status text replaces the details entirely. Only when it is null and the
            // joined details are empty does the hint string show.
            String statusText = deviceStatusText(device, $composer);
            if (statusText == null) {
                $composer.startReplaceableGroup(1268689563);
                if (secondary.length() == 0) {
                    secondary = StringResources.stringResource(R.string.bt_hint, $composer);
                }
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(1426397582);
                $composer.end(false);
                secondary = statusText;
            }
            TextAppearance bodyStyle = ((TypographySet) $composer.consume(typographyLocal)).bodyLarge;
            TextViews.text(secondary, null, color, 0L, null, 0L, new TextFlags(3), 0L, 2, false, 2, 0, bodyStyle, $composer, 0, 3120, 54778);
            // This tests status == Connected rather than isConnected, so the blocked section needs
            // that exact status and device.blocked.
            if (status == ConnectionStatus.Connected && device.blocked) {
                $composer.startReplaceableGroup(1269026564);
                Spacers.spacer($composer, androidx.compose.foundation.layout.d.d(base, 16.0F));
                String text4 = StringResources.stringResource(R.string.bt_blocked, $composer);
                TextAppearance blockedStyle = ((TypographySet) $composer.consume(typographyLocal)).bodyMedium;
                TextViews.text(text4, androidx.compose.foundation.layout.d.m(base, 560.0F), color, 0L, null, 0L, new TextFlags(3), 0L, 0, false,
                        0, 0, blockedStyle, $composer, 48, 0, 65016);
                Spacers.spacer($composer, androidx.compose.foundation.layout.d.d(base, 16.0F));
                // The consent button calls onConsentChange, and its label comes from ResultLambda
                // built with consentingApp, which may be null. ($dirty >> 6 & 0xe) moves
                // onConsentChange's pair from bits 7–9 to bits 1–3.
                ComposeNodes.button(onConsentChange, null, false, null, null, null, null, null,
                        ComposeNodes.composableLambda($composer, 1951998118, new ResultLambda(consentingApp, (byte) 3)), $composer,
                        $dirty >> 6 & 0xe | 0x30000000, 510);
                // The text button with onDeviceClick appears only when a consenting app is known.
                if (consentingApp != null) {
                    $composer.startReplaceableGroup(1269845863);
                    ComposeNodes.textButton(onDeviceClick, null, false, null, null, null, null, StaticContent.secondaryButtonLabel, $composer, 805306374, 510);
                } else {
                    // This key is the same as in the not-blocked branch below, so both empty
                    // branches use one group key.
                    $composer.startReplaceableGroup(1103045031);
                }
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(1103045031);
            }
            $composer.end(false);
            // These two close the column and then the outer box.
            ComposerUtils.endNodeGroups($composer, false, true, false, false);
            ComposerUtils.endNodeGroups($composer, false, true, false, false);
        }
        UpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            // The restart object keeps all five arguments and $changed.
            updateScope.block = new DeviceItemRestarter(device, consentingApp, onConsentChange, onDeviceClick, modifier, $changed);
        }
    }

    // Draw level bars visualization
    public static final void drawLevelBars(DrawScope $this$drawLevelBars, float[] levels, boolean isConnected, long color, float barSpacing) {
        // Exactly 32 bars with 31 gaps fill the width. Width 400 and spacing 4 give (400 − 124) /
        // 32 = 8.625 per bar, and a spacing above width / 31 makes the bar width negative.
        float barWidth = (SizeValues.width($this$drawLevelBars.getSize()) - barSpacing * 31) / 32;
        for (int i = 0; i < 32; i++) {
            // When not connected, or for indices past levels.length, the level is 0. Shorter
            // arrays leave the remaining bars at 0, extra entries are ignored, and a level is a
            // fraction of the height: 0.5 of 100 gives 50.
            float levelValue = isConnected && i < levels.length ? levels[i] : 0.0F;
            float barHeight = SizeValues.height($this$drawLevelBars.getSize()) * levelValue;
            // Bars are at least 2 tall so silent bars still show: level 0.01 at height 100 gives
            // 1, which is raised to 2.
            if (barHeight < 2.0F) {
                barHeight = 2.0F;
            }

            // Each bar starts at i times width plus spacing. In the example above, bar 3 starts at
            // 3 × 12.625 = 37.875.
            float topLeftX = (barWidth + barSpacing) * i;
            // Bars grow up from the bottom edge: a 50-high bar in a 100-high area starts at y 50.
            float topLeftY = SizeValues.height($this$drawLevelBars.getSize()) - barHeight;
            long topLeft = SizeUtils.offset(topLeftX, topLeftY);
            long size = Sizes.of(barWidth, barHeight);
            // Both radii are half the bar width, so a bar's ends are fully rounded. A 2-high bar
            // wider than 2 still gets this radius.
            float cornerX = barWidth / 2.0F;
            float cornerY = barWidth / 2.0F;
            long cornerRadius = GeometryUtils.cornerRadius(cornerX, cornerY);
            DrawScope.drawRoundRect($this$drawLevelBars, color, topLeft, size, cornerRadius, null, 240);
        }
    }

    public static final void DeviceCardContainer(
            DeviceList deviceList,
            ClickCallback onItemClick,
            ClickCallback onItemMenuClick,
            ActionCallback onExpandClick,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(-1952486060);
        // onExpandClick is not compared, so its pair comes only from the caller's $changed.
        int $dirty = $changed | ($composer.changed(deviceList) ? 0x4 : 0x2)
                | ($composer.changedInstance(onItemClick) ? 0x20 : 0x10)
                | ($composer.changedInstance(onItemMenuClick) ? 0x100 : 0x80);
        // 0x493 masks bits 0, 1, 4, 7 and 10, one bit for each of the four arguments plus bit 0.
        if (($dirty & 0x493) == 0x492 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // onExpandClick is both the dismiss action and the button content's callback. The list
            // and both item callbacks go to the body lambda.
            Dialogs.alertDialog(onExpandClick,
                    ComposeNodes.composableLambda($composer, 651717644, new CardLambdaOne(onExpandClick, (byte) 5)), null, null,
                    StaticContent.dialogTitle,
                    ComposeNodes.composableLambda($composer, -1244399833, new CardLambdaTwo(deviceList, onItemClick, onItemMenuClick, (byte) 5)),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, $composer, 1769526, 16284);
        }
        UpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            // The restart object keeps the four arguments and $changed.
            updateScope.block = new CardContainerRestarter(deviceList, onItemClick, onItemMenuClick, onExpandClick, $changed, (byte) 0);
        }
    }

    // Keeps devices whose name or address holds the query (every word of it, if it has any), then sorts them by the mode
    public static final List filterDevices(List devices, String query, SearchMode mode, ClickCallback deviceName, ClickCallback deviceAddress) {
        // Splits the query on runs of whitespace by walking the matcher. With no match, the whole
        // query is the only word.
        Pattern pattern = Pattern.compile("\\s+");
        pattern.getClass();
        // getClass() on a null pattern or query throws NullPointerException here, before any work
        // is done.
        query.getClass();
        StringSearch.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(query);
        List words;
        if (!matcher.find()) {
            // A query with no whitespace, such as "pixel", becomes the single word "pixel".
            words = ArrayUtils.listOf(query.toString());
        } else {
            // Every piece between whitespace runs is kept, even an empty one: "  ab  12" gives "",
            // "ab" and "12" because the first run starts at index 0.
            ArrayList parts = new ArrayList<>(10);
            int index = 0;
            do {
                parts.add(query.subSequence(index, matcher.start()).toString());
                index = matcher.end();
            } while (matcher.find());
            // The tail after the last run is always added, so "ab " ends with an empty word.
            parts.add(query.subSequence(index, query.length()).toString());
            words = parts;
        }

        // Only words with at least one letter or digit take part, so "", "-" and "·" drop out
        // while "ab" and "12" stay.
        ArrayList matches = new ArrayList<>();
        for (Object word : words) {
            String text = (String) word;
            for (int i = 0; i < text.length(); i++) {
                if (Character.isLetterOrDigit(text.charAt(i))) {
                    matches.add(word);
                    break;
                }
            }
        }

        // When isBlank reports the query blank, no filtering happens and every device goes on to
        // sorting.
        if (!StringSearch.isBlank(query)) {
            // When no word has a letter or digit, as with "--", matching falls back to the whole
            // trimmed query.
            if (matches.isEmpty()) {
                ArrayList filtered = new ArrayList<>();
                for (Object device : devices) {
                    // The query is trimmed again for each test. A device is kept when its name or
                    // its address contains the trimmed query.
                    if (!StringSearch.contains((CharSequence) deviceName.invoke(device), StringSearch.trim(query).toString(), true)
                            && !StringSearch.contains((CharSequence) deviceAddress.invoke(device), StringSearch.trim(query).toString(), true)) {
                        continue;
                    }
                    filtered.add(device);
                }
                devices = filtered;
            } else {
                // Otherwise a device stays only if every kept word is found in its name or in its
                // address. Words may split between the two: for "pixel 4a", a device named "my
                // pixel" whose address contains "4a" is kept.
                ArrayList filtered = new ArrayList<>();
                nextDevice:
                for (Object device : devices) {
                    String name = (String) deviceName.invoke(device);
                    String address = (String) deviceAddress.invoke(device);
                    if (!matches.isEmpty()) {
                        int size = matches.size();
                        int i = 0;
                        while (i < size) {
                            Object element = matches.get(i);
                            i++;
                            String word = (String) element;
                            if (!StringSearch.contains(name, word, true) && !StringSearch.contains(address, word, true)) {
                                // One missing word skips to the next device through the labelled
                                // continue, so the device is never added.
                                continue nextDevice;
                            }
                        }
                    }
                    filtered.add(device);
                }
                devices = filtered;
            }
        }

        // The sort is picked by ordinal. 0 and 1 both sort by name through SelectorComparator
        // variants 0 and 1, and 2 sorts by address, then by name for equal addresses.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ClickCallback[] selectors = {new ValueMapper(deviceAddress, (byte) 1), new ValueMapper(deviceName, (byte) 2)};
                    return ListHelpers.sortedWith(devices, new CompoundComparator(selectors, (byte) 0));
                }
                // Any other ordinal reaches ControlFlow.noWhenBranchMatched before the null
                // return.
                ControlFlow.noWhenBranchMatched();
                return null;
            }
            return ListHelpers.sortedWith(devices, new SelectorComparator(deviceName, (byte) 1));
        }
        return ListHelpers.sortedWith(devices, new SelectorComparator(deviceName, (byte) 0));
    }
}
