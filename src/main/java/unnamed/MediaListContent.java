/*
 * Renders the content area of a tabbed media screen as a composable lambda. invoke reads the
 * selected SourceTab from a MutableState, and its ordinal picks one of seven branches; any other
 * ordinal reaches Branches.noMatch. Ordinals 0 to 3 build a column holding an optional listHeader,
 * then either a scrollable grid with a scrollbar or an emptyResults message, and ordinals 2 and 3
 * first show a centered text when their whole source list is empty. Ordinals 4 and 5 draw a
 * PanelSection and ordinal 6 an extra section. All inputs are fields set once in the constructor;
 * the MutableState fields are read for display and written back through cached StateUpdater
 * callbacks. Every group, node and remembered slot opened must be closed in the same order on
 * every pass, or the composer's slot positions drift between compositions.
 */
package unnamed;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;

/**
 * Implements the three-argument ComposeLambda: the caller passes padding, composer and change
 * flags, and invoke emits UI for whichever tab selectedTab names.
 */
public final class MediaListContent implements ComposeLambda {
    /**
     * Filtered radio items drawn by ordinal 0. Their size is the first count given to listHeader
     * and they are the input to buildEntries; when empty, the tab shows emptyResults instead of a
     * grid. The total comes from radioState.items, so 3 visible out of 40 reaches the header as
     * size 3 and totalSize 40.
     */
    public final List visibleRadioItems;
    /**
     * Filtered TV channels drawn by ordinal 1, used the same way as the radio list: header count,
     * buildEntries input, and the switch between the grid and emptyResults. The total count comes
     * from tvState.items.
     */
    public final List visibleTvItems;
    /**
     * Panel drawn by ordinal 4, passed unchanged to PanelSections.panel together with a modifier
     * chosen by topPanelFullSize.
     */
    public final PanelSection topPanel;
    /**
     * When true, ordinal 4 builds its modifier without the scaffold padding, so the padding
     * argument is ignored for that tab. When false, the panel is padded like every other tab.
     */
    public final boolean topPanelFullSize;
    /**
     * Panel drawn by ordinal 5, which always applies the scaffold padding, unlike the top panel.
     */
    public final PanelSection bottomPanel;
    /**
     * Passed as is to extraSection in ordinal 6, alongside the current extraValue and the two
     * cached callbacks.
     */
    public final ExtraSectionState extraState;
    /**
     * Wrapped by ExtraSectionAction together with extraValue and the two extra states. The wrapper
     * is rebuilt only when this callback changes, so the same state objects are assumed for the
     * life of that slot.
     */
    public final ActionCallback onExtraAction;
    /**
     * Drives ordinal 3. If its items list is empty, the tab shows a fixed message and no header.
     * Otherwise items.size() is the header's total, selectedId picks the scroll target, and the
     * model itself is handed to MediaGridContent and checked in its change key.
     */
    public final VideoSectionModel videoState;
    /**
     * Filtered videos for ordinal 3, giving the header count and the buildEntries input. When
     * empty but videoState.items is not, emptyResults is shown below the header.
     */
    public final List visibleVideoItems;
    /**
     * Full local list for ordinal 2. Emptiness here selects the centered message and skips the
     * header entirely, and its size is the header's total. With 0 local items the message shows;
     * with 12 items and a query matching none, the header shows 0 of 12 above emptyResults.
     */
    public final List localItems;
    /**
     * Filtered local items: the header count, the buildEntries input, and the switch between grid
     * and emptyResults within ordinal 2.
     */
    public final List visibleLocalItems;
    /**
     * Must hold a SourceTab; invoke casts its value, and the ordinal selects the branch. Reading
     * it during composition ties the redraw to changes of this state.
     */
    public final MutableState selectedTab;
    /**
     * When true, ordinals 0 to 3 skip listHeader but still open and close an empty placeholder
     * group, so the group count stays balanced either way.
     */
    public final boolean hideHeader;
    /**
     * Boolean state read for the header's search indicator and for emptyResults, and written
     * through the toggle StateUpdater.
     */
    public final MutableState radioSearchOpen;
    /**
     * Interpreted only through MediaListKt.radioGridMode. That boolean picks the entry layout,
     * columns, padding and spacing, and is a key for rebuilding entries.
     */
    public final MutableState radioLayoutMode;
    /**
     * Shared by ordinal 0 and ordinal 2: it gives the radio header's total, the selectedId used to
     * find the scroll target in both tabs, and the state handed to both tabs' grid content.
     */
    public final RadioState radioState;
    /**
     * Scroll state shared by scrollToIndex, verticalGrid and listScrollbar in ordinal 0, so
     * programmatic scrolling, user scrolling and the scrollbar all see one position.
     */
    public final ListState radioListState;
    /**
     * Text query read each pass for the header and for emptyResults, and written by the query
     * StateUpdater cached for this tab.
     */
    public final MutableState radioQuery;
    /**
     * Holds a SortMode shown by the header and replaced through the cached sort StateUpdater.
     */
    public final MutableState radioSort;
    /**
     * Passed to every list tab's grid content and included in each of their change keys, so
     * replacing it rebuilds the cached content.
     */
    public final PlayerController playerController;
    /**
     * Only the radio grid content receives this value, and it is part of that grid's change key.
     */
    public final Uri currentUri;
    /**
     * Used by both the radio grid and the local grid in ordinal 2, and part of both change keys.
     */
    public final ActionCallback onRadioAction;
    public final ClickCallback onRadioClick;
    public final ClickCallback onRadioLongClick;
    /**
     * Shared by all four grid contents; a new instance rebuilds whichever grid content is on
     * screen.
     */
    public final ItemMenuCallback onItemMenu;
    /**
     * Passed to the radio and TV grid contents only; the local and video grids use fileMenuState
     * instead.
     */
    public final MutableState streamMenuState;
    /**
     * Last argument of RadioGridContent but not one of its change keys, so a different state
     * object alone does not rebuild the cached content.
     */
    public final MutableState radioItemState;
    public final MutableState tvSearchOpen;
    public final MutableState tvLayoutMode;
    /**
     * Gives the TV header's total and the selectedId for the scroll target, and is a change key
     * for the TV grid content.
     */
    public final TvState tvState;
    public final ListState tvListState;
    public final MutableState tvQuery;
    public final MutableState tvSort;
    public final ActionCallback onTvAction;
    public final ClickCallback onTvClick;
    public final ClickCallback onTvLongClick;
    /**
     * Last argument of the TV MediaGridContent, not among its change keys, so swapping only this
     * object keeps the previously cached content.
     */
    public final MutableState tvItemState;
    /**
     * Holds an ExtraSectionValue read on each ordinal 6 pass and passed to extraSection; it is
     * also captured by ExtraSectionAction.
     */
    public final MutableState extraValue;
    /**
     * Captured, with extraSecondState, by both ExtraSectionAction and ExtraSectionReset in ordinal
     * 6.
     */
    public final MutableState extraFirstState;
    public final MutableState extraSecondState;
    public final MutableState videoSearchOpen;
    public final MutableState videoLayoutMode;
    public final ListState videoListState;
    public final MutableState videoQuery;
    public final MutableState videoSort;
    public final ActionCallback onVideoAction;
    public final ClickCallback onVideoClick;
    public final ClickCallback onVideoLongClick;
    /**
     * Extra-click handler for video items; only the video grid content receives it, as its seventh
     * argument.
     */
    public final ClickCallback onVideoExtraClick;
    /**
     * Passed to the local and video grid contents, which do not receive streamMenuState.
     */
    public final MutableState fileMenuState;
    public final MutableState localSearchOpen;
    public final MutableState localLayoutMode;
    public final ListState localListState;
    public final MutableState localQuery;
    public final MutableState localSort;
    public final ClickCallback onLocalClick;
    public final ClickCallback onLocalLongClick;
    /**
     * Extra-click handler for local items, included in the local grid's change key and passed to
     * its MediaGridContent.
     */
    public final ClickCallback onLocalExtraClick;

