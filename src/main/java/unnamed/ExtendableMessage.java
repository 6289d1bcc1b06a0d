/*
 * A proto message with extension values. An absent extension reads as its defaultValue, but one
 * stored as null reads as null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ExtendableMessage extends ProtoMessage {
    public final Map<GeneratedExtension, Object> extensions = new HashMap<>();

    public Object getExtension(GeneratedExtension extension) {
        return extensions.getOrDefault(extension, extension.defaultValue);
    }
}
