/*
 * A ProtoContainer for a class that adds its source, ClassId, kind and inner flag. ContainerLookup
 * reads the kind and name to pick the JVM class that holds a member.
 */
package unnamed;

public final class ClassProtoContainer extends ProtoContainer {
    public final SourceElement source;
    public final ClassId className;
    public final ClassKind classKind;
    public final boolean isInner;

    public ClassProtoContainer(NameResolver nameResolver, TypeTable typeTable, SourceElement source,
            ClassId className, ClassKind classKind, boolean isInner) {
        super(nameResolver, typeTable);
        this.source = source;
        this.className = className;
        this.classKind = classKind;
        this.isInner = isInner;
    }
}
