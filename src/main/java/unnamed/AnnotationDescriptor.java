package unnamed;

import java.util.Map;

/** An annotation as the loader gives it: its class and its arguments by name. */
public final class AnnotationDescriptor {
    public final ClassDescriptorRef type;
    public final Map<String, Object> arguments;
    public final SourceElement source;

    public AnnotationDescriptor(ClassDescriptorRef type, Map<String, Object> arguments, SourceElement source) {
        this.type = type;
        this.arguments = arguments;
        this.source = source;
    }

    @Override
    public String toString() {
        return "@" + type.classId.asFqName() + arguments;
    }
}
