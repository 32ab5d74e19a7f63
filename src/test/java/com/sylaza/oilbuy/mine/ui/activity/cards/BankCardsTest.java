/*
 * Robolectric tests of the bank card screens against the fake server, each under its own logged-in
 * customer. The first changes the default card and deletes one. The second adds a card through the
 * staged bank, city, district and branch pickers plus an SMS code, and the list reloads on the
 * result. The third walks the add form's checks in order, ending with a wrong code that stores
 * nothing.
 */
package com.sylaza.oilbuy.mine.ui.activity.cards;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.AddRankActivity;
import com.sylaza.oilbuy.mine.ui.activity.RanksActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8-J9: the bank card list (delete, set default) and adding a card. */
public class BankCardsTest extends CardsBase {

    /**
     * Inserts a card for the user's customer and returns the stored row. The test later reads that
     * row's IsDefault after the screen's change, so it expects the row to be updated in place.
     */
    private static JsonObject card(JsonObject user, String number, boolean isDefault) {
        JsonObject c = new JsonObject();
        c.addProperty("CustomId", user.get("CustomId").getAsString());
        c.addProperty("BankName", "中国银行");
        c.addProperty("BankCardNum", number);
        c.addProperty("AccountHolderName", "张三");
        c.addProperty("IsDefault", isDefault);
        return server.db.table("cards").insert(c);
    }

    private static List<JsonObject> cards(JsonObject user) {
        // Matches rows whose CustomId JSON element equals the user's.
        return server.db.table("cards").where(c -> c.get("CustomId").equals(user.get("CustomId")));
    }

    @Test
    public void listSetDefaultAndDelete() {
        JsonObject u = login("cards1", "13811110001");
        card(u, "6222000011112222", true);
        JsonObject second = card(u, "6222000033334444", false);
        RanksActivity a = Robolectric.buildActivity(RanksActivity.class).setup().get();
        waitFor(() -> a.adapter.getData().size() == 2);
        // Row 1's default button opens a confirm dialog, which confirm() accepts.
        clickRow(a, 1, R.id.tv_default);
        confirm();
        waitFor(() -> second.get("IsDefault").getAsBoolean() && a.adapter.getData().get(1).isIsDefault());
        // Making the second card default clears the flag on the first.
        assertFalse(cards(u).get(0).get("IsDefault").getAsBoolean());
        // Deleting row 0 removes the first card, leaving only the second card's number in the
        // table.
        clickRow(a, 0, R.id.tv_delete);
        confirm();
        waitFor(() -> a.adapter.getData().size() == 1);
        assertEquals("删除成功", toast());
        assertEquals("6222000033334444", cards(u).get(0).get("BankCardNum").getAsString());
    }

    @Test
    public void addCardFromTheList() {
        JsonObject u = login("cards2", "13811110002");
        RanksActivity list = Robolectric.buildActivity(RanksActivity.class).setup().get();
        click(list, R.id.iv_add);
        // The list starts AddRankActivity for a result. That intent opens the add screen here and
        // is fed back with the result later.
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        AddRankActivity a = Robolectric.buildActivity(AddRankActivity.class, open).setup().get();
        // The bank and city lists arrive first. The district and branch lists load only after
        // their parent choice, hence the staged waits.
        waitFor(() -> a.bankList != null && a.cityList != null);
        type(a, R.id.et_name, "李四");
        type(a, R.id.et_phone, "13911112222");
        type(a, R.id.et_card, "11010519491231002X");
        type(a, R.id.et_rank_card, "6222000055556666");
        choose(a, R.id.tv_rank_name, 0);
        choose(a, R.id.tv_city, 0);
        waitFor(() -> a.districtList != null);
        choose(a, R.id.tv_city_adress, 0);
        waitFor(() -> a.branchList != null);
        choose(a, R.id.tv_rank_branch, 0);
        // The code goes to the account's login phone, not the one typed in et_phone; the fake
        // server records it so the test can type it.
        click(a, R.id.tv_code);
        waitFor(() -> server.db.smsCodes.containsKey("13811110002"));
        type(a, R.id.et_code, server.db.smsCodes.get("13811110002"));
        click(a, R.id.tv_sure);
        waitFor(a::isFinishing);
        // Result code 100 is what the list reacts to; the same code is fed back through
        // receiveResult to make the list reload.
        assertEquals(100, shadowOf(a).getResultCode());
        JsonObject saved = cards(u).get(0);
        assertEquals("6222000055556666", saved.get("BankCardNum").getAsString());
        // Position 0 of the bank wheel is 中国工商银行 in the fixture, and the first card saved is made
        // the default.
        assertEquals("中国工商银行", saved.get("BankName").getAsString());
        assertTrue(saved.get("IsDefault").getAsBoolean());
        shadowOf(list).receiveResult(open, 100, null);
        waitFor(() -> list.adapter.getData().size() == 1);
    }

    @Test
    public void addCardChecks() {
        JsonObject u = login("cards3", "13811110003");
        AddRankActivity a = Robolectric.buildActivity(AddRankActivity.class).setup().get();
        // With every field empty, the first check to fail is the holder name.
        click(a, R.id.tv_sure);
        assertEquals("请填写开户人", toast());
        type(a, R.id.et_name, "李四");
        type(a, R.id.et_phone, "13911112222");
        // A ten-digit ID number fails the ID check; a valid 18-character one is typed later.
        type(a, R.id.et_card, "1101051949");
        click(a, R.id.tv_sure);
        assertEquals("请输入正确的身份证号", toast());
        // The city picker refuses to open until a bank is chosen.
        click(a, R.id.tv_city);
        assertEquals("请先选择开户行", toast());
        type(a, R.id.et_card, "11010519491231002X");
        type(a, R.id.et_rank_card, "6222000055556666");
        waitFor(() -> a.bankList != null && a.cityList != null);
        choose(a, R.id.tv_rank_name, 0);
        choose(a, R.id.tv_city, 0);
        waitFor(() -> a.districtList != null);
        choose(a, R.id.tv_city_adress, 0);
        waitFor(() -> a.branchList != null);
        choose(a, R.id.tv_rank_branch, 0);
        // The server rejects the wrong code. The toast arrives asynchronously, hence waitFor, and
        // no card row is stored.
        type(a, R.id.et_code, "000000");
        click(a, R.id.tv_sure);
        waitFor(() -> "短信验证码错误".equals(toast()));
        assertTrue(cards(u).isEmpty());
    }
}
