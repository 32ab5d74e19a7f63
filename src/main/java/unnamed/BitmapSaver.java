package unnamed;

/** The large picture viewer's name for ImageSaver. */
public class BitmapSaver extends ImageSaver {
}
