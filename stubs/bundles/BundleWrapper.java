// Stand-in for outside code: only what this project calls.
package bundles;

import android.os.Bundle;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class BundleWrapper {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(28);
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
