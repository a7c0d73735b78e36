/*
 * Builds the Compose UI pieces of a screen for Bluetooth devices and playback: an icon-and-label
 * row, a two-colour text logo, two alert dialogs (one for a tab configuration, one for a device
 * list), an action-button surface, a position slider with duration labels, a device list item and
 * a toggle row. Each composable takes the caller's Composer and a $changed bitmask. It opens a
 * restart group and skips its body when every checked argument is reported unchanged. Otherwise it
 * emits layout nodes or hands a remembered content lambda to a Surface or AlertDialog, then
 * registers a block that re-invokes it with the same arguments. drawDeviceItem combines
 * isConnected and deviceStatusText to work out the title and subtitle before it delegates to
 * settingsToggleCard. The static tab set, the default tab configuration and the accent colour are
 * shared class-wide, and the accent colour is read by drawLogo.
 */
package unnamed;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;

import com.garnetro.app.R;
import java.util.List;
import java.util.Set;

public abstract class BluetoothDeviceComponents {
    /**
     * The three tabs enabled by default, used to build defaultAppConfig below.
     */
    public static final Set defaultApps = SetUtils.setOf(new SourceTab[]{SourceTab.Videos, SourceTab.YandexMusic, SourceTab.Bluetooth});
    /**
     * Declared after defaultApps because static fields initialise in textual order; placed above
     * it, this would capture a null set.
     */
    public static final TabConfig defaultAppConfig = new TabConfig(SourceTab.defaultSource, BluetoothDeviceComponents.defaultApps);
    /**
     * Colour applied to the "Wave" half of the logo in drawLogo.
     */
    public static final long accentColor = ColorUtils.fromLong(4294928973L);
    public static final float cardSpacing = 32.0F;

    /**
     * Draws the icon followed by a one-style label in a vertically centred row, with the gap, icon
     * size and text style switching on screen orientation.
     */
    public static final void drawIconLabel(TextStyleSpec icon, String label, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1695734631);
        // Each argument takes its own group of bits: icon reports 4 when changed and 2 when not,
        // and label reports 32 or 16. Example: with neither changed and $changed 0, $dirty is 2|16
        // = 18.
        int $dirty = $changed | ($composer.changed(icon) ? 4 : 2) | ($composer.changed(label) ? 32 : 16);
        // The mask 0x13 keeps bits 0, 1 and 4, so the body is skipped only when both arguments are
        // reported unchanged (value 18), bit 0 is clear, and the composer allows skipping.
        if (($dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The size values below choose
            // their larger option in landscape.
            boolean landscape = ((Configuration) $composer.consume(CompositionLocals.LocalConfiguration)).orientation == 2;
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            // The row's horizontal arrangement is built from this value: 6 in landscape, 4
            // otherwise.
            float min = landscape ? 6.0F : 4.0F;
            CornerSize shape = new CornerSize(min);
            $composer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(shape, centerVertically, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int keyHash = $composer.compoundKeyHash;
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalScope();
            NodeFactory factory = ComposeUiNodeCompanion.Constructor;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            ComposableLambda materializer = ComposeRuntime.materializerOf(companion);
            // Reuses the existing layout node on recomposition and creates one only while
            // inserting. The measure policy and composition locals are then written into that
            // node.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeUiNodeCompanion.SetMeasurePolicy, rowMeasurePolicy);
            Updater.set($composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap);
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            // The composite key hash is written only on first insertion or when it differs from
            // the remembered value, which avoids a redundant update on every recomposition.
            if ($composer.inserting || !StringEqualityHelper.areEqual($composer.rememberedValue(), keyHash)) {
                ActionCallbacks.updateCompositeKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            ActionCallbacks.materializeModifier(0, materializer, new SkippableUpdater($composer), $composer, 2058660585);
            // The icon is 18 in landscape and 16 otherwise. The mask $dirty & 0xe forwards the
            // icon's change bits to the callee's first argument slot.
            Icons.Icon(icon, null, androidx.compose.foundation.layout.d.i(companion, landscape ? 18.0F : 16.0F), 0L, $composer,
                    $dirty & 0xe | 0x30, 8);
            TextStyle style;
            // Each branch opens its own group key, so switching orientation replaces the group's
            // contents instead of mismatching slots from the other branch.
            if (landscape) {
                $composer.startReplaceableGroup(4693508);
                style = (TextStyle) $composer.consume(TextComponents.LocalTextStyle);
            } else {
                $composer.startReplaceableGroup(4694728);
                style = ((SlotConfig) $composer.consume(SlotResolver.defaultSelector)).titleStyle;
            }
            $composer.end(false);
            // Shifting $dirty right by 3 moves label's change bits (16/32) into the first argument
            // slot of Text (2/4), where label is passed.
            TextComponents.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, style, $composer, $dirty >> 3 & 0xe, 3072, 57342);
            ActionCallbacks.endNodeGroups($composer, false, true, false, false);
        }
        // endRestartGroup returns null when nothing in the body can trigger recomposition.
        // Otherwise the block stores the arguments so the runtime can re-run just this function.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TaggedLambda((byte) 3, $changed, icon, label);
        }
    }