    /**
     * Stores every argument in the field of the same name, with no checks and no copying. invoke
     * later dereferences the lists and states, so each must be non-null for whichever tab reads
     * it.
     */
    public MediaListContent(List visibleRadioItems, List visibleTvItems, PanelSection topPanel, boolean topPanelFullSize,
            PanelSection bottomPanel, ExtraSectionState extraState, ActionCallback onExtraAction,
            VideoSectionModel videoState, List visibleVideoItems, List localItems, List visibleLocalItems,
            MutableState selectedTab, boolean hideHeader, MutableState radioSearchOpen, MutableState radioLayoutMode,
            RadioState radioState, ListState radioListState, MutableState radioQuery, MutableState radioSort,
            PlayerController playerController, Uri currentUri, ActionCallback onRadioAction, ClickCallback onRadioClick,
            ClickCallback onRadioLongClick, ItemMenuCallback onItemMenu, MutableState streamMenuState,
            MutableState radioItemState, MutableState tvSearchOpen, MutableState tvLayoutMode, TvState tvState,
            ListState tvListState, MutableState tvQuery, MutableState tvSort, ActionCallback onTvAction,
            ClickCallback onTvClick, ClickCallback onTvLongClick, MutableState tvItemState, MutableState extraValue,
            MutableState extraFirstState, MutableState extraSecondState, MutableState videoSearchOpen,
            MutableState videoLayoutMode, ListState videoListState, MutableState videoQuery, MutableState videoSort,
            ActionCallback onVideoAction, ClickCallback onVideoClick, ClickCallback onVideoLongClick,
            ClickCallback onVideoExtraClick, MutableState fileMenuState, MutableState localSearchOpen,
            MutableState localLayoutMode, ListState localListState, MutableState localQuery, MutableState localSort,
            ClickCallback onLocalClick, ClickCallback onLocalLongClick, ClickCallback onLocalExtraClick) {
        this.visibleRadioItems = visibleRadioItems;
        this.visibleTvItems = visibleTvItems;
        this.topPanel = topPanel;
        this.topPanelFullSize = topPanelFullSize;
        this.bottomPanel = bottomPanel;
        this.extraState = extraState;
        this.onExtraAction = onExtraAction;
        this.videoState = videoState;
        this.visibleVideoItems = visibleVideoItems;
        this.localItems = localItems;
        this.visibleLocalItems = visibleLocalItems;
        this.selectedTab = selectedTab;
        this.hideHeader = hideHeader;
        this.radioSearchOpen = radioSearchOpen;
        this.radioLayoutMode = radioLayoutMode;
        this.radioState = radioState;
        this.radioListState = radioListState;
        this.radioQuery = radioQuery;
        this.radioSort = radioSort;
        this.playerController = playerController;
        this.currentUri = currentUri;
        this.onRadioAction = onRadioAction;
        this.onRadioClick = onRadioClick;
        this.onRadioLongClick = onRadioLongClick;
        this.onItemMenu = onItemMenu;
        this.streamMenuState = streamMenuState;
        this.radioItemState = radioItemState;
        this.tvSearchOpen = tvSearchOpen;
        this.tvLayoutMode = tvLayoutMode;
        this.tvState = tvState;
        this.tvListState = tvListState;
        this.tvQuery = tvQuery;
        this.tvSort = tvSort;
        this.onTvAction = onTvAction;
        this.onTvClick = onTvClick;
        this.onTvLongClick = onTvLongClick;
        this.tvItemState = tvItemState;
        this.extraValue = extraValue;
        this.extraFirstState = extraFirstState;
        this.extraSecondState = extraSecondState;
        this.videoSearchOpen = videoSearchOpen;
        this.videoLayoutMode = videoLayoutMode;
        this.videoListState = videoListState;
        this.videoQuery = videoQuery;
        this.videoSort = videoSort;
        this.onVideoAction = onVideoAction;
        this.onVideoClick = onVideoClick;
        this.onVideoLongClick = onVideoLongClick;
        this.onVideoExtraClick = onVideoExtraClick;
        this.fileMenuState = fileMenuState;
        this.localSearchOpen = localSearchOpen;
        this.localLayoutMode = localLayoutMode;
        this.localListState = localListState;
        this.localQuery = localQuery;
        this.localSort = localSort;
        this.onLocalClick = onLocalClick;
        this.onLocalLongClick = onLocalLongClick;
        this.onLocalExtraClick = onLocalExtraClick;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        ModifierHolder padding = (ModifierHolder) paddingArg;
        Composer composer = (Composer) composerArg;
        // Change flags from the caller. The low bits describe whether padding is known changed,
        // and the skip test below reads bits 0x1, 0x2, 0x4 and 0x10.
        int intValue = (Integer) changedArg;
        BoxAlignment center = Alignments.CENTER;
        BoxAlignment centerEnd = Alignments.CENTER_END;
        BoxAlignment topStart = Alignments.TOP_START;
        HorizontalAlignment start = Alignments.START;
        VerticalArrangement top = Arrangements.TOP;
        // Boxed zero passed as the change flags to each layout's materialized modifier content.
        Integer zero = 0;
        // Skip recomposition when the padding is unchanged and skipping is allowed
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
            // Nothing below runs, and the composer keeps what this lambda emitted last time.
            composer.skipToGroupEnd();
        } else {
            // Ordinals 0 to 6 map to the cases below; any later SourceTab constant falls through
            // to default.
            int ordinal = ((SourceTab) this.selectedTab.getValue()).ordinal();
            boolean hideHeader = this.hideHeader;
            RadioState radioState = this.radioState;
            PlayerController playerController = this.playerController;
            ActionCallback onRadioAction = this.onRadioAction;
            ItemMenuCallback onItemMenu = this.onItemMenu;
            MutableState streamMenuState = this.streamMenuState;
            MutableState fileMenuState = this.fileMenuState;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
            // Sentinel that rememberedValue returns for a slot that has never been written. Each
            // cache below treats it as "build now".
            EmptyMarker empty = ComposerConstants.EMPTY;
            switch (ordinal) {
                case 0:
                    {
                        // Each tab opens its own group with a distinct key, so switching tabs
                        // replaces the whole subtree rather than reusing slots from another tab's
                        // layout.
                        composer.startReplaceableGroup(-1862792039);
                        // Column modifier combining the base modifier with the scaffold padding,
                        // so the header and grid sit inside the padded area.
                        LayoutModifier columnModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c(modifier), padding);
                        composer.startReplaceableGroup(-483455358);
                        // Column that stacks children from the top and aligns them to the start
                        // edge; the header goes first, then the grid box or the empty message.
                        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer);
                        composer.startReplaceableGroup(-1323940314);
                        // The current key hash and local map are captured before the node starts,
                        // so the node records the composition position and locals it was created
                        // under.
                        int keyHash = CompositionKeys.currentKeyHash(composer);
                        LocalMap localMap = composer.getLocalMap();
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        ModifierContent content = LayoutMaterializer.materializerOf(columnModifier);
                        // On first insertion a new layout node is created through the constructor
                        // factory; on later passes the existing node at this slot is reused.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy and local map are pushed into the node on every pass.
                        // Updater.set is expected to apply them only when they differ.
                        Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                        KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        // The key hash is written when inserting, or when the remembered value at
                        // this slot no longer equals the current hash, so a moved node picks up
                        // its new position.
                        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        // Runs the modifier content for the node before its children are emitted,
                        // with zero change flags.
                        content.invoke(SkippableUpdater.of(composer), composer, zero);
                        // Group wrapping the column's children; it is closed at 337, before
                        // endNode.
                        composer.startReplaceableGroup(2058660585);
                        List items = this.visibleRadioItems;
                        MutableState searchOpen = this.radioSearchOpen;
                        MutableState layoutMode = this.radioLayoutMode;
                        MutableState query = this.radioQuery;
                        ValueState queryState;
                        ValueState searchOpenState;
                        if (!hideHeader) {
                            composer.startReplaceableGroup(-905461912);
                            String queryText = (String) query.getValue();
                            // Query-change callback cached in its own slot group. It is built only
                            // while the slot is empty, so it stays bound to the query state seen
                            // on first composition.
                            composer.startReplaceableGroup(5004770);
                            Object cachedQueryChange = composer.rememberedValue();
                            if (cachedQueryChange == empty) {
                                cachedQueryChange = new StateUpdater(query, (byte) 0);
                                composer.updateRememberedValue(cachedQueryChange);
                            }
                            ClickCallback onQueryChange = (ClickCallback) cachedQueryChange;
                            composer.endReplaceableGroup();
                            MutableState sort = this.radioSort;
                            SortMode sortMode = (SortMode) sort.getValue();
                            composer.startReplaceableGroup(5004770);
                            Object cachedSortChange = composer.rememberedValue();
                            if (cachedSortChange == empty) {
                                // Sort-change callback, built only once per slot just like the
                                // query callback, so later passes reuse the same instance.
                                cachedSortChange = new StateUpdater(sort, (byte) 6);
                                composer.updateRememberedValue(cachedSortChange);
                            }
                            ClickCallback onSortChange = (ClickCallback) cachedSortChange;
                            composer.endReplaceableGroup();
                            boolean searchVisible = (Boolean) searchOpen.getValue();
                            composer.startReplaceableGroup(5004770);
                            // Unlike query and sort, the search toggle is rebuilt whenever
                            // composer.changed reports a different searchOpen object, so it always
                            // targets the current state.
                            boolean searchChanged = composer.changed(searchOpen);
                            Object cachedSearchToggle = composer.rememberedValue();
                            if (searchChanged || cachedSearchToggle == empty) {
                                cachedSearchToggle = new StateUpdater(searchOpen, (byte) 11);
                                composer.updateRememberedValue(cachedSearchToggle);
                            }
                            ClickCallback onSearchToggle = (ClickCallback) cachedSearchToggle;
                            composer.endReplaceableGroup();
                            // Grid mode is derived from layoutMode on each pass; the header shows
                            // it and the layout toggle flips layoutMode.
                            boolean gridMode = MediaListKt.radioGridMode(layoutMode);
                            composer.startReplaceableGroup(5004770);
                            // The layout toggle is rebuilt when the layoutMode object changes, for
                            // the same reason as the search toggle.
                            boolean layoutChanged = composer.changed(layoutMode);
                            Object cachedLayoutToggle = composer.rememberedValue();
                            if (layoutChanged || cachedLayoutToggle == empty) {
                                cachedLayoutToggle = new StateUpdater(layoutMode, (byte) 12);
                                composer.updateRememberedValue(cachedLayoutToggle);
                            }
                            ClickCallback onLayoutToggle = (ClickCallback) cachedLayoutToggle;
                            composer.endReplaceableGroup();
                            // Visible count versus total count: with 40 stations and a query
                            // matching 3, the header receives 3 and 40.
                            int size = items.size();
                            int totalSize = radioState.items.size();
                            // Both branches assign queryState and searchOpenState, so emptyResults
                            // below can read them whether or not the header ran.
                            queryState = query;
                            searchOpenState = searchOpen;
                            // Draws the header with current values and the four cached callbacks;
                            // the callbacks write back into the tab's MutableState fields.
                            MediaListKt.listHeader(queryText, onQueryChange, sortMode, onSortChange, searchVisible, onSearchToggle, gridMode, onLayoutToggle, size, totalSize, composer, 3120);
                        } else {
                            searchOpenState = searchOpen;
                            queryState = query;
                            // Empty placeholder group for the hidden header, balancing the end
                            // call at 254.
                            composer.startReplaceableGroup(-954014422);
                        }
                        composer.endReplaceableGroup();
                        // A non-empty filtered list shows a grid; an empty one shows emptyResults,
                        // which reads the query and search flag to describe the empty state.
                        if (!items.isEmpty()) {
                            composer.startReplaceableGroup(-904431844);
                            boolean gridMode = MediaListKt.radioGridMode(layoutMode);
                            composer.startReplaceableGroup(-1633490746);
                            // Uses | rather than || so that both changed calls run on every pass;
                            // each call consumes a slot, and short-circuiting would shift every
                            // later slot.
                            boolean entriesChanged = composer.changed(items) | composer.changedBoolean(gridMode);
                            Object cachedEntries = composer.rememberedValue();
                            if (entriesChanged || cachedEntries == empty) {
                                // Entries are rebuilt only when the item list or the grid mode
                                // changes. The two EntrySelector instances are given to
                                // buildEntries along with the mode, and the result is cached for
                                // later passes.
                                cachedEntries = MediaListKt.buildEntries(items, MediaListKt.radioGridMode(layoutMode), new EntrySelector((byte) 8), new EntrySelector((byte) 9));
                                composer.updateRememberedValue(cachedEntries);
                            }
                            List entries = (List) cachedEntries;
                            composer.endReplaceableGroup();
                            // Position of the selected item among the entries, or -1
                            Iterator iterator = entries.iterator();
                            // Counts every entry, including ones that are not ItemEntry, so the
                            // index lines up with positions in the grid. For entries [X, A, B]
                            // where B has the selected id, the result is 2.
                            int selectedIndex = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    // No match leaves -1 for scrollToIndex; the loop never returns
                                    // a value past the last entry.
                                    selectedIndex = -1;
                                    break;
                                }
                                ListEntry entry = (ListEntry) iterator.next();
                                // Entries are matched by id through Equality.areEqual, so a null
                                // selectedId matches only an item whose id is also null.
                                if (entry instanceof ItemEntry && Equality.areEqual(((MediaItem) ((ItemEntry) entry).item).id, radioState.selectedId)) {
                                    break;
                                }
                                selectedIndex++;
                            }
                            ListState listState = this.radioListState;
                            // Called on every pass with the current index; scrolling uses the same
                            // list state the grid and scrollbar read.
                            MediaListKt.scrollToIndex(listState, selectedIndex, composer, 0);
                            LayoutModifier boxModifier = androidx.compose.foundation.layout.d.c(modifier);
                            composer.startReplaceableGroup(733328855);
                            // Box that stacks the grid and the scrollbar, aligned top-start,
                            // inside the padded column.
                            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false, composer);
                            composer.startReplaceableGroup(-1323940314);
                            int boxKeyHash = CompositionKeys.currentKeyHash(composer);
                            LocalMap boxLocalMap = composer.getLocalMap();
                            NodeFactory boxFactory = NodeSetters.CONSTRUCTOR;
                            ModifierContent boxContent = LayoutMaterializer.materializerOf(boxModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(boxFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                            Updater.set(composer, NodeSetters.SET_LOCAL_MAP, boxLocalMap);
                            KeyHashSetter boxSetKeyHash = NodeSetters.SET_KEY_HASH;
                            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                ComposeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash);
                            }
                            boxContent.invoke(SkippableUpdater.of(composer), composer, zero);
                            composer.startReplaceableGroup(2058660585);
                            // Columns, padding and both spacings are all chosen from the same
                            // grid-mode flag. Vertical and horizontal spacing come from the same
                            // call, so they are always equal.
                            TabIndicator columns = MediaListKt.gridColumns(MediaListKt.radioGridMode(layoutMode));
                            LayoutModifier gridModifier = androidx.compose.foundation.layout.d.c(modifier);
                            PaddingValues gridPadding = MediaListKt.gridPadding(MediaListKt.radioGridMode(layoutMode));
                            GridSpacing verticalSpacing = MediaListKt.gridSpacing(MediaListKt.radioGridMode(layoutMode));
                            GridSpacing horizontalSpacing = MediaListKt.gridSpacing(MediaListKt.radioGridMode(layoutMode));
                            composer.startReplaceableGroup(-1224400529);
                            // The grid content is rebuilt if any captured value changes: the
                            // entries instance, layoutMode, radioState, playerController,
                            // currentUri, onRadioAction, the click handlers or onItemMenu.
                            boolean stateChanged = composer.changedInstance(entries) | composer.changed(layoutMode) | composer.changedInstance(radioState) | composer.changedInstance(playerController);
                            Uri currentUri = this.currentUri;
                            boolean actionChanged = stateChanged | composer.changedInstance(currentUri) | composer.changed(onRadioAction);
                            ClickCallback onClick = this.onRadioClick;
                            boolean clickChanged = actionChanged | composer.changed(onClick);
                            ClickCallback onLongClick = this.onRadioLongClick;
                            boolean contentChanged = clickChanged | composer.changed(onLongClick) | composer.changed(onItemMenu);
                            Object cachedGridContent = composer.rememberedValue();
                            if (contentChanged || cachedGridContent == empty) {
                                // Builds the item-content callback that the grid invokes for its
                                // cells, capturing entries and every handler plus the two menu and
                                // item states.
                                cachedGridContent = new RadioGridContent(entries, radioState, playerController, currentUri, onRadioAction, onClick, onLongClick, onItemMenu, layoutMode, streamMenuState, this.radioItemState);
                                composer.updateRememberedValue(cachedGridContent);
                            }
                            ClickCallback gridContent = (ClickCallback) cachedGridContent;
                            composer.endReplaceableGroup();
                            // The grid draws the cached entries through gridContent and scrolls
                            // with the shared list state.
                            GridLayouts.verticalGrid(columns, gridModifier, listState, gridPadding, verticalSpacing, horizontalSpacing, null, false, gridContent, composer, 48);
                            // Drawn after the grid in the same box and given the same list state,
                            // so its position follows the grid's scroll.
                            MediaListKt.listScrollbar(listState, boxScope.a(modifier, centerEnd), composer, 0);
                            // Closes, in reverse order, the box content group, the box node, its
                            // key-hash group, the box group and the non-empty branch group opened
                            // at 256.
                            composer.endReplaceableGroup();
                            composer.endNode();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(-904639172);
                            // The empty branch reads the states captured above, so it works
                            // whether or not the header was drawn.
                            MediaListKt.emptyResults((String) queryState.getValue(), (Boolean) searchOpenState.getValue(), composer, 0);
                            composer.endReplaceableGroup();
                        }
                        // Closes the column content group, the column node, the key-hash group,
                        // the column group and the tab group, in reverse order of opening.
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        break;
                    }
                case 1:
                    {
                        // TV tab: same structure as ordinal 0, with TV fields and tvState. Its
                        // grid content does not take currentUri.
                        composer.startReplaceableGroup(-1858548821);
                        LayoutModifier columnModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c(modifier), padding);
                        composer.startReplaceableGroup(-483455358);
                        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer);
                        composer.startReplaceableGroup(-1323940314);
                        int keyHash = CompositionKeys.currentKeyHash(composer);
                        LocalMap localMap = composer.getLocalMap();
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        ModifierContent content = LayoutMaterializer.materializerOf(columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                        KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        content.invoke(SkippableUpdater.of(composer), composer, zero);
                        composer.startReplaceableGroup(2058660585);
                        List items = this.visibleTvItems;
                        MutableState searchOpen = this.tvSearchOpen;
                        MutableState layoutMode = this.tvLayoutMode;
                        TvState tvState = this.tvState;
                        MutableState query = this.tvQuery;
                        ValueState queryState;
                        ValueState searchOpenState;
                        if (!hideHeader) {
                            composer.startReplaceableGroup(-902482294);
                            String queryText = (String) query.getValue();
                            composer.startReplaceableGroup(5004770);
                            Object cachedQueryChange = composer.rememberedValue();
                            if (cachedQueryChange == empty) {
                                // Query updater built only while its slot is empty, like the other
                                // tabs' query callbacks.
                                cachedQueryChange = new StateUpdater(query, (byte) 13);
                                composer.updateRememberedValue(cachedQueryChange);
                            }
                            ClickCallback onQueryChange = (ClickCallback) cachedQueryChange;
                            composer.endReplaceableGroup();
                            MutableState sort = this.tvSort;
                            SortMode sortMode = (SortMode) sort.getValue();
                            composer.startReplaceableGroup(5004770);
                            Object cachedSortChange = composer.rememberedValue();
                            if (cachedSortChange == empty) {
                                cachedSortChange = new StateUpdater(sort, (byte) 14);
                                composer.updateRememberedValue(cachedSortChange);
                            }
                            ClickCallback onSortChange = (ClickCallback) cachedSortChange;
                            composer.endReplaceableGroup();
                            boolean searchVisible = (Boolean) searchOpen.getValue();
                            composer.startReplaceableGroup(5004770);
                            boolean searchChanged = composer.changed(searchOpen);
                            Object cachedSearchToggle = composer.rememberedValue();
                            if (searchChanged || cachedSearchToggle == empty) {
                                cachedSearchToggle = new StateUpdater(searchOpen, (byte) 15);
                                composer.updateRememberedValue(cachedSearchToggle);
                            }
                            ClickCallback onSearchToggle = (ClickCallback) cachedSearchToggle;
                            composer.endReplaceableGroup();
                            boolean gridMode = MediaListKt.tvGridMode(layoutMode);
                            composer.startReplaceableGroup(5004770);
                            boolean layoutChanged = composer.changed(layoutMode);
                            Object cachedLayoutToggle = composer.rememberedValue();
                            if (layoutChanged || cachedLayoutToggle == empty) {
                                cachedLayoutToggle = new StateUpdater(layoutMode, (byte) 1);
                                composer.updateRememberedValue(cachedLayoutToggle);
                            }
                            ClickCallback onLayoutToggle = (ClickCallback) cachedLayoutToggle;
                            composer.endReplaceableGroup();
                            int size = items.size();
                            // Total comes from tvState.items, the visible count from the filtered
                            // channel list.
                            int totalSize = tvState.items.size();
                            queryState = query;
                            searchOpenState = searchOpen;
                            MediaListKt.listHeader(queryText, onQueryChange, sortMode, onSortChange, searchVisible, onSearchToggle, gridMode, onLayoutToggle, size, totalSize, composer, 3120);
                        } else {
                            searchOpenState = searchOpen;
                            queryState = query;
                            // Placeholder group when the header is hidden, closed by the shared
                            // end call at 427.
                            composer.startReplaceableGroup(-955287725);
                        }
                        composer.endReplaceableGroup();
                        if (!items.isEmpty()) {
                            composer.startReplaceableGroup(-901494603);
                            boolean gridMode = MediaListKt.tvGridMode(layoutMode);
                            composer.startReplaceableGroup(-1633490746);
                            // Both changed calls run on every pass because of the
                            // non-short-circuit |, keeping slot positions stable.
                            boolean entriesChanged = composer.changed(items) | composer.changedBoolean(gridMode);
                            Object cachedEntries = composer.rememberedValue();
                            if (entriesChanged || cachedEntries == empty) {
                                // TV entries are built with their own pair of EntrySelector
                                // instances and cached until the list or the grid mode changes.
                                cachedEntries = MediaListKt.buildEntries(items, MediaListKt.tvGridMode(layoutMode), new EntrySelector((byte) 3), new EntrySelector((byte) 4));
                                composer.updateRememberedValue(cachedEntries);
                            }
                            List entries = (List) cachedEntries;
                            composer.endReplaceableGroup();
                            // Position of the selected channel among the entries, or -1
                            Iterator iterator = entries.iterator();
                            int selectedIndex = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    selectedIndex = -1;
                                    break;
                                }
                                ListEntry entry = (ListEntry) iterator.next();
                                // TV entries carry TvChannel items, so the cast differs from the
                                // MediaItem cast used by the other tabs; matching is again by id
                                // through Equality.areEqual.
                                if (entry instanceof ItemEntry && Equality.areEqual(((TvChannel) ((ItemEntry) entry).item).id, tvState.selectedId)) {
                                    break;
                                }
                                selectedIndex++;
                            }
                            ListState listState = this.tvListState;
                            MediaListKt.scrollToIndex(listState, selectedIndex, composer, 0);
                            LayoutModifier boxModifier = androidx.compose.foundation.layout.d.c(modifier);
                            composer.startReplaceableGroup(733328855);
                            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false, composer);
                            composer.startReplaceableGroup(-1323940314);
                            int boxKeyHash = CompositionKeys.currentKeyHash(composer);
                            LocalMap boxLocalMap = composer.getLocalMap();
                            NodeFactory boxFactory = NodeSetters.CONSTRUCTOR;
                            ModifierContent boxContent = LayoutMaterializer.materializerOf(boxModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(boxFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                            Updater.set(composer, NodeSetters.SET_LOCAL_MAP, boxLocalMap);
                            KeyHashSetter boxSetKeyHash = NodeSetters.SET_KEY_HASH;
                            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                ComposeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash);
                            }
                            boxContent.invoke(SkippableUpdater.of(composer), composer, zero);
                            composer.startReplaceableGroup(2058660585);
                            TabIndicator columns = MediaListKt.gridColumns(MediaListKt.tvGridMode(layoutMode));
                            LayoutModifier gridModifier = androidx.compose.foundation.layout.d.c(modifier);
                            PaddingValues gridPadding = MediaListKt.gridPadding(MediaListKt.tvGridMode(layoutMode));
                            GridSpacing verticalSpacing = MediaListKt.gridSpacing(MediaListKt.tvGridMode(layoutMode));
                            GridSpacing horizontalSpacing = MediaListKt.gridSpacing(MediaListKt.tvGridMode(layoutMode));
                            composer.startReplaceableGroup(-1224400529);
                            // Change key for the TV grid content: entries, layoutMode, tvState and
                            // playerController, then onTvAction, the click handlers and
                            // onItemMenu.
                            boolean stateChanged = composer.changedInstance(entries) | composer.changed(layoutMode) | composer.changedInstance(tvState) | composer.changedInstance(playerController);
                            ActionCallback onTvAction = this.onTvAction;
                            boolean actionChanged = stateChanged | composer.changed(onTvAction);
                            ClickCallback onClick = this.onTvClick;
                            boolean clickChanged = actionChanged | composer.changed(onClick);
                            ClickCallback onLongClick = this.onTvLongClick;
                            boolean contentChanged = clickChanged | composer.changed(onLongClick) | composer.changed(onItemMenu);
                            Object cachedGridContent = composer.rememberedValue();
                            if (contentChanged || cachedGridContent == empty) {
                                // TV grid content takes streamMenuState and tvItemState, mirroring
                                // the radio tab but without the current Uri.
                                cachedGridContent = new MediaGridContent(entries, tvState, playerController, onTvAction, onClick, onLongClick, onItemMenu, layoutMode, streamMenuState, this.tvItemState);
                                composer.updateRememberedValue(cachedGridContent);
                            }
                            ClickCallback gridContent = (ClickCallback) cachedGridContent;
                            composer.endReplaceableGroup();
                            GridLayouts.verticalGrid(columns, gridModifier, listState, gridPadding, verticalSpacing, horizontalSpacing, null, false, gridContent, composer, 48);
                            MediaListKt.listScrollbar(listState, boxScope.a(modifier, centerEnd), composer, 0);
                            composer.endReplaceableGroup();
                            composer.endNode();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(-901683765);
                            // Shown when the filtered TV list is empty, using the query and search
                            // flag captured before the header branch.
                            MediaListKt.emptyResults((String) queryState.getValue(), (Boolean) searchOpenState.getValue(), composer, 0);
                            composer.endReplaceableGroup();
                        }
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        break;
                    }
                case 2:
                    {
                        // Local tab. It first decides between a plain message and the full column,
                        // based on the unfiltered local list.
                        composer.startReplaceableGroup(-1306560040);
                        List localItems = this.localItems;
                        // An empty local library shows a centered message with no header. A
                        // non-empty library whose filter matches nothing still shows the header,
                        // with emptyResults below it.
                        if (localItems.isEmpty()) {
                            composer.startReplaceableGroup(-1848751178);
                            LayoutModifier boxModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c(modifier),
                                    padding);
                            composer.startReplaceableGroup(733328855);
                            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(center, false, composer);
                            composer.startReplaceableGroup(-1323940314);
                            int keyHash = CompositionKeys.currentKeyHash(composer);
                            LocalMap localMap = composer.getLocalMap();
                            NodeFactory factory = NodeSetters.CONSTRUCTOR;
                            ModifierContent content = LayoutMaterializer.materializerOf(boxModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                            Updater.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                            KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            content.invoke(SkippableUpdater.of(composer), composer, zero);
                            composer.startReplaceableGroup(2058660585);
                            // Message text comes from a string resource. Its style and color are
                            // read from the current typography and color locals, with the text
                            // color at 0.6 alpha.
                            String message = StringResources.get(com.garnetro.app.R.string.local_empty, composer);
                            TextStyle style = ((AppTypography) composer.consume(TypographyLocals.CURRENT)).bodyStyle;
                            long color = ColorUtils.withAlpha(0.6F, ((AppColors) composer.consume(ColorLocals.CURRENT)).textColor);
                            TextComposables.text(message, androidx.compose.foundation.layout.c.j(modifier, 32.0F, 0.0F, 2), color, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, style, composer, 48, 0, 65528);
                            composer.endReplaceableGroup();
                            composer.endNode();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                        } else {
                            // Non-empty library branch: a padded column holding the header and
                            // either the grid or emptyResults.
                            composer.startReplaceableGroup(-1848003055);
                            LayoutModifier columnModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c(modifier),
                                    padding);
                            composer.startReplaceableGroup(-483455358);
                            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer);
                            composer.startReplaceableGroup(-1323940314);
                            int keyHash = CompositionKeys.currentKeyHash(composer);
                            LocalMap localMap = composer.getLocalMap();
                            NodeFactory factory = NodeSetters.CONSTRUCTOR;
                            ModifierContent content = LayoutMaterializer.materializerOf(columnModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                            Updater.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                            KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            content.invoke(SkippableUpdater.of(composer), composer, zero);
                            composer.startReplaceableGroup(2058660585);
                            List items = this.visibleLocalItems;
                            MutableState searchOpen = this.localSearchOpen;
                            MutableState layoutMode = this.localLayoutMode;
                            MutableState query = this.localQuery;
                            ValueState queryState;
                            ValueState searchOpenState;
                            if (!hideHeader) {
                                composer.startReplaceableGroup(-1676485901);
                                String queryText = (String) query.getValue();
                                composer.startReplaceableGroup(5004770);
                                Object cachedQueryChange = composer.rememberedValue();
                                if (cachedQueryChange == empty) {
                                    cachedQueryChange = new StateUpdater(query, (byte) 7);
                                    composer.updateRememberedValue(cachedQueryChange);
                                }
                                ClickCallback onQueryChange = (ClickCallback) cachedQueryChange;
                                composer.endReplaceableGroup();
                                MutableState sort = this.localSort;
                                SortMode sortMode = (SortMode) sort.getValue();
                                composer.startReplaceableGroup(5004770);
                                Object cachedSortChange = composer.rememberedValue();
                                if (cachedSortChange == empty) {
                                    // queryState is assigned in both arms of the remember check,
                                    // so it is set before any later read.
                                    queryState = query;
                                    cachedSortChange = new StateUpdater(sort, (byte) 8);
                                    composer.updateRememberedValue(cachedSortChange);
                                } else {
                                    queryState = query;
                                }
                                ClickCallback onSortChange = (ClickCallback) cachedSortChange;
                                composer.endReplaceableGroup();
                                boolean searchVisible = (Boolean) searchOpen.getValue();
                                composer.startReplaceableGroup(5004770);
                                boolean searchChanged = composer.changed(searchOpen);
                                Object cachedSearchToggle = composer.rememberedValue();
                                if (searchChanged || cachedSearchToggle == empty) {
                                    cachedSearchToggle = new StateUpdater(searchOpen, (byte) 9);
                                    composer.updateRememberedValue(cachedSearchToggle);
                                }
                                ClickCallback onSearchToggle = (ClickCallback) cachedSearchToggle;
                                composer.endReplaceableGroup();
                                boolean gridMode = MediaListKt.localGridMode(layoutMode);
                                composer.startReplaceableGroup(5004770);
                                boolean layoutChanged = composer.changed(layoutMode);
                                Object cachedLayoutToggle = composer.rememberedValue();
                                if (layoutChanged || cachedLayoutToggle == empty) {
                                    cachedLayoutToggle = new StateUpdater(layoutMode, (byte) 10);
                                    composer.updateRememberedValue(cachedLayoutToggle);
                                }
                                ClickCallback onLayoutToggle = (ClickCallback) cachedLayoutToggle;
                                composer.endReplaceableGroup();
                                int size = items.size();
                                // Total is the full local list size, while the visible count comes
                                // from the filtered list.
                                int totalSize = localItems.size();
                                searchOpenState = searchOpen;
                                MediaListKt.listHeader(queryText, onQueryChange, sortMode, onSortChange, searchVisible, onSearchToggle, gridMode, onLayoutToggle, size, totalSize, composer, 3120);
                            } else {
                                searchOpenState = searchOpen;
                                queryState = query;
                                composer.startReplaceableGroup(-1739837966);
                            }
                            composer.endReplaceableGroup();
                            if (!items.isEmpty()) {
                                composer.startReplaceableGroup(-1675469287);
                                boolean gridMode = MediaListKt.localGridMode(layoutMode);
                                composer.startReplaceableGroup(-1633490746);
                                boolean entriesChanged = composer.changed(items) | composer.changedBoolean(gridMode);
                                Object cachedEntries = composer.rememberedValue();
                                if (entriesChanged || cachedEntries == empty) {
                                    // Local entries use one EntrySelector instance and the shared
                                    // EntrySelectors.LOCAL_SECONDARY constant as the second
                                    // selector.
                                    cachedEntries = MediaListKt.buildEntries(items, MediaListKt.localGridMode(layoutMode), new EntrySelector((byte) 7), EntrySelectors.LOCAL_SECONDARY);
                                    composer.updateRememberedValue(cachedEntries);
                                }
                                List entries = (List) cachedEntries;
                                composer.endReplaceableGroup();
                                // Position of the playing item among the entries, or -1
                                Iterator iterator = entries.iterator();
                                int selectedIndex = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        selectedIndex = -1;
                                        break;
                                    }
                                    ListEntry entry = (ListEntry) iterator.next();
                                    // The local tab looks up its scroll target with
                                    // radioState.selectedId, the same id the radio tab uses, and
                                    // casts entries to MediaItem.
                                    if (entry instanceof ItemEntry && Equality.areEqual(((MediaItem) ((ItemEntry) entry).item).id, radioState.selectedId)) {
                                        break;
                                    }
                                    selectedIndex++;
                                }
                                ListState listState = this.localListState;
                                MediaListKt.scrollToIndex(listState, selectedIndex, composer, 0);
                                LayoutModifier boxModifier = androidx.compose.foundation.layout.d.c(modifier);
                                composer.startReplaceableGroup(733328855);
                                MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false, composer);
                                composer.startReplaceableGroup(-1323940314);
                                int boxKeyHash = CompositionKeys.currentKeyHash(composer);
                                LocalMap boxLocalMap = composer.getLocalMap();
                                NodeFactory boxFactory = NodeSetters.CONSTRUCTOR;
                                ModifierContent boxContent = LayoutMaterializer.materializerOf(boxModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(boxFactory);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                                Updater.set(composer, NodeSetters.SET_LOCAL_MAP, boxLocalMap);
                                KeyHashSetter boxSetKeyHash = NodeSetters.SET_KEY_HASH;
                                if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                    ComposeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash);
                                }
                                boxContent.invoke(SkippableUpdater.of(composer), composer, zero);
                                composer.startReplaceableGroup(2058660585);
                                TabIndicator columns = MediaListKt.gridColumns(MediaListKt.localGridMode(layoutMode));
                                LayoutModifier gridModifier = androidx.compose.foundation.layout.d.c(modifier);
                                PaddingValues gridPadding = MediaListKt.gridPadding(MediaListKt.localGridMode(layoutMode));
                                GridSpacing verticalSpacing = MediaListKt.gridSpacing(MediaListKt.localGridMode(layoutMode));
                                GridSpacing horizontalSpacing = MediaListKt.gridSpacing(MediaListKt.localGridMode(layoutMode));
                                composer.startReplaceableGroup(-1224400529);
                                // Change key for the local grid content: entries, layoutMode,
                                // radioState, playerController and onRadioAction, then the three
                                // click handlers and onItemMenu.
                                boolean stateChanged = composer.changedInstance(entries) | composer.changed(layoutMode) | composer.changedInstance(radioState) | composer.changedInstance(playerController) | composer.changed(onRadioAction);
                                ClickCallback onClick = this.onLocalClick;
                                boolean clickChanged = stateChanged | composer.changed(onClick);
                                ClickCallback onLongClick = this.onLocalLongClick;
                                boolean longClickChanged = clickChanged | composer.changed(onLongClick);
                                ClickCallback onExtraClick = this.onLocalExtraClick;
                                boolean contentChanged = longClickChanged | composer.changed(onExtraClick) | composer.changed(onItemMenu);
                                Object cachedGridContent = composer.rememberedValue();
                                if (contentChanged || cachedGridContent == empty) {
                                    // Local grid content shares radioState and onRadioAction with
                                    // the radio tab, but takes fileMenuState and the local
                                    // extra-click handler.
                                    cachedGridContent = new MediaGridContent(entries, radioState, playerController, onRadioAction, onClick, onLongClick, onExtraClick, onItemMenu, layoutMode, fileMenuState, (byte) 2);
                                    composer.updateRememberedValue(cachedGridContent);
                                }
                                ClickCallback gridContent = (ClickCallback) cachedGridContent;
                                composer.endReplaceableGroup();
                                GridLayouts.verticalGrid(columns, gridModifier, listState, gridPadding, verticalSpacing, horizontalSpacing, null, false, gridContent, composer, 48);
                                MediaListKt.listScrollbar(listState, boxScope.a(modifier, centerEnd), composer, 0);
                                // Closes the box content group, node, key-hash group, box group
                                // and the non-empty branch group, in reverse order of opening.
                                composer.endReplaceableGroup();
                                composer.endNode();
                                composer.endReplaceableGroup();
                                composer.endReplaceableGroup();
                                composer.endReplaceableGroup();
                            } else {
                                composer.startReplaceableGroup(-1675666044);
                                MediaListKt.emptyResults((String) queryState.getValue(), (Boolean) searchOpenState.getValue(), composer, 0);
                                composer.endReplaceableGroup();
                            }
                            // Closes the column content group, the column node, its key-hash
                            // group, the column group and the non-empty library group opened at
                            // 557.
                            composer.endReplaceableGroup();
                            composer.endNode();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                        }
                        // Closes the local tab group opened at 519; both inner branches end before
                        // this line.
                        composer.endReplaceableGroup();
                        break;
                    }
                case 3:
                    {
                        // Video tab. An empty videoState.items shows a fixed message without a
                        // header; otherwise the column, header and grid are built as in the other
                        // list tabs.
                        composer.startReplaceableGroup(-1306710648);
                        VideoSectionModel videoState = this.videoState;
                        if (videoState.items.isEmpty()) {
                            composer.startReplaceableGroup(-1853416523);
                            LayoutModifier boxModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c, padding);
                            composer.startReplaceableGroup(733328855);
                            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(center, false, composer);
                            composer.startReplaceableGroup(-1323940314);
                            // This branch reads compoundKeyHash, currentLocalMap and inserting
                            // directly rather than through the helper calls used elsewhere. It
                            // then captures the key hash and locals before starting the node.
                            int keyHash = composer.compoundKeyHash;
                            LocalMap localMap = composer.currentLocalMap();
                            NodeFactory factory = NodeSetters.CONSTRUCTOR;
                            ModifierContent content = LayoutMaterializer.materializerOf(boxModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                            Updater.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                            KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            // Runs the box's modifier content and then opens the content group, in
                            // one helper call.
                            ComposeHelpers.invokeContentAndStartGroup(composer, content, composer, zero, 2058660585);
                            String message = StringResources.get(com.garnetro.app.R.string.videos_empty, composer);
                            TextStyle style = ((AppTypography) composer.consume(TypographyLocals.CURRENT)).bodyStyle;
                            long color = ColorUtils.withAlpha(0.6F, ((AppColors) composer.consume(ColorLocals.CURRENT)).textColor);
                            TextComposables.text(message, androidx.compose.foundation.layout.c.j(modifier, 32.0F, 0.0F, 2), color, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, style, composer, 48, 0, 65528);
                            composer.end(false);
                            composer.end(true);
                            composer.end(false);
                            composer.end(false);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(-1852665176);
                            LayoutModifier columnModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c(modifier),
                                    padding);
                            composer.startReplaceableGroup(-483455358);
                            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer);
                            composer.startReplaceableGroup(-1323940314);
                            int keyHash = CompositionKeys.currentKeyHash(composer);
                            LocalMap localMap = composer.getLocalMap();
                            NodeFactory factory = NodeSetters.CONSTRUCTOR;
                            ModifierContent content = LayoutMaterializer.materializerOf(columnModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                            Updater.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                            KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            content.invoke(SkippableUpdater.of(composer), composer, zero);
                            composer.startReplaceableGroup(2058660585);
                            List items = this.visibleVideoItems;
                            MutableState searchOpen = this.videoSearchOpen;
                            MutableState layoutMode = this.videoLayoutMode;
                            MutableState query = this.videoQuery;
                            ValueState queryState;
                            ValueState searchOpenState;
                            if (!hideHeader) {
                                // Header group for the video tab. When the header is hidden, a
                                // different placeholder group is opened instead, and both are
                                // closed at 851.
                                composer.startReplaceableGroup(249483022);
                                String queryText = (String) query.getValue();
                                composer.startReplaceableGroup(5004770);
                                Object cachedQueryChange = composer.rememberedValue();
                                if (cachedQueryChange == empty) {
                                    cachedQueryChange = new StateUpdater(query, (byte) 2);
                                    composer.updateRememberedValue(cachedQueryChange);
                                }
                                ClickCallback onQueryChange = (ClickCallback) cachedQueryChange;
                                composer.endReplaceableGroup();
                                MutableState sort = this.videoSort;
                                SortMode sortMode = (SortMode) sort.getValue();
                                // queryState is set before the sort cache check here, so it is
                                // assigned on the header path whether or not the slot was empty.
                                queryState = query;
                                composer.startReplaceableGroup(5004770);
                                Object cachedSortChange = composer.rememberedValue();
                                if (cachedSortChange == empty) {
                                    cachedSortChange = new StateUpdater(sort, (byte) 3);
                                    composer.updateRememberedValue(cachedSortChange);
                                }
                                ClickCallback onSortChange = (ClickCallback) cachedSortChange;
                                composer.endReplaceableGroup();
                                boolean searchVisible = (Boolean) searchOpen.getValue();
                                composer.startReplaceableGroup(5004770);
                                boolean searchChanged = composer.changed(searchOpen);
                                Object cachedSearchToggle = composer.rememberedValue();
                                if (searchChanged || cachedSearchToggle == empty) {
                                    cachedSearchToggle = new StateUpdater(searchOpen, (byte) 4);
                                    composer.updateRememberedValue(cachedSearchToggle);
                                }
                                ClickCallback onSearchToggle = (ClickCallback) cachedSearchToggle;
                                composer.endReplaceableGroup();
                                boolean gridMode = MediaListKt.videoGridMode(layoutMode);
                                composer.startReplaceableGroup(5004770);
                                boolean layoutChanged = composer.changed(layoutMode);
                                Object cachedLayoutToggle = composer.rememberedValue();
                                if (layoutChanged || cachedLayoutToggle == empty) {
                                    cachedLayoutToggle = new StateUpdater(layoutMode, (byte) 5);
                                    composer.updateRememberedValue(cachedLayoutToggle);
                                }
                                ClickCallback onLayoutToggle = (ClickCallback) cachedLayoutToggle;
                                composer.endReplaceableGroup();
                                int size = items.size();
                                // Total comes from videoState.items, which the enclosing branch
                                // already found non-empty.
                                int totalSize = videoState.items.size();
                                searchOpenState = searchOpen;
                                MediaListKt.listHeader(queryText, onQueryChange, sortMode, onSortChange, searchVisible, onSearchToggle, gridMode, onLayoutToggle, size, totalSize, composer, 3120);
                            } else {
                                queryState = query;
                                searchOpenState = searchOpen;
                                composer.startReplaceableGroup(190795155);
                            }
                            composer.endReplaceableGroup();
                            if (!items.isEmpty()) {
                                composer.startReplaceableGroup(250507479);
                                boolean gridMode = MediaListKt.videoGridMode(layoutMode);
                                composer.startReplaceableGroup(-1633490746);
                                boolean entriesChanged = composer.changed(items) | composer.changedBoolean(gridMode);
                                Object cachedEntries = composer.rememberedValue();
                                if (entriesChanged || cachedEntries == empty) {
                                    // Video entries use their own EntrySelector pair and are
                                    // cached until the list or grid mode changes.
                                    cachedEntries = MediaListKt.buildEntries(items, MediaListKt.videoGridMode(layoutMode), new EntrySelector((byte) 5), new EntrySelector((byte) 6));
                                    composer.updateRememberedValue(cachedEntries);
                                }
                                List entries = (List) cachedEntries;
                                composer.endReplaceableGroup();
                                // Position of the selected video among the entries, or -1
                                Iterator iterator = entries.iterator();
                                int selectedIndex = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        selectedIndex = -1;
                                        break;
                                    }
                                    ListEntry entry = (ListEntry) iterator.next();
                                    // The scroll target is the entry whose MediaItem id equals
                                    // videoState.selectedId, or -1 when none matches.
                                    if (entry instanceof ItemEntry && Equality.areEqual(((MediaItem) ((ItemEntry) entry).item).id, videoState.selectedId)) {
                                        break;
                                    }
                                    selectedIndex++;
                                }
                                ListState listState = this.videoListState;
                                MediaListKt.scrollToIndex(listState, selectedIndex, composer, 0);
                                LayoutModifier boxModifier = androidx.compose.foundation.layout.d.c(modifier);
                                composer.startReplaceableGroup(733328855);
                                MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false, composer);
                                composer.startReplaceableGroup(-1323940314);
                                int boxKeyHash = CompositionKeys.currentKeyHash(composer);
                                LocalMap boxLocalMap = composer.getLocalMap();
                                NodeFactory boxFactory = NodeSetters.CONSTRUCTOR;
                                ModifierContent boxContent = LayoutMaterializer.materializerOf(boxModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(boxFactory);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                                Updater.set(composer, NodeSetters.SET_LOCAL_MAP, boxLocalMap);
                                KeyHashSetter boxSetKeyHash = NodeSetters.SET_KEY_HASH;
                                if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                    ComposeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash);
                                }
                                boxContent.invoke(SkippableUpdater.of(composer), composer, zero);
                                composer.startReplaceableGroup(2058660585);
                                TabIndicator columns = MediaListKt.gridColumns(MediaListKt.videoGridMode(layoutMode));
                                LayoutModifier gridModifier = androidx.compose.foundation.layout.d.c(modifier);
                                PaddingValues gridPadding = MediaListKt.gridPadding(MediaListKt.videoGridMode(layoutMode));
                                GridSpacing verticalSpacing = MediaListKt.gridSpacing(MediaListKt.videoGridMode(layoutMode));
                                GridSpacing horizontalSpacing = MediaListKt.gridSpacing(MediaListKt.videoGridMode(layoutMode));
                                composer.startReplaceableGroup(-1224400529);
                                // Change key for the video grid content: entries, layoutMode,
                                // videoState, playerController, onVideoAction, the three click
                                // handlers and onItemMenu.
                                boolean stateChanged = composer.changedInstance(entries) | composer.changed(layoutMode) | composer.changedInstance(videoState) | composer.changedInstance(playerController);
                                ActionCallback onVideoAction = this.onVideoAction;
                                boolean actionChanged = stateChanged | composer.changed(onVideoAction);
                                ClickCallback onClick = this.onVideoClick;
                                boolean clickChanged = actionChanged | composer.changed(onClick);
                                ClickCallback onLongClick = this.onVideoLongClick;
                                boolean longClickChanged = clickChanged | composer.changed(onLongClick);
                                ClickCallback onExtraClick = this.onVideoExtraClick;
                                boolean contentChanged = longClickChanged | composer.changed(onExtraClick) | composer.changed(onItemMenu);
                                Object cachedGridContent = composer.rememberedValue();
                                if (contentChanged || cachedGridContent == empty) {
                                    // Video grid content takes fileMenuState and the video
                                    // extra-click handler, like the local tab's content but with
                                    // the video model and action.
                                    cachedGridContent = new MediaGridContent(entries, videoState, playerController, onVideoAction, onClick, onLongClick, onExtraClick, onItemMenu, layoutMode, fileMenuState, (byte) 1);
                                    composer.updateRememberedValue(cachedGridContent);
                                }
                                ClickCallback gridContent = (ClickCallback) cachedGridContent;
                                composer.endReplaceableGroup();
                                GridLayouts.verticalGrid(columns, gridModifier, listState, gridPadding, verticalSpacing, horizontalSpacing, null, false, gridContent, composer, 48);
                                MediaListKt.listScrollbar(listState, boxScope.a(modifier, centerEnd), composer, 0);
                                composer.endReplaceableGroup();
                                composer.endNode();
                                composer.endReplaceableGroup();
                                composer.endReplaceableGroup();
                                composer.endReplaceableGroup();
                            } else {
                                composer.startReplaceableGroup(250308645);
                                MediaListKt.emptyResults((String) queryState.getValue(), (Boolean) searchOpenState.getValue(), composer, 0);
                                composer.endReplaceableGroup();
                            }
                            // Closes the column content group, column node, key-hash group, column
                            // group and the non-empty branch group opened at 770.
                            composer.endReplaceableGroup();
                            composer.endNode();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                        }
                        composer.endReplaceableGroup();
                        break;
                    }
                case 4:
                    {
                        composer.startReplaceableGroup(-1306756161);
                        // A full-size top panel gets only the base modifier. Otherwise the
                        // scaffold padding is added, as in the other tabs.
                        LayoutModifier panelModifier = this.topPanelFullSize ? androidx.compose.foundation.layout.d.c(modifier)
                                : androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c(modifier), padding);
                        PanelSections.panel(this.topPanel, panelModifier, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    }
                case 5:
                    {
                        composer.startReplaceableGroup(-1306748977);
                        // The bottom panel is always padded, regardless of topPanelFullSize.
                        LayoutModifier panelModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c(modifier), padding);
                        PanelSections.panel(this.bottomPanel, panelModifier, composer, 0);
                        composer.endReplaceableGroup();
                        break;
                    }
                case 6:
                    {
                        composer.startReplaceableGroup(-1306742638);
                        MutableState extraValueState = this.extraValue;
                        // Reading extraValue here makes this tab redraw when the value changes;
                        // the value is then passed to extraSection.
                        ExtraSectionValue value = (ExtraSectionValue) extraValueState.getValue();
                        composer.startReplaceableGroup(-1224400529);
                        ActionCallback onExtraAction = this.onExtraAction;
                        // Only onExtraAction is checked, so the cached ExtraSectionAction keeps
                        // the state objects it captured when it was first built.
                        boolean actionChanged = composer.changed(onExtraAction);
                        Object cachedAction = composer.rememberedValue();
                        MutableState firstState = this.extraFirstState;
                        MutableState secondState = this.extraSecondState;
                        if (actionChanged || cachedAction == empty) {
                            cachedAction = new ExtraSectionAction(onExtraAction, extraValueState, firstState, secondState);
                            composer.updateRememberedValue(cachedAction);
                        }
                        ActionCallback onAction = (ActionCallback) cachedAction;
                        // Ends the action's remember group and starts the reset's group. The
                        // returned slot value is compared against the empty marker like any other
                        // remembered value.
                        Object cachedReset = ComposeHelpers.endGroupAndStartRemember(composer, false, -1633490746);
                        if (cachedReset == empty) {
                            // The reset callback captures only the two extra states and is built
                            // once per slot, since nothing is checked for change.
                            cachedReset = new ExtraSectionReset(firstState, secondState, (byte) 0);
                            composer.updateRememberedValue(cachedReset);
                        }
                        ActionCallback onReset = (ActionCallback) cachedReset;
                        composer.end(false);
                        LayoutModifier sectionModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c, padding);
                        // Draws the extra section with its state, current value, cached action and
                        // reset callbacks, and the padded modifier.
                        MediaListKt.extraSection(this.extraState, value, onAction, onReset, sectionModifier, composer, 3072);
                        composer.end(false);
                        break;
                    }
                default:
                    // An unmatched ordinal still opens and closes a group before Branches.noMatch,
                    // so the group structure stays balanced up to that call.
                    composer.startReplaceableGroup(-1307003140);
                    composer.end(false);
                    Branches.noMatch();
                    return null;
            }
        }
        // Reached after a skip or after any of ordinals 0 to 6; only the default branch returns
        // null instead.
        return UnitValue.INSTANCE;
    }
}
