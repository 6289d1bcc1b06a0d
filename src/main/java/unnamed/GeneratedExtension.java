package unnamed;

/** An extension field of a proto message, read as defaultValue while absent. */
public final class GeneratedExtension {
    public final Object defaultValue;

    public GeneratedExtension(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
