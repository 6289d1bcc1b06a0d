/*
 * A SourceElement that keeps the Java annotation instance a descriptor was read from.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationSourceElement implements SourceElement {
    public final Annotation annotation;

    public AnnotationSourceElement(Annotation annotation) {
        this.annotation = annotation;
    }
}
