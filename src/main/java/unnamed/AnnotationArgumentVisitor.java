/*
 * Collects one annotation's arguments by name through visit calls, then on visitEnd turns them
 * into an AnnotationDescriptor appended to the caller's result list. visitEnd must come after the
 * last visit, and until it runs nothing is added.
 */
package unnamed;

import java.lang.annotation.Repeatable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnnotationArgumentVisitor {
    public final RequestHelper loader;
    public final ClassDescriptorRef descriptor;
    public final ClassId classId;
    public final List result;
    public final SourceElement source;
    /**
     * Keeps insertion order; a name visited twice keeps only its last value.
     */
    public final Map<String, Object> arguments = new LinkedHashMap<>();

    public AnnotationArgumentVisitor(RequestHelper loader, ClassDescriptorRef descriptor, ClassId classId, List result,
            SourceElement source) {
        this.loader = loader;
        this.descriptor = descriptor;
        this.classId = classId;
        this.result = result;
        this.source = source;
    }

    public void visit(String name, Object value) {
        arguments.put(name, value);
    }

    public void visitEnd() {
        // A Repeatable that names an implicit container is left out.
        Object container = arguments.get("value");
        // The skip applies only when the value argument is a Class that the loader reports as an
        // annotation container.
        if (classId.equals(ClassIds.of(Repeatable.class)) && container instanceof Class
                && loader.isAnnotationContainer(ClassIds.of((Class) container))) {
            return;
        }
        result.add(new AnnotationDescriptor(descriptor, arguments, source));
    }
}
