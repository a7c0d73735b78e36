/*
 * Adapts values around a delegate callback chosen by mode. Mode 0 scales a Float by 100 and passes
 * roundToInt of it on, modes 1 and 2 lowercase the delegate's String result, and other modes
 * return a new MappedFunction wrapping the delegate without calling it.
 */
package unnamed;

import java.util.Locale;

public final class ValueMapper implements ClickCallback {
    public final byte mode;
    public final ClickCallback delegate;

    public ValueMapper(ClickCallback delegate, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object value) {
        switch(this.mode) {
            case 0: {
                this.delegate.apply(ArrayUtils.roundToInt(((Float) value) * 100F));
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Locale.ROOT makes lowercasing independent of the device locale, so 'I' maps to
                // 'i' everywhere.
                return ((String) this.delegate.apply(value)).toLowerCase(Locale.ROOT);
            }
            case 2: {
                return ((String) this.delegate.apply(value)).toLowerCase(Locale.ROOT);
            }
        }

        return new MappedFunction(this.delegate, ((byte) 8));
    }
}
