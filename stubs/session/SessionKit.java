// Stand-in for outside code: only what this project calls.
package session;

public class SessionKit {}
