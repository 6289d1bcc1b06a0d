/*
 * A major.minor.patch version with an at-least comparison.
 */
package unnamed;

public class BinaryVersion {
    public final int major;
    public final int minor;
    public final int patch;

    public BinaryVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Compares part by part from major down: 1.1.16 is at least 1.1.15 and 1.0.99, but not 1.2.0.
     */
    public boolean isAtLeast(int major, int minor, int patch) {
        if (this.major != major) {
            return this.major > major;
        }
        return this.minor != minor ? this.minor > minor : this.patch >= patch;
    }
}
