/*
 * Static helpers and Compose functions for a source-tab screen. loadTabConfig reads the saved tab
 * order and hidden tabs from SharedPreferences and returns a TabConfig. groupItems turns a flat
 * list into ListEntry rows, optionally split by GroupData headers of the kind GroupHeader draws.
 * The remaining composables (tab dialog, tab row, custom-type dialog, artwork card) share one
 * pattern: open a restart group, build a changed bitmask from the arguments, skip the body when
 * nothing changed and the composer allows it, and then register a restart lambda that replays the
 * same arguments. defaultApps is the shared state: it seeds both defaultAppConfig and the
 * default-hidden rule in loadTabConfig.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.garnetro.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BluetoothDeviceComponents {

    /**
     * Tabs that start out hidden: defaultAppConfig passes this set as its hidden set, and
     * loadTabConfig merges it into the hidden result for any of these tabs the saved order does
     * not name.
     */
    public static final Set<SourceTab> defaultApps = SetUtils.setOf(new SourceTab[]{SourceTab.Videos, SourceTab.YandexMusic, SourceTab.Bluetooth});
    /**
     * Fallback configuration: every SourceTab in entries order with defaultApps hidden, the same
     * shape loadTabConfig builds when no preferences are stored.
     */
    public static final TabConfig defaultAppConfig = new TabConfig(SourceTab.entries, defaultApps);
    public static float dimension;

    public static final TabIndicator createTabIndicator(boolean compact) {
        return compact ? new SolidIndicator() : new OutlineIndicator();
    }

    /**
     * Maps page position f out of totalPages onto an item index: the fraction is clamped to 0..1,
     * scaled by itemCount - 1 and rounded, so f = 1, totalPages = 4, itemCount = 9 gives 0.25 * 8
     * = index 2.
     */
    public static final void scrollToFraction(ListState listState, CoroutineScope coroutineScope, float f, int totalPages) {
        int itemCount = listState.layoutInfo().totalItemsCount;
        // An empty list has no index to target, and a zero page count would divide by zero, so
        // both return without launching anything.
        if (itemCount == 0 || totalPages <= 0) {
            return;
        }
        // The computed index and listState go to a MultiActionLambda, which is launched in
        // coroutineScope rather than run inline.
        LauncherState.launch(coroutineScope, null, null, new MultiActionLambda((byte) 1, ArrayUtils.roundToInt(AudioSettings.clamp(f / totalPages, 0.0f, 1.0f) * (itemCount - 1)), null, listState), 3);
    }

    /**
     * Horizontal padding is always 16. The vertical value is 8 when compact and 16 otherwise, and
     * the same value is passed for both the top and bottom slots.
     */
    public static final PaddingValues paddingFor(boolean compact) {
        float start = 16.0f;
        float end = 16.0f;
        float top = compact ? 8.0f : 16.0f;
        return new PaddingValues(start, top, end, top);
    }

    /**
     * Shows an alert dialog built from postActionCallback, a button lambda,
     * ResourceTypes.dialogTitle and a text lambda that receives clickCallback and tabKind.
     */
    public static final void TabItem(TabKind tabKind, ClickCallback clickCallback, ActionCallback postActionCallback, Composer composer, int i) {
        composer.startRestartGroup(117403301);
        // Each tracked argument contributes 4/2 or 32/16 for changed/unchanged. The body is
        // skipped only when the bits under mask 147 equal 146 and the composer is skipping. The
        // flags for postActionCallback come only from i, because it is never compared here.
        if (((i | (composer.changedInt(tabKind.ordinal()) ? 4 : 2) | (composer.changedInstance(clickCallback) ? 32 : 16)) & 147) != 146
                || !composer.getSkipping()) {
            Surfaces.alertDialog(postActionCallback, Lambdas.composableLambda(composer, 901939437, new DialogButtonLambda(postActionCallback, (byte) 2)), null, null, ResourceTypes.dialogTitle, Lambdas.composableLambda(composer, 1282931570, new TabKindTextLambda(clickCallback, tabKind)), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769526, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        UpdateScope v = composer.endRestartGroup();
        if (v != null) {
            // The restart lambda captures the same three arguments and i, so the composer can
            // re-run only this function when its inputs invalidate.
            v.updateBlock = new RestartLambda(tabKind, clickCallback, postActionCallback, i, (byte) 2);
        }
    }

    /**
     * Corner size is 4 in compact mode and 10 otherwise.
     */
    public static final CornerSize cornerRadius(boolean compact) {
        return new CornerSize(compact ? 4.0f : 10.0f);
    }

    /**
     * Draws one header row: the group title takes the free width, followed by an 8-unit spacer and
     * the item count.
     */
    public static final void GroupHeader(GroupData groupData, Composer composer, int i) {
        composer.startRestartGroup(1389659523);
        // Only groupData is compared (4 changed, 2 unchanged). The header is skipped when the
        // masked bits equal 2 and the composer is skipping.
        if (((i | (composer.changed(groupData) ? 4 : 2)) & 3) != 2 || !composer.getSkipping()) {
            float f2 = 4.0f;
            Modifier modifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.a, 4.0f, 12.0f, f2, 2.0f);
            Alignment alignment = Alignments.centerVertically;
            // The block from here to endNode is the expanded Row layout. Its start and end calls
            // must stay paired, or the composer's group stack goes out of balance.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy policy = RowPolicies.rowMeasurePolicy(Layouts.start, alignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentLocalMap();
            NodeFactory nodeFactory = NodeOps.constructor;
            ComposableLambda factory = Lambdas.materializerOf(modifier);
            composer.startReusableNode();
            // A new layout node is created on first insertion; later compositions reuse the
            // existing node.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeOps.setMeasurePolicy, policy);
            Updater.set(composer, NodeOps.setLocalMap, localMap);
            KeyHashSetter setCompositeKeyHash = NodeOps.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the remembered hash
            // differs, which avoids a redundant node update on every recomposition.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                StringJoiner.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            StringJoiner.invokeMaterializer(0, factory, new SkippableUpdater(composer), composer, 2058660585);
            String countText = groupData.title;
            // A null title falls back to the R.string.group_other resource. The two branches open
            // groups with different keys so their slot contents are kept apart.
            if (countText == null) {
                composer.startReplaceableGroup(1541036491);
                countText = AudioSettings.stringResource(R.string.group_other, composer);
            } else {
                composer.startReplaceableGroup(1541035995);
            }
            composer.end(false);
            LocalKey titleStyle = TypographyLocal.local;
            TextStyle nameStyle = ((Typography) composer.consume(titleStyle)).titleMedium;
            long titleColor = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).primary;
            // Weight 1 lets the title fill the row, which pushes the count to the end.
            Texts.text(countText, new LayoutWeightElement(1.0f, false), titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 0, 3120, 55288);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.l(EmptyModifier.INSTANCE, 8.0f));
            // The count is drawn in bodySmall at 60% alpha of onSurface, so it reads as secondary
            // to the title.
            Texts.text(String.valueOf(groupData.count), null, Colors.withAlpha(0.6f, ((ColorScheme) composer.consume(ColorSchemeLocal.local)).onSurface), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(titleStyle)).bodySmall, composer, 0, 0, 65530);
            // Closes the node and the groups opened by the row layout above.
            StringJoiner.endNode(composer, false, true, false, false);
        } else {
            composer.skipToGroupEnd();
        }
        UpdateScope v = composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new GroupHeaderRestartLambda(groupData, i);
        }
    }

    /**
     * Without grouping, each item becomes a ListEntry labelled by albumYearFn. With grouping,
     * groupByKey splits the list by videoGroupKey, and each group contributes a GroupData(size,
     * key) header followed by its entries. For example, groups X:[a,b] and Y:[c] yield
     * GroupData(2,X), a, b, GroupData(1,Y), c. An empty list yields an empty result in both modes.
     */
    public static final ArrayList groupItems(List list, boolean groupByArtist, ClickCallback albumYearFn, ClickCallback videoGroupKey) {
        if (!groupByArtist) {
            ArrayList arrayList = new ArrayList(CollectionMapper.collectionSizeOrDefault(list, 10));
            for (Object obj : list) {
                arrayList.add(new ListEntry(obj, (String) albumYearFn.invoke(obj)));
            }
            return arrayList;
        }
        ArrayList videoGroups = groupByKey(list, videoGroupKey);
        ArrayList items = new ArrayList();
        for (Object item : videoGroups) {
            GroupPair pair = (GroupPair) item;
            String key = (String) pair.first;
            List itemsList = (List) pair.second;
            GroupData record = new GroupData(itemsList.size(), key);
            // The header is wrapped in a one-element list so it can be joined in front of the
            // group's entries before everything is appended to items.
            Collection listOf = (Collection) ArrayUtils.listOf(record);
            ArrayList arrayList2 = new ArrayList(CollectionMapper.collectionSizeOrDefault(itemsList, 10));
            for (Object obj2 : itemsList) {
                arrayList2.add(new ListEntry(obj2, (String) albumYearFn.invoke(obj2)));
            }
            CollectionUtils.addAll(items, ListHelpers.plus(listOf, arrayList2));
        }
        return items;
    }

    /**
     * Highlights activeTab inside a boxWithConstraints layout whose content lambda receives the
     * tabs, their resolved labels, a remembered TextMeasurer and a text style.
     */
    public static final void TabRow(ArrayList tabs, SourceTab activeTab, ClickCallback displayNameFn, Composer composer, int i) {
        composer.startRestartGroup(-1259614826);
        if (((i | (composer.changedInstance(tabs) ? 4 : 2) | (composer.changedInt(activeTab.ordinal()) ? 32 : 16)
                | (composer.changedInstance(displayNameFn) ? 256 : 128)) & 147) != 146 || !composer.getSkipping()) {
            // If activeTab is not in tabs, indexOf returns -1, and the first tab is selected
            // instead.
            int selected = tabs.indexOf(activeTab);
            boolean isWide = false;
            if (selected < 0) {
                selected = 0;
            }
            // Orientation value 2 is Android's landscape constant. Landscape uses titleMedium
            // labels, and any other orientation uses bodySmall.
            if (((Configuration) composer.consume(AndroidLocals.configuration)).orientation == 2) {
                isWide = true;
            }
            composer.startReplaceableGroup(690939065);
            ArrayList labels = new ArrayList(CollectionMapper.collectionSizeOrDefault(tabs, 10));
            for (Object obj : tabs) {
                // Each label is resolved from the tab's titleRes during composition, keeping the
                // labels in the same order as tabs.
                labels.add(AudioSettings.stringResource(((SourceTab) obj).titleRes, composer));
            }
            composer.end(false);
            composer.startReplaceableGroup(1538166871);
            Object[] arrObj = new Object[4];
            arrObj[0] = (FontResolver) composer.consume(GlobalHooks.fontFamilyResolver);
            arrObj[1] = (ScrollHelper) composer.consume(GlobalHooks.density);
            arrObj[2] = (SlotResolver) composer.consume(GlobalHooks.layoutDirection);
            arrObj[3] = 8;
            composer.startReplaceableGroup(-568225417);
            boolean isDirty = false;
            // The TextMeasurer is keyed on four values: the font resolver, the density, the layout
            // direction and the constant 8. It is marked dirty if any of them reports a change.
            for (int index = 0; index < 4; index++) {
                Object obj2 = arrObj[index];
                isDirty |= composer.changed(obj2);
            }
            Object value = composer.rememberedValue();
            // A new measurer is built when a key changed or nothing has been remembered yet;
            // otherwise the stored one is reused.
            if (isDirty || value == ComposerMarkers.EMPTY) {
                value = new TextMeasurer((FontResolver) arrObj[0], (ScrollHelper) arrObj[1], (SlotResolver) arrObj[2]);
                composer.updateRememberedValue(value);
            }
            composer.end(false);
            TextMeasurer rowScrollState = (TextMeasurer) value;
            composer.end(false);
            TextStyle tabTextStyle;
            if (isWide) {
                composer.startReplaceableGroup(690946784);
                tabTextStyle = ((Typography) composer.consume(TypographyLocal.local)).titleMedium;
            } else {
                composer.startReplaceableGroup(690948097);
                tabTextStyle = ((Typography) composer.consume(TypographyLocal.local)).bodySmall;
            }
            composer.end(false);
            ScrollHelper scrollState = (ScrollHelper) composer.consume(GlobalHooks.density);
            Layouts.boxWithConstraints(androidx.compose.foundation.layout.d.a, null, Lambdas.composableLambda(composer, -1507984788, new TabRowContentLambda(isWide, scrollState, tabs, selected, labels, rowScrollState, tabTextStyle, displayNameFn)), composer, 3078);
        } else {
            composer.skipToGroupEnd();
        }
        UpdateScope v = composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new RestartLambda((byte) 6, i, tabs, activeTab, displayNameFn);
        }
    }

    /**
     * Builds the tab configuration in two passes. The first resolves the comma-separated
     * "tab_order" names into tabs and fills in tabs that were not saved. The second resolves
     * "hidden_tabs" the same way and adds the default-hidden tabs. With no preferences at all, the
     * result is every tab in entries order with defaultApps hidden, matching defaultAppConfig.
     */
    public static final TabConfig loadTabConfig(SharedPreferences prefs) {
        String tabOrder = prefs.getString("tab_order", null);
        // A missing preference is read as an empty string. Any empty or unknown name finds no
        // match in the search below and is dropped, so stale names from renamed tabs are silently
        // ignored.
        Iterable orderNames = (Iterable) StringSearch.split(tabOrder == null ? "" : tabOrder, new char[]{','}, 6);
        ArrayList resolved = new ArrayList();
        for (String orderName : (Iterable<String>) orderNames) {
            EntryIterator tabIterator = new EntryIterator(SourceTab.entries, (byte) 0);
            Object found;
            // Linear search over SourceTab.entries by name(); found stays null when no tab
            // matches.
            do {
                if (!tabIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = tabIterator.next();
            } while (!Checks.areEqual(((SourceTab) found).name(), orderName));
            SourceTab foundTab = (SourceTab) found;
            if (foundTab != null) {
                resolved.add(foundTab);
            }
        }
        // The LinkedHashSet removes repeated names while keeping each tab at its first saved
        // position.
        LinkedHashSet tabs = new LinkedHashSet((Collection) resolved);

        Collection distinct = (Collection) ListHelpers.toList((Iterable) tabs);
        ArrayList arrayList = new ArrayList(distinct);
        // Tabs missing from the saved order go right after the tab declared before them.
        EntryIterator allTabsIterator = new EntryIterator(SourceTab.entries, (byte) 0);
        while (allTabsIterator.hasNext()) {
            SourceTab allBitmap = (SourceTab) allTabsIterator.next();
            if (!arrayList.contains(allBitmap)) {
                // Tabs are visited in entries order, so every earlier tab is already in the list
                // when a later one is inserted. For example, with entries A,B,C and saved order
                // "C,A", B goes after A, giving C,A,B. The first entry has no predecessor:
                // getOrNull returns null, indexOf gives -1, and the tab is inserted at index 0.
                arrayList.add(arrayList.indexOf((SourceTab) ListHelpers.getOrNull(allBitmap.ordinal() - 1, SourceTab.entries)) + 1, allBitmap);
            }
        }
        String string = prefs.getString("hidden_tabs", null);
        Iterable hiddenNames = (Iterable) StringSearch.split(string == null ? "" : string, new char[]{','}, 6);
        ArrayList ofUri = new ArrayList();
        for (String hiddenName : (Iterable<String>) hiddenNames) {
            EntryIterator hiddenIterator = new EntryIterator(SourceTab.entries, (byte) 0);
            Object found;
            do {
                if (!hiddenIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = hiddenIterator.next();
            } while (!Checks.areEqual(((SourceTab) found).name(), hiddenName));
            SourceTab hiddenTab = (SourceTab) found;
            if (hiddenTab != null) {
                ofUri.add(hiddenTab);
            }
        }
        Set hiddenSaved = ListHelpers.toSet(ofUri);
        // This set is built from resolved, the tabs actually saved, not from the filled-in list.
        // Tabs added at the line above therefore do not count as listed, and stay hidden if they
        // are defaults.
        Iterable orderedSet = (Iterable) ListHelpers.toSet(resolved);
        Set defaults = defaultApps;
        Collection collection2 = (Collection) (orderedSet instanceof Collection ? orderedSet : ListHelpers.toList(orderedSet));
        // Default-hidden tabs stay hidden unless the saved order already lists them.
        Set hiddenToKeep;
        // An empty saved order keeps every default tab hidden; otherwise only the defaults absent
        // from the saved order are kept.
        if (collection2.isEmpty()) {
            hiddenToKeep = ListHelpers.toSet((Iterable) defaults);
        } else {
            LinkedHashSet remaining;
            if (collection2 instanceof Set) {
                remaining = new LinkedHashSet();
                for (Object defaultTab : (Iterable) defaults) {
                    if (!((Set) collection2).contains(defaultTab)) {
                        remaining.add(defaultTab);
                    }
                }
            } else {
                remaining = new LinkedHashSet((Collection) defaults);
                remaining.removeAll(collection2);
            }
            hiddenToKeep = remaining;
        }
        // Hidden result is the union of the explicitly hidden tabs and the default tabs that were
        // kept.
        Set resultKeys = SetUtils.union(hiddenSaved, (Iterable) hiddenToKeep);

        // When every tab would be hidden, nothing is hidden.
        Set finalHiddenTabs = (Set) (resultKeys.containsAll(arrayList) ? EmptySetHolder.INSTANCE : resultKeys);

        return new TabConfig(arrayList, finalHiddenTabs);
    }

    /**
     * Shows a dialog with three editable text states seeded from trackTitle, audioTitle and
     * audioArtist. The confirm lambda receives context, the "custom" label, the three states and
     * artist. Bits 32, 64 and 128 of i2 mark those three parameters as omitted, and omitted
     * parameters start as empty strings.
     */
    public static final void CustomTypeField(String customPath, String artist, String album, ActionCallback showToast, ConfirmCallback context, String trackTitle, String audioTitle, String audioArtist, Composer composer, int i, int i2) {
        composer.startRestartGroup(687186278);
        int changed = i | (composer.changed(customPath) ? 4 : 2) | (composer.changed(artist) ? 32 : 16)
                | (composer.changed(album) ? 256 : 128) | (composer.changedInstance(context) ? 16384 : 8192);
        // An omitted parameter gets fixed flags instead of a comparison; a supplied one is
        // compared and flagged changed or unchanged.
        if ((i2 & 32) != 0) {
            changed |= 196608;
        } else {
            changed |= composer.changed(trackTitle) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            changed |= 1572864;
        } else {
            changed |= composer.changed(audioTitle) ? 1048576 : 524288;
        }
        if ((i2 & 128) != 0) {
            changed |= 12582912;
        } else {
            changed |= composer.changed(audioArtist) ? 8388608 : 4194304;
        }
        if ((changed & 4793491) != 4793490 || !composer.getSkipping()) {
            if ((i2 & 32) != 0) {
                // Defaults are applied only when the body runs, so the restart lambda below
                // captures the substituted empty strings.
                trackTitle = "";
            }
            if ((i2 & 64) != 0) {
                audioTitle = "";
            }
            if ((i2 & 128) != 0) {
                audioArtist = "";
            }
            composer.startReplaceableGroup(1849434622);
            Object labelState = composer.rememberedValue();
            EmptyMarker reminderPeriods = ComposerMarkers.EMPTY;
            // Each state is created only when its slot is empty. Later calls with a different
            // trackTitle keep the edited value rather than reseeding it. Remembered slots are
            // positional, so the three reads must stay in this order.
            if (labelState == reminderPeriods) {
                labelState = StateFactory.mutableStateOf(trackTitle, EqualityPolicy.STRUCTURAL);
                composer.updateRememberedValue(labelState);
            }
            MutableState labelState2 = (MutableState) labelState;
            Object playbackState = StringJoiner.nextRememberedValue(composer, false, 1849434622);
            if (playbackState == reminderPeriods) {
                playbackState = StateFactory.mutableStateOf(audioTitle, EqualityPolicy.STRUCTURAL);
                composer.updateRememberedValue(playbackState);
            }
            MutableState selectedLabel = (MutableState) playbackState;
            Object artistState = StringJoiner.nextRememberedValue(composer, false, 1849434622);
            if (artistState == reminderPeriods) {
                artistState = StateFactory.mutableStateOf(audioArtist, EqualityPolicy.STRUCTURAL);
                composer.updateRememberedValue(artistState);
            }
            MutableState artistState2 = (MutableState) artistState;
            composer.end(false);
            String customLabel = AudioSettings.stringResource(R.string.type_custom, composer);
            // Dismissal and the dismiss button both use showToast. The title is built from
            // customPath, and the fields lambda edits the three states alongside album.
            Surfaces.alertDialog(showToast, Lambdas.composableLambda(composer, 516836382, new CustomTypeConfirmLambda(context, customLabel, labelState2, selectedLabel, artistState2, artist)), null, Lambdas.composableLambda(composer, -806342564, new DialogButtonLambda(showToast, (byte) 3)), Lambdas.composableLambda(composer, -2129521510, new DialogTitleLambda(customPath, (byte) 0)), Lambdas.composableLambda(composer, 1503856313, new CustomTypeFieldsLambda(labelState2, selectedLabel, customLabel, artistState2, album)), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        UpdateScope v = composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new CustomTypeRestartLambda(customPath, artist, album, showToast, context, trackTitle, audioTitle, audioArtist, i, i2);
        }
    }

    /**
     * Returns "artist - title". The result is null when artist is null or is exactly "Local
     * audio". For example, artist "X" and title "Y" give "X - Y".
     */
    public static final String formatTrackTitle(TrackInfo info) {
        String artist = info.artist;
        if (Checks.areEqual(artist, "Local audio")) {
            artist = null;
        }
        if (artist != null) {
            return StringJoiner.concat(artist, " - ", info.title);
        }
        return null;
    }

    /**
     * Renders a clickable card with artwork. Bits 256, 512, 1024 and 2048 of i3 mark onDoubleTap,
     * imageSuffix, fallbackUri and fillBounds as omitted, which leaves them null, null, null and
     * false. Loaded artwork is preferred; the fallback Uri is used when nothing has loaded.
     */
    public static final void AlbumArt(String str, String displayName, boolean isGroupMode, boolean isEnabled, ActionCallback onItemClick, ActionCallback onDeviceLongClick, boolean isInactive, ActionCallback onSelfHealFix, ActionCallback onDoubleTap, String imageSuffix, Uri fallbackUri, boolean fillBounds, boolean circleShape, Composer composer, int i, int i2, int i3) {
        composer.startRestartGroup(-481515480);
        int changedLow = i | (composer.changed(str) ? 4 : 2) | (composer.changed(displayName) ? 32 : 16);
        boolean groupModeChanged = composer.changedBoolean(isGroupMode);
        int changedAll = changedLow | (groupModeChanged ? 256 : 128) | (composer.changedBoolean(isEnabled) ? 2048 : 1024)
                | (composer.changedInstance(onItemClick) ? 16384 : 8192)
                | (composer.changedInstance(onDeviceLongClick) ? 131072 : 65536)
                | (composer.changedBoolean(isInactive) ? 1048576 : 524288)
                | (composer.changedInstance(onSelfHealFix) ? 8388608 : 4194304);
        int doubleTapDefault = i3 & 256;
        ActionCallback onDoubleTapClick = onDoubleTap;
        if (doubleTapDefault != 0) {
            changedAll |= 100663296;
        } else {
            changedAll |= composer.changedInstance(onDoubleTap) ? 67108864 : 33554432;
        }
        int suffixDefault = i3 & 512;
        String artworkUriStr = imageSuffix;
        if (suffixDefault != 0) {
            changedAll |= 805306368;
        } else {
            changedAll |= composer.changed(imageSuffix) ? 536870912 : 268435456;
        }
        int uriDefault = i3 & 1024;
        int changedHigh;
        if (uriDefault != 0) {
            changedHigh = i2 | 6;
        } else {
            changedHigh = i2 | (composer.changedInstance(fallbackUri) ? 4 : 2);
        }
        int fillDefault = i3 & 2048;
        if (fillDefault != 0) {
            changedHigh |= 48;
        } else if ((i2 & 48) == 0) {
            changedHigh |= composer.changedBoolean(fillBounds) ? 32 : 16;
        }
        changedHigh |= composer.changedBoolean(circleShape) ? 256 : 128;
        Uri uri;
        // Skipping requires both the low and the high masks to show every flag unchanged, and the
        // composer must be skipping.
        if ((changedAll & 306783379) != 306783378 || (changedHigh & 147) != 146 || !composer.getSkipping()) {
            if (doubleTapDefault != 0) {
                onDoubleTapClick = null;
            }
            if (suffixDefault != 0) {
                artworkUriStr = null;
            }
            Uri fallback = uriDefault != 0 ? null : fallbackUri;
            if (fillDefault != 0) {
                fillBounds = false;
            }
            LocalKey colorsLocal = ColorSchemeLocal.local;
            long defaultPlaceholderBg = Colors.withAlpha(0.18f, ((ColorScheme) composer.consume(colorsLocal)).primary);
            // Repacks the imageSuffix flags (from bit 27 up) and the fillBounds flags into one
            // int. A changed suffix sets 1<<29, and 536870912 >> 27 & 14 = 4, so (artworkChanged &
            // 6) == 4 counts as changed without asking the composer. An omitted suffix gives 6,
            // which counts as unchanged.
            int artworkChanged = changedAll >> 27 & 14 | changedHigh & 112;
            composer.startReplaceableGroup(-918893820);
            Context context = (Context) composer.consume(AndroidLocals.context);
            // The cache is consulted only for a non-null suffix, and the hit only seeds the state
            // the first time it is created.
            Artwork cachedLabel = artworkUriStr != null ? (Artwork) ArtworkCache.cache.get(artworkUriStr) : null;
            composer.startReplaceableGroup(-1746271574);
            // The loader is rebuilt when the suffix, the context or fillBounds change.
            boolean loaderChanged = ((artworkChanged & 14 ^ 6) > 4 && composer.changed(artworkUriStr) || (artworkChanged & 6) == 4)
                    | composer.changedInstance(context)
                    | ((artworkChanged & 112 ^ 48) > 32 && composer.changedBoolean(fillBounds) || (artworkChanged & 48) == 32);
            Object artworkKeys = composer.rememberedValue();
            EmptyMarker albumFn = ComposerMarkers.EMPTY;
            if (loaderChanged || artworkKeys == albumFn) {
                artworkKeys = new ArtworkLoadLambda(null, context, artworkUriStr, fillBounds);
                composer.updateRememberedValue(artworkKeys);
            }
            SuspendBlock albumFnStable = (SuspendBlock) artworkKeys;
            composer.end(false);
            composer.startReplaceableGroup(-1928268701);
            composer.startReplaceableGroup(-492369756);
            Object artworkKeys3 = composer.rememberedValue();
            if (artworkKeys3 == albumFn) {
                // The state starts with the cached artwork, possibly null. After that it is
                // updated only through the launched effect.
                artworkKeys3 = StateFactory.mutableStateOf(cachedLabel, EqualityPolicy.STRUCTURAL);
                composer.updateRememberedValue(artworkKeys3);
            }
            composer.end(false);
            ReadableState artworkKeys4 = (MutableState) artworkKeys3;
            // The effect is keyed on artworkUriStr, so it restarts when the suffix changes. It
            // receives the loader and the state it can fill.
            LauncherState.launchedEffect(composer, new ArtworkEffectLambda(albumFnStable, artworkKeys4, null, (byte) 25), artworkUriStr);
            composer.end(false);
            Artwork artworkUri = (Artwork) artworkKeys4.getValue();
            composer.end(false);
            // The image source can be null when no artwork has loaded and no fallback was given.
            Object artworkSource = artworkUri == null ? fallback : artworkUri;
            float tonalElevation;
            float imageSize;
            // Circle-shape cards use elevation 1, image size 32 and corner 10; other cards use 2,
            // 40 and 14.
            if (circleShape) {
                tonalElevation = 1.0f;
                imageSize = 32.0f;
            } else {
                tonalElevation = 2.0f;
                imageSize = 40.0f;
            }
            ComposableLambda actions = Lambdas.composableLambda(composer, 1610935963, new DeviceCardActionsLambda(onSelfHealFix, onDoubleTapClick, onDeviceLongClick, isInactive));
            RoundedShape shape = Shapes.rounded(circleShape ? 10.0f : 14.0f);
            long badgeBg;
            // Group mode uses the primary color at 18% alpha as background; otherwise the card
            // uses surfaceVariant.
            if (isGroupMode) {
                composer.startReplaceableGroup(1120171764);
                composer.end(false);
                badgeBg = defaultPlaceholderBg;
            } else {
                composer.startReplaceableGroup(1120173167);
                badgeBg = ((ColorScheme) composer.consume(colorsLocal)).surfaceVariant;
                composer.end(false);
            }
            uri = fallback;
            DeviceCardContentLambda content = new DeviceCardContentLambda(circleShape, tonalElevation, isGroupMode, defaultPlaceholderBg, artworkSource, imageSize, str, displayName, actions, artworkUri, uri, isEnabled, onDoubleTapClick, onDeviceLongClick);
            // changedAll >> 12 & 14 moves onItemClick's flags into the first slot, for example
            // 16384 >> 12 = 4, so the surface sees whether its click handler changed.
            ClickableSurfaces.surface(onItemClick, null, false, shape, badgeBg, 0L, tonalElevation, 0.0f, null, null, Lambdas.composableLambda(composer, -1671684173, content), composer, changedAll >> 12 & 14, 934);
        } else {
            composer.skipToGroupEnd();
            // On the skip path, uri keeps the original fallbackUri so the restart lambda replays
            // the caller's argument.
            uri = fallbackUri;
        }
        UpdateScope v = composer.endRestartGroup();
        if (v != null) {
            v.updateBlock = new DeviceCardRestartLambda(str, displayName, isGroupMode, isEnabled, onItemClick, onDeviceLongClick, isInactive, onSelfHealFix, onDoubleTapClick, artworkUriStr, uri, fillBounds, circleShape, i, i2, i3);
        }
    }

    /**
     * Zero or negative minutes give the "off" label; a positive value is formatted into the
     * minutes label.
     */
    public static final String reconnectLabel(int minutes, Composer composer) {
        composer.startReplaceableGroup(1690039492);
        if (minutes <= 0) {
            composer.startReplaceableGroup(630316682);
            String offLabel = AudioSettings.stringResource(R.string.reconnect_off, composer);
            composer.end(false);
            // Both returns close the inner and the outer group first; returning with either still
            // open would leave the composer's groups unbalanced.
            composer.end(false);
            return offLabel;
        }
        composer.startReplaceableGroup(630318103);
        String minutesLabel = AudioSettings.formattedStringResource(R.string.reconnect_minutes, new Object[]{minutes}, composer);
        composer.end(false);
        composer.end(false);
        return minutesLabel;
    }
}
