/*
 * Each lookup goes through Class.forName on the stored loader and builds a new wrapper.
 */
package unnamed;

/** Finds loaded classes by ClassId through a class loader. */
public final class BinaryClassFinder {
    public final ClassLoader classLoader;

    public BinaryClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public BinaryClass findBinaryClass(ClassId classId) {
        try {
            // Loads without initializing; internal "a/b/Outer$Inner" becomes binary
            // "a.b.Outer$Inner".
            return new BinaryClass(Class.forName(classId.getInternalName().replace('/', '.'), false, classLoader));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
