/*
 * Coroutine block that, when run, checks three update flags and tears down both panels if any flag
 * is set. invoke binds a fresh copy to the given continuation through create and runs its body at
 * once. The body never suspends, so invoke returns unit directly.
 */
package unnamed;

public final class SyncCoroutine extends CoroutineBody implements ScrollHelper {
    public final RadioState radioState;
    public final TvState tvState;
    public final VideoSectionModel videoSection;
    public final PanelSection firstPanel;
    public final PanelSection secondPanel;
    public final MutableState loadingFlag;

    public SyncCoroutine(RadioState radioState, TvState tvState, VideoSectionModel videoSection, PanelSection first, PanelSection second, MutableState mutableState, ContinuationRef continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, continuation);
        this.radioState = radioState;
        this.tvState = tvState;
        this.videoSection = videoSection;
        this.firstPanel = first;
        this.secondPanel = second;
        this.loadingFlag = mutableState;
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object obj) {
        return new SyncCoroutine(this.radioState, this.tvState, this.videoSection, this.firstPanel, this.secondPanel, this.loadingFlag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScopeRef scope = (CoroutineScopeRef) obj;
        SyncCoroutine coroutine = (SyncCoroutine) create((ContinuationRef) obj2, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here before any state is touched.
        SetUtils.throwOnFailure(obj);
        // Any one updated flag is enough: both panels are released in order, the global hook is
        // cleared, and the loading state is reset to null.
        if (this.radioState.updated || this.tvState.updated || this.videoSection.updated) {
            this.firstPanel.release();
            this.secondPanel.release();
            GlobalHooks.current = null;
            this.loadingFlag.setValue(null);
        }
        return UnitValue.INSTANCE;
    }
}
