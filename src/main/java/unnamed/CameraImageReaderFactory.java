package unnamed;

import android.media.ImageReader;

/** Factory for creating image readers */
public final class CameraImageReaderFactory {
  /**
   * Static methods only; no instances.
   */
  private CameraImageReaderFactory() {}

  /** Create new instance of {@link ImageReaderProxy} wrapping an {@link ImageReader} */
  @NeverNull
  public static ImageReaderProxy createImageReader(int width, int height, int format, int maxImages) {
    // Arguments go unchecked to ImageReader.newInstance, which rejects invalid ones.
    ImageReader imageReader = ImageReader.newInstance(width, height, format, maxImages);
    return new ImageReaderWrapper(imageReader);
  }
}
