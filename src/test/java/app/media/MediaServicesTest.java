/*
 * Robolectric tests for MediaServices, whose integer constructor argument selects between
 * behaviours in some methods. The tests cover copying a content URI into the cache, subtitle MIME
 * lookup, logging, a binder call, date parsing, crypto, UDP port pairs, scheduling defaults,
 * version selection and serialization. The Source provider serves a temporary file and a display
 * name from static fields, so that the copy helper can vary the display name per call. Most tests
 * use the kind 0 instance. Tests that need another kind construct their own instance.
 */
package app.media;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;
import androidx.camera.core.impl.*;
import androidx.preference.ListPreference;
import completion.CompletionSource;
import core.ActionHolder;
import datasource.SourceInputStream;
import dvb.DvbDecoder;
import dynamite.SelectionResult;
import extractor.DummySampleOutput;
import format.PlaybackError;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import javax.crypto.*;
import modules.VersionSource;
import multi.MidsTransformService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import parsers.BitmapDecoder;
import priority.EventPriority;
import rtsp.*;
import schedule.*;
import session.*;
import sms.*;
import ssa.SsaDecoder;
import subrip.SubRipDecoder;
import ttml.TtmlDecoder;
import tx3g.Tx3gDecoder;

@RunWith(RobolectricTestRunner.class)
public class MediaServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kind 0 instance, used by every test that does not build its own.
     */
    private final MediaServices services = new MediaServices(0);

    /**
     * The fields are static because Robolectric creates the provider instance itself. query
     * returns one row holding the name, or no rows when the name is null. getType always reports
     * image/png.
     */
    public static class Source extends ContentProvider {
        static String name;
        static File source;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            if (name != null) cursor.addRow(new Object[] {name});
            return cursor;
        }

        public String getType(Uri uri) { return "image/png"; }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes three known bytes and registers the provider under the app.files authority. It also
     * maps png to image/png. The check confirms the copy lands in a subdirectory directly under
     * the cache directory.
     */
    private File copy(String displayName) throws IOException {
        Source.source = Files.write(File.createTempFile("src", ".bin").toPath(), new byte[] {1, 2, 3}).toFile();
        Source.name = displayName;
        Robolectric.setupContentProvider(Source.class, "app.files");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        File copy = new File(MediaServices.copyUriToCache(context, Uri.parse("content://app.files/item")));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
        assertEquals(context.getCacheDir().getCanonicalFile(), copy.getParentFile().getParentFile().getCanonicalFile());
        return copy;
    }

    @Test
    public void copiesUnderCleanedNameAndExtension() throws IOException {
        // The display name's extension is replaced with one taken from the provider's MIME type,
        // and the ".." becomes an underscore. Two copies with the same name end up in different
        // directories.
        assertEquals("a_b.png", copy("a..b.jpeg").getName());
        assertNotEquals(copy("photo.jpeg").getParent(), copy("photo.jpeg").getParent());
        // A file URI yields its extension with the leading dot. A URI with no scheme yields null.
        assertEquals(".txt", MediaServices.getFileExtension(context, Uri.parse("file:///a/b.txt")));
        assertNull(MediaServices.getFileExtension(context, Uri.parse("b.txt")));
    }

    @Test
    public void logsInstallResults() {
        Exception failure = new IOException();
        services.onResult(1, null);
        services.onResult(7, failure);
        services.logDiagnostic();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        // Result code 1 is logged at debug level and 7 at error level with the exception attached.
        // The diagnostic message is logged at debug level.
        assertEquals(List.of(Log.DEBUG + "RESULT_INSTALL_SUCCESS", Log.ERROR + "RESULT_IO_EXCEPTION",
            Log.DEBUG + "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.stream().map(l -> l.type + l.msg).toList());
        assertSame(failure, logs.get(1).throwable);
    }

    @Test
    public void subtitleDecoders() {
        // Parallel tables: for each MIME type, the expected role flag and decoder class at the
        // same index. Every listed type also counts as a text subtitle.
        String[] types = {"application/dvbsubs", "application/pgs", "application/x-mp4-vtt", "text/vtt",
            "application/x-quicktime-tx3g", "text/x-ssa", "application/vobsub", "application/x-subrip",
            "application/ttml+xml"};
        int[] flags = {2, 2, 2, 1, 2, 1, 2, 1, 1};
        Class<?>[] decoders = {DvbDecoder.class, BitmapDecoder.class, MidsTransformService.class, ActionHolder.class,
            Tx3gDecoder.class, SsaDecoder.class, BitmapDecoder.class, SubRipDecoder.class, TtmlDecoder.class};
        List<byte[]> init = List.of(new byte[] {7});
        for (int i = 0; i < types.length; i++) {
            PlaybackError format = new PlaybackError(types[i], init);
            assertEquals(flags[i], services.getRoleFlags(format));
            assertEquals(decoders[i], services.createSubtitleDecoder(format).getClass());
            assertTrue(services.isTextSubtitle(format));
        }
        // The SSA and bitmap decoders keep the format's init data list as the same object.
        assertSame(init, ((SsaDecoder) services.createSubtitleDecoder(new PlaybackError(types[5], init))).initData);
        assertSame(init, ((BitmapDecoder) services.createSubtitleDecoder(new PlaybackError(types[6], init))).initData);
    }

    @Test
    public void summaryIsTheShippedNotSetString() {
        assertEquals("Not set", services.getSummary(new ListPreference(context)).toString());
    }

    @Test
    public void transactsSmsRetrieverCall() {
        IBinder[] received = new IBinder[1];
        int[] code = new int[1];
        Binder remote = new Binder() {
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                // The remote checks the interface token and reads the callback binder, as a real
                // service stub would.
                data.enforceInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
                received[0] = data.readStrongBinder();
                return true;
            }
        };
        CompletionSource request = new CompletionSource();
        services.accept(new SmsRetrieverClient(remote), request);
        assertEquals(1, code[0]);
        // The call uses transaction code 1, and the binder it sends is a ResultCallback that holds
        // the original request.
        assertSame(request, ((ResultCallback) received[0]).request);
    }

    @Test
    public void elapsedTimeAndTimestamp() {
        // The elapsed time is read from SystemClock.elapsedRealtime, which Robolectric keeps fixed
        // within the test.
        assertEquals(SystemClock.elapsedRealtime(), services.getElapsedTime());
        assertEquals(-1, services.c());
    }

    @Test
    public void readsFirstLineAsDateTime() throws IOException {
        // Only the first line is parsed as an ISO date-time. 03:04:05Z is 1704164645 s. With
        // +01:00 and .25 s the result is an hour earlier plus 250 ms, giving 1704161045250.
        assertEquals(1704164645000L, read("2024-01-02T03:04:05Z\nnext"));
        assertEquals(1704161045250L, read("2024-01-02T03:04:05.25+01:00"));
    }

    private Object read(String text) throws IOException {
        return services.parse(Uri.EMPTY, new SourceInputStream(new ByteArrayInputStream(text.getBytes())));
    }

    @Test
    public void cipherForKindTwoElseMac() throws Exception {
        // Kind 2 creates a Cipher. Other kinds create a Mac from the given provider.
        assertTrue(new MediaServices(2).createCryptoInstance("AES", null) instanceof Cipher);
        java.security.Provider provider = Mac.getInstance("HmacSHA256").getProvider();
        assertSame(provider, ((Mac) services.createCryptoInstance("HmacSHA256", provider)).getProvider());
    }

    @Test
    public void pipeOnEvenOddPortPair() throws IOException {
        UdpDataChannel rtp = (UdpDataChannel) services.createPipe(0);
        // The RTP channel binds an even port, and its RTCP channel binds the next odd port.
        assertEquals(0, rtp.getLocalPort() % 2);
        assertEquals(rtp.getLocalPort() + 1, rtp.rtcpChannel.getLocalPort());
    }

    @Test
    public void schedulingConfig() {
        // Default delta 30 s, highest priority 1 s. VERY_LOW waits up to one day and requires the
        // device to be idle.
        Map<EventPriority, ConfigValue> values = ((SchedulingConfig) services.get()).values;
        assertEquals(30000L, values.get(EventPriority.DEFAULT).delta);
        assertEquals(1000L, values.get(EventPriority.HIGHEST).delta);
        assertEquals(86400000L, values.get(EventPriority.VERY_LOW).maxAllowedDelay);
        assertEquals(Set.of(Flag.DEVICE_IDLE), values.get(EventPriority.VERY_LOW).flags);
    }

    private SelectionResult check(int local, int remote) {
        return services.checkAccess(context, "module", new VersionSource() {
            public int getLocalVersion(Context c, String id) { return local; }
            public int getRemoteVersion(Context c, String id, boolean staging) { return remote; }
        });
    }

    @Test
    public void localVersionWinsElseRemote() {
        // A nonzero local version selects local (-1) and leaves remoteVersion at 0. With no local
        // version, a remote version selects 1. With neither, the selection is 0.
        SelectionResult local = check(3, 5);
        assertEquals(-1, local.selection);
        assertEquals(0, local.remoteVersion);
        assertEquals(1, check(0, 5).selection);
        assertEquals(0, check(0, 0).selection);
    }

    @Test
    public void sessions() {
        SessionKit kit = new SessionKit();
        // The default session carries no kit. createSession keeps the kit it is given.
        assertNull(((BasicSession) services.createDefaultSession()).kit);
        assertSame(kit, ((BasicSession) services.createSession(SessionType.DEFAULT, kit)).kit);
    }

    @Test
    public void containerByKind() {
        // Kind 21 returns an ArrayDeque. Kind 0 returns a TreeMap.
        assertTrue(new MediaServices(21).H() instanceof ArrayDeque);
        assertTrue(services.H() instanceof TreeMap);
    }

    @Test
    public void serializesListToBase64() throws Exception {
        List<String> list = List.of("a", "b");
        // The string is Base64 over Java object serialization, so decoding and deserializing
        // restores an equal list.
        byte[] bytes = Base64.decode(services.serializeList(list), Base64.DEFAULT);
        assertEquals(list, new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject());
    }

    @Test
    public void fixedAnswers() {
        assertSame(e0_2.b, services.a());
        assertEquals(k_2.UNKNOWN, services.l());
        assertEquals(l_2.UNKNOWN, services.x());
        assertEquals(m_2.UNKNOWN, services.o());
        assertTrue(services.createCallback() instanceof TransferChannelFactory);
        assertTrue(services.track(1, 2) instanceof DummySampleOutput);
        assertFalse(services.isSupported(null));
    }

    @Test
    public void unsupportedAndNullMimeTypesThrow() {
        for (String type : new String[] {"text/plain", null}) {
            PlaybackError format = new PlaybackError(type, null);
            // The message ends with the MIME type itself, so a null type is shown as "null".
            // Unsupported types are also not text subtitles.
            assertEquals("Unsupported MIME type: " + type,
                assertThrows(IllegalArgumentException.class, () -> services.getRoleFlags(format)).getMessage());
            assertThrows(IllegalArgumentException.class, () -> services.createSubtitleDecoder(format));
            assertFalse(services.isTextSubtitle(format));
        }
    }

    @Test
    public void nullListThrows() {
        assertThrows(NullPointerException.class, () -> services.serializeList(null));
    }

    @Test
    public void nameEscapingTheFolderStaysInside() throws IOException {
        // Path segments in the display name are dropped. validateCacheFile rejects a path that
        // leaves the cache directory through "..".
        assertEquals("escape.png", copy("../../escape").getName());
        File dir = context.getCacheDir();
        assertThrows(IllegalArgumentException.class,
            () -> MediaServices.validateCacheFile(dir + "/../outside", dir.getCanonicalPath()));
    }

    @Test
    public void missingDisplayNameFallsBack() throws IOException {
        // When the provider returns no display name, the copy is named image_picker with the
        // extension from the MIME type.
        assertEquals("image_picker.png", copy(null).getName());
    }
}
