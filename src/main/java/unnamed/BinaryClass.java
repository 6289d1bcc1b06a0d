/*
 * Wraps a Class with a header holding its metadata version, read from its kotlin.Metadata
 * annotation.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Metadata;

/** A loaded class, read by reflection; equal for the same class. */
public final class BinaryClass {
    public final Class klass;
    public final Header header;

    public BinaryClass(Class klass) {
        this.klass = klass;
        Metadata metadata = (Metadata) klass.getAnnotation(Metadata.class);
        // A class without kotlin.Metadata has version 0.0.0.
        int[] version = Arrays.copyOf(metadata == null ? new int[0] : metadata.mv(), 3);
        header = new Header(new MetadataVersion(version[0], version[1], version[2]));
    }

    /**
     * Equality is by Class identity, so two wrappers of the same class match as a map key.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof BinaryClass && ((BinaryClass) other).klass == klass;
    }

    @Override
    public int hashCode() {
        return klass.hashCode();
    }

    public static final class Header {
        public final MetadataVersion metadataVersion;

        public Header(MetadataVersion metadataVersion) {
            this.metadataVersion = metadataVersion;
        }
    }
}
