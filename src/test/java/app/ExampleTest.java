package app;

import static safeparcel.ParcelWriter.*;

import android.os.Parcel;
import app.parcel.creators.MultiTypeParcelCreator;
import com.google.android.gms.auth.api.credentials.Credential;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleTest {
    @Test public void readCredential() {
        Parcel parcel = Parcel.obtain();
        int start = beginSection(parcel, 20293);
        writeString(parcel, 1, "ann@example.com");
        writeString(parcel, 2, "Ann");
        endSection(parcel, start);
        parcel.setDataPosition(0);
        Credential c = (Credential) new MultiTypeParcelCreator(0).createFromParcel(parcel);
        System.out.println(c.id + " " + c.name);
    }
}
