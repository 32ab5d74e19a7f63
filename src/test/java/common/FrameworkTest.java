/*
 * Two Robolectric checks of app wiring: the test Application is the instance that BaseApplication
 * hands out, and ModifyBillActivity, started with a bill extra, comes up with its presenter
 * injected and the bill shown. A third check has the shared Gson read a CeshiBean with nested data
 * and write it back.
 */
package common;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jess.arms.base.BaseApplication;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.CeshiBean;
import com.sylaza.oilbuy.mine.bean.BillsListBean;
import com.sylaza.oilbuy.mine.ui.activity.ModifyBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ModifyBillPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The manifest's Application starts, a WEActivity screen reaches its first frame with its presenter injected, and a bean with a typed payload parses. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    @Test
    public void applicationAndScreenStart() {
        WEApplication app = (WEApplication) RuntimeEnvironment.getApplication();
        // getInstance must return the object Robolectric created, so code that reaches the app
        // statically sees this same one.
        assertSame(app, BaseApplication.getInstance());

        BillsListBean.DataBean.DataBeanx bill = new BillsListBean.DataBean.DataBeanx();
        bill.setId("B1");
        bill.setLadingAmount("30");
        bill.setCarNumber("京A12345");
        Intent intent = new Intent(app, ModifyBillActivity.class).putExtra("dataBean", bill);
        // setup() runs create, start and resume and makes the window visible, so the views checked
        // below are already filled from the dataBean extra.
        ModifyBillActivity activity = Robolectric.buildActivity(ModifyBillActivity.class, intent).setup().get();

        assertTrue(activity.presenter instanceof ModifyBillPresenter);
        // presenter and mPresenter are two fields that must hold one injected object.
        assertSame(activity.presenter, activity.mPresenter);
        assertEquals("修改提货单", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("京A12345", ((EditText) activity.findViewById(R.id.et_barno)).getText().toString());
    }

    @Test
    public void aBeanWithATypedDataPayloadParsesAndWritesBack() {
        com.google.gson.Gson gson = unnamed.GsonUtils.getGson();
        CeshiBean bean = gson.fromJson("{\"state\":true,\"data\":{\"PageCount\":3,\"Data\":[{\"ProductName\":\"92#\"}]}}", CeshiBean.class);
        assertEquals(3, bean.getData().getPageCount());
        assertEquals("92#", bean.getData().getData().get(0).getProductName());
        // The round trip checks that toJson writes the same keys that fromJson reads; otherwise
        // PageCount would not come back as 3.
        assertEquals(3, gson.fromJson(gson.toJson(bean), CeshiBean.class).getData().getPageCount());
    }
}
