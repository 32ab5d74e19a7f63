/*
 * Immutable width and height pair; two sizes are equal when both of their numbers match, whatever
 * Size2 class they are.
 */
package unnamed;

/** The value class of Sizes.Size2, as AutoValue generates it. */
final class AutoValue_Sizes_Size2 extends Sizes.Size2 {
    private final int width;
    private final int height;

    AutoValue_Sizes_Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override public int width() { return width; }
    @Override public int height() { return height; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof Sizes.Size2)) return false;
        Sizes.Size2 that = (Sizes.Size2) o;
        return width == that.width() && height == that.height();
    }

    /**
     * The width is XORed with 1000003 first, then multiplied by 1000003 and XORed with the height;
     * overflow wraps within int.
     */
    @Override public int hashCode() { return (width ^ 1000003) * 1000003 ^ height; }

    @Override public String toString() { return "Size2{width=" + width + ", height=" + height + "}"; }
}
