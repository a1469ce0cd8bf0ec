// Stand-in for outside code: only what this project calls.
package schedule;

public enum Flag { DEVICE_IDLE }
