// Stand-in for outside code: only what this project calls.
package listeners;

import androidx.camera.core.impl.I_2;
import androidx.camera.core.impl.J_2;

public final class TaggedListener implements I_2 {
    public final int kind;
    public final Object owner;
    public final Object target;

    public TaggedListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void a(J_2 reader) {
        ((I_2) target).a((J_2) owner);
    }
}
