package com.mivarex.market.core.view.video;

/** A screen whose lists play videos inline: its fragments reach the screen's player through it. */
public interface IVideoActivity {
    VideoPlayerManager getPlayManager();
}