    /**
     * Draws the logo row: a vector image, a spacer, then bold text of "Multi" followed by "Wave"
     * in accentColor.
     */
    public static final void drawLogo(int $changed, Composer $composer) {
        $composer.startRestartGroup(-1270209406);
        // There are no tracked arguments, so the body is skipped only when the caller reports no
        // forced changes ($changed == 0).
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            boolean landscape = ((Configuration) $composer.consume(CompositionLocals.LocalConfiguration)).orientation == 2;
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            $composer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.Start, centerVertically, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int keyHash = $composer.compoundKeyHash;
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalScope();
            NodeFactory factory = ComposeUiNodeCompanion.Constructor;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            ComposableLambda materializer = ComposeRuntime.materializerOf(companion);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeUiNodeCompanion.SetMeasurePolicy, rowMeasurePolicy);
            Updater.set($composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap);
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            if ($composer.inserting || !StringEqualityHelper.areEqual($composer.rememberedValue(), keyHash)) {
                ActionCallbacks.updateCompositeKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            ActionCallbacks.materializeModifier(0, materializer, new SkippableUpdater($composer), $composer, 2058660585);
            // The image is 32 in landscape and 26 otherwise. The spacer after it is 10 or 8.
            ImageKt.Image(VectorResources.vectorResource($composer),
                    androidx.compose.foundation.layout.d.i(companion, landscape ? 32.0F : 26.0F), null, 0.0F, null,
                    $composer, 48, 120);
            SpacerKt.Spacer($composer, androidx.compose.foundation.layout.d.l(companion, landscape ? 10.0F : 8.0F));
            // "Multi" in the default color, "Wave" in the accent color
            AnnotatedStringBuilder annotatedString = new AnnotatedStringBuilder();
            annotatedString.append("Multi");
            int pushStyle = annotatedString.pushStyle(new SpanStyle(accentColor, 0L, null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, 65534));
            // The pop sits in finally so the style pushed for "Wave" is removed even if append
            // throws, keeping the builder's style stack balanced.
            try {
                annotatedString.append("Wave");
            } finally {
                annotatedString.pop(pushStyle);
            }
            // The logo text is bold and gets a value of -0.5 sp along with it.
            TextComponents.AnnotatedText(annotatedString.toAnnotatedString(), null, 0L, 0L, FontWeight.Bold,
                    TextUnitKt.getSp(-0.5), 0L, 0, false, 0, 0, null, null, null, $composer, 196608, 0, 261982);
            ActionCallbacks.endNodeGroups($composer, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LogoLambda($changed, (byte) 12);
        }
    }

    /**
     * Shows an alert dialog for choosing tabs. onPickDefault is passed both as the first dialog
     * argument and into the first content lambda, and the config and onPick go into the body
     * lambda.
     */
    public static final void drawSectionContainer(TabConfig config, ClickCallback onPick, ActionCallback onPickDefault,
            Composer $composer, int $changed) {
        $composer.startRestartGroup(1534848675);
        // Only config and onPick are compared here. The mask 0x93 also keeps bit 7 (value 128),
        // which must come from the caller in $changed for the skip value 146 to match.
        if ((($changed | ($composer.changedInstance(config) ? 4 : 2) | ($composer.changedInstance(onPick) ? 32 : 16)) & 0x93) == 146
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            DialogKt.AlertDialog(onPickDefault,
                    ComposeRuntime.rememberComposableLambda($composer, 181546219, new ActionLambda(onPickDefault, (byte) 1)),
                    null, null, DialogIcons.sectionIcon,
                    ComposeRuntime.rememberComposableLambda($composer, -1943042320, new TaggedLambda(config, onPick, (byte) 0)),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, $composer, 1769526, 16284);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new IndexedLambda(config, onPick, onPickDefault, $changed, (byte) 1);
        }
    }

