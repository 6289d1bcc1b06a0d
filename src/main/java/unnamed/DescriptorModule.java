package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The classes that the finder's class loader holds, each described once. */
public final class DescriptorModule {
    public final BinaryClassFinder finder;
    public final Map<ClassId, ClassDescriptorRef> classes = new HashMap<>();

    public DescriptorModule(BinaryClassFinder finder) {
        this.finder = finder;
    }
}
