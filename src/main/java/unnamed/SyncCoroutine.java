package unnamed;

import java.util.Set;

/**
 * Coroutine body with no suspension points; each launch finishes in a single invokeSuspend.
 */
public final class SyncCoroutine extends CoroutineBody implements ScrollHelper {
    public final RadioState syncHolder;
    public final TvState networkState;
    public final VideoSectionModel preferenceSource;
    public final PanelSection stateA;
    public final PanelSection stateB;
    public final MutableState loadingFlag;

    public SyncCoroutine(RadioState radioState, TvState tvState, VideoSectionModel networkVersionHolder, PanelSection first, PanelSection second, MutableState mutableState, ContinuationRef continuation) {
        super(2, continuation);
        this.syncHolder = radioState;
        this.networkState = tvState;
        this.preferenceSource = networkVersionHolder;
        this.stateA = first;
        this.stateB = second;
        this.loadingFlag = mutableState;
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object obj) {
        PanelSection second = this.stateB;
        MutableState mutableState = this.loadingFlag;
        return new SyncCoroutine(this.syncHolder, this.networkState, this.preferenceSource, this.stateA, second, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScopeRef scope = (CoroutineScopeRef) obj;
        // Each call builds a fresh copy bound to the given continuation and runs it right away.
        SyncCoroutine coroutine = (SyncCoroutine) create((ContinuationRef) obj2, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure result.
        SetUtils.throwOnFailure(obj);
        // Any one updated flag is enough: both panels are released, A before B, the global hook is
        // cleared, and the loading state is reset to null.
        if (this.syncHolder.updated || this.networkState.updated || this.preferenceSource.updated) {
            this.stateA.release();
            this.stateB.release();
            GlobalHooks.current = null;
            MutableState mutableState = this.loadingFlag;
            Set defaultApps = BluetoothDeviceComponents.defaultApps;
            mutableState.setValue(null);
        }
        return UnitValue.INSTANCE;
    }
}
