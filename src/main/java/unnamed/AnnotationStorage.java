package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What one binary class holds, keyed by member signature. */
public final class AnnotationStorage {
    public final Map<MemberSignature, List> memberAnnotations = new HashMap<>();
    public final Map<MemberSignature, Object> propertyConstants = new HashMap<>();
    public final Map<MemberSignature, Object> annotationDefaults = new HashMap<>();
}
