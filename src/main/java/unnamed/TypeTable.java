package unnamed;

/** The types a container's protos refer to; passed on, nothing here reads it. */
public final class TypeTable {
}
