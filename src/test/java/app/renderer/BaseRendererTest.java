/*
 * Tests BaseRenderer through a minimal subclass that is also its own sample stream, so reads,
 * skips and position resets land in fields and a log string the test inspects. The fixture sets a
 * stream offset of 1000, and the checks show that offset being added to sample and format times on
 * reads and subtracted on enable. Further checks cover format support flags, stream replacement,
 * nested error creation and the time-to-progress estimate.
 */
package app.renderer;

import static org.junit.Assert.*;

import E0.k_2;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import x0.o_2;

@RunWith(RobolectricTestRunner.class)
public class BaseRendererTest {
    /**
     * result sets what the read hook returns, ready drives isReady, log records skip and reset
     * calls, and nest makes getFormatSupport build an exception while one is already being built.
     */
    static class Renderer extends BaseRenderer implements U0.e0_2 {
        int result;
        boolean ready, nest;
        String log = "";
        k_2 inner;

        Renderer() { super(1); sampleStream = this; streamOffsetUs = 1000; }

        public int getFormatSupport(o_2 format) {
            // When nest is set, createRendererException is re-entered from here and the inner
            // result is kept for comparison.
            if (nest) inner = createRendererException(null, format, false, 0);
            return 0x83;
        }

        public String getName() { return "r"; }
        public boolean isReady() { return ready; }
        public boolean isEnded() { return false; }
        public void resetState() {}
        public void onPositionReset(long positionUs, boolean joining, boolean hasAd) { log += " " + positionUs + " " + hasAd; }
        public void render(long positionUs, long elapsedRealtimeUs) {}
        public int o(A.f_2 holder, D0.f_2 buffer, int flags) { return result; }
        /**
         * Appends the position it is asked to skip to; enableAt below logs 4000 here.
         */
        public int t(long positionUs) { log += positionUs; return 1; }
    }

    Renderer r = new Renderer();
    A.f_2 holder = new A.f_2(0);
    D0.f_2 buffer = new D0.f_2();

    static o_2 format(long time) { x0.n_2 builder = new x0.n_2(); builder.r = time; return new o_2(builder); }

    String read(int result, o_2 format) {
        r.result = result;
        holder.V = format;
        return r.readSource(holder, buffer, 0) + " " + r.hasNoLastSampleTime();
    }

    @Test public void formatSupport() {
        // 0x83 passes only when the boolean is true, while 0x84 passes even without it.
        assertTrue(BaseRenderer.isFormatSupported(0x84, false) && BaseRenderer.isFormatSupported(0x83, true));
        assertFalse(BaseRenderer.isFormatSupported(0x83, false));
        assertEquals(0xEC, BaseRenderer.combineFormatSupport(4, 0x20, 0x40, 8));
    }

    @Test public void enableReplaceStream() {
        r.replaceStream(null, r, 100, 1000, null);
        r.replaceStream(null, r, 200, 1000, null);
        assertEquals(100, r.lastSampleTimeUs);
        r.enableAt(5000, false, false);
        // Enabling at 5000 first skips to 4000, the position minus the 1000 offset, then resets to
        // 5000 with the last flag true.
        assertEquals("4000 5000 true", r.log);
        r.streamEnded = true;
        // Once the stream has ended, replacing it throws.
        assertThrows(IllegalStateException.class, () -> r.replaceStream(null, r, 0, 0, null));
    }

    @Test public void readSource() {
        buffer.Z = 500;
        assertEquals("-4 false", read(-4, null));
        // The read moved buffer.Z from 500 to 1500 by adding the offset, and the last sample time
        // follows it.
        assertEquals("1500 1500", buffer.Z + " " + r.lastSampleTimeUs);
        read(-5, format(7));
        // Format reads add the same offset, 7 becomes 1007, while a Long.MAX_VALUE value leaves
        // the holder's format object untouched.
        assertEquals(1007, ((o_2) holder.V).s);
        o_2 unset = format(Long.MAX_VALUE);
        read(-5, unset);
        assertSame(unset, holder.V);
        buffer.flags = 4;
        // With flags 4 the result -4 turns into -3 and the last sample time is cleared; after the
        // stream ends, -4 stays -4.
        assertEquals("-3 true", read(-4, null));
        r.streamEnded = true;
        assertEquals("-4 true", read(-4, null));
    }

    @Test public void createRendererException() {
        r.nest = true;
        k_2 e = r.createRendererException(null, format(0), true, 9);
        // The outer exception reports 3 while getFormatSupport returns 0x83, keeps the 9 and the
        // renderer name, and the nested call made during getFormatSupport reports 4.
        assertEquals("3 9 r true 4", e.formatSupport + " " + e.rendererFormatSupport + " " + e.rendererName + " " + e.isRecoverable + " " + r.inner.formatSupport);
        // A null format also yields 4.
        assertEquals(4, r.createRendererException(null, null, true, 9).formatSupport);
    }

    @Test public void durationToProgress() {
        r.renderState = 1;
        // With renderState 1 and not ready the estimate is 10,000; once ready it is 1,000,000.
        assertEquals(10_000, r.getDurationToProgressUs(0, 0));
        r.ready = true;
        assertEquals(1_000_000, r.getDurationToProgressUs(0, 0));
    }
}
