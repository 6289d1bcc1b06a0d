/*
 * Empty ExtendableMessage subclass; LoaderTest stores type annotations in its extensions map.
 */
package unnamed;

public final class TypeProto extends ExtendableMessage {
}
