package com.mivarex.market.list.delegate;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

/**
 * The row delegates of the game lists: a MultiType binder that carries the name of the tab it is shown on
 * (for analytics); setTabName returns the binder so that it can be chained at registration.
 */
public abstract class GoodGameItemViewBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    private String tabName = "";

    public String getTabName() {
        return tabName;
    }

    public GoodGameItemViewBinder<T, VH> setTabName(String tabName) {
        this.tabName = tabName;
        return this;
    }
}
