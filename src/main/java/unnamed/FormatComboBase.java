package unnamed;

/** A pair of two int formats, read as height() and width(). */
public abstract class FormatComboBase {
    public abstract int height();

    public abstract int width();
}
