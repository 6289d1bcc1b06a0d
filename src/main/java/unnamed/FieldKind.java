/*
 * Names three field kinds: property, backing field and delegate field.
 */
package unnamed;

public enum FieldKind {
    PROPERTY, BACKING_FIELD, DELEGATE_FIELD
}
