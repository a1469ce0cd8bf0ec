// Stand-in for outside code: only what this project calls.
package collections;

public class MediaDescriptionFactory {
}
