/*
 * The kinds of class container; ContainerLookup tests for interface and companion object.
 */
package unnamed;

public enum ClassKind {
    CLASS, INTERFACE, ENUM_CLASS, COMPANION_OBJECT
}
