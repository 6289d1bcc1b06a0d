/*
 * Empty ExtendableMessage subclass; LoaderTest stores type parameter annotations in its
 * extensions.
 */
package unnamed;

public final class TypeParameterProto extends ExtendableMessage {
}
