/*
 * Holds the class ids of kotlin Metadata, Target, Retention and Documented; LoaderTest expects
 * annotations of these types to be left out of loaded annotation lists.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Metadata;

public final class SkippedAnnotations {
    public static final LinkedHashSet CLASS_IDS = new LinkedHashSet(List.of(ClassIds.of(Metadata.class),
            ClassIds.of(Target.class), ClassIds.of(Retention.class), ClassIds.of(Documented.class)));
}
