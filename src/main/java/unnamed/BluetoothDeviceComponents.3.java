package unnamed;

import com.garnetro.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BluetoothDeviceComponents {
    public static final Set sharedSet = SetUtils.setOf(new SourceTab[]{SourceTab.Videos, SourceTab.YandexMusic, SourceTab.Bluetooth});
    public static final SetHolder setHolder = new SetHolder(SetKeys.primaryKey, BluetoothDeviceComponents.sharedSet);
    public static final float cardSpacing = 32.0F;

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
        Integer zero = 0;
        $composer.startRestartGroup(-2038987041);
        // Only device, consentingApp, onConsentChange and modifier are compared here. Each one
        // sets its "changed" bit (0x4, 0x20, 0x100, 0x4000) or its "same" bit (0x2, 0x10, 0x80,
        // 0x2000).
        int $dirty = $changed | ($composer.changedInstance(device) ? 0x4 : 0x2)
                | ($composer.changed(consentingApp) ? 0x20 : 0x10)
                | ($composer.changedInstance(onConsentChange) ? 0x100 : 0x80)
                | ($composer.changed(modifier) ? 0x4000 : 0x2000);
        // This skips only when every compared parameter set its "same" bit, the low bit of 0x2493
        // is clear, and the composer allows skipping. Any changed bit makes the masked value
        // differ from 0x2492, so the body recomposes.
        if (($dirty & 0x2493) == 0x2492 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            CompositionLocalKey colorSchemeLocal = Theme.localColorScheme;
            long color = Config.withAlpha(0.6F, ((ColorScheme) $composer.consume(colorSchemeLocal)).onSurface);
            // isConnected decides the artwork, the icon and whether the device name may be used as
            // the title.
            boolean isConnected = isConnected(device);
            ConnectionStatus status = device.connectionStatus;
            String title = null;
            // Artwork appears only while connected, and falls back to fallbackArtwork when artwork
            // is null.
            Object icon1 = isConnected ? device.artwork != null ? device.artwork : device.fallbackArtwork : null;
            Alignment center = Alignments.center;
            $composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(center, false, $composer);
            $composer.startReplaceableGroup(-1323940314);
            int hash = $composer.compoundKeyHash;
            LocalValueMap cur = $composer.getCurrentCompositionLocalMap();
            UiNode.companion.getClass();
            NodeFactory factory = ComposeUi.constructor;
            ComposableContent materialized = ComposeNodes.materializerOf(modifier);
            $composer.startReusableNode();
            // A new node is created only on first insertion; later compositions reuse the existing
            // node.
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
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a redundant node update each pass.
            if ($composer.inserting || !EqualityHelper.areEqual($composer.rememberedValue(), hash)) {
                ComposerUtils.updateCompositeKeyHash(hash, $composer, hash, setKeyHash);
            }
            ComposerUtils.applyMaterializer($composer, materialized, $composer, zero, 2058660585);
            ScrollHolder scroll = SizeUtils.rememberScroll($composer);
            Modifiers base = Modifiers.instance;
            // The outer column scrolls vertically and is padded by 24.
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
            // The icon box is 200 square, clipped to a 16 rounded shape, over primary at 12%
            // alpha.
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
            VectorImage imageVector;
            // The connected check comes before the status, so a connected device never shows the
            // searching or disabled icon.
            if (isConnected) {
                imageVector = ConnectedIcons.icon();
            } else if (status == ConnectionStatus.Connecting) {
                // The icon vector is built on first use, stored in a static field, and reused on
                // later compositions.
                imageVector = SearchingIcons.cached;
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
                    VectorImageBuilder.addPath(builder, path.nodes, 0, fill);
                    imageVector = builder.build();
                    SearchingIcons.cached = imageVector;
                }
            } else {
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
            // The 96-size icon is emitted before the artwork, so artwork, when present, draws over
            // it inside the box.
            IconViews.icon(imageVector, null, androidx.compose.foundation.layout.d.i(base, 96.0F),
                    ((ColorScheme) $composer.consume(colorSchemeLocal)).primary, $composer, 432, 0);
            if (icon1 != null) {
                // Each branch opens a group with its own key, and the shared end(false) closes
                // whichever one was opened.
                $composer.startReplaceableGroup(-138975164);
                ImageViews.image(icon1, androidx.compose.foundation.layout.a.a.b(), ScaleModes.defaultMode, $composer, 1572912);
            } else {
                $composer.startReplaceableGroup(-303815711);
            }
            $composer.end(false);
            // This closes the icon box node and its groups.
            ComposerUtils.endNodeGroups($composer, false, true, false, false);
            Spacers.spacer($composer, androidx.compose.foundation.layout.d.d(base, 24.0F));
            String deviceName = device.name;
            // The device name becomes the title only when connected. Otherwise the fallback string
            // is used.
            if (deviceName != null && isConnected) {
                title = deviceName;
            }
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
            // Non-null details are joined with " · ". For example, ("A", null) gives "A", and
            // (null, null) gives "", which then shows the hint.
            String secondary = ListHelpers.joinToString(ArrayHelpers.filterNotNull(new String[]{device.firstDetail, device.secondDetail}), " · ", null, null, null, 62);
            String statusText = deviceStatusText(device, $composer);
            // Status text, when present, replaces the details entirely.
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
            // The blocked notice and consent buttons show only for Connected status together with
            // blocked.
            if (status == ConnectionStatus.Connected && device.blocked) {
                $composer.startReplaceableGroup(1269026564);
                Spacers.spacer($composer, androidx.compose.foundation.layout.d.d(base, 16.0F));
                String text4 = StringResources.stringResource(R.string.bt_blocked, $composer);
                TextAppearance blockedStyle = ((TypographySet) $composer.consume(typographyLocal)).bodyMedium;
                TextViews.text(text4, androidx.compose.foundation.layout.d.m(base, 560.0F), color, 0L, null, 0L, new TextFlags(3), 0L, 0, false,
                        0, 0, blockedStyle, $composer, 48, 0, 65016);
                Spacers.spacer($composer, androidx.compose.foundation.layout.d.d(base, 16.0F));
                // The shift moves onConsentChange's slot into the first-parameter slot. For
                // example, 0x100 >> 6 is 0x4 and 0x80 >> 6 is 0x2, so the button sees whether its
                // onClick changed; the & 0xe drops the other bits.
                ComposeNodes.button(onConsentChange, null, false, null, null, null, null, null,
                        ComposeNodes.composableLambda($composer, 1951998118, new ResultLambda(consentingApp, (byte) 3)), $composer,
                        $dirty >> 6 & 0xe | 0x30000000, 510);
                // The text button calls onDeviceClick and appears only when a consenting app
                // exists.
                if (consentingApp != null) {
                    $composer.startReplaceableGroup(1269845863);
                    ComposeNodes.textButton(onDeviceClick, null, false, null, null, null, null, StaticContent.secondaryButtonLabel, $composer, 805306374, 510);
                } else {
                    $composer.startReplaceableGroup(1103045031);
                }
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(1103045031);
            }
            $composer.end(false);
            // These two calls close the column and then the outer box, in reverse order of
            // opening.
            ComposerUtils.endNodeGroups($composer, false, true, false, false);
            ComposerUtils.endNodeGroups($composer, false, true, false, false);
        }
        // The restart block recomposes with the same arguments and the original $changed.
        UpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new DeviceItemRestarter(device, consentingApp, onConsentChange, onDeviceClick, modifier, $changed);
        }
    }

    // Draw level bars visualization
    public static final void drawLevelBars(DrawScope $this$drawLevelBars, float[] levels, boolean isConnected, long color, float barSpacing) {
        // Thirty-two bars share the width with 31 gaps between them. For example, width 350 and
        // spacing 2 give (350 - 62) / 32 = 9 per bar.
        float barWidth = (SizeValues.width($this$drawLevelBars.getSize()) - barSpacing * 31) / 32;
        for (int i = 0; i < 32; i++) {
            // When disconnected, or when levels has fewer than 32 entries, the missing bars get 0.
            // Each level is a fraction of the full height.
            float levelValue = isConnected && i < levels.length ? levels[i] : 0.0F;
            float barHeight = SizeValues.height($this$drawLevelBars.getSize()) * levelValue;
            // The 2-pixel floor keeps silent or missing bars visible as a short stub.
            if (barHeight < 2.0F) {
                barHeight = 2.0F;
            }

            // Bar i starts at i × (barWidth + barSpacing). With 9 and 2, bar 31 starts at 341 and
            // ends exactly at the right edge, 350.
            float topLeftX = (barWidth + barSpacing) * i;
            // Bars grow upward from the bottom edge.
            float topLeftY = SizeValues.height($this$drawLevelBars.getSize()) - barHeight;
            long topLeft = SizeUtils.offset(topLeftX, topLeftY);
            long size = Sizes.of(barWidth, barHeight);
            // A radius of half the bar width rounds the ends fully.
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
        // Only deviceList, onItemClick and onItemMenuClick are compared; onExpandClick is not.
        int $dirty = $changed | ($composer.changed(deviceList) ? 0x4 : 0x2)
                | ($composer.changedInstance(onItemClick) ? 0x20 : 0x10)
                | ($composer.changedInstance(onItemMenuClick) ? 0x100 : 0x80);
        if (($dirty & 0x493) == 0x492 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // onExpandClick both dismisses the dialog and backs the first lambda. The device list
            // and both item callbacks go to the content lambda.
            Dialogs.alertDialog(onExpandClick,
                    ComposeNodes.composableLambda($composer, 651717644, new CardLambdaOne(onExpandClick, (byte) 5)), null, null,
                    StaticContent.dialogTitle,
                    ComposeNodes.composableLambda($composer, -1244399833, new CardLambdaTwo(deviceList, onItemClick, onItemMenuClick, (byte) 5)),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, $composer, 1769526, 16284);
        }
        UpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new CardContainerRestarter(deviceList, onItemClick, onItemMenuClick, onExpandClick, $changed, (byte) 0);
        }
    }

    // Keeps devices whose name or address holds the query (every word of it, if it has any), then sorts them by the mode
    public static final List filterDevices(List devices, String query, SearchMode mode, ClickCallback deviceName, ClickCallback deviceAddress) {
        // The query is split on runs of whitespace. Leading or trailing whitespace yields empty
        // words, which the letter-or-digit filter below removes.
        Pattern pattern = Pattern.compile("\\s+");
        pattern.getClass();
        query.getClass();
        StringSearch.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(query);
        List words;
        // With no whitespace, the whole query is the single word.
        if (!matcher.find()) {
            words = ArrayUtils.listOf(query.toString());
        } else {
            ArrayList parts = new ArrayList<>(10);
            int index = 0;
            do {
                parts.add(query.subSequence(index, matcher.start()).toString());
                index = matcher.end();
            } while (matcher.find());
            // The piece after the last separator is always added, even when it is empty.
            parts.add(query.subSequence(index, query.length()).toString());
            words = parts;
        }

        // Only words holding at least one letter or digit are kept. For example, "ab -- 12" keeps
        // ["ab", "12"], and "--" keeps nothing.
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

        // A blank query filters nothing, so every device goes straight to sorting.
        if (!StringSearch.isBlank(query)) {
            // For a non-blank query with no letter or digit, the trimmed whole query must appear,
            // ignoring case, in the name or the address.
            if (matches.isEmpty()) {
                ArrayList filtered = new ArrayList<>();
                for (Object device : devices) {
                    if (!StringSearch.contains((CharSequence) deviceName.invoke(device), StringSearch.trim(query).toString(), true)
                            && !StringSearch.contains((CharSequence) deviceAddress.invoke(device), StringSearch.trim(query).toString(), true)) {
                        continue;
                    }
                    filtered.add(device);
                }
                devices = filtered;
            } else {
                // Every kept word must appear, ignoring case, in the name or in the address.
                // Different words may match different fields. A single missing word drops the
                // device.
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
                                continue nextDevice;
                            }
                        }
                    }
                    filtered.add(device);
                }
                devices = filtered;
            }
        }

        // Ordinals 0 and 1 both sort by deviceName through SelectorComparator, with different byte
        // tags. Ordinal 2 compares by address and then by name.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ClickCallback[] selectors = {new ValueMapper(deviceAddress, (byte) 1), new ValueMapper(deviceName, (byte) 2)};
                    return ListHelpers.sortedWith(devices, new CompoundComparator(selectors, (byte) 0));
                }
                // Any other ordinal reaches noWhenBranchMatched; the null return only follows that
                // call.
                ControlFlow.noWhenBranchMatched();
                return null;
            }
            return ListHelpers.sortedWith(devices, new SelectorComparator(deviceName, (byte) 1));
        }
        return ListHelpers.sortedWith(devices, new SelectorComparator(deviceName, (byte) 0));
    }
}
