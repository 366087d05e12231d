package com.mivarex.market.core.view.video;

import android.view.ViewGroup;

/** A list row that can show the video player: the player view goes into its play container. */
public interface BaseVideoViewHolder {
    ViewGroup getPlayContainer();
}
