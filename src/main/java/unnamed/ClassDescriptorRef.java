package unnamed;

/** A class an annotation names; klass is null for a stub. */
public final class ClassDescriptorRef {
    public final ClassId classId;
    public final Class klass;

    public ClassDescriptorRef(ClassId classId, Class klass) {
        this.classId = classId;
        this.klass = klass;
    }
}
