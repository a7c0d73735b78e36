/*
 * Continuation subclass that only passes its continuation and execution context to
 * BaseContinuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public SuspendContinuation(ResumeTarget continuation, ExecutionContext context) {
        super(continuation, context);
    }
}
