/*
 * Tests the registration menu, the five list screens, deletion, the read-only view and linked
 * phones against the fake server. seed stores rows for the logged-in customer and seedFor(OTHER,
 * ...) for another one. The counts show that only the logged-in customer's rows are listed, opened
 * or given phones. The driver list pages 15 rows at a time, filters on a search term and keeps
 * that term when refreshed. Deleting and adding a phone both go through dialogs, clicked with
 * clickInDialog once a row's button or the title button has opened them.
 */
package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylaza.oilbuy.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Menu, the five lists (paging, search, refresh, empty), delete, read-only view and linked phones. */
public class RiskRegListsTest extends RiskRegTestBase {
    /**
     * commit writes the rights synchronously, so the menu built next already reads them from
     * "THother".
     */
    private void power(String json) {
        app().getSharedPreferences("THother", 0).edit().putString("THM_power", json).commit();
    }

    @Test
    public void menuShowsAllFiveWithoutRightsAndEachOpensItsList() {
        // Empty rights still leave all five entries on the menu.
        power("");
        RiskRegListActivity menu = start(RiskRegListActivity.class, new Intent());
        assertEquals(5, rows(menu));
        Class<?>[] lists = {TranUnitListActivity.class, TractorListActivity.class, TrailerListActivity.class,
                DriverListActivity.class, SuperCargoListActivity.class};
        // Menu rows map in order to unit, tractor, trailer, driver and escort lists.
        for (int i = 0; i < 5; i++) {
            row(menu, i).performClick();
            assertEquals(lists[i].getName(), nextStarted(menu).getComponent().getClassName());
        }
    }

    @Test
    public void driverListPagesSearchesRefreshesAndShowsEmpty() {
        clear("WHPDriver");
        // Seeds 20 drivers named 司机0 to 司机19.
        for (int i = 0; i < 20; i++) seed("WHPDriver", "F_IDNo", "3701" + i, "F_Name", "司机" + i, "F_CYZGNo", "Z" + i);
        DriverListActivity list = start(DriverListActivity.class, new Intent());
        // The first page holds 15 of the 20 rows; loading more adds the last 5.
        waitFor(() -> list.adapter.getData().size() == 15);
        list.refreshLayout.autoLoadMore();
        waitFor(() -> list.adapter.getData().size() == 20);
        ((EditText) list.findViewById(R.id.et_search)).setText("司机1");
        list.findViewById(R.id.iv_search).performClick();
        // The search matches part of a name, so "司机1" finds 司机1 and 司机10 to 司机19, 11 rows in all.
        waitFor(() -> list.adapter.getData().size() == 11);
        assertEquals("姓名：司机1", ((TextView) row(list, 0).findViewById(R.id.tv_qualiaty)).getText().toString());
        seed("WHPDriver", "F_IDNo", "3702", "F_Name", "司机100");
        list.refreshLayout.autoRefresh();
        // 司机100 also contains "司机1", and the refresh keeps the search, so the count rises to 12.
        waitFor(() -> list.adapter.getData().size() == 12);
        ((EditText) list.findViewById(R.id.et_search)).setText("无此人");
        list.findViewById(R.id.iv_search).performClick();
        waitFor(() -> list.adapter.getData().isEmpty());
        // With no data, the adapter's position 0 is its empty view.
        assertEquals(com.chad.library.adapter.base.BaseQuickAdapter.EMPTY_VIEW, list.adapter.getItemViewType(0));
    }

    @Test
    public void theOtherListsShowTheirRows() {
        clear("WHPTransCompany");
        clear("WHPTruck");
        String unit = seed("WHPTransCompany", "F_Name", "顺安运输", "F_RoadLicenseNo", "R-1");
        seedFor(OTHER, "WHPTransCompany", "F_Name", "他人运输");
        // A tractor of the other customer linked to this customer's unit must still not be listed.
        seedFor(OTHER, "WHPTruck", "F_No", "鲁A99999", "F_TransCompanyNo", unit);
        seed("WHPTruck", "F_No", "鲁A12345", "F_TransCompanyNo", unit);
        seed("WHPTruckCan", "F_CanNo", "鲁A678挂");
        seed("WHPSuperCargo", "F_IDNo", "3709", "F_Name", "押运员甲");
        TranUnitListActivity units = start(TranUnitListActivity.class, new Intent());
        waitFor(() -> rows(units) > 0);
        assertEquals(1, rows(units)); // another customer's aren't listed
        assertEquals("公司名称：顺安运输", ((TextView) row(units, 0).findViewById(R.id.tv_com_name)).getText().toString());
        TractorListActivity tractors = start(TractorListActivity.class, new Intent());
        waitFor(() -> rows(tractors) > 0);
        assertEquals(1, rows(tractors));
        // The tractor row shows the unit's name, found through its F_TransCompanyNo.
        assertEquals("运输公司：顺安运输", ((TextView) row(tractors, 0).findViewById(R.id.tv_com_name)).getText().toString());
        TrailerListActivity trailers = start(TrailerListActivity.class, new Intent());
        waitFor(() -> rows(trailers) > 0);
        SuperCargoListActivity escorts = start(SuperCargoListActivity.class, new Intent());
        waitFor(() -> rows(escorts) > 0);
    }

