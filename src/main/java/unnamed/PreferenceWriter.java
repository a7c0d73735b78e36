/*
 * Holds two suspend bodies, and the variant byte set by each constructor picks the branch in
 * invoke, create and invokeSuspend alike. invoke builds a fresh copy through create and runs
 * invokeSuspend on that copy, so the instance that receives invoke never runs its own body.
 * preferencesOrScope is the only non-final field, because variant 0 receives its scope after
 * construction.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Two coroutine bodies in one class, chosen by variant: 1 writes a boolean preference, 0 launches
 * two ParallelTask jobs. For variant 1, keyOrSource holds the String and stateOrTarget holds the
 * MutableState; for variant 0, they hold the TaskSource and TaskTarget.
 */
public final class PreferenceWriter extends SuspendBlock implements ScrollHelper {
    public final byte variant;
    /**
     * Not final: the variant 0 constructor leaves it null and create assigns the TaskScope right
     * after building the copy, while variant 1 sets the SharedPreferences in its constructor.
     */
    public Object preferencesOrScope;
    public final Object keyOrSource;
    public final Object stateOrTarget;

    public PreferenceWriter(SharedPreferences sharedPreferences, String key, MutableState state, Resumable continuation) {
        super(2, continuation);
        this.variant = (byte) 1;
        this.preferencesOrScope = sharedPreferences;
        this.keyOrSource = key;
        this.stateOrTarget = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        TaskScope taskScope = (TaskScope) obj;
        Resumable continuation = (Resumable) obj2;
        switch (variant) {
            case 0:
                // Variant 0 passes back invokeSuspend's result, which is the value of the second
                // Launchers.launch; variant 1 runs the body only for its write and returns
                // UnitValue.
                return ((PreferenceWriter) create(continuation, taskScope)).invokeSuspend(unitValue);
            default:
                ((PreferenceWriter) create(continuation, taskScope)).invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public final Resumable create(Resumable continuation, Object obj) {
        byte variant = this.variant;
        Object stateOrTarget = this.stateOrTarget;
        Object keyOrSource = this.keyOrSource;
        switch (variant) {
            // Variant 0 stores the incoming scope in preferencesOrScope. Variant 1 ignores obj and
            // carries over the SharedPreferences instead.
            case 0:
                PreferenceWriter writer = new PreferenceWriter((TaskSource) keyOrSource, (TaskTarget) stateOrTarget, continuation);
                writer.preferencesOrScope = obj;
                return writer;
            default:
                return new PreferenceWriter((SharedPreferences) this.preferencesOrScope, (String) keyOrSource, (MutableState) stateOrTarget, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte variant = this.variant;
        Object stateOrTarget = this.stateOrTarget;
        Object keyOrSource = this.keyOrSource;
        switch (variant) {
            case 0:
                SetUtils.checkResult(obj);
                TaskScope taskScope = (TaskScope) this.preferencesOrScope;
                TaskSource source;
                TaskTarget target;
                // Both ParallelTask jobs share the same source and target and differ only in the
                // trailing byte, 1 here and 2 below.
                ParallelTask first = new ParallelTask(source = (TaskSource) keyOrSource, target = (TaskTarget) stateOrTarget, null, (byte) 1);
                StartMode start = StartMode.UNDISPATCHED;
                // The first launch's result is dropped; only the second one reaches the caller.
                Launchers.launch(taskScope, null, start, first, 1);
                return Launchers.launch(taskScope, null, start, new ParallelTask(source, target, null, (byte) 2), 1);
            default:
                SetUtils.checkResult(obj);
                ((SharedPreferences) this.preferencesOrScope).edit().putBoolean((String) keyOrSource, (Boolean) ((MutableState) stateOrTarget).getValue()).apply();
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Leaves preferencesOrScope null, so invokeSuspend needs an instance that went through create,
     * which sets the scope.
     */
    public PreferenceWriter(TaskSource source, TaskTarget target, Resumable continuation) {
        super(2, continuation);
        this.variant = (byte) 0;
        this.keyOrSource = source;
        this.stateOrTarget = target;
    }
}
