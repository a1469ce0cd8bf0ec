// Stand-in for outside code: only what this project calls.
package window;

import java.lang.reflect.Method;

public final class ListenerRegistration {
    public final Method removeMethod;
    public final Object component;
    public final Object proxy;

    public ListenerRegistration(Method removeMethod, Object component, Object proxy) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.proxy = proxy;
    }
}
