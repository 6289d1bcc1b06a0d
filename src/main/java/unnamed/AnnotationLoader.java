/*
 * Declares the loader's annotation queries, one per kind of declaration: classes, callables,
 * backing and delegate fields, extension receivers, value parameters, enum entries, types and type
 * parameters. Each returns a raw List.
 */
package unnamed;

import java.util.List;

public interface AnnotationLoader {
    List loadClassAnnotations(ClassProtoContainer container);

    List loadCallableAnnotations(ProtoContainer container, ProtoMessage proto, int position);

    List loadBackingFieldAnnotations(ProtoContainer container, PropertyProto proto);

    List loadDelegateFieldAnnotations(ProtoContainer container, PropertyProto proto);

    List loadExtensionReceiverAnnotations(ProtoContainer container, ProtoMessage proto, int position);

    List loadValueParameterAnnotations(ProtoContainer container, ProtoMessage proto, int position, int index,
            ValueParameterProto parameter);

    List loadEnumEntryAnnotations(ProtoContainer container, EnumEntryProto entry);

    /**
     * Type and type parameter lookups take only a NameResolver, with no container.
     */
    List loadTypeAnnotations(TypeProto proto, NameResolver nameResolver);

    List loadTypeParameterAnnotations(TypeParameterProto proto, NameResolver nameResolver);
}
