/*
 * Tests the vehicles list and the add/edit form against the fake server's "cars" table. car stores
 * rows under a user's CustomId and cars reads them back by the same id. The list loads 20 rows and
 * then the rest on load-more, as the 25 seeded rows show. The form ends with result code 101, and
 * the test has to hand that result back to the list for it to reload. vehicleChecks shows the
 * checks run in the order empty plate, plate format, phone, and that a failed check stores
 * nothing.
 */
package com.sylaza.oilbuy.mine.ui.activity.cards;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.AddorEditCarActivity;
import com.sylaza.oilbuy.mine.ui.activity.CarsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10-J11: the vehicles grid (pages, delete) and adding or editing a vehicle. */
public class VehiclesTest extends CardsBase {

    /**
     * Returns the stored row as insert gives it back.
     */
    private static JsonObject car(JsonObject user, String plate) {
        JsonObject c = new JsonObject();
        c.addProperty("CustomId", user.get("CustomId").getAsString());
        c.addProperty("CarNumber", plate);
        c.addProperty("DriverName", "王五");
        c.addProperty("DriverIDCard", "11010519491231002X");
        c.addProperty("DriverPhone", "13900001111");
        return server.db.table("cars").insert(c);
    }

    private static List<JsonObject> cars(JsonObject user) {
        // JsonElement equality matches rows whose CustomId has the same value as the user's.
        return server.db.table("cars").where(c -> c.get("CustomId").equals(user.get("CustomId")));
    }

    @Test
    public void pagedGridAndDelete() {
        JsonObject u = login("cars1", "13811120001");
        // %05d pads the index, so i = 7 gives the plate 鲁A00007 and the rows run from 鲁A00000 to
        // 鲁A00024.
        for (int i = 0; i < 25; i++) car(u, String.format("鲁A%05d", i));
        CarsActivity a = Robolectric.buildActivity(CarsActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 20);
        // Loading more fetches the remaining 5 of the 25 rows.
        a.refreshLayout.autoLoadMore();
        waitFor(() -> a.adapter.getData().size() == 25);
        clickRow(a, 0, R.id.tv_delete);
        confirm();
        // After the delete the list reloads from the first page, so it holds 20 rows again while
        // the server holds 24.
        waitFor(() -> cars(u).size() == 24 && a.adapter.getData().size() == 20);
        // The deleted row was 鲁A00000, so 鲁A00001 now comes first.
        assertEquals("鲁A00001", a.adapter.getData().get(0).getCarNumber());
    }

    @Test
    public void addThenEdit() {
        JsonObject u = login("cars2", "13811120002");
        CarsActivity list = Robolectric.buildActivity(CarsActivity.class).setup().get();
        click(list, R.id.iv_add);
        // Adding is started for a result, so its intent is read from the for-result queue.
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        AddorEditCarActivity a = Robolectric.buildActivity(AddorEditCarActivity.class, open).setup().get();
        type(a, R.id.et_car_name, "鲁B12345");
        type(a, R.id.et_driver_name, "赵六");
        type(a, R.id.et_card, "11010519491231002X");
        type(a, R.id.et_phone, "13900002222");
        click(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        assertEquals(101, shadowOf(a).getResultCode());
        JsonObject saved = cars(u).get(0);
        assertEquals("赵六", saved.get("DriverName").getAsString());
        // Robolectric does not pass the form's result to a separately built list, so the test
        // delivers it by hand.
        shadowOf(list).receiveResult(open, 101, null);
        waitFor(() -> list.adapter.getData().size() == 1);

        clickRow(list, 0, R.id.tv_edit);
        AddorEditCarActivity e = Robolectric.buildActivity(AddorEditCarActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The edit form fills in the stored plate asynchronously.
        waitFor(() -> "鲁B12345".equals(((TextView) e.findViewById(R.id.et_car_name)).getText().toString()));
        type(e, R.id.et_driver_name, "钱七");
        click(e, R.id.tv_sure);
        waitFor(e::isFinishing);
        // Editing changes the existing row; a second row would make the count 2.
        assertEquals(1, cars(u).size());
        assertEquals("钱七", cars(u).get(0).get("DriverName").getAsString());
    }

    @Test
    public void vehicleChecks() {
        JsonObject u = login("cars3", "13811120003");
        AddorEditCarActivity a = Robolectric.buildActivity(AddorEditCarActivity.class).setup().get();
        click(a, R.id.tv_sure);
        assertEquals("请输入车牌号", toast());
        // "AB123" is not accepted as a plate format.
        type(a, R.id.et_car_name, "AB123");
        click(a, R.id.tv_sure);
        assertEquals("输入错误，请输入正确的车牌号", toast());
        type(a, R.id.et_car_name, "鲁B12345");
        type(a, R.id.et_card, "11010519491231002X");
        // A ten-digit phone fails after the plate and ID card pass.
        type(a, R.id.et_phone, "1390000222");
        click(a, R.id.tv_sure);
        assertEquals("请输入正确的手机号", toast());
        assertTrue(cars(u).isEmpty());
    }
}
