// Stand-in for outside code.
package common;

import app.parcel.creators.MultiTypeParcelCreator;

public class MethodCall {
    public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(12);
    public final int methodKey, resultStatusCode, connectionResultStatusCode, serviceId, latencyMillis;
    public final long startTimeMillis, endTimeMillis;
    public final String callingModuleId, callingEntryPoint;

    public MethodCall(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }
}
