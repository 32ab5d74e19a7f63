/*
 * Member screens against the server data through MemberTestBase helpers. Covered are the member
 * type choice, where the channel option shows only for IsQuDao "True", and the add form's checks,
 * in order, plus the stored channel member. Also covered are the list view and edit path keeping
 * the stored bank, the user's own qualification upload, and clearing an ID number that another
 * owner already uses. Results are read from the server's ChannelMember and Qualification tables.
 */
package members;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.AddComMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.AddTescoMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.MyMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.TescoMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.TescoUploadQualiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member type choice, the channel member (view, add, edit) and the user's own qualifications. */
public class ChannelMemberTest extends MemberTestBase {
    @Test
    public void memberTypeOffersTheChannelMemberOnlyForAChannel() {
        MyMemberActivity a = start(MyMemberActivity.class, new Intent().putExtra("IsQuDao", "True"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_tesco).getVisibility());
        click(a, R.id.ll_company);
        assertEquals(AddComMemberActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        MyMemberActivity b = start(MyMemberActivity.class, new Intent().putExtra("IsQuDao", "False"));
        assertEquals(View.GONE, b.findViewById(R.id.ll_tesco).getVisibility());
    }

    @Test
    public void addChannelMemberIsStoredWithAccountAndHolder() throws Exception {
        AddTescoMemberActivity a = start(AddTescoMemberActivity.class, new Intent());
        // Submitting an empty form stops at the first check, the name.
        click(a, R.id.btn_editor);
        waitForToast("请填写姓名");
        type(a, R.id.et_name, "刘洋");
        // 17 characters are rejected as an ID number; the 18-character form ending in X passes.
        type(a, R.id.et_card, "37010219900101123");
        click(a, R.id.btn_editor);
        waitForToast("请输入正确的身份证号");
        type(a, R.id.et_card, "37010219900101123X");
        // The city picker refuses until a province is chosen.
        click(a, R.id.tv_my_city);
        waitForToast("请先选择所属省");
        // Choices are made by list index; the area at index 1 is what ends up stored as Area, and
        // branch 0 as AccountBank.
        choose(a, R.id.tv_my_province, 1);
        choose(a, R.id.tv_my_city, 0);
        choose(a, R.id.tv_my_area, 1);
        choose(a, R.id.tv_man, 0);
        choose(a, R.id.tv_province, 1);
        choose(a, R.id.tv_city, 0);
        choose(a, R.id.tv_rank_name, 0);
        choose(a, R.id.tv_rank_branch, 0);
        type(a, R.id.et_rank_name, "6222000000000002");
        click(a, R.id.btn_editor);
        waitForToast("请上传身份证正面");
        // Both pictures are needed before the submit goes through.
        photo(a, R.id.iv_license);
        photo(a, R.id.iv_open_account);
        confirm(a, R.id.btn_editor, "提交成功，请等待审批");
        // 101 is the result code the form returns after a successful submit.
        assertEquals(101, shadowOf(a).getResultCode());
        // The record is found by Owner equal to the current user; the typed name is also stored as
        // the account holder.
        JsonObject m = server.db.table("ChannelMember").find("Owner", user());
        assertEquals("6222000000000002", m.get("Account").getAsString());
        assertEquals("刘洋", m.get("AccountHolderName").getAsString());
        assertEquals("370112", m.get("Area").getAsString());
        assertEquals("102370100001", m.get("AccountBank").getAsString());
        assertEquals(1, m.getAsJsonArray("ReversePicLst").size());
    }

    @Test
    public void channelMemberViewShowsTheDataAndEditKeepsTheBank() {
        JsonObject m = new JsonObject();
        m.addProperty("Owner", user());
        for (String[] f : new String[][]{{"ContactsName", "刘洋"}, {"ContactCardNumber", "37010219900101123X"}, {"Province", "370000"},
                {"City", "370100"}, {"Area", "370102"}, {"DefaultSalesman", "S001"}, {"Account", "6222"}, {"Bank", "104"},
                {"BankProvince", "370000"}, {"BankCity", "370200"}, {"AccountBank", "104370200001"}, {"State", "1"}}) {
            m.addProperty(f[0], f[1]);
        }
        server.db.files.put("CustomRealNameAuth/1.png", new byte[]{1});
        m.add("ObversePicLst", JsonParser.parseString("[{\"Url\":\"CustomRealNameAuth/1.png\"}]"));
        m.add("ReversePicLst", JsonParser.parseString("[{\"Url\":\"CustomRealNameAuth/1.png\"}]"));
        server.db.table("ChannelMember").insert(m);
        TescoMemberActivity a = start(TescoMemberActivity.class, new Intent());
        // The list is ready when its one row shows its province code resolved to a name.
        waitFor(() -> rows(a, R.id.recyclerview) == 1 && text(row(a, R.id.recyclerview, 0), R.id.tv_province).equals("山东省"));
        assertEquals("刘洋", text(row(a, R.id.recyclerview, 0), R.id.tv_name));
        row(a, R.id.recyclerview, 0).findViewById(R.id.tv_edit).performClick();
        // The row's edit button starts the form with an intent, which is then launched for real so
        // the form fills from it.
        Intent edit = shadowOf(a).getNextStartedActivity();
        AddTescoMemberActivity e = start(AddTescoMemberActivity.class, edit);
        // The edit form is ready once the bank branch and area codes have been turned back into
        // names.
        waitFor(() -> text(e.getWindow().getDecorView(), R.id.tv_rank_branch).equals("中国银行青岛分行营业部")
                && text(e.getWindow().getDecorView(), R.id.tv_my_area).equals("历下区"));
        confirm(e, R.id.btn_editor, "提交成功，请等待审批");
        // Resubmitting without changes must keep the stored AccountBank code.
        assertEquals("104370200001", server.db.table("ChannelMember").find("Owner", user()).get("AccountBank").getAsString());
    }

    @Test
    public void ownQualificationIsSubmittedWithPictureAndExpiry() throws Exception {
        TescoUploadQualiActivity a = start(TescoUploadQualiActivity.class, new Intent());
        waitFor(() -> rows(a, R.id.rv_content) == 1);
        assertEquals(View.GONE, a.findViewById(R.id.tv_custom).getVisibility());
        // Counting stored files before the pick shows the photo was uploaded once the count grows.
        int before = server.db.files.size();
        pickPhoto(a, row(a, R.id.rv_content, 0).findViewById(R.id.iv_select), 2048);
        waitFor(() -> server.db.files.size() > before && a.adapter.getData().get(0).getPicture() != null);
        // The expiry date comes from the first choice in the dialog that the end-time field opens.
        row(a, R.id.rv_content, 0).findViewById(R.id.tv_end_time).performClick();
        settle(50);
        chooseInDialog(0);
        row(a, R.id.rv_content, 0).findViewById(R.id.tv_upload).performClick();
        waitForToast("提交成功");
        JsonObject q = server.db.table("Qualification").find("CustomId", user());
        assertEquals("0", q.get("CustomType").getAsString());
        // The stored qualification's picture URL must name a file the server actually holds.
        assertTrue(server.db.files.containsKey(q.getAsJsonObject("Picture").get("Url").getAsString()));
    }

    @Test
    public void anIdNumberOfAnotherMemberIsCleared() {
        JsonObject other = new JsonObject();
        other.addProperty("Owner", "someone-else");
        other.addProperty("ContactCardNumber", "37010219900101123X");
        server.db.table("ChannelMember").insert(other);
        AddTescoMemberActivity a = start(AddTescoMemberActivity.class, new Intent());
        type(a, R.id.et_card, "37010219900101123X");
        // Calling the listener with hasFocus false stands for leaving the field, which runs the
        // duplicate check.
        a.findViewById(R.id.et_card).getOnFocusChangeListener().onFocusChange(a.findViewById(R.id.et_card), false);
        waitForToast("此身份证信息已被使用，请换一个把~！");
        // The number already in use is emptied from the field.
        assertEquals("", text(a.getWindow().getDecorView(), R.id.et_card));
    }
}
