/*
 * Turns an AnnotationProto into an AnnotationDescriptor. Argument names are read from the
 * NameResolver in the proto's order, and the annotation class is resolved through
 * DescriptorLookup, which falls back to a shared stub when the module's finder lacks it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnnotationDeserializer {
    public final DescriptorModule module;
    public final ClassStubRegistry stubs;

    public AnnotationDeserializer(DescriptorModule module, ClassStubRegistry stubs) {
        this.module = module;
        this.stubs = stubs;
    }

    public AnnotationDescriptor deserialize(AnnotationProto proto, NameResolver nameResolver) {
        Map<String, Object> arguments = new LinkedHashMap<>();
        proto.arguments.forEach((name, value) -> arguments.put(nameResolver.getString(name), value));
        ClassDescriptorRef type = DescriptorLookup.resolveClass(module, nameResolver.getClassId(proto.id), stubs);
        return new AnnotationDescriptor(type, arguments, null);
    }
}
