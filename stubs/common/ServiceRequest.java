// Stand-in for outside code: only what this project calls.
package common;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import com.google.android.gms.common.api.Scope;
import connection.FeatureInfo;

public class ServiceRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(18);
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final FeatureInfo[] DEFAULT_FEATURES = new FeatureInfo[0];
    public final int version, serviceId, clientVersion, requestId;
    public final String packageName, attributionTag;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureInfo[] defaultFeatures, apiFeatures;
    public final boolean supportsConnectionInfo, accountRequired;

    public ServiceRequest(int version, int serviceId, int clientVersion, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account,
            FeatureInfo[] defaultFeatures, FeatureInfo[] apiFeatures, boolean supportsConnectionInfo, int requestId, boolean accountRequired, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.supportsConnectionInfo = supportsConnectionInfo;
        this.requestId = requestId;
        this.accountRequired = accountRequired;
        this.attributionTag = attributionTag;
    }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel parcel, int flags) {
        MultiTypeParcelCreator.writeServiceRequest(this, parcel, flags);
    }
}
