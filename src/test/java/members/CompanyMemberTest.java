/*
 * Drives the company member screens and checks both what they show and the rows the server stores.
 * The list test reads the intents its row buttons fire. The form tests open AddComMemberActivity
 * with a page extra: none to create, 1 to edit, 2 for the read-only detail and 3 to change a
 * company. They submit through the confirm dialog, and the qualification test uploads a picture,
 * picks an expiry and submits. Seeded companies come from company() in the shared base, whose
 * logIn empties the member tables before each test.
 */
package members;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.mine.ui.activity.AddComMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.CompanyMemberActivity;
import com.sylaza.oilbuy.mine.ui.activity.UploadQualiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company members: the list, the form in its modes, and the company's qualifications. */
public class CompanyMemberTest extends MemberTestBase {
    @Test
    public void listShowsTheCompaniesWithTheirProvinceAndOpensEditAndUpload() {
        // The province is stored as a code and the row shows its resolved name, so the wait checks
        // that text as well as the row count.
        String id = company("Name", "济南油品有限公司", "Province", "370000", "State", "1").get("Id").getAsString();
        CompanyMemberActivity a = start(CompanyMemberActivity.class, new Intent());
        waitFor(() -> rows(a, R.id.recyclerview) == 1 && text(row(a, R.id.recyclerview, 0), R.id.tv_province).equals("山东省"));
        assertEquals("济南油品有限公司", text(row(a, R.id.recyclerview, 0), R.id.tv_name));
        row(a, R.id.recyclerview, 0).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        // The edit button opens the form in page 1, the mode the edit test below drives, with the
        // row's Id passed as rowId.
        assertEquals(1, edit.getIntExtra("page", 0));
        assertEquals(id, edit.getStringExtra("rowId"));
        row(a, R.id.recyclerview, 0).findViewById(R.id.tv_upload).performClick();
        // The upload button passes the company name on; the qualification test shows it in that
        // screen's header.
        assertEquals("济南油品有限公司", shadowOf(a).getNextStartedActivity().getStringExtra("company"));
    }

    @Test
    public void createCompanyWithCascadingPickersAndPicturesIsStored() throws Exception {
        AddComMemberActivity a = start(AddComMemberActivity.class, new Intent());
        // An empty form stops at the first check, the company name, and tapping the city before
        // any province is refused with its own toast.
        click(a, R.id.btn_editor);
        waitForToast("请填写企业名称");
        click(a, R.id.tv_city);
        waitForToast("请先选择所属省");
        // The space in the typed name is dropped before saving: the stored row is found below
        // under the name without it.
        type(a, R.id.et_company_name, "青岛 港油有限公司");
        choose(a, R.id.tv_province, 1);   // 山东省
        choose(a, R.id.tv_city, 1);       // 青岛市
        choose(a, R.id.tv_area, 1);       // 黄岛区
        choose(a, R.id.tv_man, 1);        // 李娜
        choose(a, R.id.tv_bank_province, 1);
        choose(a, R.id.tv_bank_city, 0);  // 济南市
        choose(a, R.id.tv_rank_name, 3);  // 中国建设银行
        // The branch list depends on the bank province, city and bank picked before it, so
        // position 0 here gives the branch text asserted next.
        choose(a, R.id.tv_rank_branch, 0);
        assertEquals("中国建设银行济南分行营业部", text(a.getWindow().getDecorView(), R.id.tv_rank_branch));
        type(a, R.id.et_ship_adress, "青岛市黄岛区前湾港路1号");
        type(a, R.id.et_name, "王海");
        type(a, R.id.et_phone, "0532-86980000");
        type(a, R.id.et_rank_name, "6227000000000001");
        // A 16-character credit code fails the format check; the 18-character one at 59 passes it,
        // and the next missing item, the licence picture, is reported instead.
        type(a, R.id.et_license, "91370200MA3C0000");
        click(a, R.id.btn_editor);
        waitForToast("请填写正确的统一社会信用代码");
        type(a, R.id.et_license, "91370200MA3C00000X");
        click(a, R.id.btn_editor);
        waitForToast("请上传营业执照");
        // Each photo call waits until the server holds one more file, so all three uploads have
        // landed before submitting.
        photo(a, R.id.iv_license);
        photo(a, R.id.iv_open_licence);
        photo(a, R.id.iv_card);
        click(a, R.id.iv_three);          // not three-in-one: the tax number shows
        type(a, R.id.et_certificate_no, "370211000000001");
        confirm(a, R.id.btn_editor, "提交成功");
        // 101 is the result code the form sets after a successful create.
        assertEquals(101, shadowOf(a).getResultCode());
        JsonObject c = server.db.table("MemberCompany").find("Name", "青岛港油有限公司");
        // The stored values are codes taken from the entries picked above, not the text the
        // pickers display.
        assertEquals("370200", c.get("City").getAsString());
        assertEquals("370211", c.get("Area").getAsString());
        assertEquals("105", c.get("Bank").getAsString());
        assertEquals("105370100001", c.get("AccountBank").getAsString());
        assertEquals("S002", c.get("DefaultSalesman").getAsString());
        assertEquals("370211000000001", c.get("DutyParagraph").getAsString());
        assertEquals("1", c.get("State").getAsString());
        // The ID picture entry names a file that the upload really stored, and the create also
        // sets the user's AuthType to 1.
        assertTrue(server.db.files.containsKey(c.getAsJsonArray("ContactsIDPic").get(0).getAsJsonObject().get("Url").getAsString()));
        assertEquals(1, server.db.user.get("AuthType").getAsInt());
    }

