package unnamed;

import java.util.Map;

public final class RequestBuilder {
    public RequestUrl url;
    public String method;
    public RequestHeaders headers;
    public RequestPayload body;
    public Map tags;

    // The flag is unused; RequestHelper passes false.
    public RequestBuilder(boolean unused) {
    }
}
