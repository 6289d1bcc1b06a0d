/*
 * A BinaryVersion for metadata, with one shared default instance.
 */
package unnamed;

public final class MetadataVersion extends BinaryVersion {
    public static final MetadataVersion DEFAULT = new MetadataVersion(2, 2, 0);

    public MetadataVersion(int major, int minor, int patch) {
        super(major, minor, patch);
    }
}
