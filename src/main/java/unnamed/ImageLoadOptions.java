/*
 * Collects the settings for one image load and hands them over as an options object: source URL,
 * target views or Glide targets, placeholder, error and fallback resource ids, an optional bitmap
 * transformation, and animation and memory-cache flags. Callers chain Builder setters and finish
 * with build(), whose private constructor copies each builder field across through the builder's
 * static getters. Fields that were never set keep Java defaults: 0 for resource ids, false for
 * flags and null for the URL, views, targets and transformation. Arrays are stored as given, so
 * the builder and every options object built from it share the same array.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;

public class ImageLoadOptions extends BaseRequestOptions {

    private int fallbackResId;

    private ImageView[] imageViews;
    private Target[] targets;

    private boolean animate;
    private boolean skipMemoryCache;

    private BitmapTransformation transformation;

    /**
     * Only reachable through Builder.build(). The url, imageView, placeholderResId and errorResId
     * fields are inherited from BaseRequestOptions, while the rest are declared here.
     */
    private ImageLoadOptions(Builder builder) {
        this.url = Builder.getUrl(builder);
        this.imageView = Builder.getImageView(builder);
        this.placeholderResId = Builder.getPlaceholderResId(builder);
        this.errorResId = Builder.getErrorResId(builder);
        this.fallbackResId = Builder.getFallbackResId(builder);
        this.transformation = Builder.getTransformation(builder);
        this.targets = Builder.getTargets(builder);
        this.imageViews = Builder.getImageViews(builder);
        this.animate = Builder.isAnimate(builder);
        this.skipMemoryCache = Builder.isSkipMemoryCache(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and not synchronized. One builder can call build() more than once, and each result
     * takes a snapshot of the scalar fields at that moment but holds the same array references.
     */
    public static final class Builder {
        private String url;

        private int placeholderResId;
        private int errorResId;
        private int fallbackResId;

        private ImageView imageView;
        private ImageView[] imageViews;
        private Target[] targets;

        private boolean animate;
        private boolean skipMemoryCache;

        private BitmapTransformation transformation;

        private Builder() {

        }

        /**
         * These static readers take the builder as an argument so the outer constructor can pull
         * its private fields; they do no checks and may return null or 0.
         */
        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static ImageView getImageView(Builder builder) {
            return builder.imageView;
        }

        public static int getPlaceholderResId(Builder builder) {
            return builder.placeholderResId;
        }

        public static int getErrorResId(Builder builder) {
            return builder.errorResId;
        }

        public static int getFallbackResId(Builder builder) {
            return builder.fallbackResId;
        }

        public static BitmapTransformation getTransformation(Builder builder) {
            return builder.transformation;
        }

        public static Target[] getTargets(Builder builder) {
            return builder.targets;
        }

        public static ImageView[] getImageViews(Builder builder) {
            return builder.imageViews;
        }

        public static boolean isAnimate(Builder builder) {
            return builder.animate;
        }

        public static boolean isSkipMemoryCache(Builder builder) {
            return builder.skipMemoryCache;
        }

        public ImageLoadOptions build() {
            return new ImageLoadOptions(this);
        }

        public Builder setFallbackResId(int fallbackResId) {
            this.fallbackResId = fallbackResId;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * The varargs array is kept by reference, so changing a passed-in array later changes what
         * the built options see. Calling with no arguments stores an empty array, not null.
         */
        public Builder setImageViews(ImageView... imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder setAnimate(boolean animate) {
            this.animate = animate;
            return this;
        }

        public Builder setPlaceholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        /**
         * Same varargs rule as setImageViews: the array is kept by reference, and an empty call
         * yields a zero-length array.
         */
        public Builder setTargets(Target... targets) {
            this.targets = targets;
            return this;
        }

        public Builder setTransformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    public int getFallbackResId() {
        return fallbackResId;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public Target[] getTargets() {
        return targets;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public boolean isAnimate() {
        return animate;
    }
}
