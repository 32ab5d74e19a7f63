package unnamed;

import java.util.Locale;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An ordered list of {@link Locale locales}.
 */
public interface LocaleList {
    /**
     * Retrieve a Locale at the specified index.
     *
     * @param index the position to retrieve.
     * @return the Locale at the position specified
     */
    Locale get(int index);

    /**
     * Returns whether the list contains no Locale items.
     *
     * @return {@code true} if size() == 0, {@code false} if size() > 0.
     */
    boolean isEmpty();

    /**
     * Returns the number of Locale items in this list.
     *
     * @return the number of elements in this list.
     */
    @IntRange(from = 0)
    int size();

    /**
     * Searches this list for the specified Locale and returns its index.
     *
     * @param locale the Locale to search for.
     * @return the index of the Locale, or -1.
     */
    @IntRange(from = -1)
    int indexOf(Locale locale);

    /**
     * Returns a String representing the LocaleList.
     */
    String getTag();

    /**
     * Returns the locales held by this list.
     */
    Object toArray();

    /**
     * Returns a Locale for the given tags.
     *
     * @param localeTag the tags to look up.
     * @return the matching Locale, or null.
     */
    @Nullable
    Locale forTags(@NonNull String[] localeTag);
}
