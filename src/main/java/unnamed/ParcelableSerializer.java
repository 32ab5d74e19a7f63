/*
 * Static helpers that move VersionedParcelable objects between streams, ParcelImpl wrappers and
 * Bundles. In a Bundle each value is nested: the caller's key maps to a child Bundle whose fixed
 * key holds either one ParcelImpl or an ArrayList of them. So toBundle pairs with fromBundle, and
 * toBundleList pairs with fromBundleList. The readers set this class's class loader on the child
 * Bundle before unparcelling and turn any RuntimeException into null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
* 序列化 VersionedParcelable 为 OutputStream 或 Parcelable 或 Bundle
*/
public class ParcelableSerializer {

    /**
     * Fixed inner key of every child Bundle; readers and writers must agree on it.
     */
    private static final String KEY = "a";

    private ParcelableSerializer() {
    }

    /**
     * 从 InputStream 中序列化出 VersionedParcelable
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static <T extends VersionedParcelable> T fromInputStream(InputStream is) {
        return new VersionedParcelStream(is, null).readVersionedParcelable();
    }

    /**
     * 把 Parcelable 转化为 VersionedParcelable
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static <T extends VersionedParcelable> T fromParcelable(Parcelable p) {
        // Only ParcelImpl instances, as made by toParcelable, are accepted; anything else,
        // including null, throws IllegalArgumentException.
        if (!(p instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        return ((ParcelImpl) p).getVersionedParcel();
    }

    /**
     * 从 Bundle 中解析指定key对应的 VersionedParcelable
     */
    @Nullable
    public static <T extends VersionedParcelable> T fromBundle(@NonNull Bundle src, @NonNull String key) {
        try {
            Bundle bundle = src.getParcelable(key);
            if (bundle == null) {
                return null;
            }
            bundle.setClassLoader(ParcelableSerializer.class.getClassLoader());

            // A missing or foreign inner value makes fromParcelable throw, and the catch turns
            // that into null.
            return fromParcelable(bundle.getParcelable(KEY));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 把bundle转化为 VersionedParcelable 的 list
     *
     * @return List<VersionedParcelable>
     */
    @Nullable
    public static <T extends VersionedParcelable> List<T> fromBundleList(Bundle src, String key) {
        final List<T> list = new ArrayList<T>();
        try {
            final Bundle bundle = src.getParcelable(key);
            bundle.setClassLoader(ParcelableSerializer.class.getClassLoader());
            // A missing key leaves bundle null and the resulting exception also yields null, so
            // null covers both absent and unreadable data, while a stored empty list gives an
            // empty list.
            for (Parcelable p : bundle.<ParcelImpl>getParcelableArrayList(KEY)) {
                list.add(ParcelableSerializer.<T>fromParcelable(p));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 将{@link VersionedParcelable}写入到Bundle中
     *
     * @param value 要写入的 VersionedParcelable，为 null 时不写入
     */
    public static void toBundle(@NonNull Bundle dest,
                                @NonNull String key, @Nullable VersionedParcelable value) {
        // not even need to create bundle
        if (value == null) {
            return;
        }
        final Bundle bundle = new Bundle();
        // The value is wrapped as a ParcelImpl so that fromParcelable accepts it on the way back.
        bundle.putParcelable(KEY, ParcelableSerializer.toParcelable(value));
        dest.putParcelable(key, bundle);
    }

    /**
     * List<VersionedParcelable> 转化成 Bundle
     */
    public static void toBundleList(@NonNull Bundle dest, @NonNull String key,
                                    @NonNull List<? extends VersionedParcelable> value) {
        final Bundle bundle = new Bundle();
        final ArrayList<Parcelable> list = new ArrayList<>();
        for (VersionedParcelable v : value) {
            list.add(toParcelable(v));
        }
        bundle.putParcelableArrayList(KEY, list);
        dest.putParcelable(key, bundle);
    }

    /**
     * 把 VersionedParcelable 序列化到 OutputStream
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static void writeTo(VersionedParcelable v, OutputStream os) {
        final VersionedParcelStream stream = new VersionedParcelStream(null, os);
        stream.writeVersionedParcelable(v);
        stream.closeField();
    }

    /**
     * 把 VersionedParcelable 转化成 Parcelable
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static Parcelable toParcelable(VersionedParcelable v) {
        return new ParcelImpl(v);
    }
}
