// Stand-in for outside code: only what this project calls.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public int syncsStarted;

    // Starts a token sync.
    public void k() {
        syncsStarted++;
    }
}
