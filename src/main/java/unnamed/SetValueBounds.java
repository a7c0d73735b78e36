/*
 * Deferred action that sets an AnimatableValue's bounds. The lower bound is the given float
 * converted to a vector, or the default lower bound when the conversion yields null; the upper
 * bound is always the default upper bound. It checks the bounds per dimension, stores them, and
 * clamps the current value into them when runningState is false.
 */
package unnamed;

public final class SetValueBounds extends LambdaBase implements NoArgFunction {
    public final /* synthetic */ float value;
    public final /* synthetic */ AnimatableValue state;

    public SetValueBounds(AnimatableValue receiver, float f) {
        super(0);
        this.state = receiver;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        FloatVector lowerBound = (FloatVector) this.state.converter.toVector.invoke(Float.valueOf(this.value));
        if (lowerBound == null) {
            lowerBound = this.state.defaultLowerBound;
        }
        FloatVector upperBound = this.state.defaultUpperBound;
        int size = lowerBound.size();
        for (int i = 0; i < size; i++) {
            // The negated <= also rejects NaN components. For example, a lower bound of 5 against
            // an upper bound of 3 at index 0 throws.
            if (!(lowerBound.get(i) <= upperBound.get(i))) {
                throw new IllegalStateException(("Lower bound must be no greater than upper bound on *all* dimensions. The provided lower bound: " + lowerBound + " is greater than upper bound " + upperBound + " on index " + i).toString());
            }
        }
        this.state.lowerBoundVector = lowerBound;
        this.state.upperBoundVector = upperBound;
        // While running, the value is left alone. An idle value is clamped and is written back
        // only if clamping changed it.
        if (!((Boolean) this.state.runningState.getValue()).booleanValue()) {
            Object clamped = this.state.clampToBounds(this.state.currentValue());
            if (!StringEqualityHelper.areEqual(clamped, this.state.currentValue())) {
                this.state.internalState.valueState.setValue(clamped);
            }
        }
        return UnitValue.INSTANCE;
    }
}
