// Stand-in for the androidtagview library (co.lujun.androidtagview), written from its callers in this
// tree: only the unit helper that view/GuideLayoutView calls.
package co.lujun.androidtagview;

import android.content.Context;

public class Utils {

    /** Converts dp to pixels with the display density of the given context. */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
