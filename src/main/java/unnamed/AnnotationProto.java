package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** id names the class in the NameResolver; arguments map a name's index to its value. */
public final class AnnotationProto extends ProtoMessage {
    public int id;
    public final Map<Integer, Object> arguments = new LinkedHashMap<>();
}
