/*
 * Two lookups into an AnnotationStorage by MemberSignature, one for property constants and one for
 * annotation defaults; both give null when the key is absent.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ConstantLoaders {
    public static final Function2<AnnotationStorage, MemberSignature, Object> PROPERTY_CONSTANT =
            (storage, key) -> storage.propertyConstants.get(key);
    public static final Function2<AnnotationStorage, MemberSignature, Object> ANNOTATION_DEFAULT =
            (storage, key) -> storage.annotationDefaults.get(key);
}
