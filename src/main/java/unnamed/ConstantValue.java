/*
 * Wraps a constant, picking a subclass by its boxed integer type.
 */
package unnamed;

public class ConstantValue {
    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }

    /**
     * Only Byte, Short, Integer and Long get subclasses: 5 gives IntConstant, while "x" or true
     * gives a plain ConstantValue.
     */
    public static ConstantValue of(Object value) {
        if (value instanceof Byte) {
            return new ByteConstant(value);
        }
        if (value instanceof Short) {
            return new ShortConstant(value);
        }
        if (value instanceof Integer) {
            return new IntConstant(value);
        }
        return value instanceof Long ? new LongConstant(value) : new ConstantValue(value);
    }

    /**
     * Prints, for example, "IntConstant(5)".
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + value + ")";
    }
}
