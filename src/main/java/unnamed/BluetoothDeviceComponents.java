package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import java.util.Set;

public abstract class BluetoothDeviceComponents {

    // --- state accessors for remembered values ---
    public static final boolean readBoolean(final ValueState s) { return (Boolean) s.getValue(); }

    public static final String readString(final ValueState s) { return (String) s.getValue(); }

    public static final boolean readEnabledFlag(final ValueState s) { return (Boolean) s.getValue(); }

    public static final void setEnabledFlag(final ValueState s, final boolean value) { s.setValue(value); }

    public static final boolean readVisibleFlag(final ValueState s) { return (Boolean) s.getValue(); }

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
        composer.startRestartGroup(-1492489826);
        final int $dirty = $changed | (composer.changedInt(icon) ? 4 : 2) | (composer.changedInstance(onSuccess) ? 32 : 16);
        // Each argument owns three bits starting at bit 1: slot n has 2 << 3n for "unchanged" and
        // 4 << 3n for "changed", and bit 0 forces recomposition. Here 146 = 2 (icon) + 16
        // (onSuccess) + 128 (onError). onError's bit comes only from $changed, so the call skips
        // only when the caller reports onError unchanged.
        if (($dirty & 147) == 146 && composer.isSkipping()) composer.skipToGroupEnd();
        else
            Dialogs.alertDialog(onError, ComposeSupport.lambda(composer, 1690818646, new CallbackButtonContent(onError, (byte) 6)), null, null, DialogTitles.labelTitle, ComposeSupport.lambda(composer, -767886991, new LabeledIconContent(onSuccess, icon, (byte) 1)), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 16284);
        final RestartScope endRestartGroup = composer.endRestartGroup();
        // A null scope means the group needs no restart. Otherwise the block re-invokes this
        // function with the same arguments and the original $changed.
        if (endRestartGroup != null) endRestartGroup.updateBlock = new LabeledIconRestart(icon, onSuccess, onError, $changed);
    }

    /**
     * Column whose height is a fraction kept in shared preferences per key and orientation; the optional drag
     * handle changes and stores it. The content receives the height clamped to [48, 60% of the screen height].
     */
    public static final void SavedFloatSlider(final String key, final boolean isLandscape, final float defaultFraction, final long color, boolean expanded, final ContentBlock modifier, final UiComposer composer, final int $changed, final int $default) {
        int $changed1;
        composer.startRestartGroup(1781605495);
        $changed1 = (composer.changedBoolean(isLandscape) ? 32 : 16) | $changed;
        if (($changed & 384) == 0) $changed1 |= composer.changedFloat(defaultFraction) ? 256 : 128;
        if (($changed & 3072) == 0) $changed1 |= composer.changedLong(color) ? 2048 : 1024;
        final boolean expandedDefault = ($default & 16) != 0;
        if (expandedDefault) $changed1 |= 24576;
        else $changed1 |= composer.changedBoolean(expanded) ? 16384 : 8192;
        // 74898 is the sum of the unchanged bits of key (2), isLandscape (16), defaultFraction
        // (128), color (1024), expanded (8192) and modifier (65536). Key and modifier are judged
        // only by the bits the caller put in $changed. A defaulted expanded counts as unchanged
        // because 24576 includes 8192.
        if (($changed1 & 74899) == 74898 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            // Defaulting happens after the skip check and before any use, so the restart block
            // below captures true rather than the value passed in.
            if (expandedDefault) expanded = true;

            final Context context = (Context) composer.consume(PlatformLocals.context);
            composer.startReplaceGroup(1849434622);
            Object prefs = composer.rememberedValue();
            final EmptySentinel empty = ComposerSlots.EMPTY;
            if (prefs == empty) {
                // The preferences are opened once and remembered; mode 0 is Context.MODE_PRIVATE.
                prefs = context.getSharedPreferences("garnetro_ui", 0);
                composer.updateRememberedValue(prefs);
            }
            final SharedPreferences prefs2 = (SharedPreferences) prefs;
            composer.end(false);

            // Key "sheet" gives "sheet_landscape" or "sheet_portrait", so each orientation keeps
            // its own stored value.
            final String prefKey = ComposeHelpers.concat(key, "_", isLandscape ? "landscape" : "portrait");

            final Configuration configuration = (Configuration) composer.consume(PlatformLocals.configuration);
            // The limit is 60% of the current screen height in dp, e.g. 640 dp gives 384. The
            // configuration is read on each composition, so rotation changes the limit.
            float maxSheetHeightDp = configuration.screenHeightDp * 0.6F;
            final float minSheetHeightDp = 48.0F;
            // Screens shorter than 80 dp give a 60% limit under 48 (70 dp gives 42). Raising it
            // keeps min ≤ max, so the clamp range is never inverted.
            if (maxSheetHeightDp < minSheetHeightDp) maxSheetHeightDp = minSheetHeightDp;

            composer.startReplaceGroup(5004770);
            // The value is re-read only when prefKey differs: on the first call, after rotation,
            // or with a new key. This keeps a height changed by dragging from being replaced by
            // the stored one on every recomposition.
            final boolean invalid = composer.changedValue(prefKey);
            Object fractionState = composer.rememberedValue();
            if (invalid || fractionState == empty) {
                // defaultFraction is used only when nothing is stored under prefKey yet.
                final float storedFraction = prefs2.getFloat(prefKey, defaultFraction);
                final int stateMarker = StateFlags.marker;
                final FloatCell createdState = new FloatCell(storedFraction);
                composer.updateRememberedValue(createdState);
                fractionState = createdState;
            }

            final FloatCell sheetFractionState = (FloatCell) fractionState;
            composer.end(false);

            composer.startReplaceGroup(-483455358);
            final LayoutPolicy Column2 = ColumnLayout.columnPolicy(Arrangements.top, Alignments.startHorizontal, composer);
            composer.startReplaceGroup(-1323940314);
            final int compositeKeyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.currentLocals();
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
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash))
                ComposeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompLocal);
            ComposeHelpers.materializeContent(composer, content, composer, 0, 2058660585);

            // Each branch opens its own replace group with a distinct key, so toggling expanded
            // swaps the handle's slots instead of misreading them. The shared end below closes
            // whichever group was opened.
            if (expanded) {
                composer.startReplaceGroup(-1584054501);
                final UiModifier dragHandleModifier = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.a, 16.0F);
                final Float maxHeightKey = maxSheetHeightDp;

                // The drag gesture is remembered until the preferences, key, state or height limit change.
                composer.startReplaceGroup(-1224400529);
                // The gesture captures prefs, prefKey, the state and the limit. Rebuilding it when
                // any of them changes keeps a drag from writing under the old key or clamping to
                // the old limit.
                final boolean gestureInvalid = composer.changedInstance(prefs2) | composer.changedValue(prefKey) | composer.changedValue(sheetFractionState) | composer.changedFloat(maxSheetHeightDp);
                Object gesture = composer.rememberedValue();
                if (gestureInvalid || gesture == empty) {
                    gesture = new DragHandleGesture(prefs2, prefKey, sheetFractionState, maxSheetHeightDp, null);
                    composer.updateRememberedValue(gesture);
                }
                final SuspendHandler dragHandler = (SuspendHandler) gesture;
                composer.end(false);

                final PointerSettings pointerSettings = PointerDefaults.settings;
                // prefKey and the boxed limit are the pointer-input keys, so the running gesture
                // restarts when the orientation key or the screen limit changes.
                final UiModifier handleAreaModifier = dragHandleModifier.then(new SuspendPointerInputElement(prefKey, maxHeightKey, dragHandler, 4));
                BoxAlignment dragHandleAlignment = Alignments.center;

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

                final UiModifier handleShapeModifier = androidx.compose.foundation.layout.d.j(root, 36.0F, 4.0F);
                BoxLayout.emptyBox(androidx.compose.foundation.a.a(ModifierClip.clip(handleShapeModifier, CornerShapes.pill), color, ShapeConstants.rectangle), composer, 0);

                // These four ends, innermost first, must mirror the starts of the handle box
                // above; the end(true) closes the node.
                composer.end(false);
                composer.end(true);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1975936203);
            }
            composer.end(false);

            // The remembered fraction times the screen height, clamped. With screenHeightDp 700 the
            // range is [48, 420], so a stored 0.5 gives 350 and a stored 0.9 gives 420.
            final float addedDp = RangeMath.coerceIn(sheetFractionState.floatValue() * configuration.screenHeightDp, minSheetHeightDp, maxSheetHeightDp);
            modifier.invoke(new DpAmount(addedDp), composer, 48);

            // These ends must mirror the starts at the top of the outer column, innermost first.
            composer.end(false);
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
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
        final int $dirty = $changed | (composer.changedValue(value) ? 4 : 2) | (composer.changedValue(label) ? 256 : 128) | (composer.changedValue(modifier) ? 2048 : 1024);
        // 1170 = 2 (value) + 16 (onValueChange) + 128 (label) + 1024 (modifier). onValueChange's
        // bit comes only from $changed.
        if (($dirty & 1171) == 1170 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            composer.startReplaceGroup(1849434622);
            // One tracker is remembered per call site across recompositions. The field and the
            // trailing content share it, so both see the same interaction state.
            Object micBusy = composer.rememberedValue();
            if (micBusy == ComposerSlots.EMPTY) {
                micBusy = new InteractionTracker();
                composer.updateRememberedValue(micBusy);
            }
            final InteractionTracker micBusy2 = (InteractionTracker) micBusy;
            composer.end(false);

            final KeyboardHandle focusRequester = KeyboardLocals.current(composer);

            final TextAppearance textStyle = (TextAppearance) composer.consume(TextComponents.localStyle);
            final LocalKey txtLocal = ColorLocals.colors;
            // $dirty & 14 forwards value's bits as slot 0. ($dirty >> 3 & 896) moves modifier's
            // bits from slot 3 (mask 7168) to slot 2, its position in outlinedField, so 2048
            // becomes 256.
            ComposeSupport.outlinedField(value, onValueChange, modifier, false, TextAppearance.copyWithColor(textStyle, ((Palette) composer.consume(txtLocal)).onSurface, 0L, null, null, 0L, 0L, null, 16777214), null, null, true, 0, 0, null, null, micBusy2, new SolidBrush(((Palette) composer.consume(txtLocal)).primary), ComposeSupport.lambda(composer, -807769910, new TextFieldTrailingContent(value, micBusy2, focusRequester, label, onValueChange)), composer, $dirty & 14 | 100663344 | ($dirty >> 3 & 896), 199680, 7896);
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateBlock = new TextFieldRestart(value, onValueChange, label, modifier, $changed, (byte) 1);
    }

    /**
     * Settings dialog; all values and callbacks come from the caller, {@code onDismiss} closes it.
     */
    public static final void ShowSettingsDialog(final SettingsChoice listState, final SettingsVariant lazyListState, final String bleStatus, final ActionCallback onScanBle, final String bleDeviceLabel, final ActionCallback onDeviceControlsClick, final ActionCallback onHhChannelsClick, final ActionCallback onHvccSyncClick, final int hvccStatus, final ActionCallback onDeviceRestartClick, final boolean microphoneEnabled, final ClickCallback onMicrophoneEnabledChange, final boolean appPrimaryFloatingPanelEnabled, final ClickCallback onAppPrimaryFloatingPanelEnabledChange, final boolean appSecondaryFloatingPanelEnabled, final ClickCallback onAppSecondaryFloatingPanelEnabledChange, final boolean appTertiaryFloatingPanelEnabled, final ClickCallback onAppTertiaryFloatingPanelEnabledChange, final Boolean hintsEnabled, final ClickCallback onHintsEnabledChange, final ActionCallback onHelpClick, final ActionCallback onDismiss, final UiComposer composer, final int $changed) {
        composer.startRestartGroup(-1800634078);
        // Enum arguments are compared by ordinal. The callbacks in the first ten slots (onScanBle,
        // onDeviceControlsClick, onHhChannelsClick, onHvccSyncClick, onDeviceRestartClick) are
        // judged only by the bits the caller put in $changed.
        final int $dirty = $changed | (composer.changedInt(listState.ordinal()) ? 4 : 2) | (composer.changedInt(lazyListState.ordinal()) ? 32 : 16) | (composer.changedValue(bleStatus) ? 256 : 128) | (composer.changedValue(bleDeviceLabel) ? 16384 : 8192) | (composer.changedInt(hvccStatus) ? 67108864 : 33554432);
        // Arguments eleven to twenty get a second word with the same three-bit layout, starting
        // again at slot 0 with microphoneEnabled.
        final int $dirty1 = (composer.changedBoolean(microphoneEnabled) ? 4 : 2) | (composer.changedInstance(onMicrophoneEnabledChange) ? 32 : 16) | (composer.changedBoolean(appPrimaryFloatingPanelEnabled) ? 256 : 128) | (composer.changedInstance(onAppPrimaryFloatingPanelEnabledChange) ? 2048 : 1024) | (composer.changedBoolean(appSecondaryFloatingPanelEnabled) ? 16384 : 8192) | (composer.changedInstance(onAppSecondaryFloatingPanelEnabledChange) ? 131072 : 65536) | (composer.changedBoolean(appTertiaryFloatingPanelEnabled) ? 1048576 : 524288) | (composer.changedInstance(onAppTertiaryFloatingPanelEnabledChange) ? 8388608 : 4194304) | (!composer.changedValue(hintsEnabled) ? 33554432 : 67108864) | (composer.changedInstance(onHintsEnabledChange) ? 536870912 : 268435456);
        // Both words must report every tracked argument unchanged. $dirty1 has no caller bits, so
        // its force bit is always clear and its slots come only from the comparisons above.
        if (($dirty & 306783379) == 306783378 && ($dirty1 & 306783379) == 306783378 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            final HapticHandle hapticFeedback = (HapticHandle) composer.consume(UiLocals.haptics);

            Dialogs.alertDialog(onDismiss, ComposeSupport.lambda(composer, -657092758, new CallbackButtonContent(onDismiss, (byte) 0)), null, null, DialogTitles.settingsTitle, ComposeSupport.lambda(composer, -1425958033, new SettingsDialogLambda(listState, onHhChannelsClick, lazyListState, onHvccSyncClick, bleStatus, onScanBle, bleDeviceLabel, onDeviceControlsClick, hvccStatus, onDeviceRestartClick, microphoneEnabled, onMicrophoneEnabledChange, appPrimaryFloatingPanelEnabled, onAppPrimaryFloatingPanelEnabledChange, appSecondaryFloatingPanelEnabled, onAppSecondaryFloatingPanelEnabledChange, appTertiaryFloatingPanelEnabled, onAppTertiaryFloatingPanelEnabledChange, hintsEnabled, onHintsEnabledChange, onHelpClick, hapticFeedback)), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 16284);
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateBlock = new SettingsDialogLambda(listState, lazyListState, bleStatus, onScanBle, bleDeviceLabel, onDeviceControlsClick, onHhChannelsClick, onHvccSyncClick, hvccStatus, onDeviceRestartClick, microphoneEnabled, onMicrophoneEnabledChange, appPrimaryFloatingPanelEnabled, onAppPrimaryFloatingPanelEnabledChange, appSecondaryFloatingPanelEnabled, onAppSecondaryFloatingPanelEnabledChange, appTertiaryFloatingPanelEnabled, onAppTertiaryFloatingPanelEnabledChange, hintsEnabled, onHintsEnabledChange, onHelpClick, onDismiss, $changed);
    }

    /** Icon + title + subtitle row; the whole row is a tap target when onClick != null. */
    public static final void IconTitleRow(final IconImage icon, final String title, final String subtitle, final ActionCallback onClick, final UiComposer composer, final int $changed, final int $default) {
        composer.startRestartGroup(-1310994171);
        final int $dirty = $changed | (composer.changedValue(icon) ? 4 : 2) | (composer.changedValue(title) ? 32 : 16) | (composer.changedValue(subtitle) ? 256 : 128) | (($default & 8) != 0 ? 3072 : composer.changedInstance(onClick) ? 2048 : 1024);
        ActionCallback onClick2 = onClick;
        if (($dirty & 1171) == 1170 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            // When bit 8 of $default is set, the onClick argument is ignored and the row gets no
            // click modifier; 3072 marks it unchanged for the skip check.
            if (($default & 8) != 0) onClick2 = null;

            // The clip precedes the click modifier, so the press indication stays inside the 8 dp
            // rounded shape.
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
            IconComponent.icon(icon, null, null, 0L, composer, $dirty & 14 | 48, 12);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.l(UiModifierRoot.INSTANCE, 16.0F));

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

            final TextAppearance titleStyle = ((TypeScale) composer.consume(TypographyLocals.typography)).titleStyle;
            // $dirty >> 3 & 14 moves title's bits from slot 1 to slot 0 of text.
            TextComponents.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, $dirty >> 3 & 14, 0, 65534);

            TextAppearance captionStyle = ((TypeScale) composer.consume(TypographyLocals.typography)).bodyStyle;
            // $dirty >> 6 & 14 moves subtitle's bits from slot 2 to slot 0. The subtitle uses
            // onSurface at 60% alpha.
            TextComponents.text(subtitle, null, ColorOps.withAlpha(0.6F, ((Palette) composer.consume(ColorLocals.colors)).onSurface), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, $dirty >> 6 & 14, 0, 65530);

            // This closes the text column first, then the row.
            ComposeHelpers.closeContainer(composer, false, true, false, false);
            ComposeHelpers.closeContainer(composer, false, true, false, false);
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        // The restart receives onClick2, so after defaulting it carries null, together with the
        // unchanged $default.
        if (endRestartGroup != null) endRestartGroup.updateBlock = new IconTitleRowRestart(icon, title, subtitle, onClick2, $changed, $default);
    }

    /** Icon + title + subtitle + trailing switch; the row and the switch share one toggle. */
    public static final void IconTitleSwitchRow(final IconImage icon, final String title, final String subtitle, final boolean checked, final ClickCallback onCheckedChange, final UiComposer composer, final int $changed) {
        composer.startRestartGroup(-1668490570);
        final int $dirty = $changed | (composer.changedValue(icon) ? 4 : 2) | (composer.changedValue(title) ? 32 : 16) | (composer.changedValue(subtitle) ? 256 : 128) | (composer.changedBoolean(checked) ? 2048 : 1024) | (composer.changedInstance(onCheckedChange) ? 16384 : 8192);
        if (($dirty & 9363) == 9362 && composer.isSkipping()) composer.skipToGroupEnd();
        else {
            final UiModifier rowModifier = ModifierClip.clip(androidx.compose.foundation.layout.d.a, CornerShapes.rounded(8.0F));
            composer.startReplaceGroup(-1633490746);
            // The toggle captures both onCheckedChange and the current checked value. It is
            // rebuilt when either argument's changed bit is set (16384 in slot 4, 2048 in slot 3);
            // otherwise a tap would keep using the checked value from before the last flip.
            final boolean invalid = ($dirty & 57344) == 16384 || (($dirty & 7168) == 2048);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerSlots.EMPTY) {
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

            // The weight lets the text column take the remaining width, which pushes the switch to
            // the row's end.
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
            // Shifting by 9 moves checked (slot 3) and onCheckedChange (slot 4) to the switch's
            // slots 0 and 1, so 2048 becomes 4 and 16384 becomes 32. The mask 126 drops the force
            // bit.
            SwitchComponent.toggle(checked, onCheckedChange, null, false, null, null, composer, $dirty >> 9 & 126, 124);
            // This closes the row opened for the whole switch line; the text column was closed
            // before the trailing spacer.
            ComposeHelpers.closeContainer(composer, false, true, false, false);
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateBlock = new SwitchRowRestart(icon, title, subtitle, checked, onCheckedChange, $changed);
    }

    public static final float smallPadding = 16.0F;

    public static final float cardSpacing = 32.0F;

    public static final long accentColor = ColorFactory.fromLong(4294928973L);

    public static final Set defaultApps = SetUtils.setOf(new SourceTab[]{SourceTab.Videos, SourceTab.YandexMusic, SourceTab.Bluetooth});

    /**
     * This must stay below defaultApps. Static fields initialise in textual order, so moving this
     * line above it would pass null.
     */
    public static final TabConfig defaultAppConfig = new TabConfig(SourceTab.Default, BluetoothDeviceComponents.defaultApps);
}
