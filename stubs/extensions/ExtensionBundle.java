// Stand-in for outside code.
package extensions;

import android.os.Bundle;
import app.parcel.creators.MultiTypeParcelCreator;

public class ExtensionBundle {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(5);
    public final int version, extensionType;
    public final Bundle bundle;

    public ExtensionBundle(int version, int extensionType, Bundle bundle) {
        this.version = version;
        this.extensionType = extensionType;
        this.bundle = bundle;
    }
}