    /**
     * Wraps a surface-coloured Surface around one remembered content lambda that receives every
     * argument plus the theme's primary colour. The content lambda does all of the button's layout
     * and handles its callbacks.
     */
    public static final void drawActionButton(ActionCallback onClick, boolean enabled, boolean selected, boolean trailingChevron,
            Object highlight, boolean icon, ClickCallback onToggleWavefill, ActionCallback wavefillColor, boolean wavefillColorAlt,
            ActionCallback interactive, ActionCallback onToggleInteractive, Composer $composer, int $changed) {
        $composer.startRestartGroup(-506715303);
        // Ten arguments are checked at 3 bits each. Each "unchanged" bit (2, 16, 128, … 268435456)
        // sums to 0x12492492, the value 306783378 the masked result must equal.
        // onToggleInteractive takes no part in this test.
        if ((($changed | ($composer.changedInstance(onClick) ? 4 : 2) | ($composer.changed(enabled) ? 32 : 16)
                | ($composer.changed(selected) ? 256 : 128) | ($composer.changed(trailingChevron) ? 2048 : 1024)
                | ($composer.changedInstance(highlight) ? 16384 : 8192) | ($composer.changed(icon) ? 131072 : 65536)
                | ($composer.changedInstance(onToggleWavefill) ? 1048576 : 524288)
                | ($composer.changedInstance(wavefillColor) ? 8388608 : 4194304)
                | ($composer.changed(wavefillColorAlt) ? 67108864 : 33554432)
                | ($composer.changedInstance(interactive) ? 536870912 : 268435456)) & 0x12492493) == 306783378
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            CompositionLocal localColorScheme = ColorSchemeKt.LocalColorScheme;
            // The primary colour is read here, in the outer scope, and handed to the content
            // lambda as a plain long.
            long primary = ((ColorScheme) $composer.consume(localColorScheme)).primary;
            SurfaceKt.Surface(null, null, ((ColorScheme) $composer.consume(localColorScheme)).surface, 0L, 0.0F, 0.0F,
                    ComposeRuntime.rememberComposableLambda($composer, 139367966,
                            new ActionButtonLambda(icon, onToggleWavefill, selected, primary, onToggleInteractive, highlight,
                                    wavefillColorAlt, onClick, enabled, interactive, wavefillColor, trailingChevron)),
                    $composer, 12582912, 123);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ActionButtonUpdate(onClick, enabled, selected, trailingChevron, highlight, icon,
                    onToggleWavefill, wavefillColor, wavefillColorAlt, interactive, onToggleInteractive, $changed);
        }
    }

