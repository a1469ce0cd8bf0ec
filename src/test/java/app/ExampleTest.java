/*
 * Robolectric smoke test that prints results instead of asserting them. It covers a Credential
 * read back from a hand-written parcel, a sanitized file name, a header value parsed by a
 * MultiHandler, and what an RTSP session writes after a DispatchTask feeds it request lines.
 */
package app;

import static safeparcel.ParcelWriter.*;

import android.net.Uri;
import android.os.Parcel;
import app.dispatch2.DispatchTask;
import app.media.MediaServices;
import app.parcel.creators.MultiTypeParcelCreator;
import app.plugins.core.MultiHandler;
import collections.ImmutableList;
import com.google.android.gms.auth.api.credentials.Credential;
import io.flutter.plugin.editing.a_2;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import print.PrintHost;
import rtsp.RtspSession;

@RunWith(RobolectricTestRunner.class)
public class ExampleTest {
    @Test public void example() {
        Parcel parcel = Parcel.obtain();
        // beginSection returns the start position that endSection later needs to close the
        // section; the header id is passed as given.
        int start = beginSection(parcel, 20293);
        writeString(parcel, 1, "ann@example.com");
        writeString(parcel, 2, "Ann");
        endSection(parcel, start);
        // Rewinds the parcel so reading starts at the first written byte.
        parcel.setDataPosition(0);
        // Kind 0 of the creator reads the parcel back as a Credential.
        Credential c = (Credential) new MultiTypeParcelCreator(0).createFromParcel(parcel);
        System.out.println(c.id + " " + c.name);

        System.out.println(MediaServices.sanitizeFileName("../../a...b.jpg"));

        MultiHandler headers = new MultiHandler(1, "client/1.0", "abc");
        headers.parseHeaders(List.of("content-length: 12"));
        System.out.println(((a_2) headers.delegate).T);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        RtspSession rtsp = new RtspSession(Uri.parse("rtsp://localhost/x"), "client/1.0", out);
        // A kind-10 task over a PrintHost wrapping the session processes the three lines, the last
        // of which is empty; whatever the session writes lands in out.
        new DispatchTask(10, new PrintHost(0, rtsp, null), ImmutableList.copyOf(List.of("OPTIONS * RTSP/1.0", "CSeq: 7", ""))).run();
        System.out.print(out);
    }
}
