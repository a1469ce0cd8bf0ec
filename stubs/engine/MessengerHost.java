// Stand-in for outside code: only what this project calls.
package engine;

import channels.BinaryMessenger;

public class MessengerHost implements BinaryMessenger {
}