    /**
     * Draws a full-width slider from 0 to max, with formatted time labels for the current position
     * and for max, right-aligned in a row underneath.
     */
    public static final void drawRangeSlider(long min, long max, ClickCallback onSelect, long secondaryTextColor, Modifier modifier,
            Composer $composer, int $changed) {
        Integer zero = 0;
        $composer.startRestartGroup(-2130386294);
        // min, max and onSelect always take their change bits from the composer. The next two
        // arguments are checked only when the caller left their bits in $changed at zero.
        int $dirty = ($composer.changed(min) ? 4 : 2) | $changed | ($composer.changed(max) ? 32 : 16)
                | ($composer.changedInstance(onSelect) ? 256 : 128);
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(secondaryTextColor) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(modifier) ? 16384 : 8192;
        }
        // The mask 0x2493 keeps bits 0, 1, 4, 7, 10 and 13. The value 9362 (0x2492) means all five
        // arguments are unchanged and bit 0 is clear.
        if (($dirty & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startReplaceableGroup(1849434622);
            Object remembered = $composer.rememberedValue();
            SingletonObject empty = Composers.Empty;
            // The drag state is created once on first composition and then reused from the slot
            // table on later passes.
            if (remembered == empty) {
                // With a NeverEqual policy, every write counts as a change, even one equal to the
                // current value.
                remembered = MutableStates.mutableStateOf(null, StateOptions.NeverEqual);
                $composer.updateRememberedValue(remembered);
            }
            // Value being dragged, or null when the slider is idle
            MutableState dragValue = (MutableState) remembered;
            $composer.end(false);
            Long value = (Long) dragValue.getValue();
            // While dragging, the dragged value is shown; when idle (null), min is shown. Either
            // one is clamped into 0..max. Example: idle with min 150000 and max 120000 gives
            // position 120000, so both labels show the same time.
            long position = Utils.coerceIn(value != null ? value.longValue() : min, 0L, max);
            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, Alignments.Start, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int keyHash = $composer.compoundKeyHash;
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalScope();
            NodeFactory factory = ComposeUiNodeCompanion.Constructor;
            ComposableLambda materializer = ComposeRuntime.materializerOf(modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
            Updater.set($composer, setMeasurePolicy, measurePolicy);
            NodeSetter setLocals = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
            Updater.set($composer, setLocals, localMap);
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            if ($composer.inserting || !StringEqualityHelper.areEqual($composer.rememberedValue(), keyHash)) {
                ActionCallbacks.updateCompositeKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            ActionCallbacks.materializeModifierBoxed($composer, materializer, $composer, zero, 2058660585);
            float value3 = position;
            // The slider's range always starts at 0, matching the lower clamp bound used for
            // position.
            ValueRange range = new ValueRange(0.0F, max);
            FillElement fillWidth = androidx.compose.foundation.layout.d.a;
            Modifier sliderModifier = androidx.compose.foundation.layout.d.d(fillWidth, 24.0F);
            $composer.startReplaceableGroup(5004770);
            Object onValueChange = $composer.rememberedValue();
            // The change handler is remembered with no key: it captures only dragValue, which is
            // itself remembered, so it never needs rebuilding.
            if (onValueChange == empty) {
                onValueChange = new StateLambda(dragValue, (byte) 8);
                $composer.updateRememberedValue(onValueChange);
            }
            ClickCallback function1 = (ClickCallback) onValueChange;
            $composer.end(false);
            $composer.startReplaceableGroup(-1633490746);
            // Bits 0x380 hold onSelect's change state, and 256 means it changed. The finish
            // handler is then rebuilt so it captures the current onSelect rather than a stale one.
            boolean selectChanged = ($dirty & 0x380) == 256;
            Object onValueChangeFinished = $composer.rememberedValue();
            if (selectChanged || onValueChangeFinished == empty) {
                onValueChangeFinished = new ValueLambda(onSelect, dragValue, (byte) 11);
                $composer.updateRememberedValue(onValueChangeFinished);
            }
            ActionCallback onFinished = (ActionCallback) onValueChangeFinished;
            $composer.end(false);
            SlidersKt.Slider(value3, function1, sliderModifier, false, range, onFinished, null, null, $composer, 432, 424);
            SingletonObject arrangementEnd = Arrangements.End;
            $composer.startReplaceableGroup(693286680);
            // Arrangements.End pushes the two labels to the row's end. Both labels are drawn at
            // 70% of secondaryTextColor's alpha.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangementEnd, Alignments.Top, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = $composer.compoundKeyHash;
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalScope();
            ComposableLambda rowMaterializer = ComposeRuntime.materializerOf(fillWidth);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, rowMeasurePolicy);
            Updater.set($composer, setLocals, rowLocalMap);
            if ($composer.inserting || !StringEqualityHelper.areEqual($composer.rememberedValue(), rowKeyHash)) {
                ActionCallbacks.updateCompositeKeyHash(rowKeyHash, $composer, rowKeyHash, setKeyHash);
            }
            ActionCallbacks.materializeModifierBoxed($composer, rowMaterializer, $composer, zero, 2058660585);
            // The left label follows position, so it tracks the thumb while dragging. The right
            // label is max.
            String c = formatDuration(position);
            CompositionLocal slotSelector = SlotResolver.defaultSelector;
            TextStyle style = ((SlotConfig) $composer.consume(slotSelector)).valueStyle;
            TextComponents.Text(c, null, Colors.copyWithAlpha(0.7F, secondaryTextColor), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    style, $composer, 0, 0, 65530);
            String c2 = formatDuration(max);
            TextStyle style2 = ((SlotConfig) $composer.consume(slotSelector)).valueStyle;
            TextComponents.Text(c2, null, Colors.copyWithAlpha(0.7F, secondaryTextColor), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    style2, $composer, 0, 0, 65530);
            // Two closes are needed: the first ends the label row and the second ends the outer
            // column.
            ActionCallbacks.endNodeGroups($composer, false, true, false, false);
            ActionCallbacks.endNodeGroups($composer, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RangeSliderUpdate(min, max, onSelect, secondaryTextColor, modifier, $changed);
        }
    }

    /**
     * Renders one device as a settings toggle card. It derives a title, a subtitle and a combined
     * name-label string from the device's state, then forwards the callbacks.
     */
    public static final void drawDeviceItem(PlayerState device, boolean isSelected, ActionCallback onToggleWavefill,
            ActionCallback onTwice, ActionCallback wavefillColor, ClickCallback onSelect, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1360380504);
        int $dirty = $changed | ($composer.changedInstance(device) ? 4 : 2) | ($composer.changed(isSelected) ? 32 : 16)
                | ($composer.changedInstance(onToggleWavefill) ? 256 : 128) | ($composer.changedInstance(onTwice) ? 2048 : 1024)
                | ($composer.changedInstance(wavefillColor) ? 16384 : 8192) | ($composer.changedInstance(onSelect) ? 131072 : 65536);
        if ((0x12493 & $dirty) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            boolean connected = isConnected(device);
            String withAuth = device.name;
            String auth = device.label;
            String subtitle = null;
            String usingAuth;
            // The combined string exists only when a label is present and the device is connected.
            // Example: name "Car", label "Hi", connected gives joinDash("Car", " - ", "Hi"). With
            // a null name the result is just "Hi".
            if (auth != null) {
                String shownLabel = connected ? auth : null;
                if (shownLabel != null) {
                    usingAuth = withAuth != null ? ActionCallbacks.joinDash(withAuth, " - ", shownLabel) : shownLabel;
                } else {
                    usingAuth = null;
                }
            } else {
                usingAuth = null;
            }
            // After this step auth is non-null only for a connected device with a label, and only
            // then is the label used as the title; every other case uses the fallback string
            // resource.
            if (auth == null || !connected) {
                auth = null;
            }
            String title;
            if (auth == null) {
                $composer.startReplaceableGroup(-1655589870);
                title = Utils.stringResource(R.string.bt_title_fallback, $composer);
            } else {
                $composer.startReplaceableGroup(-1655590893);
                title = auth;
            }
            $composer.end(false);
            boolean enabled = device.playing;
            // The card's boolean parameters are filled from playback state (playing) and from
            // whether the device is still connecting.
            boolean icon = device.status == ConnectionStatus.Connecting;
            String desc = deviceStatusText(device, $composer);
            if (desc == null) {
                // Without a status text, fall back to the name and MAC address
                if (usingAuth == null) {
                    // Used only when there is no status text and no combined string: the non-null
                    // values of name and mac are joined with " · ". Example: name "Car" and mac
                    // null gives "Car". If both are null the result is empty, and the subtitle
                    // stays null.
                    String desc2 = ListHelpers.joinToString(ArrayHelpers.filterNotNull(new String[]{withAuth, device.mac}),
                            " \u00b7 ", null, null, null, 62);
                    if (desc2.length() != 0) {
                        subtitle = desc2;
                    }
                }
            } else {
                subtitle = desc;
            }
            // The shifts move change bits into the callee's argument slots. onToggleWavefill moves
            // from bits 7–9 to 16–18 (<<9), wavefillColor from 13–15 to 25–27 (<<12), and onTwice
            // from 10–12 to 28–30 (<<18).
            settingsToggleCard(title, enabled, icon, false, null, onToggleWavefill, connected, connected, wavefillColor, onTwice,
                    0L, 0L, null, isSelected, null, null, null, subtitle, null, usingAuth, onSelect, $composer,
                    $dirty << 9 & 0x70000 | $dirty << 12 & 0xe000000 | $dirty << 18 & 0x70000000, 384024);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DeviceItemUpdate(device, isSelected, onToggleWavefill, onTwice, wavefillColor, onSelect,
                    $changed);
        }
    }

    /**
     * Draws a Surface in the default colour whose remembered content lambda lays out the row from
     * config and the four flags, wiring toggleBool as the toggle action.
     */
    public static final void drawToggleRow(VideoPlayer config, boolean showChevron, boolean enabled, boolean toggle,
            boolean toggleEnable, ActionCallback toggleBool, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1547596900);
        // Five arguments are compared. The mask 0x12493 also keeps bit 16, which only the caller's
        // $changed can supply for toggleBool, so the skip value 74898 needs it set there.
        if ((($changed | ($composer.changedInstance(config) ? 4 : 2) | ($composer.changed(showChevron) ? 32 : 16)
                | ($composer.changed(enabled) ? 256 : 128) | ($composer.changed(toggle) ? 2048 : 1024)
                | ($composer.changed(toggleEnable) ? 16384 : 8192)) & 0x12493) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            SurfaceKt.Surface(null, null, Colors.defaultColor, 0L, 0.0F, 0.0F,
                    ComposeRuntime.rememberComposableLambda($composer, -775104265,
                            new ToggleRowLambda(enabled, toggleEnable, toggleBool, toggle, config, showChevron)),
                    $composer, 12583296, 123);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleRowLambda(config, showChevron, enabled, toggle, toggleEnable, toggleBool, $changed);
        }
    }