    @Test
    public void deleteAfterConfirmDropsTheRowAndReloads() {
        clear("WHPTruckCan");
        seed("WHPTruckCan", "F_CanNo", "留下的挂车");
        String id = seed("WHPTruckCan", "F_CanNo", "待删挂车");
        TrailerListActivity list = start(TrailerListActivity.class, new Intent());
        waitFor(() -> rows(list) == 2);
        // Cancelling the delete dialog must leave both rows on the server.
        row(list, 1).findViewById(R.id.tv_text2).performClick();
        clickInDialog(R.id.fw_confirm_cancel);
        assertEquals(2, server.db.table("WHPTruckCan").size());
        row(list, 1).findViewById(R.id.tv_text2).performClick();
        clickInDialog(R.id.fw_confirm_ok);
        waitForToast("删除成功");
        assertNull(server.db.table("WHPTruckCan").find("F_Id", id));
        // After a confirmed delete the list reloads to the one remaining row.
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void rowTapShowsTheRecordReadOnly() {
        clear("WHPSuperCargo");
        seed("WHPSuperCargo", "F_IDNo", "37010", "F_Name", "只读押运员", "F_Tel", "13800000000");
        SuperCargoListActivity list = start(SuperCargoListActivity.class, new Intent());
        waitFor(() -> rows(list) == 1);
        row(list, 0).performClick();
        Intent view = nextStarted(list);
        // A row tap opens the form with from 2, the read-only mode.
        assertEquals(2, view.getIntExtra("from", 0));
        AddSuperCargoActivity form = start(AddSuperCargoActivity.class, view);
        EditText name = form.findViewById(R.id.et_name);
        waitFor(() -> "只读押运员".contentEquals(name.getText()));
        assertFalse(name.isEnabled());
        // In read-only mode the field is disabled and the submit button is not visible.
        assertFalse(form.findViewById(R.id.tv_right).getVisibility() == android.view.View.VISIBLE);
        String others = seedFor(OTHER, "WHPSuperCargo", "F_IDNo", "37011", "F_Name", "他人押运员");
        // Opening another customer's row for editing is refused with a toast and leaves the form
        // empty.
        AddSuperCargoActivity refused = start(AddSuperCargoActivity.class, new Intent().putExtra("from", 1).putExtra("rowId", others));
        waitForToast("记录不存在");
        assertEquals("", ((EditText) refused.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void linkedPhonesAreListedAddedAndDeleted() {
        String driver = seed("WHPDriver", "F_IDNo", "3708", "F_Name", "有手机的司机");
        RelationPhoneActivity phones = start(RelationPhoneActivity.class, new Intent().putExtra("rowId", driver));
        // The title's right button opens the dialog for entering a phone number.
        phones.tvRight.performClick();
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.fw_input_text)).setText("13912345678");
        clickInDialog(R.id.fw_input_ok);
        waitForToast("新增成功");
        waitFor(() -> rows(phones) == 1);
        // The phone is stored under the driver's F_Id as F_ObjectId.
        assertEquals("13912345678", server.db.table("WHPLinkTel").find("F_ObjectId", driver).get("F_TelNo").getAsString());
        row(phones, 0).findViewById(R.id.tv_delete).performClick();
        clickInDialog(R.id.fw_confirm_ok);
        waitForToast("删除成功");
        assertTrue(server.db.table("WHPLinkTel").where(r -> r.get("F_ObjectId").getAsString().equals(driver)).isEmpty());
        String others = seedFor(OTHER, "WHPDriver", "F_IDNo", "3709", "F_Name", "他人司机");
        RelationPhoneActivity refused = start(RelationPhoneActivity.class, new Intent().putExtra("rowId", others));
        // Adding a phone to another customer's driver is refused, and no phone row is stored for
        // it.
        refused.tvRight.performClick();
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.fw_input_text)).setText("13912345678");
        clickInDialog(R.id.fw_input_ok);
        waitForToast("记录不存在");
        assertNull(server.db.table("WHPLinkTel").find("F_ObjectId", others));
    }
}
