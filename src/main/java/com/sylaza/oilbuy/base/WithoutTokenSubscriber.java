/*
 * Base RxJava subscriber for BaseResultBean items where subclasses must implement only doNoNet and
 * doSuccess; doFailure is optional. It checks the network through the application instance and
 * sends successes to doSuccess. For failures other than codes 301 and 302, it calls doFailure and
 * toasts the message when there is one. Completion and stream errors are ignored.
 */
package com.sylaza.oilbuy.base;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.base.BaseApplication;
import com.sylaza.oilbuy.bean.BaseResultBean;

import unnamed.DisposableSubscriber;
import unnamed.LogUtils;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;

public abstract class WithoutTokenSubscriber<T extends BaseResultBean> extends DisposableSubscriber<T> {


    public Context mContext;

    public WithoutTokenSubscriber(Context context){
        mContext = context;
    }

    /**
     * UI 业务处理 在super.onStart()之后调用
     */
    @Override
    public void onStart() {
        super.onStart();
        //在请求之前一般需要加载框等等,若无网则调用doNoNet，并dispose,取消订阅
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getInstance())){
            doNoNet();
            // There is no doFinally hook here, so after doNoNet the subscription is simply
            // disposed.
            dispose();
        }


    }

    @Override
    public void onComplete() {
    }

    /**
     * Stream errors are dropped with no log or callback; a subclass that needs them must override
     * onError.
     */
    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onNext(T t) {
        if (t.isSuccess()){
            doSuccess(t);
        }else{
            //302 特殊类型服务器异常
            if(t.getError() == 302||t.getError() == 301){
                // Codes 301 and 302 are only logged, with no callback and no toast.
                LogUtils.i("123","onnext: "+t.toString());

            }else{
                doFailure(t);
                // Skips the toast when the message is null or empty.
                if (!TextUtils.isEmpty(t.getMsg())) {
                    ToastUtils.show(t.getMsg());
                }
            }

        }
    }

    /**
     * 没有网络的操作
     */
    public abstract void doNoNet();

    /**
     * 返回失败的处理
     */
    public void doFailure(T t){

    }

    /**
     * 返回成功的处理
     */
    public abstract void doSuccess(T t);


}
