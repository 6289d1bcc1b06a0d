/*
 * Reads one bit of a packed flags int; CONST reads bit 11, so flags 0x800 gives true and 0x400
 * gives false.
 */
package unnamed;

/** One bit of a proto's flags. */
public final class ProtoFlags {
    public static final ProtoFlags CONST = new ProtoFlags(11);

    public final int offset;

    public ProtoFlags(int offset) {
        this.offset = offset;
    }

    public Boolean get(int flags) {
        return (flags >> offset & 1) == 1;
    }
}
