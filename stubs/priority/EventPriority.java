// Stand-in for outside code: only what this project calls.
package priority;

public enum EventPriority { DEFAULT, VERY_LOW, HIGHEST }
