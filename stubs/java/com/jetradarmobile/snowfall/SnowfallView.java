// Stand-in for SnowfallView (com.jetradarmobile.snowfall): a View that draws a still scatter of
// snowflakes over its area (the library animates them falling).
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {

    private static final int FLAKES = 60;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SnowfallView(Context context) {
        this(context, null);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        Random random = new Random(42);   // same flakes at the same places on every draw
        for (int i = 0; i < FLAKES; i++) {
            float x = random.nextFloat() * getWidth();
            float y = random.nextFloat() * getHeight();
            canvas.drawCircle(x, y, (1.5f + random.nextFloat() * 2.5f) * density, paint);
        }
    }
}
