/*
 * Small helpers around Kotlin signatures and collections.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class KotlinHelpers {
    public static MemberSignature toMemberSignature(JvmMemberSignature signature) {
        // Field "x" with "I" gives "x#I"; method "f" with "()V" gives "f()V".
        return new MemberSignature(signature.name + (signature.isField ? "#" : "") + signature.desc);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
