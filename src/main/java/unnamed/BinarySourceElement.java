/*
 * A SourceElement pointing at the BinaryClass a declaration came from.
 */
package unnamed;

public final class BinarySourceElement implements SourceElement {
    public final BinaryClass binaryClass;

    public BinarySourceElement(BinaryClass binaryClass) {
        this.binaryClass = binaryClass;
    }
}
