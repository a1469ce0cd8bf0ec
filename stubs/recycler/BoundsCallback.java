// Stand-in for outside code: only what this project calls.
package recycler;

import android.view.View;

public interface BoundsCallback {
    int getItemCount();

    int getBottomWithMargin(View view);

    View getViewAt(int position);

    int getRemainingCount();

    int getTopWithMargin(View view);
}
