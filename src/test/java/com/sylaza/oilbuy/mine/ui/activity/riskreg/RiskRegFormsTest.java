/*
 * Fills in and submits each hazardous-goods registration form. RiskRegTestBase starts the screens,
 * confirms the pickers and uploads certificate pictures to the fake server. Each test first taps
 * submit too early to see the first validation message, then fills the fields and submits. submit
 * confirms through the dialog, waits for the success toast, and requires result code 101 and a
 * finishing screen before it looks the stored row up by one field. Uploads are checked through the
 * server's file map, and the last test shows that a 10 MiB picture is refused before any upload.
 */
package com.sylaza.oilbuy.mine.ui.activity.riskreg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylaza.oilbuy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding and editing each kind through its form, with dates, pickers and certificate photos. */
public class RiskRegFormsTest extends RiskRegTestBase {
    /**
     * Date pickers confirmed at position 0 keep today, so stored dates are compared with this
     * string in yyyy-MM-dd form.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** Confirms the form's submit and waits until the server holds a row where the field has the value. */
    private static JsonObject submit(Activity form, String kind, String field, String value, String toast) {
        // Submit only opens a confirmation; nothing is sent until fw_confirm_ok is clicked.
        form.findViewById(R.id.tv_right).performClick();
        clickInDialog(R.id.fw_confirm_ok);
        waitForToast(toast);
        assertEquals(101, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
        // Returns the row of that kind whose field holds the value, for the caller to check its
        // other fields.
        return server.db.table(kind).find(field, value);
    }

    /**
     * It reads the toast at once, so the check it expects must answer before any request is made.
     */
    private static void firstCheck(Activity form, String toast) {
        form.findViewById(R.id.tv_right).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void driverIsAddedThenEdited() throws Exception {
        AddDriverActivity form = start(AddDriverActivity.class, new Intent());
        assertEquals("新增司机", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        firstCheck(form, "请填写身份证号");
        type(form, R.id.et_identity_card, "370101199001011234");
        type(form, R.id.et_name, "王师傅");
        type(form, R.id.et_driver_card, "JS-001");
        // Position 0 keeps the picker's default date, which the next line expects to be today.
        choose(form, R.id.tv_drive_card_time, 0);
        assertEquals(TODAY, ((TextView) form.findViewById(R.id.tv_drive_card_time)).getText().toString());
        type(form, R.id.et_job_card, "CY-001");
        choose(form, R.id.tv_job_card_time, 0);
        type(form, R.id.et_phone, "13700000001");
        // Once the text and date fields pass, the next check asks for the driving-licence picture.
        firstCheck(form, "请上传驾驶证图片");
        photo(form, R.id.iv_driver_card);
        photo(form, R.id.iv_id_card);
        photo(form, R.id.iv_job_card);
        JsonObject row = submit(form, "WHPDriver", "F_Name", "王师傅", "提交成功");
        assertEquals(TODAY, row.get("F_DriveCardTime").getAsString());
        // The stored image URL must be a key of the server's file map, which links the row to the
        // uploaded picture.
        assertTrue(server.db.files.containsKey(row.get("F_DriverImgUrl").getAsString()));

        // from 1 with a rowId opens the same form for editing that row, which it loads from the
        // server.
        AddDriverActivity edit = start(AddDriverActivity.class,
                new Intent().putExtra("from", 1).putExtra("rowId", row.get("F_Id").getAsString()));
        // getText returns an Editable, so contentEquals compares its characters with the name.
        waitFor(() -> "王师傅".contentEquals(((EditText) edit.findViewById(R.id.et_name)).getText()));
        type(edit, R.id.et_phone, "13700000002");
        // Looking the row up by the unchanged name must return the new phone.
        assertEquals("13700000002", submit(edit, "WHPDriver", "F_Name", "王师傅", "提交成功").get("F_Tel").getAsString());
    }

    @Test
    public void tractorIsAddedWithItsCompanyAndTrailer() throws Exception {
        // Both tables are cleared so that the one own row and the one foreign row give exact
        // counts.
        clear("WHPTransCompany");
        clear("WHPTruckCan");
        String unit = seed("WHPTransCompany", "F_Name", "安达运输");
        String can = seed("WHPTruckCan", "F_CanNo", "鲁B001挂");
        seedFor(OTHER, "WHPTransCompany", "F_Name", "他人运输");
        seedFor(OTHER, "WHPTruckCan", "F_CanNo", "鲁B999挂");
        AddTractorActivity form = start(AddTractorActivity.class, new Intent());
        firstCheck(form, "请填写车号");
        // The company and trailer choices load asynchronously, so the test waits before counting
        // them.
        waitFor(() -> form.companyList != null && form.trailerList != null);
        assertEquals(1, form.companyList.getData().size()); // another customer's units and tank trucks aren't offered
        assertEquals(1, form.trailerList.getData().size());
        type(form, R.id.et_car_card, "鲁B00001");
        // With one choice in each list, position 0 selects the seeded trailer and company.
        choose(form, R.id.tv_trailer_card, 0);
        choose(form, R.id.tv_company_name, 0);
        assertEquals("安达运输", ((TextView) form.findViewById(R.id.tv_company_name)).getText().toString());
        type(form, R.id.et_driver_card, "XS-1");
        choose(form, R.id.tv_drive_card_time, 0);
        type(form, R.id.et_road_card, "DL-1");
        choose(form, R.id.tv_road_card_time, 0);
        type(form, R.id.et_all_qua, "40");
        type(form, R.id.et_curbweight, "9");
        // The test pins that wheel position 2 is stored as F_EmissionStandard 5, so reordering the
        // wheel's items breaks it.
        choose(form, R.id.tv_discharge, 2);
        for (int id : new int[]{R.id.iv_road_card, R.id.iv_road_card2, R.id.iv_drive_card, R.id.iv_drive_card2}) photo(form, id);
        JsonObject row = submit(form, "WHPTruck", "F_No", "鲁B00001", "提交成功");
        // The row holds the seeded F_Ids of the company and the trailer, not their display names.
        assertEquals(unit, row.get("F_TransCompanyNo").getAsString());
        assertEquals(can, row.get("F_CanNo").getAsString());
        assertEquals(5, row.get("F_EmissionStandard").getAsInt());
    }

    @Test
    public void trailerForLiquefiedGasAsksForItsLicence() throws Exception {
        AddTrailerActivity form = start(AddTrailerActivity.class, new Intent());
        firstCheck(form, "请填写挂车号");
        waitFor(() -> form.dischargeList != null);
        type(form, R.id.et_trailer_card, "鲁C002挂");
        type(form, R.id.et_allow_weight, "30");
        type(form, R.id.et_curbweight, "8");
        choose(form, R.id.tv_drive_card_time, 0);
        type(form, R.id.et_road_card, "DL-2");
        choose(form, R.id.tv_road_card_time, 0);
        choose(form, R.id.tv_validate_time, 0);
        // Once the trailer's other fields are filled, the tank volume is checked next.
        firstCheck(form, "请填写罐体容积");
        type(form, R.id.et_all_qua, "52");
        // Position 2 reveals the extra block whose licence, survey and pressure fields are filled
        // next; it is stored as F_AllowProduct "3".
        choose(form, R.id.tv_discharge, 2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_discharge_type).getVisibility());
        type(form, R.id.et_lpg_card, "LPG-9");
        type(form, R.id.et_survey, "JY-9");
        type(form, R.id.et_max_press, "1.6");
        choose(form, R.id.tv_replace, 0);
        // This kind asks for seven pictures.
        for (int id : new int[]{R.id.iv_road_card, R.id.iv_road_card2, R.id.iv_drive_card, R.id.iv_drive_card2,
                R.id.iv_survey_card, R.id.iv_survey_card2, R.id.iv_equi}) photo(form, id);
        JsonObject row = submit(form, "WHPTruckCan", "F_CanNo", "鲁C002挂", "提交成功");
        assertEquals("3", row.get("F_AllowProduct").getAsString());
        assertEquals("LPG-9", row.get("F_LPGLicenseCode").getAsString());
        // The volume is stored as the typed string.
        assertEquals("52", row.get("F_MaxVolume").getAsString());
    }

    @Test
    public void escortIsAdded() throws Exception {
        AddSuperCargoActivity form = start(AddSuperCargoActivity.class, new Intent());
        firstCheck(form, "请填写身份证号");
        type(form, R.id.et_identity_card, "370101199202021234");
        type(form, R.id.et_name, "押运员乙");
        type(form, R.id.et_job_card, "CY-2");
        choose(form, R.id.tv_job_card_time, 0);
        type(form, R.id.et_phone, "13700000003");
        photo(form, R.id.iv_id_card);
        photo(form, R.id.iv_job_card);
        JsonObject row = submit(form, "WHPSuperCargo", "F_Name", "押运员乙", "提交成功");
        // The job-card date picked on the form is stored as F_MountGuardTime.
        assertEquals(TODAY, row.get("F_MountGuardTime").getAsString());
    }

    @Test
    public void transportUnitIsAdded() throws Exception {
        AddTranUnitActivity form = start(AddTranUnitActivity.class, new Intent());
        firstCheck(form, "请填写公司名称");
        type(form, R.id.et_company_name, "远通危货运输");
        type(form, R.id.et_road_card, "R-7");
        choose(form, R.id.tv_road_card_time, 0);
        type(form, R.id.et_security_card, "S-7");
        choose(form, R.id.tv_security_card_time, 0);
        type(form, R.id.et_manage_card, "M-7");
        choose(form, R.id.tv_manage_card_time, 0);
        type(form, R.id.et_poison_card, "P-7");
        choose(form, R.id.tv_poison_card_time, 0);
        photo(form, R.id.iv_road_card);
        JsonObject row = submit(form, "WHPTransCompany", "F_Name", "远通危货运输", "提交成功");
        // The road-permit date is stored as F_PermitLicenseDate.
        assertEquals(TODAY, row.get("F_PermitLicenseDate").getAsString());
    }

    @Test
    public void aPictureOf10MiBIsRefusedWithoutUpload() throws Exception {
        AddTranUnitActivity form = start(AddTranUnitActivity.class, new Intent());
        // Counts the stored files so the test can prove that nothing was added.
        int files = server.db.files.size();
        // 10 * 1024 * 1024 = 10485760 bytes, so a picture of exactly 10 MiB is already refused.
        pickPhoto(form, R.id.iv_road_card, 10L * 1024 * 1024);
        // No condition shows a missing upload, so the test waits a fixed time instead of polling.
        settle(200);
        assertEquals("上传图片大小不能超过10M", ShadowToast.getTextOfLatestToast());
        assertEquals(files, server.db.files.size());
    }
}
