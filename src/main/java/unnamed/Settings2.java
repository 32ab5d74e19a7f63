/*
 * Holds a group of optional settings built through the nested Builder: callers chain with...
 * calls, then build() runs normalize and wraps the builder in a Settings2. Settings2 stores no
 * values of its own; each getter delegates to a static accessor on Builder and so reads whatever
 * the builder holds at call time. Overrides is a separate mutable group that records whether any
 * of its setters ran. normalize uses that flag, together with the locked and active switches, to
 * drop the whole group or parts of it. Modes only holds three int constants.
 */
package unnamed;

public class Settings2 {
    /**
     * The builder this object was created from. It is shared, not copied, so later with... calls
     * on that same builder change what the getters return, and such values do not pass through
     * normalize.
     */
    private Builder builder;

    /**
     * Private, so the only way to get an instance is Builder.build(), which normalizes first.
     */
    private Settings2(Builder builder) {
        this.builder = builder;
    }

    /**
     * Like every getter here except isAnimated, this returns null when the matching with... method
     * was never called.
     */
    public Boolean isHoverable() {
        return Builder.isHoverable(builder);
    }

    public Boolean isPressable() {
        return Builder.isPressable(builder);
    }

    public Boolean isEnabled() {
        return Builder.isEnabled(builder);
    }

    /**
     * withFlagged takes a primitive, so once it has been called this never returns null.
     */
    public Boolean isFlagged() {
        return Builder.isFlagged(builder);
    }

    /**
     * Null when no Overrides was given, or when the given one had none of its setters called
     * before build(). Otherwise this is the very object the caller passed in, after normalize has
     * cleared fields in it.
     */
    public Overrides getOverrides() {
        return Builder.getOverrides(builder);
    }

    public String getCaption() {
        return Builder.getCaption(builder);
    }

    public String getHint() {
        return Builder.getHint(builder);
    }

    public Float getAlpha() {
        return Builder.getAlpha(builder);
    }

    public Float getOpacity() {
        return Builder.getOpacity(builder);
    }

    /**
     * After build() this is null or one of 0, 1 and 2; for example, withCount(3) reads back as
     * null.
     */
    public Integer getCount() {
        return Builder.getCount(builder);
    }

    public String getDescription() {
        return Builder.getDescription(builder);
    }

    public Float getElevation() {
        return Builder.getElevation(builder);
    }

    public Float getPadding() {
        return Builder.getPadding(builder);
    }

    public Float getRotation() {
        return Builder.getRotation(builder);
    }

    public String getSubtitle() {
        return Builder.getSubtitle(builder);
    }

    public Float getSpacing() {
        return Builder.getSpacing(builder);
    }

    public String getTitle() {
        return Builder.getTitle(builder);
    }

    public Float getScale() {
        return Builder.getScale(builder);
    }

    public Float getRadius() {
        return Builder.getRadius(builder);
    }

    public String getLabel() {
        return Builder.getLabel(builder);
    }

    public Float getMinWidth() {
        return Builder.getMinWidth(builder);
    }

    public Float getMaxWidth() {
        return Builder.getMaxWidth(builder);
    }

    /**
     * Returned exactly as stored, since normalize applies no range to level.
     */
    public Integer getLevel() {
        return Builder.getLevel(builder);
    }

    /**
     * Null or strictly positive after build(); withThreshold(0f) or a negative value reads back as
     * null.
     */
    public Float getThreshold() {
        return Builder.getThreshold(builder);
    }

    /**
     * Like level, maxCount is not range-checked, so any int passed to withMaxCount comes back
     * unchanged.
     */
    public Integer getMaxCount() {
        return Builder.getMaxCount(builder);
    }

    /**
     * Null or strictly positive after build(), by the same rule as threshold.
     */
    public Float getMinHeight() {
        return Builder.getMinHeight(builder);
    }

    /**
     * Never null: the builder keeps animated as a primitive that defaults to false, and the value
     * is boxed here.
     */
    public Boolean isAnimated() {
        return Builder.isAnimated(builder);
    }

    public Boolean isVisible() {
        return Builder.isVisible(builder);
    }

    public Boolean isSelectable() {
        return Builder.isSelectable(builder);
    }

    public Boolean isFocusable() {
        return Builder.isFocusable(builder);
    }

    /**
     * Three int constants with the values 0, 1 and 2, the same range normalize keeps for count.
     */
    public static class Modes {
        public static final int TYPE_ONE = 0;
        public static final int TYPE_TWO = 1;
        public static final int TYPE_THREE = 2;
    }

    /**
     * A mutable group of optional values. Each setter returns this for chaining and marks the
     * group modified, even when the value passed is null; for example, new
     * Overrides().setWidth(null) counts as modified. Getters return null for anything never set.
     */
    public static class Overrides {
        private Integer maxAge;
        private Float minAge;
        private Float maxScore;
        private Integer minScore;
        private Integer limit;
        private Float radius;
        private Float offset;
        private Float width;
        private Boolean active;
        private Boolean locked;
        /**
         * Starts false; only the setters flip it to true, and nothing in this class resets it.
         */
        private boolean modified = false;

