/*
 * Runs RequestHelper through each of its constructors under Robolectric: tint lookups and a star
 * layer drawable from a themed context, annotation and constant loading from this class's own
 * bytecode, a holder-backed state, a printable request, and a shared data URI. Each result is
 * printed, not asserted, so the run shows output rather than pass or fail.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.globalseaways.wallet.R;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A caller's part: one RequestHelper of each role on sample input, printing what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Read back through loadPropertyConstant below, from this class's compiled constant.
     */
    static final int ANSWER = 42;

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // Tint lookups resolve theme attributes, so the plain Application is wrapped in the app
        // theme first.
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        RequestHelper tints = new RequestHelper();
        System.out.println("edit text tint: " + tints.getTintList(themed, R.drawable.abc_edit_text_material));
        System.out.println("star layers: " + RequestHelper.buildStarLayerDrawable(new DrawableLoader(), themed,
                android.R.dimen.app_icon_size).getNumberOfLayers());

        BinaryClassFinder finder = new BinaryClassFinder(app.getClassLoader());
        RequestHelper loader = new RequestHelper(new DescriptorModule(finder), new ClassStubRegistry(),
                new StorageManager(), finder);
        // Points at Example itself as a plain, non-inner class, so its annotations and ANSWER come
        // from this bytecode.
        ClassProtoContainer example = new ClassProtoContainer(new NameResolver("ANSWER", "I"), new TypeTable(),
                new BinarySourceElement(new BinaryClass(Example.class)), ClassIds.of(Example.class), ClassKind.CLASS,
                false);
        System.out.println("class annotations: " + loader.loadClassAnnotations(example));
        JvmPropertySignature answer = new JvmPropertySignature();
        // Indexes 0 and 1 of the NameResolver above give ANSWER and I, this field's name and JVM
        // type.
        answer.field = new JvmMethodSignature(0, 1);
        // Only the lowest presence bit is set, matching the single field signature recorded above.
        answer.presenceBits = 1;
        PropertyProto property = new PropertyProto();
        property.extensions.put(JvmExtensions.propertySignature, answer);
        System.out.println("constant ANSWER: "
                + loader.loadPropertyConstant(example, property, new KotlinType(new ClassId("kotlin", "Int"))));

        RequestHelper state = new RequestHelper(new StateHolder());
        // Prints the simple name of the state a fresh holder-backed helper starts in, InitialState
        // per RequestTest.
        System.out.println("state starts as " + state.fileName.getClass().getSimpleName());

        RequestHelper request = new RequestHelper(new RequestUrl("https://example.test/items"), "GET",
                new RequestHeaders().add("Accept", "application/json"), null, new LinkedHashMap());
        System.out.println(request);

        RequestHelper share = new RequestHelper("data:text/plain;base64,aGVsbG8=", "hello", true,
                new ReactApplicationContext(app));
        // String concatenation runs left to right, so isDataUri is called before mimeType and
        // getUri are read, the same order ShareTest uses.
        System.out.println("data URI: " + share.isDataUri() + ", " + share.mimeType + " -> " + share.getUri());
    }
}
