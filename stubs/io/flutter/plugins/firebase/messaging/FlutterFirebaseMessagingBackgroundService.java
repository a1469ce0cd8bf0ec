// Stand-in for outside code: only what this project calls.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final FlutterFirebaseMessagingBackgroundService b0 = new FlutterFirebaseMessagingBackgroundService();
    public final List<Intent> handled = new ArrayList<>();

    public void D(Intent intent, CountDownLatch latch) {
        handled.add(intent);
        latch.countDown();
    }
}