    /**
     * Shows an alert dialog listing devices. onCancel is passed as the first dialog argument and
     * as a button lambda, selectedId and onConnect drive a second lambda, and the list lambda
     * receives devices, onPick and selectedId.
     */
    public static final void drawDeviceList(List devices, String selectedId, ClickCallback onPick, ActionCallback onConnect,
            ActionCallback onCancel, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1010781084);
        // devices, selectedId, onPick and onConnect are compared. Bit 13 of the mask (the fifth
        // argument's "unchanged" bit) must come from the caller in $changed for the value 9362 to
        // match.
        if ((($changed | ($composer.changedInstance(devices) ? 4 : 2) | ($composer.changed(selectedId) ? 32 : 16)
                | ($composer.changedInstance(onPick) ? 256 : 128) | ($composer.changedInstance(onConnect) ? 2048 : 1024))
                & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            DialogKt.AlertDialog(onCancel,
                    ComposeRuntime.rememberComposableLambda($composer, 1958012188, new ActionLambda(onCancel, (byte) 4)), null,
                    ComposeRuntime.rememberComposableLambda($composer, -1919066406, new TaggedLambda(selectedId, onConnect, (byte) 2)),
                    DialogIcons.listIcon,
                    ComposeRuntime.rememberComposableLambda($composer, 855250295,
                            new IndexedLambda(devices, onPick, selectedId, (byte) 3)),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, $composer, 1772598, 16276);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DeviceListUpdate(devices, selectedId, onPick, onConnect, onCancel, $changed);
        }
    }

