/*
 * Base RxJava subscriber for requests whose items are BaseResultData. It checks the network when
 * the subscription starts and passes each item to doSuccess. Timeouts and HTTP errors become
 * toasts or a jump to the login screen. doFinally runs after completion and after any error, so
 * subclasses can close loading UI there.
 */
package com.sylaza.oilbuy.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sylaza.oilbuy.bean.BaseResultData;
import com.sylaza.oilbuy.mvp.ui.activity.LoginActivity;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import unnamed.DisposableSubscriber;
import unnamed.LogUtils;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;

public abstract class RrsBaseDisposeSubscriber<T extends BaseResultData> extends DisposableSubscriber<T> {

    public Context mContext;
    /**
     * When true, an HTTP 401 opens LoginActivity; when false, a 401 only shows the generic
     * administrator toast.
     */
    public boolean isLogoOnce = true;

    public RrsBaseDisposeSubscriber(Context context) {
        mContext = context;
    }

    public RrsBaseDisposeSubscriber(Context context, boolean isLogoOnce) {
        mContext = context;
        this.isLogoOnce = isLogoOnce;
    }

    /**
     * UI 业务处理 在super.onStart()之后调用
     */
    @Override
    public void onStart() {
        super.onStart();
        //在请求之前一般需要加载框等等,若无网则调用doNoNet，并调用doFinally，dispose,取消订阅
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            doNoNet();
            doFinally();
            dispose();
        }

    }

    @Override
    public void onNext(T t) {
        LogUtils.d("Jdoe", "t=" + t);
        // Every item goes to doSuccess; this class does not look at the item's state, so
        // subclasses must.
        doSuccess(t);
    }




    @Override
    public void onError(Throwable t) {
        //判断网络错误的类型
        if (t instanceof SocketTimeoutException) {
            ToastUtils.show("网络请求超时,请稍后重试");
        } else if (t instanceof HttpException) {
            HttpException httpexception = (HttpException) t;
            // Reads the HTTP status code from the Retrofit response for the 401 check below.
            int errorCode = httpexception.response().code();
            LogUtils.e("onError", "得到的responseCode: " + errorCode);
            if (401==errorCode&&isLogoOnce){
                Intent intent = new Intent(ToastUtils.getContext(), LoginActivity.class);
                intent.putExtra("isClose",false);
                ToastUtils.startActivity(intent);
            }else{
                ToastUtils.show("请联系系统管理员！");
            }
        }
        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
            LogUtils.e("onError","onError: " + t.getMessage());
        }
        // doError and doFinally run for every error type, including the timeout and HTTP cases
        // toasted above.
        doError(t);
        doFinally();

    }


    @Override
    public void onComplete() {
        doFinally();
    }

    /**
     * 完成最后的处理
     * 处理加载框消失
     * 以及进行一些后续的处理
     */
    public abstract void doFinally();

    /**
     * 没有网络的操作
     */
    public abstract void doNoNet();

    /**
     * 返回失败的处理
     */
    public abstract void doFailure(T t);

    /**
     * 返回成功的处理
     */
    public abstract void doSuccess(T t);



    /**
     * 错误处理
     */
    public abstract void doError(Throwable t);
}
