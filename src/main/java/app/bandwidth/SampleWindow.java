/*
 * Holds float-array samples, a sort order starting at -1, an index and a total weight.
 */
package app.bandwidth;

import java.util.ArrayList;

public final class SampleWindow {
    public final ArrayList<float[]> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
