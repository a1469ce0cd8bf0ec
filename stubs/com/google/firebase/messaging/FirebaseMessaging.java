// Stand-in for outside code: only what this project calls.
package com.google.firebase.messaging;

import app.base.SharedStore;

public class FirebaseMessaging {
    public static SharedStore l;
    public int syncsStarted;

    // Starts a token sync.
    public void k() {
        syncsStarted++;
    }
}
