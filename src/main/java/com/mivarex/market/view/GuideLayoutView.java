/*
 * LinearLayout that rebuilds its children from a list of Banners, inflating one data-bound
 * item_guide per entry with equal layout weight. The constructor reads whether icon resizing
 * applies and the icon size to use. showItems then binds each banner's model, the shared
 * click-tracking entity, its position and the display flags into its item. A long press on an item
 * opens a dialog showing that banner serialized as JSON.
 */
package com.mivarex.market.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import co.lujun.androidtagview.Utils;

import com.mivarex.market.R;
import com.mivarex.market.adapter.OnClickAdapter;
import com.mivarex.market.core.data.AnalyticsExposureClickEntity;
import com.mivarex.market.core.data.Banners;
import com.mivarex.market.core.util.DialogUtils;
import com.mivarex.market.databinding.ItemGuideBinding;
import com.mivarex.market.viewmodels.BannerModel;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;

public class GuideLayoutView extends LinearLayout {
    /**
     * Only applied to item icons when itemMine is true.
     */
    private float imageSize;
    private boolean itemMine;
    /**
     * Kept for inflating items and for the long-press dialog.
     */
    private Context context;

    public GuideLayoutView(Context context) {
        this(context, null, 0, 0);
    }

    public GuideLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public GuideLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuideLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // The icon size defaults to 35.41dp in pixels.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GuideLayoutView, defStyleAttr, 0);
        itemMine = array.getBoolean(R.styleable.GuideLayoutView_glv_b_item_mine, false);
        // Falls back to 35.41dp converted to pixels when the attribute is absent.
        imageSize = array.getDimension(R.styleable.GuideLayoutView_glv_a_image_size, Utils.dp2px(context, 35.41f));
        array.recycle();
    }

    public void showItems(ArrayList<Banners> tabEntityList, AnalyticsExposureClickEntity clickEntity, Boolean isImmersionOn, int focusColor) {
        // A null list leaves the current children in place, while an empty list clears them.
        if (tabEntityList == null) return;
        // Clearing first makes repeated calls rebuild the items rather than append to them.
        removeAllViews();
        for (int i = 0; i < tabEntityList.size(); i++) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Weight 1 on every item splits the layout's space equally among them.
            layoutParams.weight = 1;


            // Inflated without a parent, so the item is attached only by the addView below, with
            // the weighted params.
            ItemGuideBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_guide, null, false);
            this.addView(binding.getRoot(), layoutParams);

            if (itemMine) {
                // Replaces the icon's params from the item layout with a square of imageSize
                // truncated to whole pixels.
                LayoutParams icLayoutParams = new LayoutParams((int) imageSize, (int) imageSize);
                binding.ivGameIcon.setLayoutParams(icLayoutParams);
            }
            // Captured per iteration so each long-press listener serializes its own banner.
            Banners banners = tabEntityList.get(i);
            binding.getRoot().setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String str = GsonUtils.toJson(banners);
                    DialogUtils.showDevDialog(context, str);
                    return true;
                }
            });
            binding.setBannerItem(new BannerModel(banners));
            // clickEntity must be non-null; the same entity is bound to every item, and posIndex
            // tells the items apart.
            binding.setTabName(clickEntity.getType());
            binding.setOnClick(new OnClickAdapter());
            binding.setClickParams(clickEntity);
            binding.setPosIndex(i);
            binding.setIsImmersionOn(isImmersionOn);
            binding.setFocusColor(focusColor);
            // Applies the bindings immediately instead of waiting for the next frame, so each item
            // is fully bound before the loop moves on.
            binding.executePendingBindings();
        }
    }
}
