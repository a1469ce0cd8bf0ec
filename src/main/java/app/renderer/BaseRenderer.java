/*
 * Abstract base for a renderer of one track type that keeps the state it shares with subclasses:
 * the current sample stream and its formats, the offset that maps stream time to renderer time,
 * and the latest sample time read. replaceStream must install a stream before enableAt or
 * readSource run, since both dereference sampleStream. readSource pulls samples and formats from
 * that stream and shifts their times by streamOffsetUs. Subclasses supply format support,
 * readiness, end state and rendering, and get position resets through onPositionReset.
 */
package app.renderer;

import E0.X_2;
import E0.k_2;
import E0.o0_2;
import E0.s0_2;
import a3.K5_2;

public abstract class BaseRenderer implements o0_2 {

    /**
     * Fixed at construction and never reassigned.
     */
    public final int trackType;

    /**
     * getDurationToProgressUs treats the value 1 specially; no code here changes it from 0.
     */
    public int renderState = 0;

    public s0_2 stream;

    public int index;

    public final A.f_2 sampleBuffer;

    public final Object lock = new Object();

    public U0.e0_2 sampleStream;

    public x0.o_2[] formats;

    public U0.B_2 mediaPeriodId;

    public A0.K_2 eventDispatcher;

    public long streamOffsetUs;

    public boolean streamEnded;

    public boolean isCheckingSupport;

    public X0.q_2 drmSessionManager;

    public F0.k_2 formatHolder;

    public long positionUs;

