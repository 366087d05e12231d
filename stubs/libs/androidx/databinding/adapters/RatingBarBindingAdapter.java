// Stand-in for androidx.databinding.adapters.RatingBarBindingAdapter, written from its callers
// (DialogDetailComment, ItemCommentsOnlyText, ItemCommentsTextAndReply bindings).
package androidx.databinding.adapters;

import android.widget.RatingBar;

/** The rating adapter the bindings call. */
public class RatingBarBindingAdapter {
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
