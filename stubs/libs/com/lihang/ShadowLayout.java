// Stand-in for the ShadowLayout library (com.lihang.ShadowLayout), written from its callers: the layouts
// use it as a container around a card. A FrameLayout that paints a soft rounded shadow in its padding,
// behind its children.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private final float cornerRadius;
    private final float shadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        shadowRadius = 4 * density;
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 2, 0x2A000000);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is the area inside the padding; its shadow falls into the padding around it.
        cardRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (cardRect.width() > 0 && cardRect.height() > 0) {
            canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, shadowPaint);
        }
        super.onDraw(canvas);
    }
}
