/*
 * Static helper that passes a suffix test to String.endsWith.
 */
package unnamed;

public final class StringHelpers {
    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
