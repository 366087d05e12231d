/*
 * Supplies ViewPager pages, one per string in the image list. Each page is inflated from
 * item_bs_gallery, and its image view is loaded through loadContentImageKeepRatio. A tap on the
 * image reports the page position to the optional item-click listener. The page view itself is the
 * key object, so isViewFromObject and destroyItem work on the view directly.
 */
package com.mivarex.market.detail.ui.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.mivarex.market.core.glide.ImageViewExtensionsKt;
import com.mivarex.market.detail.R;

import java.util.List;

public class GalleryAdapter extends PagerAdapter {

    private static String TAG = "GalleryAdapter";
    /**
     * Stored as passed in and read directly by getCount and instantiateItem, so a change in size
     * must be followed by notifyDataSetChanged.
     */
    private List<String> mImages;
    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public GalleryAdapter(List<String> images) {
        mImages = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // false keeps inflate from attaching the view; it is added explicitly below so that
        // destroyItem removes the same object.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_bs_gallery, container, false);
        AppCompatImageView imageView = view.findViewById(R.id.imageIV);
        ImageViewExtensionsKt.loadContentImageKeepRatio(imageView, mImages.get(position));
        // position is captured when the page is created, so the third page always reports 2.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // The returned view is the key object that isViewFromObject compares with equals.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, which is why the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
