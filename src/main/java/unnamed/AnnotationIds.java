/*
 * A shared ClassId for kotlin.jvm.internal.RepeatableContainer.
 */
package unnamed;

public final class AnnotationIds {
    public static final ClassId CONTAINER_MARKER = new ClassId("kotlin.jvm.internal", "RepeatableContainer");
}
