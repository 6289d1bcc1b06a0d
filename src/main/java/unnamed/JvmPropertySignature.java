/*
 * Holds up to four JVM signatures of a property; PropertySignatures reads field and
 * syntheticMethod only after checking their presence bits.
 */
package unnamed;

/** presenceBits: 1 field, 2 syntheticMethod, 4 getter, 8 setter. */
public final class JvmPropertySignature {
    public JvmMethodSignature field;
    public JvmMethodSignature syntheticMethod;
    public JvmMethodSignature getter;
    public JvmMethodSignature setter;
    public int presenceBits;

    public boolean hasGetter() {
        return (presenceBits & 4) == 4;
    }
}
