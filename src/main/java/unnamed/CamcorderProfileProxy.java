/*
 * Immutable holder for twelve recording-profile int settings, each set once in the constructor and
 * returned by the matching CamcorderProfileSpec accessor. equals compares all twelve fields
 * against any CamcorderProfileSpec through its accessors. hashCode folds the same twelve fields,
 * so equal objects hash alike.
 */
package unnamed;

/**
 * 参考{@link android.media.CamcorderProfile}代理对象
 **/
public final class CamcorderProfileProxy extends CamcorderProfileSpec {
    private final int duration;
    private final int quality;
    private final int fileFormat;
    private final int videoCodec;
    private final int videoBitRate;
    private final int videoFrameRate;
    private final int videoFrameWidth;
    private final int videoFrameHeight;
    private final int audioCodec;
    private final int audioBitRate;
    private final int audioSampleRate;
    private final int audioChannels;

    /**
     * All twelve parameters are ints, so swapping two of them, such as videoFrameWidth and
     * videoFrameHeight, still compiles but builds a different profile.
     */
    public CamcorderProfileProxy(
            int duration,
            int quality,
            int fileFormat,
            int videoCodec,
            int videoBitRate,
            int videoFrameRate,
            int videoFrameWidth,
            int videoFrameHeight,
            int audioCodec,
            int audioBitRate,
            int audioSampleRate,
            int audioChannels) {
        this.duration = duration;
        this.quality = quality;
        this.fileFormat = fileFormat;
        this.videoCodec = videoCodec;
        this.videoBitRate = videoBitRate;
        this.videoFrameRate = videoFrameRate;
        this.videoFrameWidth = videoFrameWidth;
        this.videoFrameHeight = videoFrameHeight;
        this.audioCodec = audioCodec;
        this.audioBitRate = audioBitRate;
        this.audioSampleRate = audioSampleRate;
        this.audioChannels = audioChannels;
    }

    @Override
    public int audioBitRate() {
        return audioBitRate;
    }

    @Override
    public int audioChannels() {
        return audioChannels;
    }

    @Override
    public int audioCodec() {
        return audioCodec;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early and skips the twelve accessor calls when an object is
        // compared with itself.
        if (o == this) {
            return true;
        }
        // Because any CamcorderProfileSpec is accepted, a proxy can equal another implementation
        // that holds the same values. A null argument fails instanceof and falls through to false.
        if (o instanceof CamcorderProfileSpec) {
            CamcorderProfileSpec other = (CamcorderProfileSpec) o;
            return duration == other.duration()
                    && quality == other.quality()
                    && fileFormat == other.fileFormat()
                    && videoCodec == other.videoCodec()
                    && videoBitRate == other.videoBitRate()
                    && videoFrameRate == other.videoFrameRate()
                    && videoFrameWidth == other.videoFrameWidth()
                    && videoFrameHeight == other.videoFrameHeight()
                    && audioCodec == other.audioCodec()
                    && audioBitRate == other.audioBitRate()
                    && audioSampleRate == other.audioSampleRate()
                    && audioChannels == other.audioChannels();
        }
        return false;
    }

    @Override
    public int audioSampleRate() {
        return audioSampleRate;
    }

    @Override
    public int duration() {
        return duration;
    }

    @Override
    public int fileFormat() {
        return fileFormat;
    }

    @Override
    public int hashCode() {
        // The value starts as duration ^ 1000003. Each of the other eleven fields then multiplies
        // the running value by 1000003 and XORs itself in, and int overflow simply wraps. With
        // every field 0, the result is 1000003 raised to the twelfth power, wrapped to an int.
        // Only the fields used by equals take part, so equal objects get equal hashes.
        return (((((((((((duration ^ 1000003) * 1000003 ^ quality) * 1000003 ^ fileFormat) * 1000003 ^ videoCodec)
                * 1000003 ^ videoBitRate) * 1000003 ^ videoFrameRate) * 1000003 ^ videoFrameWidth) * 1000003
                ^ videoFrameHeight) * 1000003 ^ audioCodec) * 1000003 ^ audioBitRate) * 1000003 ^ audioSampleRate)
                * 1000003 ^ audioChannels;
    }

    @Override
    public int quality() {
        return quality;
    }

    @Override
    public int videoBitRate() {
        return videoBitRate;
    }

    @Override
    public int videoCodec() {
        return videoCodec;
    }

    @Override
    public int videoFrameHeight() {
        return videoFrameHeight;
    }

    @Override
    public int videoFrameRate() {
        return videoFrameRate;
    }

    @Override
    public int videoFrameWidth() {
        return videoFrameWidth;
    }

    @Override
    public String toString() {
        // The text always starts with this class's own name and lists the fields in constructor
        // order, even when the object equals some other spec implementation.
        return "CamcorderProfileProxy{duration=" + duration + ", quality=" + quality + ", fileFormat=" + fileFormat
                + ", videoCodec=" + videoCodec + ", videoBitRate=" + videoBitRate + ", videoFrameRate=" + videoFrameRate
                + ", videoFrameWidth=" + videoFrameWidth + ", videoFrameHeight=" + videoFrameHeight
                + ", audioCodec=" + audioCodec + ", audioBitRate=" + audioBitRate + ", audioSampleRate=" + audioSampleRate
                + ", audioChannels=" + audioChannels + "}";
    }
}
