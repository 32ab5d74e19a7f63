/*
 * Runs when the service is started, reading a saved timestamp from shared preferences under
 * THtime/VVpraisetime. The first start saves the current time. Later starts compare that time with
 * now and, once 120 or more hours have passed, wait three minutes and open PraiseDialogActivity
 * with the current start time as endTime. Binding is refused, so it works only through
 * startService.
 */
package com.sylaza.oilbuy.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.sylaza.oilbuy.mvp.ui.activity.PraiseDialogActivity;

import unnamed.SharedPrefsHelper;

/**
 * 距上次记录满 120 小时后，延时 3 分钟弹出好评对话框
 */
public class PraiseService extends Service {
    public PraiseService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long nowtime = System.currentTimeMillis();
        checkPraiseTime(nowtime);
        return super.onStartCommand(intent, flags, startId);
    }

    // 两个时间相差的小时数
    private long diffDay(long time1, long time2) {
        // Integer division truncates: 119 hours 59 minutes returns 119, so the threshold is
        // crossed only on whole hours.
        return ((time2 - time1) / (1000 * 60 * 60));
    }

    private void checkPraiseTime(final long th) {
        long praiseTime = (long) SharedPrefsHelper.get(this, "THtime", "VVpraisetime", new Long(0));
        if (praiseTime == 0) {
            SharedPrefsHelper.put(this, "THtime", "VVpraisetime", th);
        } else {
            if (diffDay(praiseTime, th) >= 24 * 5) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(PraiseService.this, PraiseDialogActivity.class);
                        // NEW_TASK is required because a Service context has no task to launch an
                        // activity into.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("endTime", th);
                        startActivity(intent);
                    }
                }, 3 * 60 * 1000);
            }
        }
    }

}
