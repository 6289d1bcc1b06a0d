/*
 * Empty ProtoMessage subclass; LoaderTest passes one only as a parameter argument.
 */
package unnamed;

public final class ValueParameterProto extends ProtoMessage {
}
