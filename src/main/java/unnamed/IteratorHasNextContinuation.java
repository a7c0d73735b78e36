/*
 * Suspended frame for ChannelFlowSupport.emitAllFromChannel. Its fields keep the flow, the
 * collector and the channel iterator across resumptions. invokeSuspend records the resumed value,
 * flags label, and reenters that function with this frame.
 */
package unnamed;

public final class IteratorHasNextContinuation extends ResumableFrame {
    public FlowHandle flow;
    public CollectorHandle collector;
    public ChannelIteratorImpl impl;
    public boolean started;
    public Object result;
    public int label;

    public IteratorHasNextContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelFlowSupport.emitAllFromChannel(null, null, false, this);
    }
}
