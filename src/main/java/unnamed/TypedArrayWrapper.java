/*
 * Wrapper around a TypedArray of styled attributes; callers create it through one of the obtain
 * methods and must recycle it when done. Most getters pass straight through to the TypedArray.
 * getColorStateList, getDrawable and getDrawableIfKnown instead resolve resource references
 * through the library's own loaders. getFont and getType share one scratch TypedValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

@LibraryRestriction(LibraryRestriction.Scope.LIBRARY_GROUP_PREFIX)
public class TypedArrayWrapper {

    private final Context context;
    private final TypedArray typedArray;

    /**
     * Scratch value created on first use by getFont, or by getType before API 21; each such call
     * overwrites its contents.
     */
    private TypedValue cachedValue;

    /**
     * Instances come only from the static obtain methods.
     */
    private TypedArrayWrapper(Context ctx, TypedArray array) {
        context = ctx;
        typedArray = array;
    }

    public boolean getValue(int index, TypedValue outValue) {
        return typedArray.getValue(index, outValue);
    }
    
    public TypedArray getTypedArray() {
        return typedArray;
    }

    /**
     * Resolves attrs from a style resource id instead of from an AttributeSet.
     */
    public static TypedArrayWrapper obtain(Context context, int set, int[] attrs) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs));
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs));
    }

    /**
     * Also passes defStyleAttr and defStyleRes, so default style values fill in attributes that
     * are missing from set.
     */
    public static TypedArrayWrapper obtainWithRange(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public int length() {
        return typedArray.length();
    }

    public TypedValue peekValue(int index) {
        return typedArray.peekValue(index);
    }

    /**
     * Returns the TypedArray to the framework; the wrapper must not be read after this.
     */
    public void recycle() {
        typedArray.recycle();
    }

    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    /**
     * Annotated as needing API 21 (Lollipop) or later.
     */
    @ApiRequired(Build.VERSION_CODES.LOLLIPOP)
    public int getChangingConfigurations() {
        return typedArray.getChangingConfigurations();
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        // An attribute with no value goes straight to the framework, which returns null for it.
        if (!typedArray.hasValue(index)) {
            return typedArray.getColorStateList(index);
        }
        // A resource reference is loaded through ResourceCompat. An inline colour such as #FF0000
        // has resource id 0, and it falls back to the framework conversion, as does a null result
        // from ResourceCompat.
        int id = typedArray.getResourceId(index, 0);
        if (id != 0) {
            ColorStateList value = ResourceCompat.getColorStateList(context, id);
            if (value != null) {
                return value;
            }
        }
        return typedArray.getColorStateList(index);
    }

    public float getDimension(int index, float defValue) {
        return typedArray.getDimension(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    public Drawable getDrawable(int index) {
        if (!typedArray.hasValue(index)) {
            return typedArray.getDrawable(index);
        }
        int id = typedArray.getResourceId(index, 0);
        // Unlike getColorStateList, a null from ResourceCompat is returned as it is, with no
        // fallback to the framework.
        if (id != 0) {
            return ResourceCompat.getDrawable(context, id);
        } else {
            return typedArray.getDrawable(index);
        }
    }

    /**
     * Returns null when the attribute is unset or holds an inline value; only resource references
     * are loaded, through DrawableManager.
     */
    public Drawable getDrawableIfKnown(int index) {
        if (typedArray.hasValue(index)) {
            final int id = typedArray.getResourceId(index, 0);
            if (id != 0) {
                return DrawableManager.get().getDrawable(context, id, true);
            }
        }
        return null;
    }

    public float getFloat(int index, float defValue) {
        return typedArray.getFloat(index, defValue);
    }

    @Nullable
    public Typeface getFont(@AttrRes int index, int style, @Nullable FontCallback resolverCallback) {
        // A missing attribute or an inline value gives id 0, and so null. Otherwise FontResources
        // loads the font using the scratch value.
        final int id = typedArray.getResourceId(index, 0);
        if (id == 0) {
            return null;
        }

        if (cachedValue == null) {
            cachedValue = new TypedValue();
        }
        return FontResources.loadFont(context, id, cachedValue, style, resolverCallback);
    }

    public float getFraction(int index, int base, int pbase, float defValue) {
        return typedArray.getFraction(index, base, pbase, defValue);
    }

    public int getIndex(int n) {
        return typedArray.getIndex(n);
    }

    public int getIndexCount() {
        return typedArray.getIndexCount();
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getInteger(int index, int defValue) {
        return typedArray.getInteger(index, defValue);
    }

    public int getLayoutDimension(int index, int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }

    public int getLayoutDimension(int index, String name) {
        return typedArray.getLayoutDimension(index, name);
    }

    public String getNonResourceString(int index) {
        return typedArray.getNonResourceString(index);
    }

    public String getPositionDescription() {
        return typedArray.getPositionDescription();
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public Resources getResources() {
        return typedArray.getResources();
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public CharSequence[] getTextArray(int index) {
        return typedArray.getTextArray(index);
    }

    public int getType(int index) {

        // On API 21 and later, the framework answers directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return typedArray.getType(index);
        } else {
            if (cachedValue == null) {
                cachedValue = new TypedValue();
            }
            // Before API 21, the value is copied into the scratch TypedValue and its type field is
            // read.
            typedArray.getValue(index, cachedValue);

            return cachedValue.type;
        }
    }

}
