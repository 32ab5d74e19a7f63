/*
 * Drops each item whose key, computed by keySelector, the keyComparer judges equal to the key of
 * the item just before it, and passes every other item on. subscribeActual picks one of two
 * subscriber classes by the type of the downstream. Both classes keep lastKey and hasValue as
 * state shared by the push path (tryOnNext, onNext) and the pull path (poll). Example with keys A,
 * A, B, B, A: items 1, 3 and 5 go through.
 */
package unnamed;

public final class DistinctUntilChangedOperator<T, K> extends UpstreamOperator<T, T> {

    /**
     * Called once per item on both the tryOnNext and the poll path.
     */
    public final Function<? super T, K> keySelector;
    /**
     * Called with the previous key first and the new key second; true means the new item is a
     * repeat and is dropped.
     */
    public final BiPredicate<? super K, ? super K> keyComparer;

    public DistinctUntilChangedOperator(ApiCall<T> source,
            Function<? super T, K> keySelector,
            BiPredicate<? super K, ? super K> keyComparer
    ) {
        super(source);
        this.keySelector = keySelector;
        this.keyComparer = keyComparer;
    }

    @Override
    public void subscribeActual(Observer3<? super T> s) {
        // An ObservableFilter downstream gets DistinctSubscriber, which forwards with
        // downstream.tryOnNext and so learns whether the item was taken; any other Observer3 gets
        // DistinctConditionalSubscriber, which forwards with plain onNext.
        if (s instanceof ObservableFilter) {
            source.subscribe(new DistinctSubscriber<T, K>((ObservableFilter<? super T>)s, keySelector, keyComparer));
        } else {
            source.subscribe(new DistinctConditionalSubscriber<T, K>(s, keySelector, keyComparer));
        }
    }

    public static final class DistinctSubscriber<T, K>
            extends FusedConditionalSubscriber<T, T> {

        public final Function<? super T, K> keySelector;

        public final BiPredicate<? super K, ? super K> keyComparer;

        /**
         * Key of the latest item seen, whether kept or dropped. It only counts once hasValue is
         * true, so a null key is still compared rather than read as "no previous item".
         */
        public K lastKey;

        /**
         * False until the first item arrives; the first item is never compared and always goes
         * through.
         */
        public boolean hasValue;

        public DistinctSubscriber(ObservableFilter<? super T> actual,
                           Function<? super T, K> keySelector,
                           BiPredicate<? super K, ? super K> keyComparer) {
            super(actual);
            this.keySelector = keySelector;
            this.keyComparer = keyComparer;
        }

        @Override
        public boolean tryOnNext(T t) {
            // After the terminal state, further items are ignored and reported as not consumed.
            if (done) {
                return false;
            }

            // fused mode: pass the item straight through
            if (sourceMode != 0) {
                return downstream.tryOnNext(t);
            }

            K key;

            try {
                // A throw from keySelector or keyComparer ends the stream through fail and returns
                // true, so onNext asks upstream for no replacement item.
                key = keySelector.apply(t);

                if (hasValue) {
                    boolean equal = keyComparer.test(lastKey, key);
                    // lastKey is overwritten before the equality result is used, so the next item
                    // is compared with this one whether or not this one is forwarded.
                    lastKey = key;
                    if (equal) {
                        // Returning false marks the item as dropped; onNext turns that into
                        // request(1) so the downstream's demand is not lost.
                        return false;
                    }
                } else {
                    hasValue = true;
                    lastKey = key;
                }
            } catch (Throwable ex) {
                fail(ex);
                return true;
            }

            // The result is the downstream's own verdict, so an item the downstream rejects also
            // leads to a replacement request in onNext.
            return downstream.tryOnNext(t);
        }

        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                // Replaces the dropped item with one more from upstream; without this, a filtered
                // item would use up one unit of requested demand with nothing delivered.
                upstream.request(1);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            // Loops until it finds an item with a new key or the queue is empty, and null means no
            // item is ready yet. Exceptions from keySelector or keyComparer propagate to the
            // caller here instead of going through fail.
            for (;;) {
                T v = queue.poll();
                if (v == null) {
                    return null;
                }

                K key = keySelector.apply(v);

                if (!hasValue) {
                    hasValue = true;
                    lastKey = key;
                    return v;
                }

                // Example: lastKey B and next key C, so C is stored and the item returned; a
                // following key C falls through and that item is skipped.
                if (!keyComparer.test(lastKey, key)) {
                    lastKey = key;
                    return v;
                }

                lastKey = key;

                // a synchronous source needs no extra request
                if (sourceMode != 1) {
                    // In an asynchronous fused mode, each skipped item is replaced by requesting
                    // one more from upstream.
                    upstream.request(1);
                }
            }
        }
    }

    /**
     * Same key logic as DistinctSubscriber, for a downstream that has only onNext.
     */
    public static final class DistinctConditionalSubscriber<T, K>
            extends FusedSubscriber<T, T> implements ObservableFilter<T> {

        public final Function<? super T, K> keySelector;

        public final BiPredicate<? super K, ? super K> keyComparer;

        public K lastKey;

        public boolean hasValue;

        public DistinctConditionalSubscriber(Observer3<? super T> actual,
                                      Function<? super T, K> keySelector,
                                      BiPredicate<? super K, ? super K> keyComparer) {
            super(actual);
            this.keySelector = keySelector;
            this.keyComparer = keyComparer;
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            // fused mode: pass the item straight through
            if (sourceMode != 0) {
                // A plain Observer3 cannot reject an item, so every forwarded item counts as
                // consumed.
                downstream.onNext(t);
                return true;
            }

            K key;

            try {
                key = keySelector.apply(t);

                if (hasValue) {
                    boolean equal = keyComparer.test(lastKey, key);
                    lastKey = key;
                    if (equal) {
                        // Only a repeated key yields false here, and onNext turns that into
                        // request(1).
                        return false;
                    }
                } else {
                    hasValue = true;
                    lastKey = key;
                }
            } catch (Throwable ex) {
                fail(ex);
                return true;
            }

            downstream.onNext(t);
            return true;
        }

        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                upstream.request(1);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            for (;;) {
                T v = queue.poll();
                if (v == null) {
                    return null;
                }

                K key = keySelector.apply(v);

                if (!hasValue) {
                    hasValue = true;
                    lastKey = key;
                    return v;
                }

                if (!keyComparer.test(lastKey, key)) {
                    lastKey = key;
                    return v;
                }

                lastKey = key;

                // a synchronous source needs no extra request
                if (sourceMode != 1) {
                    upstream.request(1);
                }
            }
        }
    }
}
