/*
 * Feeds each element of an annotation instance to a visitor by calling its accessor reflectively,
 * then closes the visitor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class AnnotationArguments {
    public static void visit(AnnotationArgumentVisitor visitor, Annotation annotation, Class annotationClass) {
        for (Method method : annotationClass.getDeclaredMethods()) {
            method.setAccessible(true);
            try {
                visitor.visit(method.getName(), method.invoke(annotation));
            } catch (ReflectiveOperationException e) {
                // A failed call stops the walk before visitEnd, so nothing is added.
                throw new IllegalStateException(e);
            }
        }
        visitor.visitEnd();
    }
}
