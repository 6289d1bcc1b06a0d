/*
 * Turns an internal class name into a descriptor: "a/b/C" gives "La/b/C;".
 */
package unnamed;

public final class JvmDescriptors {
    public static String mapClass(String internalName) {
        return "L" + internalName + ";";
    }
}
