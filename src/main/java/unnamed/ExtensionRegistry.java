package unnamed;

/** The registry the JVM extensions are read with; the messages here hold their extensions already. */
public final class ExtensionRegistry {
}
