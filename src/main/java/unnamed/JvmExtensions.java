/*
 * Shared extension keys for JVM data on proto messages; each signature key reads null while
 * absent.
 */
package unnamed;

import java.util.Collections;

public final class JvmExtensions {
    public static final GeneratedExtension constructorSignature = new GeneratedExtension(null);
    public static final GeneratedExtension methodSignature = new GeneratedExtension(null);
    public static final GeneratedExtension propertySignature = new GeneratedExtension(null);
    /**
     * flags reads 0 while absent, so JvmSignatures.isMovedField gives false.
     */
    public static final GeneratedExtension flags = new GeneratedExtension(0);
    /**
     * The annotation lists read empty rather than null while absent.
     */
    public static final GeneratedExtension typeAnnotation = new GeneratedExtension(Collections.emptyList());
    public static final GeneratedExtension typeParameterAnnotation = new GeneratedExtension(Collections.emptyList());
}