    @Test
    public void editShowsTheSavedBankAndSavesWithoutRepicking() {
        // The bank fields are already saved, so the edit form must show the saved branch without
        // the user picking again.
        String id = company("Name", "济南油品有限公司", "Province", "370000", "City", "370100", "DefaultSalesman", "S001",
                "BusinessLicense", "91370100MA3C00000X", "Adress", "历下区1号", "JuridicalPerson", "赵强", "Phone", "0531-1",
                "BankProvince", "370000", "BankCity", "370100", "Bank", "102", "AccountBank", "102370100001", "State", "0",
                "BusinessLicenseTime", "2099-12-31").get("Id").getAsString();
        AddComMemberActivity a = start(AddComMemberActivity.class, new Intent().putExtra("page", 1).putExtra("rowId", id));
        // The branch text only appears once the form has loaded and resolved the saved
        // AccountBank, so it marks the load as done.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_rank_branch).equals("中国工商银行济南分行营业部"));
        assertEquals("编辑企业", text(a.getWindow().getDecorView(), R.id.tv_title));
        type(a, R.id.et_phone, "0531-2");
        // Edit mode submits with btn_editor2; the row keeps its AccountBank and records SaveType
        // 0.
        confirm(a, R.id.btn_editor2, "提交成功");
        JsonObject c = server.db.table("MemberCompany").find("Id", id);
        assertEquals("0531-2", c.get("Phone").getAsString());
        assertEquals("102370100001", c.get("AccountBank").getAsString());
        assertEquals("0", c.get("SaveType").getAsString());
    }

