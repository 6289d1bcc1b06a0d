/*
 * Robolectric checks of RequestHelper's share role, built from a URL, a file name or MIME type, a
 * flag and a React application context. A base64 data URL is decoded into a Download folder in the
 * app cache, or in the external cache when the flag is false, and exposed as a FileProvider
 * content URI. File and content URLs count as local, each with a MIME type; other schemes count as
 * neither. Each test calls isDataUri or isLocalFile before reading mimeType or getUri.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactApplicationContext context = new ReactApplicationContext(app);

    @Test
    public void dataUrlBecomesFileInDownloads() throws Exception {
        // note becomes note.txt, the extension matching the text/plain MIME type parsed from the
        // URL.
        RequestHelper share = new RequestHelper("data:text/plain;base64,aGVsbG8=", "note", true, context);
        assertTrue(share.isDataUri());
        assertEquals("text/plain", share.mimeType);
        File file = new File(app.getCacheDir(), "Download/note.txt");
        assertEquals(FileProviderUtils.getUriForFile(app, file), share.getUri());
        // The URI text is the provider authority's root path followed by the file's absolute path.
        assertEquals("content://com.globalseaways.wallet.fileprovider/root" + file.getAbsolutePath(),
                share.getUri().toString());
        // The file holds the decoded payload.
        assertEquals("hello", Files.readString(file.toPath()));

        RequestHelper external = new RequestHelper("data:text/plain;base64,aGVsbG8=", "note", false, context);
        external.isDataUri();
        external.getUri();
        assertTrue(new File(app.getExternalCacheDir(), "Download/note.txt").exists());
    }

    @Test
    public void nameClimbingOutOfDownloadsGivesNull() {
        // A name climbing out with .. is refused: getUri gives null and nothing is written beside
        // Download.
        RequestHelper share = new RequestHelper("data:text/plain;base64,aGVsbG8=", "../escape", true, context);
        share.isDataUri();
        assertNull(share.getUri());
        assertFalse(new File(app.getCacheDir(), "escape.txt").exists());
    }

    @Test
    public void localUrlsGiveUriAndMimeType() {
        // With no name argument, a file URL's MIME type comes from its .png extension.
        RequestHelper file = new RequestHelper("file:///sdcard/photo.png", null, true, context);
        assertFalse(file.isDataUri());
        assertTrue(file.isLocalFile());
        assertEquals("image/png", file.mimeType);
        assertEquals(FileProviderUtils.getUriForFile(app, new File("/sdcard/photo.png")), file.getUri());

        Uri content = Uri.parse("content://media/files/42");
        // The shadow resolver serves one byte for this URI, so it can be copied into the cache as
        // a file named after its last segment, 42.
        shadowOf(app.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(new byte[]{1}));
        RequestHelper stream = new RequestHelper(content.toString(), null, true, context);
        assertTrue(stream.isLocalFile());
        assertEquals("*/*", stream.mimeType);
        assertTrue(new File(app.getCacheDir(), "42").exists());
        // An unregistered content URI cannot be opened, so it does not count as local.
        assertFalse(new RequestHelper("content://media/files/gone", null, true, context).isLocalFile());

        RequestHelper typed = new RequestHelper("content://media/files/43", "image/jpeg", null, true, context);
        assertTrue(typed.isLocalFile());
        assertEquals("image/jpeg", typed.mimeType);
    }

    @Test
    public void otherSchemeIsNeitherDataNorLocal() {
        // An https URL is neither kind, and getUri gives null.
        RequestHelper web = new RequestHelper("https://example.test/a.png", null, true, context);
        assertFalse(web.isDataUri());
        assertFalse(web.isLocalFile());
        assertNull(web.getUri());
    }
}
