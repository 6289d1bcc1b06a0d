/*
 * The ConstantValue that ConstantValue.of gives for a Byte.
 */
package unnamed;

public final class ByteConstant extends ConstantValue {
    public ByteConstant(Object value) {
        super(value);
    }
}
