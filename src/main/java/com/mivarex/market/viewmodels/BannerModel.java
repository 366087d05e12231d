package com.mivarex.market.viewmodels;

import androidx.databinding.BaseObservable;

import com.mivarex.market.core.data.Banners;

/**
 * One banner as the list rows bind it: the banner and the floor-page type its click opens with.
 */
public class BannerModel extends BaseObservable {
    private final Banners banner;
    private int floorPageType;

    public BannerModel(Banners banner) {
        this.banner = banner;
    }

    public Banners getBanner() {
        return banner;
    }

    public int getFloorPageType() {
        return floorPageType;
    }

    public void setFloorPageType(int floorPageType) {
        this.floorPageType = floorPageType;
    }
}
