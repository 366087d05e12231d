/*
 * Custom view that draws a stamp-like mark: two concentric stroked rings, two parallel chords
 * tilted by thirty degrees, and a line of text centered in the middle. All sizes, colors and the
 * text are read once from XML attributes in init, which also builds the four paints from them.
 * onDraw then recomputes the center and both radii from the current view size on every pass. The
 * ring size follows the width only, while the height only moves the vertical center.
 */
package com.mivarex.market.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.mivarex.market.R;

public class ExpiredView extends View {

    private int bigRingColor;
    private int smallRingColor;
    private int lineColor;
    private int txtColor;
    private float expiredTextSize;
    /**
     * Gap between the big and small ring radii; onDraw also reuses it as each chord's vertical
     * distance from the center.
     */
    private float differenceRing;
    private float bigRingWidth;
    private float smallRingWidth;
    private float lineWidth;
    private String expiredText;
    private Paint bigPaint;
    private Paint smallPaint;
    private Paint linePaint;
    private Paint textPaint;
    private Path path;
    /**
     * Radii and center are recalculated at the start of each onDraw, so these fields only hold the
     * values from the latest draw.
     */
    private float smallRadius;
    private float bigRadius;
    private int mXCenter;
    private int mYCenter;
    /**
     * Read in init just after the text size is set on textPaint, so the metrics match
     * expiredTextSize.
     */
    private Paint.FontMetrics fm;

    public ExpiredView(Context context) {
        this(context, null);
    }

    public ExpiredView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpiredView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Numeric defaults are raw pixels, not dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpiredView, defStyleAttr, 0);

        // The finally block recycles the TypedArray even when a lookup throws.
        try {
            expiredTextSize = typedArray.getDimension(R.styleable.ExpiredView_ev_e_expired_text_size, 20);
            differenceRing = typedArray.getDimension(R.styleable.ExpiredView_ev_c_difference_ring, 30);
            bigRingWidth = typedArray.getDimension(R.styleable.ExpiredView_ev_b_big_ring_width, 10);
            smallRingWidth = typedArray.getDimension(R.styleable.ExpiredView_ev_i_small_ring_width, 4);
            lineWidth = typedArray.getDimension(R.styleable.ExpiredView_ev_g_line_width, 4);
            // The text attribute is optional; a missing value is drawn as empty text.
            expiredText = typedArray.getString(R.styleable.ExpiredView_ev_d_expired_text);
            if (expiredText == null) {
                expiredText = "";
            }

            // The ring and line colors share one fallback color, and the text uses a separate one.
            bigRingColor = typedArray.getColor(R.styleable.ExpiredView_ev_a_big_ring_color, context.getColor(R.color.expired_view_color));
            smallRingColor = typedArray.getColor(R.styleable.ExpiredView_ev_h_small_ring_color, context.getColor(R.color.expired_view_color));
            lineColor = typedArray.getColor(R.styleable.ExpiredView_ev_f_line_color, context.getColor(R.color.expired_view_color));
            txtColor = typedArray.getColor(R.styleable.ExpiredView_ev_j_text_color, context.getColor(R.color.expired_txt_color));
        } finally {
            typedArray.recycle();
        }

        //路径
        path = new Path();

        //大圆画笔
        bigPaint = new Paint();
        bigPaint.setAntiAlias(true);//抗锯齿
        bigPaint.setStyle(Paint.Style.STROKE);//画空心圆
        bigPaint.setColor(bigRingColor);//设置颜色
        bigPaint.setStrokeWidth(bigRingWidth);//设置画笔粗细

        //小圆画笔
        smallPaint = new Paint();
        smallPaint.setAntiAlias(true);//抗锯齿
        smallPaint.setStyle(Paint.Style.STROKE);//画空心圆
        smallPaint.setColor(smallRingColor);//设置颜色
        smallPaint.setStrokeWidth(smallRingWidth);//设置画笔粗细

        //划线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(lineColor);//设置颜色
        linePaint.setStrokeWidth(lineWidth);//设置画笔粗细

        //文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setColor(txtColor);//设置颜色
        textPaint.setTextSize(expiredTextSize);//设置文字大小

        // Must come after setTextSize, because the metrics depend on the paint's current text
        // size.
        fm = textPaint.getFontMetrics();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //获取宽w/高h
        /**
         *  getWidth和getHeight的方法是在layout(int l, int t, int r, int b)中调用setMeasuredDimension（int width, int height）方法设定Width和Height，
         *  Width等于r-l,Height等于b-t。
         */
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;

        //最大的外圆圈半径 = (宽度-大圆线宽)/2
        bigRadius = (getWidth() -  bigRingWidth) / 2;
        //小圆半径 = 大圆半径-小圈差距
        smallRadius = bigRadius - differenceRing;

        //画两个圆圈
        canvas.drawCircle(mXCenter, mYCenter, bigRadius, bigPaint);
        canvas.drawCircle(mXCenter, mYCenter, smallRadius, smallPaint);

        //旋转画布
        canvas.rotate(-30, mXCenter, mYCenter);

        //画小圆两侧的线
        canvas.drawLine((float) (mXCenter - Math.sqrt(Math.pow(smallRadius, 2) - Math.pow(differenceRing, 2))), mYCenter - differenceRing,
                (float) (mXCenter + Math.sqrt(Math.pow(smallRadius, 2) - Math.pow(differenceRing, 2))), mYCenter - differenceRing, linePaint);

        // Mirror of the previous chord, placed differenceRing below the center instead of above
        // it.
        canvas.drawLine((float) (mXCenter - Math.sqrt(Math.pow(smallRadius, 2) - Math.pow(differenceRing, 2))), mYCenter + differenceRing,
                (float) (mXCenter + Math.sqrt(Math.pow(smallRadius, 2) - Math.pow(differenceRing, 2))), mYCenter + differenceRing, linePaint);

        //画文字居中
        float textWidth = textPaint.measureText(expiredText, 0, expiredText.length());
        //居中
        float textHeight = (fm.ascent + fm.descent) / 2;

        // Starting half the text width left of center centers the text horizontally on the rotated
        // canvas.
        canvas.drawText(expiredText, (float) (mXCenter - textWidth / 2), (float) (mYCenter - textHeight), textPaint);
    }
}