        public Integer getMaxAge() {
            return maxAge;
        }

        public Float getMinAge() {
            return minAge;
        }

        public Float getMaxScore() {
            return maxScore;
        }

        public Integer getMinScore() {
            return minScore;
        }

        public Integer getLimit() {
            return limit;
        }

        public Float getRadius() {
            return radius;
        }

        public Float getOffset() {
            return offset;
        }

        public Float getWidth() {
            return width;
        }

        /**
         * Null unless setActive was called; normalize treats null the same as false.
         */
        public Boolean isActive() {
            return active;
        }

        /**
         * Null unless setLocked was called; normalize treats null the same as false.
         */
        public Boolean isLocked() {
            return locked;
        }

        /**
         * Static and reading the private flag directly. normalize uses it to tell an untouched
         * Overrides from one whose setters ran.
         */
        public static boolean isModified(Overrides overrides) {
            return overrides.modified;
        }

        /**
         * maxAge, minAge, maxScore and minScore are kept by normalize only when active is exactly
         * true.
         */
        public Overrides setMaxAge(Integer maxAge) {
            this.modified = true;
            this.maxAge = maxAge;
            return this;
        }

        public Overrides setMinAge(Float minAge) {
            this.modified = true;
            this.minAge = minAge;
            return this;
        }

        public Overrides setMaxScore(Float maxScore) {
            this.modified = true;
            this.maxScore = maxScore;
            return this;
        }

        public Overrides setMinScore(Integer minScore) {
            this.modified = true;
            this.minScore = minScore;
            return this;
        }

        /**
         * limit and radius are kept by normalize only when locked is exactly true; for example,
         * setLimit(5) with setLocked(false) leaves limit null after build().
         */
        public Overrides setLimit(Integer limit) {
            this.modified = true;
            this.limit = limit;
            return this;
        }

        public Overrides setRadius(Float radius) {
            this.modified = true;
            this.radius = radius;
            return this;
        }

        public Overrides setOffset(Float offset) {
            this.modified = true;
            this.offset = offset;
            return this;
        }

        public Overrides setActive(Boolean active) {
            this.modified = true;
            this.active = active;
            return this;
        }

        public Overrides setLocked(Boolean locked) {
            this.modified = true;
            this.locked = locked;
            return this;
        }

        /**
         * A zero or negative width is cleared by normalize regardless of the active and locked
         * switches.
         */
        public Overrides setWidth(Float width) {
            this.modified = true;
            this.width = width;
            return this;
        }
    }

    /**
     * Collects settings through chained with... methods and also serves as the storage that
     * Settings2 reads from. Methods taking primitives box the value, so those fields become
     * non-null once called. The String methods and most Boolean ones accept null and can reset a
     * field.
     */
    public static class Builder {
        private Boolean visible;
        private Boolean selectable;
        private Boolean focusable;
        private Boolean hoverable;
        private Boolean pressable;
        private String caption;
        private String hint;
        private Float alpha;
        private Float opacity;
        private Integer count;
        private String description;
        private Float elevation;
        private Float padding;
        private Float rotation;
        private String subtitle;
        private Float spacing;
        private String title;
        private Float scale;
        private Float radius;
        private String label;
        private Float minWidth;
        private Float maxWidth;
        private Boolean enabled;
        private Integer level;
        private Float threshold;
        private Boolean flagged;
        private Integer maxCount;
        /**
         * Primitive, unlike the other flags, so it reads as false until withAnimated sets it.
         */
        private boolean animated;
        private Float minHeight;
        /**
         * Held by reference; normalize edits this same object in place.
         */
        private Overrides overrides;

        /**
         * Normalizes in place and then hands this builder itself to Settings2. Calling build()
         * twice therefore gives two Settings2 objects over the same builder state.
         */
        public Settings2 build() {
            normalize();
            return new Settings2(this);
        }

