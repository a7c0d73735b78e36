/*
 * One ActionCallback class covering many small updates to a single MutableState, chosen by caseId.
 * Most cases set the state to TRUE, FALSE or null, or flip a Boolean. Case 1 also sets
 * GlobalFlags.acknowledged, and case 19 delegates to ScreenComposables.setVisibleFlag. Case 2 is
 * the only one that returns the state's value, as a float array, instead of UnitValue.UNIT. Any
 * caseId not listed falls to the default and sets FALSE.
 */
package unnamed;

import com.garnetro.app.MainActivity;

public final class FlagToggleAction implements ActionCallback {
    /**
     * Codes 0 to 28 have their own branches; the same update appears under several codes.
     */
    public final byte caseId;
    public final MutableState state;

    public FlagToggleAction(MutableState state, byte caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                int stable = MainActivity.stable;
                state.setValue(Boolean.TRUE);
                return UnitValue.UNIT;
            }
            case 1: {
                int stable = MainActivity.stable;
                // The flag is cleared first, and then the global acknowledgement is recorded.
                state.setValue(Boolean.FALSE);
                GlobalFlags.acknowledged = true;
                return UnitValue.UNIT;
            }
            case 2: {
                int stable = MainActivity.stable;
                // Returns the stored array itself; the cast throws ClassCastException if the state
                // holds another type.
                return (float[]) state.getValue();
            }
            case 3: {
                state.setValue(null);
                return UnitValue.UNIT;
            }
            case 4: {
                state.setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            }
            case 5: {
                state.setValue(null);
                return UnitValue.UNIT;
            }
            case 6: {
                state.setValue(null);
                return UnitValue.UNIT;
            }
            case 7: {
                state.setValue(Boolean.TRUE);
                return UnitValue.UNIT;
            }
            case 8: {
                // Toggle branches unbox the current value, so the state must already hold a
                // non-null Boolean or this throws NullPointerException; for example, TRUE becomes
                // FALSE.
                state.setValue(!(Boolean) state.getValue());
                return UnitValue.UNIT;
            }
            case 9: {
                state.setValue(!(Boolean) state.getValue());
                return UnitValue.UNIT;
            }
            case 10: {
                state.setValue(Boolean.TRUE);
                return UnitValue.UNIT;
            }
            case 11: {
                state.setValue(!(Boolean) state.getValue());
                return UnitValue.UNIT;
            }
            case 12: {
                state.setValue(!(Boolean) state.getValue());
                return UnitValue.UNIT;
            }
            case 13: {
                state.setValue(Boolean.TRUE);
                return UnitValue.UNIT;
            }
            case 14: {
                state.setValue(Boolean.TRUE);
                return UnitValue.UNIT;
            }
            case 15: {
                state.setValue(null);
                return UnitValue.UNIT;
            }
            case 16: {
                state.setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            }
            case 17: {
                state.setValue(Boolean.TRUE);
                return UnitValue.UNIT;
            }
            case 18: {
                state.setValue(Boolean.TRUE);
                return UnitValue.UNIT;
            }
            case 19: {
                // Unlike the plain TRUE branches, this one goes through the helper, passing the
                // state and true.
                ScreenComposables.setVisibleFlag(state, true);
                return UnitValue.UNIT;
            }
            case 20: {
                state.setValue(Boolean.TRUE);
                return UnitValue.UNIT;
            }
            case 21: {
                state.setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            }
            case 22: {
                state.setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            }
            case 23: {
                state.setValue(!(Boolean) state.getValue());
                return UnitValue.UNIT;
            }
            case 24: {
                state.setValue(!(Boolean) state.getValue());
                return UnitValue.UNIT;
            }
            case 25: {
                state.setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            }
            case 26: {
                state.setValue(!(Boolean) state.getValue());
                return UnitValue.UNIT;
            }
            case 27: {
                state.setValue(!(Boolean) state.getValue());
                return UnitValue.UNIT;
            }
            case 28: {
                state.setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            }
            // Reached for every caseId without its own branch, including 29 and above and negative
            // values.
            default: {
                state.setValue(Boolean.FALSE);
                return UnitValue.UNIT;
            }
        }
    }
}
