// Stand-in for outside code: only what this project calls.
package recycler;

import android.view.View;

import java.util.ArrayList;

public class LayoutManager {
    public final ArrayList<View> children = new ArrayList<>();
    public final int width;
    public final int paddingStart;
    public final int paddingEnd;

    public LayoutManager(int width, int paddingStart, int paddingEnd) {
        this.width = width;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    public int startOffset() {
        return paddingStart;
    }

    public int endOffset() {
        return paddingEnd;
    }

    public View childAt(int index) {
        return children.get(index);
    }
}