        // Clears non-positive sizes, untouched or disabled overrides and out-of-range counts.
        private void normalize() {
            // A zero or negative height is dropped: withMinHeight(-4f) reads back as null, while
            // 4f is kept.
            if (this.minHeight != null && this.minHeight <= 0F) {
                this.minHeight = null;
            }

            // Same rule for threshold: the value must be above 0F to survive.
            if (this.threshold != null && this.threshold <= 0F) {
                this.threshold = null;
            }

            // This check must run before the clearing below, because every setter call there sets
            // modified to true. An Overrides that no setter touched is dropped as a whole.
            if (this.overrides != null && !Overrides.isModified(this.overrides)) {
                this.overrides = null;
            }

            // From here on overrides is non-null only if some setter ran. Even if every field ends
            // up cleared, the object itself is kept.
            if (this.overrides != null) {
                // A null locked counts as unlocked, which is why the null test comes before
                // unboxing.
                if (this.overrides.isLocked() == null || !this.overrides.isLocked()) {
                    this.overrides.setLimit(null);
                    this.overrides.setRadius(null);
                }

                // The age and score bounds survive only when active is exactly true, with null
                // counting as false.
                if (this.overrides.isActive() == null || !this.overrides.isActive()) {
                    this.overrides.setMaxAge(null);
                    this.overrides.setMinAge(null);
                    this.overrides.setMaxScore(null);
                    this.overrides.setMinScore(null);
                }

                // Width must be positive; this check does not depend on the two switches above.
                if (this.overrides.getWidth() != null && this.overrides.getWidth() <= 0F) {
                    this.overrides.setWidth(null);
                }
            }

            // count is kept only within 0 to 2 inclusive: 2 stays, while 3 or -1 become null.
            if (count != null && (count < 0 || count > 2)) {
                this.count = null;
            }
        }

        public Builder withVisible(Boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder withSelectable(Boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        public Builder withFocusable(Boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder withHoverable(Boolean hoverable) {
            this.hoverable = hoverable;
            return this;
        }

        public Builder withPressable(Boolean pressable) {
            this.pressable = pressable;
            return this;
        }

        public Builder withCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public Builder withHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Apart from minHeight, threshold and count, no float or int value set here is
         * range-checked, even in build().
         */
        public Builder withAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder withOpacity(float opacity) {
            this.opacity = opacity;
            return this;
        }

        /**
         * Any int is accepted here; the 0 to 2 limit is applied only when build() runs.
         */
        public Builder withCount(int count) {
            this.count = count;
            return this;
        }

        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder withElevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder withPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder withRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder withSpacing(float spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder withRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder withLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder withMinWidth(float minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        public Builder withMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /**
         * Takes a primitive, so enabled can be set through this method but never reset to null.
         */
        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder withLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder withThreshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder withFlagged(boolean flagged) {
            this.flagged = flagged;
            return this;
        }

        public Builder withMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder withMinHeight(float minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public Builder withAnimated(Boolean animated) {
            this.animated = animated;
            return this;
        }

        /**
         * Stores the caller's object as it is; build() may null out fields in it or drop the
         * reference altogether.
         */
        public Builder withOverrides(Overrides overrides) {
            this.overrides = overrides;
            return this;
        }

        /**
         * These static accessors take the builder as an argument and return the raw stored values
         * with no defaults. Settings2 calls them to read the private fields.
         */
        public static Boolean isVisible(Builder builder) {
            return builder.visible;
        }

        public static Boolean isSelectable(Builder builder) {
            return builder.selectable;
        }

        public static Boolean isFocusable(Builder builder) {
            return builder.focusable;
        }

        public static Boolean isHoverable(Builder builder) {
            return builder.hoverable;
        }

        public static Boolean isPressable(Builder builder) {
            return builder.pressable;
        }

        public static String getCaption(Builder builder) {
            return builder.caption;
        }

        public static String getHint(Builder builder) {
            return builder.hint;
        }

        public static Float getAlpha(Builder builder) {
            return builder.alpha;
        }

        public static Float getOpacity(Builder builder) {
            return builder.opacity;
        }

        public static Integer getCount(Builder builder) {
            return builder.count;
        }

        public static String getDescription(Builder builder) {
            return builder.description;
        }

        public static Float getElevation(Builder builder) {
            return builder.elevation;
        }

        public static Float getPadding(Builder builder) {
            return builder.padding;
        }

        public static Float getRotation(Builder builder) {
            return builder.rotation;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static Float getSpacing(Builder builder) {
            return builder.spacing;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static Float getScale(Builder builder) {
            return builder.scale;
        }

        public static Float getRadius(Builder builder) {
            return builder.radius;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static Float getMinWidth(Builder builder) {
            return builder.minWidth;
        }

        public static Float getMaxWidth(Builder builder) {
            return builder.maxWidth;
        }

        public static Boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static Integer getLevel(Builder builder) {
            return builder.level;
        }

        public static Float getThreshold(Builder builder) {
            return builder.threshold;
        }

        public static Boolean isFlagged(Builder builder) {
            return builder.flagged;
        }

        public static Integer getMaxCount(Builder builder) {
            return builder.maxCount;
        }

        public static Float getMinHeight(Builder builder) {
            return builder.minHeight;
        }

        /**
         * Returns the primitive field; Settings2.isAnimated boxes the result.
         */
        public static boolean isAnimated(Builder builder) {
            return builder.animated;
        }

        /**
         * Returns whatever normalize left, which can differ from what withOverrides received,
         * including null for an untouched group.
         */
        public static Overrides getOverrides(Builder builder) {
            return builder.overrides;
        }
    }
}
