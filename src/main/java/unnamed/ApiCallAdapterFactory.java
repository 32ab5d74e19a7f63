/*
 * When this factory is added to Retrofit, Retrofit calls get() for each service method's return
 * type. For ApiCall<T> it builds the type Flowable<T> and asks RxJava2CallAdapterFactory for that
 * type's adapter. It wraps each Flowable the adapter produces in an ApiCall that passes every
 * subscriber through to it. Any other return type gets null, so Retrofit moves on to its other
 * factories.
 */
package unnamed;

import org.reactivestreams.Subscriber;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** Lets the service interface return ApiCall: wraps RxJava2CallAdapterFactory's Flowable adapter. */
public class ApiCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type.
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        // The cast needs ApiCall with a type argument; a raw ApiCall return type is a Class, not a
        // ParameterizedType. Example: ApiCall<BaseResultData> gives inner = BaseResultData.
        final Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Builds the Flowable<inner> type by hand so the RxJava2 factory returns its Flowable
        // adapter; the owner type is null because Flowable is a top-level class.
        ParameterizedType flowableType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{inner};
            }

            @Override
            public Type getRawType() {
                return Flowable.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        // The delegate sets the response type and how the call is executed; for
        // ApiCall<BaseResultData> the body is parsed as BaseResultData.
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Flowable<Object>> delegate =
                (CallAdapter<Object, Flowable<Object>>) rx.get(flowableType, annotations, retrofit);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                final Flowable<Object> flowable = delegate.adapt(call);
                return new ApiCall<Object>() {
                    @Override
                    protected void subscribeActual(Subscriber<? super Object> s) {
                        flowable.subscribe(s);
                    }
                };
            }
        };
    }
}
