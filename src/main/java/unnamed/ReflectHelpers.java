/*
 * Static shortcuts that read one extension from a message's extensions map and look up a binary
 * class through a finder by class id.
 */
package unnamed;

public final class ReflectHelpers {
    public static Object getExtensionOrNull(ExtendableMessage message, GeneratedExtension extension) {
        return message.extensions.get(extension);
    }

    public static BinaryClass findBinaryClass(BinaryClassFinder finder, ClassId classId, MetadataVersion version) {
        return finder.findBinaryClass(classId);
    }
}
