// Stand-in for androidx.window's shrunk window layout info (n_2): the window's display features.
package androidx.window.layout;

import java.util.List;

public final class n_2 {
    public final List<DisplayFeature> displayFeatures;

    public n_2(List<DisplayFeature> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
