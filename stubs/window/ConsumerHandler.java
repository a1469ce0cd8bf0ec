// Stand-in for outside code: only what this project calls.
package window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

import reflect.ClassRef;

public final class ConsumerHandler implements InvocationHandler {
    public final ClassRef consumerType;
    public final Function1 consumer;

    public ConsumerHandler(ClassRef consumerType, Function1 consumer) {
        this.consumerType = consumerType;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                consumer.invoke(consumerType.klass.cast(args[0]));
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            // Any other method name gets a descriptive string in this stub, whereas the
            // androidx.window handler throws UnsupportedOperationException.
            default:
                return "Consumer(" + consumerType.klass.getName() + ")";
        }
    }
}
