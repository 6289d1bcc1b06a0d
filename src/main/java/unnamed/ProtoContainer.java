/*
 * Bundles a NameResolver and a TypeTable so the two travel together as one container value.
 */
package unnamed;

public class ProtoContainer {
    public final NameResolver nameResolver;
    public final TypeTable typeTable;

    public ProtoContainer(NameResolver nameResolver, TypeTable typeTable) {
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
    }
}
