/*
 * A JVM member's name and descriptor; isField makes toMemberSignature join them with '#'.
 */
package unnamed;

public final class JvmMemberSignature {
    public final String name;
    public final String desc;
    public final boolean isField;

    public JvmMemberSignature(String name, String desc, boolean isField) {
        this.name = name;
        this.desc = desc;
        this.isField = isField;
    }
}
