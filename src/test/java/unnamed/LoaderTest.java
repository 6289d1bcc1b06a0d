/*
 * Checks RequestHelper's annotation and constant loader against real bytecode: the nested
 * annotation types and the Sample and Color classes are read through a class-loader finder, with
 * NAMES as the string table that every signature index points into. Helpers build containers and
 * property protos whose field, synthetic method, getter and setter signatures use fixed NAMES
 * indexes. The tests cover class, callable, field, parameter, enum, type and type-parameter
 * annotations, constant and default values, and key resolution. JUnit makes a new instance per
 * test, so each test gets its own loader.
 */
package unnamed;

import static java.lang.annotation.RetentionPolicy.RUNTIME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Metadata;
import kotlin.jvm.internal.RepeatableContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    /**
     * Runtime retention makes it visible to reflection; placed on Tag, it is what loading Tag's
     * class annotations returns.
     */
    @Retention(RUNTIME)
    @interface Plain {
    }

    /**
     * Repeatable through Container; weight's default 3 is expected both in loaded arguments where
     * only value is written and from loadAnnotationDefaultValue.
     */
    @Retention(RUNTIME)
    @Repeatable(Tag.Container.class)
    @Plain
    @interface Tag {
        String value();

        int weight() default 3;

        /**
         * Carries kotlin's RepeatableContainer marker; the first test expects
         * isAnnotationContainer true here and false for Companion.
         */
        @RepeatableContainer
        @Retention(RUNTIME)
        @interface Container {
            Tag[] value();
        }
    }

    /**
     * Metadata is in the skipped set, so Tag("class") is the only annotation loaded for Sample.
     */
    @Metadata(mv = {1, 9, 0})
    @Tag("class")
    static class Sample {
        // The property under test: NAMES 2 and 3 name it COUNT with descriptor I, and its constant
        // 7 is what loadPropertyConstant returns.
        @Tag("field")
        static final int COUNT = 7;
        // A byte of -1; read under UByte it stays (byte) -1, wrapped in UnsignedConstant.
        static final byte MINUS = -1;
        // property(10, 11) points here; delegate-field loading finds this field while
        // backing-field loading does not, and COUNT is the reverse.
        @Tag("delegate")
        Object lazy$delegate;

        // Descriptor (Ljava/lang/String;I)V is NAMES 1; p0 comes back as the extension receiver
        // and p1 as a value parameter.
        @Tag("fun")
        void run(@Tag("p0") String a, @Tag("p1") int b) {
        }

        @Tag("getter")
        int getCount() {
            return COUNT;
        }

        @Tag("setter")
        void setCount(int value) {
        }

        // Matched by each property's syntheticMethod signature, NAMES 8 and 9, which callable kind
        // 2 reads.
        @Tag("synthetic")
        static void getCount$annotations() {
        }

        // Its constructor descriptor, NAMES 12, takes Sample before the String, so parameter 0 of
        // an inner container must skip that outer slot.
        class Inner {
            Inner(@Tag("inner") String s) {
            }
        }

        static class Companion {
        }
    }

    /**
     * NAMES 13 lists two leading slots before s; the test expects parameter 0 to reach s's enum
     * annotation, and RED's field annotation to load by name.
     */
    enum Color {
        @Tag("red") RED("r");

        Color(@Tag("enum") String s) {
        }
    }

    /**
     * Index map used below: run 0 and descriptor 1, COUNT 2 and I 3, getter 4/5, setter 6/7,
     * synthetic 8/9, delegate field 10/11, inner and enum constructors 12 and 13, RED 14, MINUS
     * 15/16, weight 17, annotation class names 18/19 and argument name 20.
     */
    static final NameResolver NAMES = new NameResolver("run", "(Ljava/lang/String;I)V", "COUNT", "I", "getCount",
            "()I", "setCount", "(I)V", "getCount$annotations", "()V", "lazy$delegate", "Ljava/lang/Object;",
            "(Lunnamed/LoaderTest$Sample;Ljava/lang/String;)V", "(Ljava/lang/String;ILjava/lang/String;)V", "RED",
            "MINUS", "B", "weight", "unnamed/LoaderTest.Plain", "missing/Gone", "level");
    /**
     * Target type kotlin.Int, for which a plain signed constant is expected.
     */
    static final KotlinType INT = new KotlinType(new ClassId("kotlin", "Int"));

    final BinaryClassFinder finder = new BinaryClassFinder(getClass().getClassLoader());
    final RequestHelper loader = new RequestHelper(new DescriptorModule(finder), new ClassStubRegistry(),
            new StorageManager(), finder);
    final ClassProtoContainer sample = container(Sample.class, ClassKind.CLASS, false);
    /**
     * Field signature COUNT#I, with the getter, setter and synthetic method shared by every
     * property() proto.
     */
    final PropertyProto count = property(2, 3);

    /**
     * Every container shares NAMES and reads the bytecode of the given class; kind and isInner
     * change where fields and parameter slots are looked up.
     */
    static ClassProtoContainer container(Class klass, ClassKind kind, boolean isInner) {
        return new ClassProtoContainer(NAMES, new TypeTable(), new BinarySourceElement(new BinaryClass(klass)),
                ClassIds.of(klass), kind, isInner);
    }

    /**
     * Records all four signatures with presenceBits 15, the low four bits all set; the key test
     * later clears all but 4, which keeps only the getter.
     */
    static PropertyProto property(int fieldName, int fieldDesc) {
        JvmPropertySignature signature = new JvmPropertySignature();
        signature.field = new JvmMethodSignature(fieldName, fieldDesc);
        signature.syntheticMethod = new JvmMethodSignature(8, 9);
        signature.getter = new JvmMethodSignature(4, 5);
        signature.setter = new JvmMethodSignature(6, 7);
        signature.presenceBits = 15;
        PropertyProto proto = new PropertyProto();
        proto.extensions.put(JvmExtensions.propertySignature, signature);
        return proto;
    }

    /**
     * Generic so the caller keeps the concrete proto type; stores a name and descriptor index pair
     * under the given extension.
     */
    static <T extends ExtendableMessage> T withSignature(T proto, GeneratedExtension extension, int name, int desc) {
        proto.extensions.put(extension, new JvmMethodSignature(name, desc));
        return proto;
    }

    /**
     * Function signature run(Ljava/lang/String;I)V from NAMES 0 and 1.
     */
    static FunctionProto function() {
        return withSignature(new FunctionProto(), JvmExtensions.methodSignature, 0, 1);
    }

    /**
     * Collects each annotation's value argument in list order, so [fun] means one annotation with
     * value fun and [] means none.
     */
    static String values(List annotations) {
        return annotations.stream().map(a -> ((AnnotationDescriptor) a).arguments.get("value"))
                .collect(Collectors.toList()).toString();
    }

    @Test
    public void classAnnotationsWithArgumentsLeaveOutSkippedAndImplicitContainer() {
        List annotations = loader.loadClassAnnotations(sample);
        assertEquals(1, annotations.size());
        AnnotationDescriptor tag = (AnnotationDescriptor) annotations.get(0);
        assertEquals(Tag.class, tag.type.klass);
        // weight appears with its default 3 though Sample's source writes only value.
        assertEquals(Map.of("value", "class", "weight", 3), tag.arguments);

        // Tag itself carries Retention, Repeatable and Plain, yet only Plain comes back, printed
        // with empty arguments.
        assertEquals("[@unnamed.LoaderTest.Plain{}]",
                loader.loadClassAnnotations(container(Tag.class, ClassKind.CLASS, false)).toString());
        assertTrue(loader.isAnnotationContainer(ClassIds.of(Tag.Container.class)));
        assertFalse(loader.isAnnotationContainer(ClassIds.of(Sample.Companion.class)));
    }

    @Test
    public void missingClassGivesNullAndReport() {
        // A null source element and an unknown class id give null plus a log line under the
        // RequestHelper tag, not an exception.
        ClassProtoContainer missing = new ClassProtoContainer(NAMES, new TypeTable(), null,
                new ClassId("missing", "Gone"), ClassKind.CLASS, false);
        assertNull(loader.loadClassAnnotations(missing));
        assertEquals("Class for loading annotations is not found: missing.Gone",
                ShadowLog.getLogsForTag("RequestHelper").get(0).msg);
    }

    @Test
    public void callableAndFieldAnnotationsByKey() {
        // Callable kind 1 reads the function's method; on a property, kinds 2, 3 and 4 pick the
        // synthetic method, getter and setter.
        assertEquals("[fun]", values(loader.loadCallableAnnotations(sample, function(), 1)));
        assertEquals("[synthetic]", values(loader.loadCallableAnnotations(sample, count, 2)));
        assertEquals("[getter]", values(loader.loadCallableAnnotations(sample, count, 3)));
        assertEquals("[setter]", values(loader.loadCallableAnnotations(sample, count, 4)));
        assertEquals("[field]", values(loader.loadBackingFieldAnnotations(sample, count)));
        assertEquals("[]", values(loader.loadDelegateFieldAnnotations(sample, count)));
        PropertyProto lazy = property(10, 11);
        assertEquals("[delegate]", values(loader.loadDelegateFieldAnnotations(sample, lazy)));
        assertEquals("[]", values(loader.loadBackingFieldAnnotations(sample, lazy)));
        // A companion object container finds COUNT's field annotation although Companion declares
        // no fields, so the lookup reaches Sample.
        assertEquals("[field]", values(loader.loadBackingFieldAnnotations(
                container(Sample.Companion.class, ClassKind.COMPANION_OBJECT, false), count)));
        // A proto with no recorded signature gives the shared EmptyLists instance rather than a
        // new list.
        assertSame(EmptyLists.INSTANCE, loader.loadCallableAnnotations(sample, new FunctionProto(), 1));
    }

    @Test
    public void parameterSlotsShiftPastReceiverOuterAndEnumArguments() {
        ValueParameterProto parameter = new ValueParameterProto();
        assertEquals("[p0]", values(loader.loadExtensionReceiverAnnotations(sample, function(), 1)));
        assertEquals("[p1]", values(loader.loadValueParameterAnnotations(sample, function(), 1, 1, parameter)));
        FunctionProto extension = function();
        // With presenceBits 32 set, value parameter 0 lands on p1: the first JVM slot is taken by
        // the receiver.
        extension.presenceBits = 32;
        assertEquals("[p1]", values(loader.loadValueParameterAnnotations(sample, extension, 1, 0, parameter)));
        ConstructorProto inner = withSignature(new ConstructorProto(), JvmExtensions.constructorSignature, 0, 12);
        assertEquals("[inner]", values(loader.loadValueParameterAnnotations(
                container(Sample.Inner.class, ClassKind.CLASS, true), inner, 1, 0, parameter)));

        ClassProtoContainer color = container(Color.class, ClassKind.ENUM_CLASS, false);
        ConstructorProto colorConstructor = withSignature(new ConstructorProto(), JvmExtensions.constructorSignature,
                0, 13);
        assertEquals("[enum]", values(loader.loadValueParameterAnnotations(color, colorConstructor, 1, 0, parameter)));
        EnumEntryProto red = new EnumEntryProto();
        // nameIndex 14 is RED, whose field annotation red is expected.
        red.nameIndex = 14;
        assertEquals("[red]", values(loader.loadEnumEntryAnnotations(color, red)));
        // Sample, Inner and Color, each read once.
        assertEquals(3, ((CachedFunction) loader.value).values.size());
    }

    @Test
    public void constantsAndDefaultsWrapUnsigned() {
        assertEquals(7, ((IntConstant) loader.loadPropertyConstant(sample, count, INT)).value);
        // The same 7 under UInt comes back wrapped in UnsignedConstant, with the raw int kept.
        UnsignedConstant unsigned = (UnsignedConstant) loader.loadPropertyConstant(sample, count,
                new KotlinType(new ClassId("kotlin", "UInt")));
        assertEquals(7, unsigned.value);
        UnsignedConstant minus = (UnsignedConstant) loader.loadPropertyConstant(sample, property(15, 16),
                new KotlinType(new ClassId("kotlin", "UByte")));
        assertEquals((byte) -1, minus.value);
        // The delegate field holds no constant, so the result is null.
        assertNull(loader.loadPropertyConstant(sample, property(10, 11), INT));

        JvmPropertySignature weightSignature = new JvmPropertySignature();
        // Getter name weight (17) with descriptor ()I (5), Tag's weight element, whose default 3
        // is read.
        weightSignature.getter = new JvmMethodSignature(17, 5);
        weightSignature.presenceBits = 4;
        PropertyProto weight = new PropertyProto();
        weight.extensions.put(JvmExtensions.propertySignature, weightSignature);
        assertEquals(3, ((IntConstant) loader.loadAnnotationDefaultValue(
                container(Tag.class, ClassKind.CLASS, false), weight, INT)).value);
    }

    @Test
    public void typeAnnotationsNameModuleClassOrOneStub() {
        AnnotationProto plain = new AnnotationProto();
        // id 18 resolves to Plain through NAMES; 19 names a class the finder cannot load.
        plain.id = 18;
        AnnotationProto gone = new AnnotationProto();
        gone.id = 19;
        // Argument name index 20, level, mapped to 2, which surfaces as a name-keyed arguments
        // map.
        gone.arguments.put(20, 2);
        TypeProto type = new TypeProto();
        // gone is listed twice so the test can check that both copies share one stub type.
        type.extensions.put(JvmExtensions.typeAnnotation, List.of(plain, gone, gone));
        List<AnnotationDescriptor> annotations = loader.loadTypeAnnotations(type, NAMES);
        assertEquals(Plain.class, annotations.get(0).type.klass);
        // An unloadable class still yields a descriptor, whose stub type has a null klass.
        assertNull(annotations.get(1).type.klass);
        assertEquals(Map.of("level", 2), annotations.get(1).arguments);
        assertSame(annotations.get(1).type, annotations.get(2).type);
        // A type without the typeAnnotation extension gives an empty list, not null.
        assertTrue(loader.loadTypeAnnotations(new TypeProto(), NAMES).isEmpty());

        TypeParameterProto parameter = new TypeParameterProto();
        parameter.extensions.put(JvmExtensions.typeParameterAnnotation, List.of(plain));
        assertEquals("[@unnamed.LoaderTest.Plain{}]", loader.loadTypeParameterAnnotations(parameter, NAMES).toString());
    }

    @Test
    public void keysFollowPositionAndRecordedSignatures() {
        // Callable kind 0 on a function ends in a NullPointerException, which the test pins down.
        assertThrows(NullPointerException.class, () -> loader.loadCallableAnnotations(sample, function(), 0));
        // Kind 2 with the last flag true keys the field, name and descriptor joined by #.
        assertEquals("COUNT#I", RequestHelper.resolveKey(count, NAMES, null, 2, true).signature);
        // Kind 1 yields no key for a property, and neither does a property with no signature
        // extension.
        assertNull(RequestHelper.resolveKey(count, NAMES, null, 1, true));
        assertNull(RequestHelper.resolveKey(new PropertyProto(), NAMES, null, 3, true));
        PropertyProto getterOnly = property(2, 3);
        ((JvmPropertySignature) getterOnly.getExtension(JvmExtensions.propertySignature)).presenceBits = 4;
        // With only the getter bit left, setter kind 4 has no key while getter kind 3 still gives
        // getCount()I.
        assertNull(RequestHelper.resolveKey(getterOnly, NAMES, null, 4, true));
        assertEquals("getCount()I", RequestHelper.resolveKey(getterOnly, NAMES, null, 3, true).signature);
    }
}
