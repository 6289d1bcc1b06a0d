/*
 * Builds the MemberSignature of a property's JVM field or synthetic method from its
 * propertySignature extension, using presence bits to check that each part exists.
 */
package unnamed;

public final class PropertySignatures {
    /**
     * Without a recorded field there is no descriptor to map the field from, so requireHasFieldFlag
     * changes nothing here.
     */
    public static MemberSignature getPropertySignature(PropertyProto proto, NameResolver nameResolver,
            TypeTable typeTable, boolean field, boolean syntheticMethod, boolean requireHasFieldFlag) {
        JvmPropertySignature signature = (JvmPropertySignature) ReflectHelpers.getExtensionOrNull(proto,
                JvmExtensions.propertySignature);
        // A property without the extension has no JVM signature here.
        if (signature == null) {
            return null;
        }
        // When field is asked for, the synthetic method is never tried, even if the field bit is
        // clear.
        if (field) {
            return (signature.presenceBits & 1) == 1 ? KotlinHelpers.toMemberSignature(new JvmMemberSignature(
                    nameResolver.getString(signature.field.nameIndex),
                    nameResolver.getString(signature.field.descIndex), true)) : null;
        }
        // The synthetic key joins name and descriptor with no '#', like a method.
        if (syntheticMethod && (signature.presenceBits & 2) == 2) {
            return new MemberSignature(nameResolver.getString(signature.syntheticMethod.nameIndex)
                    + nameResolver.getString(signature.syntheticMethod.descIndex));
        }
        return null;
    }

    /** Bit 8 clear gives field, bit 0x10 clear gives syntheticMethod. */
    public static MemberSignature getPropertySignatureMasked(PropertyProto proto, NameResolver nameResolver,
            TypeTable typeTable, int mask) {
        // Mask 8 asks only for the synthetic method, mask 0x18 for neither and so gives null, and
        // mask 0 for the field.
        return getPropertySignature(proto, nameResolver, typeTable, (mask & 8) == 0, (mask & 0x10) == 0, true);
    }
}
