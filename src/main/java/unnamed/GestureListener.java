package unnamed;

/**
 * Scale is a ratio around 1: 2 doubles the size and 0.5 halves it.
 */
public interface GestureListener {
    /**
     * 缩放
     *
     * @param scale   scale >1 表示放大，scale <1 表示缩小
     * @param pivotX  缩放的坐标
     * @param pivotY  缩放的坐标
     */
    void onScale(float scale, float pivotX, float pivotY);

    /**
     * 拖动，dx 在水平方向的dx，dy 在竖直方向的dy
     */
    void onDrag(float dx, float dy);

    /**
     * 甩动，fromX,fromY 表示甩动的起点，velocityX ，velocityY表示在X，Y方向瞬时速度
     */
    void onFling(float fromX, float fromY, float velocityX, float velocityY);
}
