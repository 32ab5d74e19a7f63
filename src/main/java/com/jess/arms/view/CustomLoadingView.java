/*
 * Draws a spinning loading indicator made of two arcs: a long track arc and a short progress arc
 * inside it. A repeating CountDownTimer drives the motion, turning the time left in each 1500 ms
 * cycle into an extra angle added to startAngle and then calling invalidate, so onDraw repaints
 * both arcs at the new angle. onMeasure overwrites the shared width and height fields with a
 * square size that onDraw then uses for the arc bounds. The timer starts when the view is attached
 * to a window and stops when it is detached.
 */
package com.jess.arms.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ApiRequired;
import unnamed.Nullable;

public class CustomLoadingView extends View {

    /**
     * Length in milliseconds of one full turn; onTick divides by it, so it must stay non-zero.
     */
    private int duration = 1500;
    /**
     * Preferred size before the first measure; onMeasure overwrites both fields, and the new
     * values become the preferred size on the next measure.
     */
    private int width = 200, height = 300;
    private int trackColor = 0xff2196F3;
    private int progressColor = 0xff64B5F6;
    private float strokeWidth = 13;//笔尖粗细
    private float progressStrokeWidth = 13;//进度笔尖粗细
    private float trackSweep = 330;
    private float progressSweep = 60;
    private float baseAngle = 105;//起始角度
    /**
     * Current rotation in degrees, rewritten on every tick and read by onDraw.
     */
    private float startAngle = baseAngle;//转动的进度角度

    private Paint paint;
    private CountDownTimer countDownTimer;

    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Picks a size from the parent's constraint, for example AT_MOST 150 with a preferred size of
     * 200 gives 150, and EXACTLY 400 gives 400 whatever the preferred size.
     */
    private int measureDimension(int measureSpec, int preferredSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED://父布局没有对它有任何限制
                result = preferredSize;
                break;
            case MeasureSpec.AT_MOST://父布局给出了最大尺寸
                result = Math.min(preferredSize, specSize);
                break;
            case MeasureSpec.EXACTLY://父布局定义了精确的值
                result = specSize;
                break;
            default:
                result = 0;
        }
        return result;
    }

    /**
     * Any timer already running is cancelled and dropped first, so only one timer drives
     * startAngle.
     */
    private void startAnimation() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(duration, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Turns the time left into the angle turned so far in this cycle: with 750 of 1500
                // ms left, perAngle is 180 and startAngle becomes 105 + 180 = 285.
                float perAngle = 360 - ((float) millisUntilFinished) / duration * 360;
                startAngle = baseAngle;
                startAngle = startAngle+perAngle;
                invalidate();
            }

            @Override
            public void onFinish() {
                // 计时结束后重新开始，形成循环动画
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Because onFinish restarts the timer only while the field is non-null, clearing the field
     * here stops the loop.
     */
    public void stopAnimation() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a repeated attach from restarting a timer that is already running.
        if (countDownTimer == null) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the timer from ticking and invalidating a view that is no longer on
        // screen.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @ApiRequired(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画底色圆
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(trackColor);
        Path path = new Path();
        // The float-coordinate overloads of addArc and drawArc exist only from API 21, so older
        // devices pass a RectF with the same bounds instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The track is inset 10 px on each side and sweeps 330 degrees clockwise from
            // startAngle, so at 285 it ends at 615, which is 255 degrees.
            path.addArc(10, 10, width - 10, height - 10, startAngle, trackSweep);
        } else {
            RectF oval = new RectF(10, 10, width - 10, height - 10);
            path.addArc(oval, startAngle, trackSweep);
        }
        canvas.drawPath(path, paint);

        paint.reset();//画笔复原
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progressColor);
        //画进度条圆弧
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Inset strokeWidth + 30 = 43 px, this arc starts at 360 - startAngle and has a
            // negative sweep, so it is drawn counterclockwise and turns against the track: at 285
            // it runs from 75 back to 15 degrees.
            canvas.drawArc(strokeWidth + 30, strokeWidth + 30, width - strokeWidth - 30, height - strokeWidth - 30,
                    360 - startAngle, -progressSweep, false, paint);
        } else {
            RectF oval = new RectF(strokeWidth + 30, strokeWidth + 30, width - strokeWidth - 30, height - strokeWidth - 30);
            canvas.drawArc(oval, 360 - startAngle, -progressSweep, false, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureDimension(widthMeasureSpec, width);
        height = measureDimension(heightMeasureSpec, height);
        // Keeps the smaller of the two measured sides so the view is square: 200 by 300 becomes
        // 200 by 200.
        if (height > width) {
            height = width;
        } else {
            width = height;
        }
        setMeasuredDimension(width, height);
    }
}
