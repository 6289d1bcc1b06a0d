/*
 * Implements a Function1 whose only body, index 0, scans a BinaryClass's declared methods,
 * constructors and fields by reflection into an AnnotationStorage. Each member's annotations pass
 * through the loader's createAnnotationIfAllowed filter and are stored under a JVM signature key.
 * Annotation element defaults and the values of static final primitive or String fields are stored
 * too. Keys take the form KotlinHelpers.toMemberSignature builds: name plus descriptor for
 * methods, and name, '#', descriptor for fields.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** A lambda body picked by index over what owner holds. Index 0 reads a BinaryClass for the loader owner. */
public final class IndexedLambda implements Function1 {
    public final int index;
    public final Object owner;

    public IndexedLambda(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object argument) {
        // Any other index throws instead of returning a value.
        if (index != 0) {
            throw new IllegalStateException("No lambda " + index);
        }
        RequestHelper loader = (RequestHelper) owner;
        AnnotationStorage storage = new AnnotationStorage();
        Class<?> klass = ((BinaryClass) argument).klass;
        for (Method method : klass.getDeclaredMethods()) {
            // For String foo(int, long) this is "foo(IJ)Ljava/lang/String;".
            String signature = method.getName()
                    + MethodType.methodType(method.getReturnType(), method.getParameterTypes()).toMethodDescriptorString();
            read(loader, storage, signature, method.getDeclaredAnnotations(), method.getParameterAnnotations(),
                    method.getParameterCount());
            // Only annotation interface elements have a default value; others give null and are
            // skipped.
            if (method.getDefaultValue() != null) {
                storage.annotationDefaults.put(new MemberSignature(signature), ConstantValue.of(method.getDefaultValue()));
            }
        }
        for (Constructor<?> constructor : klass.getDeclaredConstructors()) {
            // Constructors key as "<init>" with return V, for example "<init>(I)V".
            String signature = "<init>"
                    + MethodType.methodType(void.class, constructor.getParameterTypes()).toMethodDescriptorString();
            read(loader, storage, signature, constructor.getDeclaredAnnotations(), constructor.getParameterAnnotations(),
                    constructor.getParameterCount());
        }
        for (Field field : klass.getDeclaredFields()) {
            // An int field x keys as "x#I", the '#' form toMemberSignature gives fields.
            String signature = field.getName() + '#' + field.getType().descriptorString();
            read(loader, storage, signature, field.getDeclaredAnnotations(), new Annotation[0][], 0);
            int modifiers = field.getModifiers();
            // Only static final primitives and Strings count as constants; field.get(null) reads
            // the static value.
            if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)
                    && (field.getType().isPrimitive() || field.getType() == String.class)) {
                field.setAccessible(true);
                try {
                    storage.propertyConstants.put(new MemberSignature(signature), ConstantValue.of(field.get(null)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return storage;
    }

    private static void read(RequestHelper loader, AnnotationStorage storage, String signature,
            Annotation[] annotations, Annotation[][] parameters, int parameterCount) {
        add(loader, storage, signature, annotations);
        // Reflection leaves out the annotations of leading synthetic parameters (an enum's name and
        // ordinal), so the slots are shifted to the JVM's parameter index.
        int shift = parameterCount - parameters.length;
        for (int i = 0; i < parameters.length; i++) {
            // An enum constructor with 3 JVM parameters but 1 annotation slot gets shift 2, so its
            // first slot keys as "@2".
            add(loader, storage, signature + "@" + (i + shift), parameters[i]);
        }
    }

    private static void add(RequestHelper loader, AnnotationStorage storage, String signature,
            Annotation[] annotations) {
        ArrayList result = new ArrayList();
        for (Annotation annotation : annotations) {
            Class annotationClass = annotation.annotationType();
            AnnotationArgumentVisitor visitor = loader.createAnnotationIfAllowed(ClassIds.of(annotationClass),
                    new AnnotationSourceElement(annotation), result);
            if (visitor != null) {
                AnnotationArguments.visit(visitor, annotation, annotationClass);
            }
        }
        // Members with no kept annotation get no entry, so a lookup for them finds null.
        if (!result.isEmpty()) {
            storage.memberAnnotations.put(new MemberSignature(signature), result);
        }
    }
}
