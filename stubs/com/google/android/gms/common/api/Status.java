// Stand-in for outside code: only what this project calls.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.creators.MultiTypeParcelCreator;
import connection.ConnectionOutcome;

public class Status {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(10);
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionOutcome connectionOutcome;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionOutcome connectionOutcome) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionOutcome = connectionOutcome;
    }
}
