// Stand-in for outside code: only what this project calls.
package E0;

public class k_2 extends Exception {
    public final int type, rendererFormatSupport, rendererIndex, formatSupport;
    public final String rendererName;
    public final x0.o_2 format;
    public final U0.B_2 mediaPeriodId;
    public final boolean isRecoverable;

    public k_2(int type, Exception cause, int rendererFormatSupport, String rendererName, int rendererIndex, x0.o_2 format, int formatSupport,
            U0.B_2 mediaPeriodId, boolean isRecoverable) {
        super(cause);
        this.type = type;
        this.rendererFormatSupport = rendererFormatSupport;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.format = format;
        this.formatSupport = formatSupport;
        this.mediaPeriodId = mediaPeriodId;
        this.isRecoverable = isRecoverable;
    }
}
