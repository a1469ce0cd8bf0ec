// Stand-in for outside code: only what this project calls.
package recycler;

import android.view.View;

import java.util.ArrayList;

public class LayoutManager {
    public final ArrayList<View> children = new ArrayList<>();
    public int width;
    public int paddingStart;
    public int paddingEnd;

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
