// Stand-in for outside code: only what this project calls.
package intents;

public interface TaskSource {
    Object compute() throws Exception;
}
