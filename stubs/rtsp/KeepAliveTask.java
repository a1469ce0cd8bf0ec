// Stand-in for outside code: only what this project calls.
package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import header.HeaderBuilder;

public class KeepAliveTask implements Runnable {
    public final RtspSession session;
    public final long delay;
    public final Handler handler = new Handler(Looper.myLooper());
    public boolean started;

    public KeepAliveTask(RtspSession session, long delay) {
        this.session = session;
        this.delay = delay;
    }

    @Override
    public void run() {
        HeaderBuilder sender = session.sender;
        sender.send(sender.createRequest(4, session.sessionId, Map.of(), session.playbackUri));
        handler.postDelayed(this, delay);
    }
}
