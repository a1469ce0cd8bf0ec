// Stand-in for outside code: only what this project calls.
package extractor;

public interface OutputSink {
    SampleOutput track(int id, int trackType);

    void onConfigure(SeekInfo seekInfo);

    void onReset();
}
