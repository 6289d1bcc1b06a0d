package unnamed;

/** A name and a descriptor, each an index into the NameResolver. */
public final class JvmMethodSignature {
    public int nameIndex;
    public int descIndex;

    public JvmMethodSignature(int nameIndex, int descIndex) {
        this.nameIndex = nameIndex;
        this.descIndex = descIndex;
    }
}
