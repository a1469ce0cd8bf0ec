// Stand-in for outside code.
package bundles;

import android.os.Bundle;
import app.parcel.creators.MultiTypeParcelCreator;

public class BundleWrapper {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(28);
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
