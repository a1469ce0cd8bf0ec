// Stand-in for outside code: only what this project calls.
package A0;

public class q_2 extends app.dispatch.EventListeners {
}
