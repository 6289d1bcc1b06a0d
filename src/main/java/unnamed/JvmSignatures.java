/*
 * Maps constructor and function protos to a JVM name and descriptor through their signature
 * extensions and the NameResolver, and reads a property's moved-field flag.
 */
package unnamed;

public final class JvmSignatures {
    public static JvmMemberSignature constructorSignature(ConstructorProto proto, NameResolver nameResolver,
            TypeTable typeTable) {
        JvmMethodSignature signature = (JvmMethodSignature) ReflectHelpers.getExtensionOrNull(proto,
                JvmExtensions.constructorSignature);
        // With no signature extension the result is null; a constructor's name is always "<init>".
        return signature == null ? null
                : new JvmMemberSignature("<init>", nameResolver.getString(signature.descIndex), false);
    }

    public static JvmMemberSignature functionSignature(FunctionProto proto, NameResolver nameResolver,
            TypeTable typeTable) {
        JvmMethodSignature signature = (JvmMethodSignature) ReflectHelpers.getExtensionOrNull(proto,
                JvmExtensions.methodSignature);
        // Both name and descriptor come from resolver strings.
        return signature == null ? null : new JvmMemberSignature(nameResolver.getString(signature.nameIndex),
                nameResolver.getString(signature.descIndex), false);
    }

    /** Bit 1 of the JVM flags: the field was moved out of an interface's companion. */
    public static boolean isMovedField(PropertyProto proto) {
        // Flags 3 give true and flags 2 give false; an absent extension reads 0.
        return ((Integer) proto.getExtension(JvmExtensions.flags) & 1) == 1;
    }
}