    /**
     * Maps a device's connection status to a localised status line, or to null when there is
     * nothing to show. The check order is: Connecting or Idle, then Unavailable, then the
     * disconnected flag. Example: status Unavailable with disconnected set still yields the
     * "unavailable" text.
     */
    public static final String deviceStatusText(PlayerState $this$deviceStatusText, Composer $composer) {
        $composer.startReplaceableGroup(-262199854);
        ConnectionStatus status = $this$deviceStatusText.status;
        String stringResource;
        // Both Connecting and Idle fall to the else branch below and show the "connecting" text.
        if (status != ConnectionStatus.Connecting && status != ConnectionStatus.Idle) {
            if (status == ConnectionStatus.Unavailable) {
                $composer.startReplaceableGroup(1429020761);
                stringResource = Utils.stringResource(R.string.bt_unavailable, $composer);
                $composer.end(false);
            } else if ($this$deviceStatusText.disconnected) {
                $composer.startReplaceableGroup(1429023034);
                stringResource = Utils.stringResource(R.string.bt_disconnected, $composer);
                $composer.end(false);
            } else {
                // The null branch still opens and closes its own empty group, so that each branch
                // has a distinct group key and the slot table stays consistent when the branch
                // changes.
                $composer.startReplaceableGroup(1350092555);
                $composer.end(false);
                stringResource = null;
            }
        } else {
            $composer.startReplaceableGroup(1429017528);
            stringResource = Utils.stringResource(R.string.bt_connecting, $composer);
            $composer.end(false);
        }
        // Closes the outer group opened on entry. Every branch closes its own inner group first,
        // so the start and end calls stay balanced.
        $composer.end(false);
        return stringResource;
    }
}
