/*
 * An extendable proto message for a constructor, read by JvmSignatures.constructorSignature.
 */
package unnamed;

public final class ConstructorProto extends ExtendableMessage {
}
