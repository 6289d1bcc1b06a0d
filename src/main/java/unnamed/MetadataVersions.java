package unnamed;

public final class MetadataVersions {
    /** From this version on, a property's field signature is read only when the field flag is recorded. */
    public static final MetadataVersion THRESHOLD = new MetadataVersion(1, 1, 16);
}