    /**
     * Long.MIN_VALUE means no sample time is known: set so at construction and again when
     * readSource reads a buffer for which c(4) is true.
     */
    public long lastSampleTimeUs;
    public x0.O_2 adaptationMode;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.sampleBuffer = new A.f_2(10);
        this.lastSampleTimeUs = Long.MIN_VALUE;
        this.adaptationMode = x0.O_2.a;
    }

    /**
     * Only the low three bits count. A code of 4 always passes, and 3 passes only when
     * allowExceedsCapabilities is set. For example, 0x84 & 7 = 4 gives true, while 0x0B & 7 = 3
     * gives true only with the flag.
     */
    public static boolean isFormatSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int supportBits = formatSupport & 7;
        if (supportBits == 4) {
            return true;
        }
        return allowExceedsCapabilities && supportBits == 3;
    }

    /**
     * Always sets bit 0x80 along with the given values. For example, (4, 0, 0, 0) gives 4 | 0x80 =
     * 0x84.
     */
    public static int combineFormatSupport(int formatSupport, int tunnelingSupport, int offloadSupport, int decoderSupport) {
        return formatSupport | tunnelingSupport | offloadSupport | 0x80 | decoderSupport;
    }

    /**
     * Clears streamEnded and sets both position fields to positionUs before the subclass hook sees
     * the new position.
     */
    public final void enableAt(long positionUs, boolean joining, boolean mediaPeriodHasAd) {
        this.streamEnded = false;
        this.positionUs = positionUs;
        this.lastSampleTimeUs = positionUs;
        if (!mediaPeriodHasAd) {
            U0.e0_2 source = this.sampleStream;
            // Throws NullPointerException if replaceStream has not yet installed a stream.
            source.getClass();
            // The stream is queried in stream time, positionUs minus streamOffsetUs, and any
            // non-zero result counts as true.
            mediaPeriodHasAd = source.t(positionUs - this.streamOffsetUs) != 0;
        }
        onPositionReset(positionUs, joining, mediaPeriodHasAd);
    }

    public final void replaceStream(x0.o_2[] formats, U0.e0_2 sampleStream, long startPositionUs, long streamOffsetUs, U0.B_2 mediaPeriodId) {
        K5_2.p(!this.streamEnded);
        this.sampleStream = sampleStream;
        this.mediaPeriodId = mediaPeriodId;
        // Seeded from startPositionUs only when no sample time is known, so a time already
        // recorded survives a stream replacement.
        if (this.lastSampleTimeUs == Long.MIN_VALUE) {
            this.lastSampleTimeUs = startPositionUs;
        }
        this.formats = formats;
        this.streamOffsetUs = streamOffsetUs;
        onStreamChanged(formats, startPositionUs, streamOffsetUs, mediaPeriodId);
    }

    public void setOperatingRate(float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }

    public int getCapabilities() {
        return 0;
    }

    public boolean isReadyAtPosition(long positionUs) {
        return false;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
    }

    public final k_2 createRendererException(Exception e, x0.o_2 format, boolean isRecoverable, int rendererFormatSupport) {
        int formatSupportValue;
        // isCheckingSupport blocks re-entry: if getFormatSupport itself builds a renderer
        // exception, the nested call skips the query and uses 4. If the query throws k_2, the
        // value also falls back to 4, and finally always clears the flag.
        if (format != null && !this.isCheckingSupport) {
            this.isCheckingSupport = true;
            try {
                formatSupportValue = getFormatSupport(format) & 7;
            } catch (k_2 ignored) {
                formatSupportValue = 4;
            } finally {
                this.isCheckingSupport = false;
            }
        } else {
            formatSupportValue = 4;
        }
        return new k_2(1, e, rendererFormatSupport, getName(), this.index, format, formatSupportValue, this.mediaPeriodId, isRecoverable);
    }

    public void onReleased() {
    }

    /**
     * Returns 1,000,000 µs when renderState is 1 and the renderer is ended or ready; otherwise it
     * returns 10,000 µs.
     */
    public long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs) {
        if (this.renderState == 1 && (isEnded() || isReady())) {
            return 1_000_000L;
        }
        return 10_000L;
    }

    public X_2 getMediaClock() {
        return null;
    }

    // Shifts read sample times and the read format's time field by the stream offset.
    public final int readSource(A.f_2 holder, D0.f_2 buffer, int readFlags) {
        U0.e0_2 source = this.sampleStream;
        source.getClass();
        int result = source.o(holder, buffer, readFlags);
        if (result == -4) {
            // For such a buffer, -4 is returned only if streamEnded is already set; otherwise it
            // becomes -3.
            if (buffer.c(4)) {
                this.lastSampleTimeUs = Long.MIN_VALUE;
                if (this.streamEnded) {
                    return -4;
                }
                return -3;
            }
            // For example, a sample at 500,000 µs with an offset of 1,000,000 becomes 1,500,000,
            // and lastSampleTimeUs keeps the larger of that and its old value.
            long sampleTimeUs = buffer.Z + this.streamOffsetUs;
            buffer.Z = sampleTimeUs;
            this.lastSampleTimeUs = Math.max(this.lastSampleTimeUs, sampleTimeUs);
            return result;
        }
        if (result == -5) {
            x0.o_2 format = (x0.o_2) holder.V;
            format.getClass();
            long formatTimeUs = format.s;
            // Long.MAX_VALUE is left unshifted. Otherwise a new format is built from the old one,
            // which is not modified.
            if (formatTimeUs != Long.MAX_VALUE) {
                x0.n_2 builder = format.a();
                builder.r = formatTimeUs + this.streamOffsetUs;
                holder.V = new x0.o_2(builder);
                return result;
            }
        }
        return result;
    }

    public final boolean hasNoLastSampleTime() {
        return this.lastSampleTimeUs == Long.MIN_VALUE;
    }

    public void onEnabled(boolean joining, boolean mediaPeriodHasAd) {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onDisabled() {
    }

    public void onReset() {
    }

    public void onStreamChanged(x0.o_2[] formats, long startPositionUs, long streamOffsetUs, U0.B_2 mediaPeriodId) {
    }

    public void onStreamEnded() {
    }

    /**
     * createRendererException uses only the low three bits of the result.
     */
    public abstract int getFormatSupport(x0.o_2 format) throws k_2;

    public abstract String getName();

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void resetState();

    /**
     * Called last in enableAt, after streamEnded, positionUs and lastSampleTimeUs have been reset.
     */
    public abstract void onPositionReset(long positionUs, boolean joining, boolean mediaPeriodHasAd);

    public abstract void render(long positionUs, long elapsedRealtimeUs);
}
