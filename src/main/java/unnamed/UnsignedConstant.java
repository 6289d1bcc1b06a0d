package unnamed;

/** A signed byte, short, int or long read as unsigned; the raw value is kept. */
public final class UnsignedConstant extends ConstantValue {
    public UnsignedConstant(Number value) {
        super(value);
    }
}
