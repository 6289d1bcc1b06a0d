/*
 * Empty interface with no methods; implementing types carry their own state.
 */
package unnamed;

public interface SourceElement {
}
