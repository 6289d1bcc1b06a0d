/*
 * Declares two lookups of a property's compile-time value: its constant and its annotation
 * default.
 */
package unnamed;

public interface AnnotationAndConstantLoader {
    Object loadPropertyConstant(ProtoContainer container, PropertyProto proto, KotlinType expectedType);

    Object loadAnnotationDefaultValue(ProtoContainer container, PropertyProto proto, KotlinType expectedType);
}
