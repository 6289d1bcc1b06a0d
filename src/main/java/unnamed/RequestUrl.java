/*
 * Wraps a URL string and gives it back unchanged from toString.
 */
package unnamed;

public final class RequestUrl {
    private final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
