/*
 * A Kotlin type known only by its class's ClassId.
 */
package unnamed;

public final class KotlinType {
    public final ClassId classId;

    public KotlinType(ClassId classId) {
        this.classId = classId;
    }
}
