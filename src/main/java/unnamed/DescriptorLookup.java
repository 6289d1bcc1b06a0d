/*
 * Resolves a ClassId to one shared ClassDescriptorRef per id, whether loaded or stub.
 */
package unnamed;

public final class DescriptorLookup {
    public static ClassDescriptorRef resolveClass(DescriptorModule module, ClassId classId, ClassStubRegistry stubs) {
        BinaryClass binaryClass = module.finder.findBinaryClass(classId);
        if (binaryClass == null) {
            // A class the finder can't load gets a stub with null klass, which later calls reuse.
            return stubs.stubs.computeIfAbsent(classId, id -> new ClassDescriptorRef(id, null));
        }
        return module.classes.computeIfAbsent(classId, id -> new ClassDescriptorRef(id, binaryClass.klass));
    }
}
