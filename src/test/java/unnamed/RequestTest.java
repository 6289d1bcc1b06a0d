/*
 * Plain JUnit checks of two RequestHelper roles without Android: one built around a StateHolder
 * and one describing an HTTP-style request. They pin down the toString format, which parts
 * newBuilder shares and which it copies, and the null checks on holder, URL and method.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class RequestTest {
    @Test
    public void stateKeepsHolderAndStartsInitial() {
        StateHolder holder = new StateHolder();
        RequestHelper state = new RequestHelper(holder);
        assertSame(holder, state.useCache);
        assertSame(InitialState.INSTANCE, state.fileName);
        // A null holder is refused at construction with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new RequestHelper((StateHolder) null));
    }

    @Test
    public void requestPrintsAndCopiesIntoBuilder() {
        Map tags = new LinkedHashMap<>();
        tags.put(String.class, "trace");
        RequestHeaders headers = new RequestHeaders().add("Accept", "text/plain").add("X-Id", "7");
        RequestPayload body = new RequestPayload();
        RequestHelper request = new RequestHelper(new RequestUrl("https://example.test/a"), "POST", headers, body, tags);
        // Headers print as name:value in insertion order and tags as their map; the body does not
        // appear in the text.
        assertEquals("Request{method=POST, url=https://example.test/a, headers=[Accept:text/plain, X-Id:7], "
                + "tags={class java.lang.String=trace}}", request.toString());

        RequestBuilder builder = request.newBuilder();
        assertEquals("https://example.test/a", builder.url.toString());
        assertEquals("POST", builder.method);
        // The body is shared by reference, while tags and headers are copied: clearing the
        // builder's tags and adding a header leave the originals at 1 tag and 2 headers.
        assertSame(body, builder.body);
        assertEquals(tags, builder.tags);
        builder.tags.clear();
        builder.headers.add("Extra", "1");
        assertEquals(1, tags.size());
        assertEquals(2, headers.size());
        assertEquals(3, builder.headers.size());
    }

    @Test
    public void requestLeavesOutNoHeadersAndEmptyTagsAndNeedsUrlAndMethod() {
        RequestUrl url = new RequestUrl("https://example.test/");
        // Empty headers and empty tags are left out of the text entirely.
        assertEquals("Request{method=GET, url=https://example.test/}",
                new RequestHelper(url, "GET", new RequestHeaders(), null, new LinkedHashMap()).toString());
        // A null URL or a null method is refused with a NullPointerException, though body may be
        // null.
        assertThrows(NullPointerException.class, () -> new RequestHelper(null, "GET", new RequestHeaders(), null, Map.of()));
        assertThrows(NullPointerException.class, () -> new RequestHelper(url, null, new RequestHeaders(), null, Map.of()));
    }
}
