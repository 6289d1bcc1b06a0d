/*
 * Tests whether a type's fully qualified class name is one of the four Kotlin unsigned integer
 * types.
 */
package unnamed;

import java.util.Set;

public final class UnsignedTypes {
    public static boolean isUnsignedType(KotlinType type) {
        return Set.of("kotlin.UByte", "kotlin.UShort", "kotlin.UInt", "kotlin.ULong").contains(type.classId.asFqName());
    }
}
