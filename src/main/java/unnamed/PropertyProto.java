package unnamed;

/** presenceBits 32 and 64 mark a receiver type. */
public final class PropertyProto extends ExtendableMessage {
    public int flags;
    public int presenceBits;
}
