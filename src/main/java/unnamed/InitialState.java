/*
 * A singleton marker whose private constructor leaves INSTANCE as its shared value.
 */
package unnamed;

public final class InitialState {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
    }
}
