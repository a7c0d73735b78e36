/*
 * Runs one of two actions on its owner when invoked: mode 0 calls owner.update(), and any other
 * mode passes the owner to its controller, cast to UndoController. Either way it returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class UnitAction extends BaseLambda implements ActionCallback {
    public final byte mode;
    public final Owner owner;

    public UnitAction(Owner owner, byte mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                this.owner.update();
                return UnitValue.INSTANCE;
            }
        }

        ((UndoController) this.owner.controller).dispatch(this.owner);
        return UnitValue.INSTANCE;
    }
}
