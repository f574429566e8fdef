package com.kyzh.sdk2.floatview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The SDK's float ball; its art is missing, so it is a plain placeholder circle drawn in code. */
public class FloatView extends View {
    private static final int SIZE_DP = 48;
    private static FloatView instance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private FloatView(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#FF8800"));
    }

    public static synchronized FloatView getInstance(Context context) {
        if (instance == null)
            instance = new FloatView(context.getApplicationContext());
        return instance;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, paint);
    }
}
