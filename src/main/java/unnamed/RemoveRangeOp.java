/*
 * Singleton change operation whose execute passes its two int arguments, labeled removeIndex and
 * count, to the applier's current node.
 */
package unnamed;

public final class RemoveRangeOp extends ChangeOperation {
    public static final RemoveRangeOp INSTANCE;

    static {
        // Two int slots and no object slots. intParamName names the two ints and leaves other
        // indices to the superclass.
        INSTANCE = new RemoveRangeOp(2, 0, 2);
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotEditor slots, RememberTracker tracker) {
        ((androidx.compose.ui.node.a) applier.current).K(args.getInt(0), args.getInt(1));
    }

    @Override
    public final String intParamName(int i) {
        if (i == 0) {
            return "removeIndex";
        }
        if (i == 1) {
            return "count";
        }
        return super.intParamName(i);
    }

    public RemoveRangeOp(int ints, int objects, int total) {
        super(ints, objects, total);
    }
}
