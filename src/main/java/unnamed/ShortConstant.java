/*
 * ConstantValue subclass that only passes its value to the parent constructor.
 */
package unnamed;

public final class ShortConstant extends ConstantValue {
    public ShortConstant(Object value) {
        super(value);
    }
}
