/*
 * Pairs an intent with a fresh, uncompleted Void future that can report when its processing ends.
 */
package app.messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class IntentWork {
    public final Intent intent;
    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    public IntentWork(Intent intent) {
        this.intent = intent;
    }
}
