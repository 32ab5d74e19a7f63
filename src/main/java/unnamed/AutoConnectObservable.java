/*
 * Each subscribeActual call first subscribes the caller to the ConnectableFlowable, then
 * increments a counter shared by all subscribers. The call that brings the counter exactly to
 * requiredCount calls connect and passes the connection consumer, which receives the connection's
 * Disposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

/**
 * 自动连接的 {@link Flowable}.
 * 当订阅者数量达到 {@link #requiredCount} 时, 连接到源 {@link ConnectableFlowable}
 */

public final class AutoConnectObservable<T> extends Flowable<T> {

    public final int                          requiredCount;

    public final Consumer<? super Disposable> connection;

    public final AtomicInteger                 connectedCount;

    public final ConnectableFlowable<? extends T> source;

    public AutoConnectObservable(ConnectableFlowable<? extends T> source, int requiredCount,
                                 Consumer<? super Disposable> connection) {
        this.source = source;
        this.requiredCount = requiredCount;
        this.connection = connection;
        this.connectedCount = new AtomicInteger();
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(observer);

        // Only an exact match connects. With requiredCount 2, the second subscriber triggers
        // connect and a third does not connect again. With 0 or a negative value, incrementAndGet
        // never matches, so no connection is ever made.
        if (connectedCount.incrementAndGet() == requiredCount) {
            source.connect(connection);
        }
    }
}
