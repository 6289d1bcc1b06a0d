/*
 * Looks up strings and class names by index into one table.
 */
package unnamed;

/** A string table; class names are written "a/b/Outer.Inner". */
public final class NameResolver {
    public final String[] strings;

    public NameResolver(String... strings) {
        this.strings = strings;
    }

    public String getString(int index) {
        return strings[index];
    }

    /**
     * "a/b/Outer.Inner" gives package "a.b" and "Outer.Inner"; with no slash the package is empty.
     */
    public ClassId getClassId(int index) {
        String name = strings[index];
        int slash = name.lastIndexOf('/');
        return new ClassId(slash < 0 ? "" : name.substring(0, slash).replace('/', '.'), name.substring(slash + 1));
    }
}
