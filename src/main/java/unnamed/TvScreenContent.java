/*
 * Draws the toolbar's trailing action buttons, choosing them from the current source tab held in
 * screenState. Radio and Local get a source button. Local and Videos get a header toggle plus a
 * videos or default button. On other tabs, the reload and go-home buttons appear when a view model
 * exists, and otherwise a Bluetooth button appears unless that tab is already open. A local button
 * always comes last. Click handlers are remembered in the composer, so the same objects are reused
 * across recompositions.
 */
package unnamed;

public final class TvScreenContent implements ComposeLambda {
    /**
     * Checked state for the header toggle, and the value passed to its icon content.
     */
    public final boolean showHeader;
    public final ClickCallback headerContent;
    public final ActionCallback videosContent;
    public final ActionCallback defaultContent;
    /**
     * May be null; that choice decides between the reload and go-home buttons and the Bluetooth
     * branch.
     */
    public final PanelSection viewModel;
    public final MutableState screenState;
    public final MutableState onReload;
    public final MutableState onBluetooth;
    public final MutableState onLocal;

    public TvScreenContent(boolean showHeader, ClickCallback headerContent, ActionCallback videosContent, ActionCallback defaultContent, PanelSection panelSection, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.showHeader = showHeader;
        this.headerContent = headerContent;
        this.videosContent = videosContent;
        this.defaultContent = defaultContent;
        this.viewModel = panelSection;
        this.screenState = mutableState;
        this.onReload = mutableState2;
        this.onBluetooth = mutableState3;
        this.onLocal = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ToolbarScope toolbarScope = (ToolbarScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Integer) obj3).intValue();
        toolbarScope.getClass();
        // When flags masked with 17 equal 16 and the composer is skipping, the whole toolbar is
        // skipped and nothing is emitted.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        if (((SourceTab) this.screenState.getValue()) != SourceTab.Radio && ((SourceTab) this.screenState.getValue()) != SourceTab.Local) {
            composer.V(1537963429);
        } else {
            // The toggle action for onReload is created only once, when nothing is stored yet, and
            // then reused on later recompositions.
            Object L = ComposeGroups.rememberedInGroups(composer, 1574620464, 5004770);
            if (L == ComposeMarkers.EMPTY) {
                L = new FlagToggleAction(this.onReload, (byte) 17);
                composer.updateRememberedValue(L);
            }
            composer.r(false);
            IconButtons.IconButton((ActionCallback) L, null, false, null, null, Resources2.sourceIcon, composer, 196614, 30);
        }
        composer.r(false);
        // Local shows both this toggle and the source button above; Videos gets the videos button,
        // and Local the default one.
        if (((SourceTab) this.screenState.getValue()) == SourceTab.Local || ((SourceTab) this.screenState.getValue()) == SourceTab.Videos) {
            composer.V(1575132026);
            IconButtons.IconToggleButton(this.showHeader, this.headerContent, null, false, null, null, ComposableLambdas.remember(composer, 310949985, new FlagContent((byte) 4, this.showHeader)), composer, 1572864);
            if (((SourceTab) this.screenState.getValue()) == SourceTab.Videos) {
                composer.V(1575703759);
                IconButtons.IconButton(this.videosContent, null, false, null, null, Resources2.videosIcon, composer, 196608, 30);
                composer.r(false);
            } else {
                composer.V(1575985425);
                IconButtons.IconButton(this.defaultContent, null, false, null, null, Resources2.defaultIcon, composer, 196608, 30);
                composer.r(false);
            }
            composer.r(false);
        } else if (this.viewModel != null) {
            composer.V(1576337399);
            composer.V(5004770);
            // These handlers are rebuilt when the view model changes, so they always bind to the
            // current instance; the other remembered actions are created only once.
            boolean h2 = composer.changed(this.viewModel);
            Object L2 = composer.rememberedValue();
            if (h2 || L2 == ComposeMarkers.EMPTY) {
                L2 = new BoundMethodRef(0, this.viewModel, PanelSection.class, "reload", "reload()V", 0, (byte) 21);
                composer.updateRememberedValue(L2);
            }
            composer.r(false);
            IconButtons.IconButton((ActionCallback) ((FunctionHandle) L2), null, false, null, null, Resources2.reloadIcon, composer, 196608, 30);
            composer.V(5004770);
            boolean h3 = composer.changed(this.viewModel);
            Object L3 = composer.rememberedValue();
            if (h3 || L3 == ComposeMarkers.EMPTY) {
                L3 = new BoundMethodRef(0, this.viewModel, PanelSection.class, "goHome", "goHome()V", 0, (byte) 22);
                composer.updateRememberedValue(L3);
            }
            composer.r(false);
            // The go-home icon is built from screenState, so it can change with the selected tab.
            IconButtons.IconButton((ActionCallback) ((FunctionHandle) L3), null, false, null, null, ComposableLambdas.remember(composer, -691670196, new ScreenContentLambda(this.screenState, (byte) 0)), composer, 196608, 30);
            composer.r(false);
        } else {
            // On the Bluetooth tab nothing is drawn here, so the button never points at the tab
            // already open.
            if (((SourceTab) this.screenState.getValue()) == SourceTab.Bluetooth) {
                composer.V(1537963429);
            } else {
                Object L4 = ComposeGroups.rememberedInGroups(composer, 1577232865, 5004770);
                if (L4 == ComposeMarkers.EMPTY) {
                    L4 = new FlagToggleAction(this.onBluetooth, (byte) 18);
                    composer.updateRememberedValue(L4);
                }
                composer.r(false);
                IconButtons.IconButton((ActionCallback) L4, null, false, null, null, Resources2.bluetoothIcon, composer, 196614, 30);
            }
            composer.r(false);
        }
        composer.V(5004770);
        Object L5 = composer.rememberedValue();
        if (L5 == ComposeMarkers.EMPTY) {
            // The local action is created once and reused, and its button is drawn on every tab.
            L5 = new FlagToggleAction(this.onLocal, (byte) 19);
            composer.updateRememberedValue(L5);
        }
        composer.r(false);
        IconButtons.IconButton((ActionCallback) L5, null, false, null, null, Resources2.localIcon, composer, 196614, 30);
        return UnitValue.INSTANCE;
    }
}
