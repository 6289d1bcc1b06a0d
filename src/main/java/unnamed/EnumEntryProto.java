/*
 * A proto message for an enum entry, with its name index.
 */
package unnamed;

public final class EnumEntryProto extends ProtoMessage {
    public int nameIndex;
}
