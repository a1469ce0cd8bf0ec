// Stand-in for outside code: only what this project calls.
package extractor;

public class DummySampleOutput implements SampleOutput {}
