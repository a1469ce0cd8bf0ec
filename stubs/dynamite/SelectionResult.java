// Stand-in for outside code: only what this project calls.
package dynamite;

public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
