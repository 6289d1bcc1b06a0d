/*
 * Builds a ClassId from a Class: "a.b.Outer$Inner" gives package "a.b" and "Outer.Inner".
 */
package unnamed;

public final class ClassIds {
    public static ClassId of(Class klass) {
        String packageName = klass.getPackageName();
        String binaryName = klass.getName().substring(packageName.isEmpty() ? 0 : packageName.length() + 1);
        return new ClassId(packageName, binaryName.replace('$', '.'));
    }
}
