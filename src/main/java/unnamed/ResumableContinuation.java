/*
 * Continuation frame for SuspendHost.runSuspending. On resume it stores the result, sets the top
 * bit of resumeState, and calls runSuspending again with itself.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
    public SuspendHost delegate;
    public Object firstArg;
    public Object result;
    public int resumeState;
    public final /* synthetic */ SuspendHost owner;

    public ResumableContinuation(SuspendHost owner, ResumeTarget continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of resumeState and only adds the sign bit, which
        // runSuspending can then test.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.runSuspending(null, this);
    }
}
