/*
 * Base RxJava subscriber for BaseResultBean items that checks the network before the request and
 * routes each item by isSuccess(). Successes go to doSuccess, and most failures go to doFailure
 * plus a toast of the item's message. Stream errors go to doError, and both errors and completion
 * end in doFinally.
 */
package com.sylaza.oilbuy.base;

import android.content.Context;
import android.text.TextUtils;

import com.sylaza.oilbuy.bean.BaseResultBean;

import unnamed.DisposableSubscriber;
import unnamed.LogUtils;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;

public abstract class RrsDisposeSubscriber<T extends BaseResultBean> extends DisposableSubscriber<T> {

    public Context mContext;

    public RrsDisposeSubscriber(Context context ){
        mContext = context;
    }

    /**
     * UI 业务处理 在super.onStart()之后调用
     */
    @Override
    public void onStart() {
        super.onStart();
        //在请求之前一般需要加载框等等,若无网则调用doNoNet，并调用doFinally，dispose,取消订阅

        if (!NetworkUtils.isNetworkConnected(mContext)){
            // Without a connection, doNoNet and doFinally run and the subscription is disposed
            // before any request goes out.
            doNoNet();
            doFinally();
            dispose();
        }
    }

    @Override
    public void onNext(T t) {
        if (t.isSuccess()){
            doSuccess(t);
        }else{
            //302 特殊类型服务器异常
            if(t.getError() == 302||t.getError() == 301){
                // 不做处理
            }else{
                // Reached only for error codes other than 301 and 302. Items with those two codes
                // get no callback and no toast; only doFinally, through onComplete, runs for them.
                doFailure(t);
                ToastUtils.show(t.getMsg());
            }

        }
    }

    @Override
    public void onError(Throwable t) {
        // Only a non-empty message is logged; doError is called either way.
        if (t!=null&&!TextUtils.isEmpty(t.getMessage())) {
            LogUtils.e("onError", "onError: " + t.getMessage());
        }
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
     * 请求出错的处理
     */
    public abstract void doError(Throwable t);


}
