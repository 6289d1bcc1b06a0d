package unnamed;

/** presenceBits 32 and 64 mark a receiver type. */
public final class FunctionProto extends ExtendableMessage {
    public int presenceBits;
}
