package unnamed;

import java.util.HashMap;
import java.util.Map;

/** One stub for each class that the module lacks. */
public final class ClassStubRegistry {
    public final Map<ClassId, ClassDescriptorRef> stubs = new HashMap<>();
}
