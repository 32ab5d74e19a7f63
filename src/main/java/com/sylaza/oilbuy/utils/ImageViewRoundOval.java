/*
 * Clips the normal image drawing to a shape chosen by type. A circle or oval fills the view's
 * bounds, and any other value gives a rounded rectangle.
 */
package com.sylaza.oilbuy.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A head image drawn as a circle (type 0) or with rounded corners (type 1). */
public class ImageViewRoundOval extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    private int type = TYPE_CIRCLE;
    /**
     * Reused across draws and reset first in onDraw, so no path is allocated per frame.
     */
    private final Path clip = new Path();

    public ImageViewRoundOval(Context context) {
        super(context);
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        if (type == TYPE_CIRCLE) {
            clip.addOval(r, Path.Direction.CW);
        } else {
            // The corner radius is an eighth of the shorter side. A 160×120 view gets 120 / 8 = 15
            // px corners.
            float radius = Math.min(getWidth(), getHeight()) / 8f;
            clip.addRoundRect(r, radius, radius, Path.Direction.CW);
        }
        // save and restore limit the clip to the image's own drawing.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
