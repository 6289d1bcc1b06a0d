/*
 * The ConstantValue that ConstantValue.of gives for a Long.
 */
package unnamed;

public final class LongConstant extends ConstantValue {
    public LongConstant(Object value) {
        super(value);
    }
}
