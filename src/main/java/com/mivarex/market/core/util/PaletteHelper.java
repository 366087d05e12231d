/*
 * Colours views from a bitmap with the AndroidX Palette library. Palette generation runs
 * asynchronously, and the listener applies the first available swatch in a fixed order: dominant,
 * vibrant, light vibrant, muted, light muted. One variant paints a solid colour plus a
 * bottom-to-top fade on a RelativeLayout, in day mode only. The other paints a single view with a
 * darkened version of the colour.
 */
package com.mivarex.market.core.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.palette.graphics.Palette;

public class PaletteHelper {

    public static void setPaletteColor(Bitmap bitmap, View view, RelativeLayout relativeLayout, Boolean isNightMode){
        // With no bitmap, day mode falls back to black and night mode leaves both views untouched.
        if (bitmap == null) {
            if (!isNightMode){
                setColor(view, relativeLayout, Color.BLACK, isNightMode);
            }
            return;
        }
        // The listener runs after generation completes, so the views change later rather than
        // before this method returns; if no swatch is found, nothing is set.
        Palette.from(bitmap).maximumColorCount(10).generate(p -> {
            Palette.Swatch darkVibrantSwatch = p.getDominantSwatch();
            Palette.Swatch vibrantSwatch = p.getVibrantSwatch();
            Palette.Swatch lightVibrantSwatch = p.getLightVibrantSwatch();
            Palette.Swatch darkMutedSwatch = p.getMutedSwatch();
            Palette.Swatch lightMutedSwatch = p.getLightMutedSwatch();
            if (darkVibrantSwatch != null) {
                setColor(view, relativeLayout, darkVibrantSwatch.getRgb(), isNightMode);
            }else if (vibrantSwatch != null) {
                setColor(view, relativeLayout, vibrantSwatch.getRgb(), isNightMode);
            }else if (lightVibrantSwatch != null) {
                setColor(view, relativeLayout, lightVibrantSwatch.getRgb(), isNightMode);
            }else if (darkMutedSwatch != null) {
                setColor(view, relativeLayout, darkMutedSwatch.getRgb(), isNightMode);
            }else if (lightMutedSwatch != null) {
                setColor(view, relativeLayout, lightMutedSwatch.getRgb(), isNightMode);
            }
        });
    }

    private static void setColor(View view, RelativeLayout relativeLayout, int color, Boolean isNightMode) {
        // Night mode skips all painting, so calls that pass true never change either view.
        if (!isNightMode){
            view.setBackgroundColor(color);
            int[] colors = new int[]{color, Color.TRANSPARENT};
            // BOTTOM_TOP puts the swatch colour at the bottom edge and fades to fully transparent
            // at the top.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            relativeLayout.setBackground(gradientDrawable);
        }
    }

    public static void setPaletteColor(Bitmap bitmap, View view){
        if (bitmap == null) {
            // Unlike the other overload, a missing bitmap here sets white, regardless of any mode.
            view.setBackgroundColor(Color.WHITE);
            return;
        }
        Palette.from(bitmap).maximumColorCount(10).generate(p -> {
            if (p == null) {
                return;
            }
            Palette.Swatch darkVibrantSwatch = p.getDominantSwatch();
            Palette.Swatch vibrantSwatch = p.getVibrantSwatch();
            Palette.Swatch lightVibrantSwatch = p.getLightVibrantSwatch();
            Palette.Swatch darkMutedSwatch = p.getMutedSwatch();
            Palette.Swatch lightMutedSwatch = p.getLightMutedSwatch();
            if (darkVibrantSwatch != null) {
                view.setBackgroundColor(getDarkerColor(darkVibrantSwatch.getRgb()));
            } else if (vibrantSwatch != null) {
                view.setBackgroundColor(getDarkerColor(vibrantSwatch.getRgb()));
            } else if (lightVibrantSwatch != null) {
                view.setBackgroundColor(getDarkerColor(lightVibrantSwatch.getRgb()));
            } else if (darkMutedSwatch != null) {
                view.setBackgroundColor(getDarkerColor(darkMutedSwatch.getRgb()));
            } else if (lightMutedSwatch != null) {
                view.setBackgroundColor(getDarkerColor(lightMutedSwatch.getRgb()));
            }
        });
    }

    public static int getDarkerColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Saturation below 0.1 is raised by 0.1 and brightness above 0.9 is lowered by 0.1, so
        // pure white (S 0, V 1) becomes S 0.1, V 0.9. Colours already within those limits keep
        // their hue, saturation and value. The HSV array carries no alpha, so the result is always
        // opaque.
        hsv[1] = hsv[1] < 0.1 ? (hsv[1] + 0.1f) : hsv[1];
        hsv[2] = hsv[2] > 0.9 ? (hsv[2] - 0.1f) : hsv[2];
        return Color.HSVToColor(hsv);
    }

}
