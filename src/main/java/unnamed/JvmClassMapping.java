/*
 * Bridges Java annotations and classes to Kotlin's KClass through the Kotlin standard library's
 * JVM mapping functions.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class JvmClassMapping {
    public static KClass annotationClass(Annotation annotation) {
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }

    public static Class javaClass(KClass klass) {
        return JvmClassMappingKt.getJavaClass(klass);
    }
}
