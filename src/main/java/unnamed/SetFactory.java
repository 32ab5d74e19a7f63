/*
 * Factory that builds a Set by merging the values of single-value providers with the elements of
 * collection providers, both registered through a presized Builder. On each get, the collection
 * providers are queried first so the total count is known. A HashSet sized for that count then
 * receives every individual value, followed by every collection element, each checked for null.
 * The returned set is unmodifiable, and duplicates collapse, so its size can be below the summed
 * count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerCollections;
import com.google.common.collect.Sets;

/**
 * 用来管理Set集合的工厂类,用于多个SetBindings绑定到一个类型MultiBindings的自动生成
 *
 */
public final class SetFactory<T> implements Factory<Set<T>> {

    /**
     * A single shared empty-set factory serves every element type through the cast in empty().
     */
    private static final Factory<Set<Object>> EMPTY_SET_FACTORY =
            InstanceFactory.of(Collections.<Object>emptySet());
    private final List<Provider<T>> individualProviders;
    private final List<Provider<Collection<T>>> collectionProviders;

    private SetFactory(
            List<Provider<T>> individualProviders,
            List<Provider<Collection<T>>> collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    public static <T> Builder<T> builder(int individualProviderSize, int collectionProviderSize) {
        return new Builder<>(individualProviderSize, collectionProviderSize);
    }

    @SuppressWarnings("unchecked") // safe contravariant cast
    public static <T> Factory<Set<T>> empty() {
        return (Factory<Set<T>>) (Factory<?>) EMPTY_SET_FACTORY;
    }

    @Override
    public Set<T> get() {
        // The size starts at the number of single providers and grows by each collection's size.
        // For example, two providers plus collections of 3 and 0 elements presize the set for 5.
        int size = individualProviders.size();
        // The fetched collections are kept so each collection provider's get runs only once per
        // call. Calling it again while adding could return a different collection.
        List<Collection<T>> providedCollections = new ArrayList<>(collectionProviders.size());
        int collectionProvidersSize = collectionProviders.size();
        for (int i = 0; i < collectionProvidersSize; i++) {
            Provider<Collection<T>> provider = collectionProviders.get(i);
            Collection<T> providedCollection = provider.get();
            size += providedCollection.size();
            providedCollections.add(providedCollection);
        }
        Set<T> result = Sets.newHashSetWithExpectedSize(size);
        int individualProvidersSize = individualProviders.size();
        for (int i = 0; i < individualProvidersSize; i++) {
            // A null from any single provider, or from inside any collection, throws here, so the
            // set never contains null.
            result.add(Preconditions.checkNotNull(individualProviders.get(i).get()));
        }
        int providedCollectionsSize = providedCollections.size();
        for (int i = 0; i < providedCollectionsSize; i++) {
            for (T element : providedCollections.get(i)) {
                result.add(Preconditions.checkNotNull(element));
            }
        }
        // Wrapping the set stops callers from changing it, and each get builds a new set.
        return Collections.unmodifiableSet(result);
    }


    /**
     * 用来建立SetFactory的构造类,可生成SetFactory的实现类.
     */
    public static final class Builder<T> {

        private final List<Provider<T>> individualProviders;

        private final List<Provider<Collection<T>>> collectionProviders;

        /**
         * 添加一个带有单一数值的Provider
         *
         * @param individualProvider 提供具体值的Provider
         * @return 返回自身的实例对象
         */
        public Builder<T> addProvider(Provider<? extends T> individualProvider) {
            // The unchecked cast holds because the provider only produces values of a subtype of T
            // and the list is only read from.
            individualProviders.add((Provider<T>) individualProvider);
            return this;
        }

        /**
         * 添加一个提供给一个Collection和容纳多个具体值的Provider
         *
         * @param collectionProvider 提供Collection的Provider
         * @return 返回自身的实例对象
         */
        public Builder<T> addCollectionProvider(Provider<? extends Collection<? extends T>> collectionProvider) {
            collectionProviders.add((Provider<Collection<T>>) collectionProvider);
            return this;
        }

        /**
         * 生成SetFactory的实例对象
         *
         * @return SetFactory的实例对象
         */
        public SetFactory<T> build() {
            return new SetFactory<T>(individualProviders, collectionProviders);
        }

        /**
         * The two sizes come from builder(...) and presize the two provider lists.
         */
        private Builder(int individualSize, int collectionSize) {
            individualProviders = DaggerCollections.presizedList(individualSize);
            collectionProviders = DaggerCollections.presizedList(collectionSize);
        }
    }
}
