/*
 * Base RxJava subscriber for BaseResultBean items, with no network check and no final hook.
 * Successes go to doSuccess, error code 302 goes to doLoginOut, and other failures go to doFailure
 * with a toast of the message. Stream errors go to doError.
 */
package com.sylaza.oilbuy.base;

import com.jess.arms.base.BaseApplication;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultBean;

import unnamed.DisposableSubscriber;
import unnamed.ToastUtils;

public abstract class RrsSubscriber<T extends BaseResultBean> extends DisposableSubscriber<T> {

    /**
     * Completion needs no handling because this class has no doFinally hook.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        if (t.isSuccess()){
            doSuccess(t);
        }else{
            //302 特殊类型服务器异常
            if(t.getError() == 302){
                doLoginOut();
            }else{
                doFailure(t);
                ToastUtils.show(t.getMsg());
            }

        }
    }

    @Override
    public void onError(Throwable t) {
        doError(t);
        // After doError, the toast shows the app_name string resource rather than the error's
        // message.
        ToastUtils.show(BaseApplication.getInstance().getString(R.string.app_name));
    }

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

    /**
     * 登录过期的处理
     */
    public abstract void doLoginOut();
}
