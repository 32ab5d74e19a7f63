package common;

import com.jess.arms.base.BaseApplication;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.GlobalModule;
import unnamed.ToastUtils;

/** The Application of the manifest: the app-wide component, the saved-accounts database, toasts. */
public class WEApplication extends BaseApplication {
    private static DbManager dbManager;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        x.Ext.init(this);
        appComponent = DaggerAppComponent.builder().globalModule(new GlobalModule(this)).build();
        appComponent.appManager();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** The xUtils database that holds the saved login accounts (table "accunts"). */
    public static synchronized DbManager getDbManager() throws DbException {
        if (dbManager == null) {
            dbManager = x.getDb(new DbManager.DaoConfig().setDbName("oilbuy.db").setDbVersion(1));
        }
        return dbManager;
    }
}
