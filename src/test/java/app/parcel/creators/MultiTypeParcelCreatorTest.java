/*
 * Round-trips MultiTypeParcelCreator type codes through a Parcel: small helpers write
 * SafeParcel-style fields into the shared field p, then the creator for a type number decodes them
 * and each test compares the decoded fields in one string. A nested object is written by wrapping
 * a field's body in an inner section with id 20293, and read wraps the whole payload the same way.
 * Decodes can be chained with next so several objects come back to back from one buffer. The last
 * test feeds malformed headers and sizes that must raise IllegalStateException.
 */
package app.parcel.creators;

import static org.junit.Assert.*;
import static safeparcel.ParcelWriter.*;

import android.accounts.*;
import android.net.*;
import android.os.*;
import auth.*;
import com.google.android.gms.auth.api.credentials.*;
import com.google.android.gms.auth.api.signin.internal.*;
import com.google.android.gms.common.api.*;
import common.*;
import connection.FeatureInfo;
import java.util.*;
import java.util.function.Consumer;
import layout.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import responses.*;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeParcelCreatorTest {
    /**
     * Shared write buffer for every helper; read swaps in a fresh Parcel, while the other tests
     * write straight into this one.
     */
    Parcel p = Parcel.obtain();

    /**
     * Joins several decoded values into one string so each test needs a single assertEquals, e.g.
     * j("a", 2) gives "[a, 2]".
     */
    static String j(Object... values) { return Arrays.toString(values); }
    /**
     * Writes an int field with an explicit header size of 4, the byte count of the int that
     * follows.
     */
    void i(int id, int v) { writeHeader(p, id, 4); p.writeInt(v); }
    void s(int id, String v) { writeString(p, id, v); }
    /**
     * Opens a section for id, lets w write its body, then closes it with the position beginSection
     * returned, so nested calls close innermost first.
     */
    void f(int id, Consumer<Parcel> w) { int s = beginSection(p, id); w.accept(p); endSection(p, s); }
    /**
     * Writes field id whose body is itself a whole object, an inner section with id 20293 around
     * body.
     */
    void o(int id, Runnable body) { f(id, q -> f(20293, w -> body.run())); }

    <T> T read(int n, Runnable body) { p = Parcel.obtain(); f(20293, q -> body.run()); return at0(n); }
    <T> T at0(int n) { p.setDataPosition(0); return next(n); }
    <T> T next(int n) { return (T) new MultiTypeParcelCreator(n).createFromParcel(p); }

    /**
     * Fields of one credential: string 1, int 7, section 8 holding a long, and section 4 holding
     * two ints and then one nested object whose field 2 is the token read back as
     * idTokens.get(0).idToken.
     */
    void credential() {
        s(1, "id");
        i(7, 5);
        f(8, q -> q.writeLong(1));
        f(4, q -> { q.writeInt(1); q.writeInt(1); f(20293, w -> s(2, "tok")); });
    }

    @Test public void credentials() {
        // Types 25 and 26 decode the same nested credential layout from field 1, one as
        // SavedCredential and one as CredentialResponse.
        Credential c = ((SavedCredential) read(25, () -> o(1, this::credential))).credential;
        CredentialResponse r = read(26, () -> o(1, this::credential));
        // Field 2 carries the account types and field 3 a nested object whose int field 4 comes
        // back as prompt 2.
        CredentialQuery q = read(2, () -> { f(2, w -> w.writeStringArray(new String[] {"g"})); o(3, () -> i(4, 2)); });
        // A nonzero int in field 3 of the nested object decodes as the boolean forNewAccount, so 1
        // reads back as true.
        HintRequest h = read(3, () -> o(1, () -> i(3, 1)));
        assertEquals("[id, tok, id, g, 2, true]", j(c.id, ((IdToken) c.idTokens.get(0)).idToken, r.credential.id,
                q.accountTypes[0], q.credentialPickerConfig.prompt, h.hintPickerConfig.forNewAccount));
    }

    @Test public void signIn() {
        // Section 5 holds a raw string with no header of its own, and it surfaces as
        // options.serverClientId.
        SignInConfiguration c = read(6, () -> f(5, q -> q.writeString("srv")));
        AccountRequest r = read(13, () -> writeParcelable(p, 2, new Account("a", "t"), 0));
        // The status code 4 sits two levels down, in field 2 of the object nested in field 3.
        AccountResponse a = read(14, () -> o(3, () -> i(2, 4)));
        assertEquals("[srv, a, 4]", j(c.options.serverClientId, r.account.name, a.connectionOutcome.statusCode));
    }

    @Test public void connectionStatus() {
        extensions.ExtensionBundle e = read(5, () -> i(2, 7));
        Status st = read(10, () -> o(4, () -> s(4, "m")));
        Scope sc = read(9, () -> s(2, "email"));
        // The single FeatureInfo in field 2 comes back with version 3, the first constructor
        // argument.
        ConnectionDetails d = read(16, () -> writeTypedArray(p, 2, new FeatureInfo[] {new FeatureInfo(3, "f", 1)}, 0));
        // Int 1 in field 1 decodes as the boolean flag true, while type 21 below keeps 8 as an int
        // value.
        FlagResponse fr = read(19, () -> i(1, 1));
        StatusFlag sf = read(21, () -> i(1, 8));
        bundles.BundleWrapper w = read(28, () -> writeBundle(p, 2, Bundle.EMPTY));
        // Only field 2 is written, and the assertion expects pendingIntent to stay null.
        IntentResponse ir = read(20, () -> i(2, 1));
        assertEquals("[7, m, email, 3, true, 8, true, null]", j(e.extensionType, st.connectionOutcome.message, sc.scopeUri, d.features[0].version, fr.flag, sf.value, w.bundle.isEmpty(), ir.pendingIntent));
    }

    @Test public void telemetry() {
        // Field 2 has the same shape as the token list in credential, two ints and then one nested
        // object, whose long field 4 becomes startTimeMillis 10.
        TelemetryReport r = read(11, () -> f(2, q -> { q.writeInt(1); q.writeInt(1); f(20293, w -> f(4, x -> x.writeLong(10))); }));
        // Nested field 1 gives batchPeriodMillis 1000 and field 4 an int array read as allowlist,
        // second entry 2.
        TelemetryConfig t = read(17, () -> { o(1, () -> i(4, 1000)); f(4, q -> q.writeIntArray(new int[] {1, 2})); });
        assertEquals("[10, 1000, 2]", j(((MethodCall) r.methodCalls.get(0)).startTimeMillis, t.rootTelemetryConfig.batchPeriodMillis, t.allowlist[1]));
    }

    @Test public void serviceRequest() {
        Binder b = new Binder();
        // Written by the type's own writeToParcel, not the helpers, then decoded as type 18;
        // assertSame shows the binder comes back as the same object.
        new ServiceRequest(6, 0, 0, "pkg", b, new Scope[] {new Scope("email", 1)}, null, null, null, null, true, 7, false, "tag").writeToParcel(p, 0);
        ServiceRequest r = at0(18);
        assertSame(b, r.binder);
        assertEquals("[6, pkg, email, tag]", j(r.version, r.packageName, r.scopes[0].scopeUri, r.attributionTag));
    }

    @Test public void savedStates() {
        // Sixteen raw ints feed three decodes in a row, ListSavedState, SpanItem and
        // GridSavedState, so each must consume exactly its share; the -10 and the 1 after it come
        // back as anchorOffset and anchorFromEnd.
        for (int v : new int[] {4, -10, 1, 3, 1, 0, 1, 1, 5, 1, 2, 0, 0, 1, 0, 1}) p.writeInt(v);
        SpanItem a = new SpanItem(), b = new SpanItem();
        a.position = 7;
        b.gapPerSpan = new int[] {3, 9};
        // The list after the ints is read by the GridSavedState decode as fullSpanItems, keeping
        // a's position 7, a's null gapPerSpan and b's array.
        p.writeList(Arrays.asList(a, b));
        ListSavedState l = at0(22);
        // next continues from where the previous decode stopped, without rewinding.
        SpanItem s = next(23);
        GridSavedState g = next(24);
        SpanItem a2 = (SpanItem) g.fullSpanItems.get(0), b2 = (SpanItem) g.fullSpanItems.get(1);
        assertEquals("[-10, true, 5, null, true, 7, null, 9]", j(l.anchorOffset, l.anchorFromEnd, s.gapPerSpan[0], g.spanOffsets, g.lastLayoutRtl, a2.position, a2.gapPerSpan, b2.gapPerSpan[1]));
    }

    @Test public void mediaItemParcelImpl() {
        // Type 29 takes only the int flags and the string, leaving the Uri for the type 27 decode
        // that follows.
        p.writeInt(2);
        p.writeString("m");
        p.writeParcelable(Uri.EMPTY, 0);
        android.support.v4.media.MediaBrowserCompat.MediaItem m = at0(29);
        assertEquals("[2, m]", j(m.flags, m.mediaId));
        assertEquals(Uri.EMPTY, ((androidx.versionedparcelable.ParcelImpl) next(27)).parcelable);
    }

    @Test public void newArray() throws Exception {
        // For each type n, the array from newArray(1) has a component class whose static CREATOR
        // is a creator of the same type.
        for (int n = 0; n <= 29; n++)
            assertEquals(n, ((MultiTypeParcelCreator) new MultiTypeParcelCreator(n).newArray(1).getClass().getComponentType().getField("CREATOR").get(null)).type);
    }

    @Test public void badHeaderOverrunAndSizeThrow() {
        // A raw header int and a zero, written without the helpers; decoding them as type 4 must
        // throw.
        p.writeInt(0xFFFF0007);
        p.writeInt(0);
        assertThrows(IllegalStateException.class, () -> at0(4));
        // Field 9 claims 8 bytes and holds a long, then the write position moves to 16 before the
        // outer section closes.
        assertThrows(IllegalStateException.class, () -> read(4, () -> { writeHeader(p, 9, 8); p.writeLong(1); p.setDataPosition(16); }));
        // Type 19 gets field 2 as a section holding an 8-byte long, which must throw.
        assertThrows(IllegalStateException.class, () -> read(19, () -> f(2, q -> q.writeLong(1))));
        // A header claiming 100 bytes runs past the end of the data, once for field 2 and once for
        // field 9.
        assertThrows(IllegalStateException.class, () -> read(9, () -> writeHeader(p, 2, 100)));
        assertThrows(IllegalStateException.class, () -> read(9, () -> writeHeader(p, 9, 100)));
    }
}
