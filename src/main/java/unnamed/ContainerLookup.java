package unnamed;

public final class ContainerLookup {
    /**
     * The class that holds a member of container when it is not the container's own: an interface's
     * property lies in its DefaultImpls, a companion object's field in the outer class (an
     * interface's only when the field was moved there).
     */
    public static BinaryClass findClassForContainer(ProtoContainer container, boolean property, boolean field,
            Boolean isConst, boolean isMoved, BinaryClassFinder finder, MetadataVersion version) {
        if (!(container instanceof ClassProtoContainer)) {
            return null;
        }
        ClassProtoContainer owner = (ClassProtoContainer) container;
        ClassId classId = owner.className;
        if (property && owner.classKind == ClassKind.INTERFACE) {
            return ReflectHelpers.findBinaryClass(finder,
                    new ClassId(classId.packageName, classId.relativeName + ".DefaultImpls"), version);
        }
        if (field && owner.classKind == ClassKind.COMPANION_OBJECT && classId.getOuterClassId() != null) {
            BinaryClass outer = ReflectHelpers.findBinaryClass(finder, classId.getOuterClassId(), version);
            if (outer != null && (isMoved || !outer.klass.isInterface())) {
                return outer;
            }
        }
        return null;
    }
}
