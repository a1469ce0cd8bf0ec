// Stand-in for outside code: only what this project calls.
package subtitles;

public class OutputOptions {
}
