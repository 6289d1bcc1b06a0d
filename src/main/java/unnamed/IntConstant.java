/*
 * The ConstantValue that ConstantValue.of gives for an Integer.
 */
package unnamed;

public final class IntConstant extends ConstantValue {
    public IntConstant(Object value) {
        super(value);
    }
}
