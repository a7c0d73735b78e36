/*
 * Suspended frame for SelectOperations.runSelect. Its fields keep the select's locals between
 * resumptions. invokeSuspend stores the resumed value, sets the sign bit of label, and reenters
 * runSelect with this frame.
 */
package unnamed;

public final class ChannelSelectContinuation extends ResumableFrame {
    public SelectSource select;
    public ChannelHandle channel;
    public SelectClause clause1;
    public SelectClause clause2;
    public short state;
    public byte kind;
    public Object result;
    public int label;

    public ChannelSelectContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SelectOperations.runSelect(null, null, 0, 0, this);
    }
}
