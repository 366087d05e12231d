/*
 * Adapts View.OnClickListener to a Listener callback that also receives an integer source id, so
 * one Listener can serve several views.
 */
package com.mivarex.market.detail.generated.callback;

import android.view.View;

import androidx.annotation.Nullable;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    /**
     * Fixed at construction and handed back unchanged on every click.
     */
    final int mSourceId;
    public OnClickListener(@Nullable Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
}
