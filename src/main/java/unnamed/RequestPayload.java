/*
 * Empty class used as a request body value; it holds no data.
 */
package unnamed;

public class RequestPayload {
}
