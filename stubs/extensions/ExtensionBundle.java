// Stand-in for outside code: only what this project calls.
package extensions;

import android.os.Bundle;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;

public class ExtensionBundle {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(5);
    public final int version;
    public final int extensionType;
    public final Bundle bundle;

    public ExtensionBundle(int version, int extensionType, Bundle bundle) {
        this.version = version;
        this.extensionType = extensionType;
        this.bundle = bundle;
    }
}