    @Test
    public void qualificationsGetAPictureAnExpiryAndAreSubmitted() throws Exception {
        String id = company("Name", "济南油品有限公司").get("Id").getAsString();
        UploadQualiActivity a = start(UploadQualiActivity.class, new Intent().putExtra("id", id).putExtra("company", "济南油品有限公司"));
        waitFor(() -> rows(a, R.id.rv_content) == 2);
        assertEquals("公司名称：济南油品有限公司", text(a.getWindow().getDecorView(), R.id.tv_custom));
        // A file of exactly 10 × 1024 × 1024 = 10485760 bytes is refused with the size toast
        // before any upload.
        pickPhoto(a, row(a, R.id.rv_content, 0).findViewById(R.id.iv_select), 10L * 1024 * 1024);
        waitForToast("上传图片大小不能超过10M");
        // Counting files here lets the wait tell the accepted 2048-byte upload apart from files
        // stored earlier.
        int before = server.db.files.size();
        pickPhoto(a, row(a, R.id.rv_content, 0).findViewById(R.id.iv_select), 2048);
        waitFor(() -> server.db.files.size() > before && a.qualiAdapter.getData().get(0).getPicture() != null);
        // The expiry comes from the date dialog at position 0, its initial entry; the assertion
        // below only checks the yyyy-MM-dd shape.
        row(a, R.id.rv_content, 0).findViewById(R.id.tv_end_time).performClick();
        settle(50);
        chooseInDialog(0);
        row(a, R.id.rv_content, 0).findViewById(R.id.tv_upload).performClick();
        waitForToast("提交成功");
        JsonObject q = server.db.table("Qualification").find("CustomId", id);
        assertEquals("Q101", q.get("QualificationId").getAsString());
        assertTrue(q.get("ExpirationTime").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
        // After submission the row's state switches to under review.
        waitFor(() -> "审批中".equals(text(row(a, R.id.rv_content, 0), R.id.tv_state)));
    }

    @Test
    public void detailOpensThePictureAndChangeIsReviewedAgain() {
        // A company in State 2 with SaveType 1 is opened here both read-only (page 2) and for a
        // change (page 3).
        String id = company("Name", "济南油品有限公司", "Province", "370000", "City", "370100", "DefaultSalesman", "S001",
                "BusinessLicense", "91370100MA3C00000X", "Adress", "历下区1号", "JuridicalPerson", "赵强", "Phone", "0531-1",
                "State", "2", "SaveType", "1").get("Id").getAsString();
        AddComMemberActivity d = start(AddComMemberActivity.class, new Intent().putExtra("page", 2).putExtra("rowId", id));
        waitFor(() -> "历下区1号".equals(text(d.getWindow().getDecorView(), R.id.et_ship_adress)));
        // In detail mode the name field is disabled, and tapping the licence opens a viewer whose
        // URL ends with the stored relative path Enterprise/1.png.
        assertTrue(!d.findViewById(R.id.et_company_name).isEnabled());
        click(d, R.id.iv_license);
        assertTrue(shadowOf(d).getNextStartedActivity().getStringArrayListExtra("images").get(0).endsWith("CloudSaveFile/Enterprise/1.png"));
        AddComMemberActivity c = start(AddComMemberActivity.class, new Intent().putExtra("page", 3).putExtra("rowId", id));
        // The salesman field shows the saved DefaultSalesman's name and phone once they have
        // loaded.
        waitFor(() -> "王磊 13905310001".equals(text(c.getWindow().getDecorView(), R.id.tv_man)));
        type(c, R.id.et_ship_adress, "历下区2号");
        confirm(c, R.id.btn_editor, "提交成功");
        JsonObject saved = server.db.table("MemberCompany").find("Id", id);
        assertEquals("历下区2号", saved.get("Adress").getAsString());
        // Submitting a change sends the company back from State 2 to State 1.
        assertEquals("1", saved.get("State").getAsString());
    }

    @Test
    public void aNameAlreadyTakenIsCleared() {
        company("Name", "济南油品有限公司");
        AddComMemberActivity a = start(AddComMemberActivity.class, new Intent());
        type(a, R.id.et_company_name, "济南油品有限公司");
        // The duplicate-name check runs when the field loses focus, so the listener is called
        // directly with hasFocus false.
        a.findViewById(R.id.et_company_name).getOnFocusChangeListener().onFocusChange(a.findViewById(R.id.et_company_name), false);
        waitForToast("企业名称已存在！");
        // A name that is already taken is cleared from the field.
        assertEquals("", text(a.getWindow().getDecorView(), R.id.et_company_name));
    }
}
