/*
 * Declares as abstract int getters the recording settings a CamcorderProfile carries, covering its
 * length, quality, container and video and audio encoding. Subclasses supply the values.
 */
package unnamed;

/**
 * The values of a {@link android.media.CamcorderProfile}.
 */
public abstract class CamcorderProfileSpec {

    public abstract int duration();

    public abstract int quality();

    public abstract int fileFormat();

    public abstract int videoCodec();

    public abstract int videoBitRate();

    public abstract int videoFrameRate();

    public abstract int videoFrameWidth();

    public abstract int videoFrameHeight();

    public abstract int audioCodec();

    public abstract int audioBitRate();

    public abstract int audioSampleRate();

    public abstract int audioChannels();
}
