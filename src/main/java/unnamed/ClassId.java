/*
 * Names a class and derives its outer class, short name, JVM internal name and dotted name from
 * the two parts. Equality and hashing go through the internal name.
 */
package unnamed;

/** A class by package ("a.b") and relative name ("Outer.Inner"). */
public final class ClassId {
    public final String packageName;
    public final String relativeName;

    public ClassId(String packageName, String relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    /**
     * Top-level classes give null; "Outer.Inner" gives "Outer".
     */
    public ClassId getOuterClassId() {
        int dot = relativeName.lastIndexOf('.');
        return dot < 0 ? null : new ClassId(packageName, relativeName.substring(0, dot));
    }

    /**
     * With no dot the whole relative name is taken, since lastIndexOf gives -1.
     */
    public Name getShortClassName() {
        return new Name(relativeName.substring(relativeName.lastIndexOf('.') + 1));
    }

    /**
     * "a.b" with "Outer.Inner" gives "a/b/Outer$Inner"; an empty package gives no leading slash.
     */
    public String getInternalName() {
        return (packageName.isEmpty() ? "" : packageName.replace('.', '/') + "/") + relativeName.replace('.', '$');
    }

    public String asFqName() {
        return packageName.isEmpty() ? relativeName : packageName + "." + relativeName;
    }

    @Override
    public boolean equals(Object other) {
        // Since '.' becomes '$', "Outer.Inner" and "Outer$Inner" in one package are equal.
        return other instanceof ClassId && getInternalName().equals(((ClassId) other).getInternalName());
    }

    @Override
    public int hashCode() {
        return getInternalName().hashCode();
    }

    public static final class Name {
        public final String name;

        public Name(String name) {
            this.name = name;
        }

        public String asString() {
            return name;
        }
    }
}
