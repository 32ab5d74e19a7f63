/*
 * Runs a timer for a rating prompt. Each start command reads a stored first-start time and saves
 * the current time if none exists. Otherwise, once at least 120 hours have passed since that first
 * start, it opens PraiseDialogActivity three minutes later.
 */
package com.sylaza.oilbuy.di.service;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.sylaza.oilbuy.mvp.ui.activity.PraiseDialogActivity;

import unnamed.SharedPrefsHelper;

public class PraiseService extends Service {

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
        //首次开启时把当前时间存成起始时间
        //之后若距起始时间已超过120小时，则延迟三分钟跳转评价页面
        long intExtra = System.currentTimeMillis();
        schedulePraiseDialog(intExtra);
        return super.onStartCommand(intent, flags, startId);
    }

    private long hoursBetween(long fromTime, long toTime) {
        // Integer division truncates, so 119.9 hours counts as 119; INTERVAL_HOUR is 3,600,000 ms.
        return (toTime - fromTime) / AlarmManager.INTERVAL_HOUR;
    }

    private void schedulePraiseDialog(final long now) {
        long praiseTime = (long) SharedPrefsHelper.get(this, "THtime", "VVpraisetime", new Long(0));
        // Zero, the default passed to get, means no start time has been recorded yet.
        if (praiseTime == 0) {
            SharedPrefsHelper.put(this, "THtime", "VVpraisetime", now);
        } else {

            // 3 * 40 is 120 hours; the Handler is bound to the main thread, where onStartCommand
            // runs, and 3 * 60 * 1000 ms is the three-minute delay.
            if (hoursBetween(praiseTime, now) >= 3 * 40) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(PraiseService.this, PraiseDialogActivity.class);
                        // NEW_TASK is required because the activity is started from a Service
                        // context rather than an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("endTime", now);
                        startActivity(i);
                    }
                }, 3 * 60 * 1000l);

            }
        }
    }
}
