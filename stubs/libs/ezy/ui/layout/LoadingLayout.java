// Stand-in for the LoadingLayout library (ezy.ui.layout.LoadingLayout), written from its callers (the
// screens and core/util/UIUtil's init/showNetError): a FrameLayout whose first child is the content,
// showing one of four states at a time: content, loading, empty or error. The loading, empty and error
// views are inflated from the layouts the screen gives (setLoading/setEmpty/setError) when first shown.
// Texts, image, retry button and its look are applied to the views with the ids empty_text,
// empty_image, error_text and retry_button, where the given layout has them.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private View content;

    private int loadingLayoutId;
    private int emptyLayoutId;
    private int errorLayoutId;
    private View loadingView;
    private View emptyView;
    private View errorView;

    private CharSequence emptyText;
    private int emptyImage;
    private CharSequence errorText;
    private CharSequence retryText;
    private OnClickListener retryListener;
    private int buttonTextSize;
    private Integer buttonTextColor;
    private Drawable buttonBackground;
    private boolean buttonBackgroundSet;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both AttributeSet and defStyleAttr go only to FrameLayout here. The library's LoadingLayout
     * reads its own styled attributes (state layouts, texts, image, button look) in this
     * constructor and starts with built-in default state layouts. In this stub, attributes set in
     * XML have no effect, and each state layout id stays 0 until setLoading, setEmpty or setError
     * gives one.
     */
    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    // ---- state layouts ------------------------------------------------------------------------

    public LoadingLayout setLoading(int layoutId) {
        if (layoutId != loadingLayoutId) {
            loadingLayoutId = layoutId;
            loadingView = drop(loadingView);
        }
        return this;
    }

    public LoadingLayout setEmpty(int layoutId) {
        if (layoutId != emptyLayoutId) {
            emptyLayoutId = layoutId;
            emptyView = drop(emptyView);
        }
        return this;
    }

    public LoadingLayout setError(int layoutId) {
        if (layoutId != errorLayoutId) {
            errorLayoutId = layoutId;
            errorView = drop(errorView);
        }
        return this;
    }

    private View drop(View view) {
        if (view != null) {
            removeView(view);
        }
        return null;
    }

    // ---- texts and looks --------------------------------------------------------------------

    public LoadingLayout setEmptyText(String text) {
        emptyText = text;
        applyEmpty();
        return this;
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyImage = resId;
        applyEmpty();
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText = text;
        applyError();
        return this;
    }

    public LoadingLayout setRetryText(String text) {
        retryText = text;
        applyError();
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        applyError();
        return this;
    }

    /** Retry button text size, in sp. */
    public LoadingLayout setButtonTextSize(int sizeSp) {
        buttonTextSize = sizeSp;
        applyError();
        return this;
    }

    public LoadingLayout setButtonTextColor(int color) {
        buttonTextColor = color;
        applyError();
        return this;
    }

    public LoadingLayout setButtonBackground(Drawable drawable) {
        buttonBackground = drawable;
        buttonBackgroundSet = true;
        applyError();
        return this;
    }

    // ---- showing ----------------------------------------------------------------------------

    public void showContent() {
        show(content);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = inflate(loadingLayoutId);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = inflate(emptyLayoutId);
            applyEmpty();
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = inflate(errorLayoutId);
            applyError();
        }
        show(errorView);
    }

    private View inflate(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private void show(View shown) {
        for (View view : new View[] {content, loadingView, emptyView, errorView}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
    }

    private void applyEmpty() {
        if (emptyView == null) {
            return;
        }
        TextView text = find(emptyView, "empty_text", TextView.class);
        if (text != null && emptyText != null) {
            text.setText(emptyText);
        }
        ImageView image = find(emptyView, "empty_image", ImageView.class);
        if (image != null && emptyImage != 0) {
            image.setImageResource(emptyImage);
        }
    }

    private void applyError() {
        if (errorView == null) {
            return;
        }
        TextView text = find(errorView, "error_text", TextView.class);
        if (text != null && errorText != null) {
            text.setText(errorText);
        }
        TextView button = find(errorView, "retry_button", TextView.class);
        if (button == null) {
            return;
        }
        if (retryText != null) {
            button.setText(retryText);
        }
        if (buttonTextSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        }
        if (buttonTextColor != null) {
            button.setTextColor(buttonTextColor);
        }
        if (buttonBackgroundSet) {
            button.setBackground(buttonBackground);
        }
        button.setOnClickListener(retryListener);
    }

    /** The view with the given id name in the state view, if it has one of that type. */
    private <T extends View> T find(View stateView, String idName, Class<T> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        View view = stateView.findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }
}
