package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Helpers for creating snapshot copies of views for transitions.
 */
public class ViewSnapshots {

  private static final boolean supportsAttachedCheck;
  private static final boolean supportsOverlay;
  private static final boolean supportsPictureRecording;
  /**
   * Cap on total bitmap pixels. For example, a 2000x1000 view scales by 1048576/2000000 = 0.524288
   * and becomes 1049x524.
   */
  private static final int maxBitmapPixels = 1048576; // 1 mega-pixel

  static {
    final int sdkInt = Build.VERSION.SDK_INT;
    supportsAttachedCheck = sdkInt >= Build.VERSION_CODES.KITKAT;
    supportsOverlay = sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    supportsPictureRecording = sdkInt >= Build.VERSION_CODES.P;
  }

  private ViewSnapshots() {}

  /**
   * Creates a real {@link android.widget.ImageView} copy of the given view.
   */
  public static View snapshotView(ViewGroup container, View view, View referenceView) {
    // Create an initial matrix which will move the view to (0,0) of the 'global' coordinates,
    // taking into account the fact that the reference view may be scrolled.
    final Matrix matrix = new Matrix();
    // Scroll offsets are subtracted so scrolled content lines up with its on-screen position.
    matrix.setTranslate(-referenceView.getScrollX(), -referenceView.getScrollY());

    // Append the transformation matrix of the view (if any) to the 'global' matrix
    ViewUtils.transformMatrixToGlobal(view, matrix);

    // Transform back to the local coordinates of the container
    ViewUtils.transformMatrixToLocal(container, matrix);

    // Work out the (possibly transformed) rectangle of the view on screen
    final RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
    matrix.mapRect(bounds);

    // Create a new ImageView copy to display the view
    final int bl = Math.round(bounds.left);
    final int bt = Math.round(bounds.top);
    // Size comes from the rounded edges so both edges land on whole pixels: left 10.4 and right
    // 20.6 give 10 and 21, so width 11.
    final int bw = Math.round(bounds.right) - bl;
    final int bh = Math.round(bounds.bottom) - bt;
    final ImageView snapshot = new ImageView(view.getContext());
    snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);

    // May return null. The snapshot is then still sized and placed at the view's bounds, just
    // without an image.
    final Bitmap drawn = drawToBitmap(view, matrix, bounds, container);
    if (drawn != null) {
      snapshot.setImageBitmap(drawn);
    }
    final int widthSpec = View.MeasureSpec.makeMeasureSpec(bw, View.MeasureSpec.EXACTLY);
    final int heightSpec = View.MeasureSpec.makeMeasureSpec(bh, View.MeasureSpec.EXACTLY);
    snapshot.measure(widthSpec, heightSpec);

    snapshot.layout(bl, bt, bl + bw, bt + bh);
    return snapshot;
  }

  /**
   * Draws the {@code view} and any children to a {@link Bitmap} and returns it. If the view
   * is larger than the maximum pixel count, the bitmap size will be reduced while
   * maintaining the aspect ratio.
   * <p>
   * If view is not currently attached to a window, the view will temporarily be added to the
   * {@code container}'s overlay. The {@code container} must not be {@code null}
   * in that case.
   * </p>
   */
  private static Bitmap drawToBitmap(View view, Matrix matrix, RectF bounds, ViewGroup container) {
    final boolean needsViewOverlay;
    final boolean containerIsAttached;
    if (supportsAttachedCheck) {
      // Overlays need API 18 and the attachment check needs API 19. Below 19 the view is drawn
      // where it is.
      needsViewOverlay = supportsOverlay && !view.isAttachedToWindow();
      containerIsAttached = container != null && container.isAttachedToWindow();
    } else {
      // Attachment cannot be checked before API 19, just continue as usual
      needsViewOverlay = false;
      containerIsAttached = false;
    }

    Bitmap bitmap = null;
    int bitmapWidth = Math.round(bounds.width());
    int bitmapHeight = Math.round(bounds.height());
    ViewParent originalParent = null;
    int originalIndex = 0;

    if (needsViewOverlay) {
      if (!containerIsAttached) {
        // Could not copy view, will just use snapshot information to animate
        return null;
      }

      // Detach view from parent and attach to container overlay
      originalParent = view.getParent();
      // The index is remembered so the view goes back to the same position in its parent.
      originalIndex = ((ViewGroup) originalParent).indexOfChild(view);
      container.getOverlay().add(view);
    }

    // With a zero or negative size no bitmap is made, but an overlay move is still undone below.
    if (bitmapWidth > 0 && bitmapHeight > 0) {
      // Bitmap.createBitmap has a maximum byte size limit, so scale bitmapWidth and
      // bitmapHeight down if necessary, preserving aspect ratio.
      final float scale = Math.min(1.0F, (float) maxBitmapPixels / (bitmapWidth * bitmapHeight));
      bitmapWidth = Math.round(bitmapWidth * scale);
      bitmapHeight = Math.round(bitmapHeight * scale);

      // Translate the canvas so that 0,0 is the top-left of the view.
      matrix.postTranslate(-bounds.left, -bounds.top);
      // Scale down to fit within the maximum possible bitmap size, maintaining aspect ratio.
      matrix.postScale(scale, scale);

      if (supportsPictureRecording) {
        // Record into a Picture when available
        final Picture picture = new Picture();
        final android.graphics.Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
        canvas.concat(matrix);
        view.draw(canvas);
        picture.endRecording();
        bitmap = Bitmap.createBitmap(picture);
      } else {
        // Render view directly to a bitmap
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        final android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.concat(matrix);
        view.draw(canvas);
      }
    }

    // This runs whether or not a bitmap was drawn, so the view always goes back to its parent.
    if (needsViewOverlay) {
      // Restore view to original parent
      container.getOverlay().remove(view);
      ((ViewGroup) originalParent).addView(view, originalIndex);
    }

    return bitmap;
  }

  /**
   * Merges animators playing the given animators together.
   */
  public static Animator mergeAnimators(Animator animator1, Animator animator2) {
    // If either animator is null the other is returned unchanged, so two nulls give null.
    if (animator1 == null) {
      return animator2;
    } else if (animator2 == null) {
      return animator1;
    } else {
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(animator1, animator2);
      return animatorSet;
    }
  }

  /**
   * {@link TypeEvaluator} that interpolates {@link Matrix} values, reusing a single result
   * instance for each step in the animation.
   */
  public static class MatrixEvaluator implements TypeEvaluator<Matrix> {

    public final float[] startValues = new float[9];
    public final float[] interpolatedValues = new float[9];
    public final Matrix resultMatrix = new Matrix();

    /**
     * The same resultMatrix is returned on every call, so callers must copy it to keep a value.
     * Use one instance per animation. Example: with fraction 0.25, start 0 and end 8 give 2.
     */
    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
      startValue.getValues(startValues);
      // interpolatedValues holds the end values first and is then overwritten in place.
      endValue.getValues(interpolatedValues);
      for (int i = 0; i < 9; i++) {
        float difference = interpolatedValues[i] - startValues[i];
        interpolatedValues[i] = startValues[i] + (difference * fraction);
      }
      resultMatrix.setValues(interpolatedValues);
      return resultMatrix;
    }
  }
}
