/*
 * Confirmation screen shown after a QR code scan, asking whether the cached account may log in on
 * the website. initData reads the stored account name and the scanned "content" extra. The confirm
 * button triggers requestScanKey, which posts the raw content; on success authorizeScan posts the
 * returned key with the account and closes the screen when authorized. A 401 from either request
 * opens LoginActivity. handleScanResult and confirmScan form a separate path that strips a prefix,
 * decodes guid and time, and sends them in a GET query built by buildQueryString.
 */
package com.sylaza.oilbuy.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.sylaza.oilbuy.R;
import com.sylaza.oilbuy.bean.BaseResultData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.GsonUtils;
import unnamed.HttpUtils;
import unnamed.PictureHelper;
import unnamed.ScanCodeHelper;
import unnamed.SharedPrefsHelper;
import unnamed.SingleClick;
import unnamed.ToastUtils;

public class SweepCodeToastActivity extends BaseActivity {

    public ImageView backButton;
    public TextView contentView;
    public TextView sureButton;

    /**
     * Read from the "THregister" preferences under "th_account", defaulting to "", and sent as
     * UserCode in the authorization step.
     */
    public String accountName;//当前手机缓存的账号
    /**
     * Raw scanned text from the "content" extra, posted unchanged as ScanKey.
     */
    public String scanContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sweep_code_toast;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        backButton = findViewById(R.id.iv_back);
        contentView = findViewById(R.id.tv_content);
        sureButton = findViewById(R.id.tv_sure);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        accountName = String.valueOf(SharedPrefsHelper.get(SweepCodeToastActivity.this, "THregister", "th_account", ""));
        scanContent = getIntent().getStringExtra("content");
        contentView.setText("是否允许当前账号{" + accountName + "}登录示例平台?");
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Records the click for tracking before acting on it.
                ClickAspect.trackViewClick(this, v);
                finish();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackViewClick(this, v);
                // Starts the two-request chain: fetch a scan key, then authorize it.
                requestScanKey(scanContent);
            }
        });

    }

    @Override
    public void q() {

    }

    private void handleScanResult(String content) {
        //去掉THSC
        if (content.startsWith("THSC")) {
            StringBuffer bf = new StringBuffer(content);
            if (bf.length() > 4) {
                bf.delete(0, 4);
                try {
                    // The remainder after the prefix is decoded and parsed as a string map; any
                    // exception from decoding, parsing or the call below shows the toast and keeps
                    // the screen open.
                    String json = ScanCodeHelper.decode(bf.toString());
                    Map<String, String> result = GsonUtils.getGson().fromJson(json, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    // A missing "guid" or "time" key yields null, which is passed on as is.
                    confirmScan(result.get("guid"), result.get("time"));
                } catch (Exception e) {
                    ToastUtils.showToast("数据有误，请扫描" + getResources().getString(R.string.app_name) + "网站的二维码");
                    e.printStackTrace();
                }
            }
        } else {
            // Content without the prefix closes the screen and shows the same error toast.
            finish();
            ToastUtils.showToast("数据有误，请扫描" + getResources().getString(R.string.app_name) + "网站的二维码");
        }
    }

    private void requestScanKey(String content) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("ScanKey", content);

        // Uses the common API base URL, whereas the authorization step uses the main API base URL.
        HttpUtils.getInstance().postJson(ApiEndpoints.getCommonApiUrl() + "api/Notice/GetScanKey", jsonObject, new HttpUtils.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("网站登录失败,请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The 401 check comes before isSuccessful, so an expired session leads to the
                // login screen with isClose false rather than to the generic error toast.
                if (401 == response.code()) {
                    Intent intent = new Intent(ToastUtils.getContext(), LoginActivity.class);
                    intent.putExtra("isClose", false);
                    ToastUtils.startActivity(intent);
                } else {
                    if (response.isSuccessful()) {
                        String jsonData = response.body().string();
                        final BaseResultData result = GsonUtils.getGson().fromJson(jsonData, BaseResultData.class);
                        if (result.isState()) {
                            // The returned data becomes the scan key for the second request via
                            // String.valueOf, paired with the cached account name.
                            authorizeScan(String.valueOf(result.getData()), accountName);
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    } else {
                        ToastUtils.showToast("数据错误");
                    }
                }
            }
        });
    }

    /**
     * 扫码授权接口
     */
    private void authorizeScan(String scanKey, String userCode) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("ScanKey", scanKey);
        jsonObject.addProperty("UserCode", userCode);
        HttpUtils.getInstance().postJson(ApiEndpoints.getMainApiUrl() + "api/Notice/ScanCode", jsonObject, new HttpUtils.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("网站登录失败,请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same status handling as the key request: 401 goes to login, other failures show
                // a toast.
                if (401 == response.code()) {
                    Intent intent = new Intent(ToastUtils.getContext(), LoginActivity.class);
                    intent.putExtra("isClose", false);
                    ToastUtils.startActivity(intent);
                } else {
                    if (response.isSuccessful()) {
                        String jsonData = response.body().string();
                        final BaseResultData result = GsonUtils.getGson().fromJson(jsonData, BaseResultData.class);
                        if (result.isState()) {
                            // The screen closes only after the server confirms the authorization.
                            ToastUtils.showToast("授权成功");
                            finish();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    } else {
                        ToastUtils.showToast("数据错误");
                    }
                }
            }
        });
    }

    /**
     * 发起登录
     */
    private void confirmScan(String guid, String time) {
        // Stored under "VVuserid" with default 0, so a missing id is sent as "0".
        String userid = String.valueOf(SharedPrefsHelper.get(this, "THregister", "VVuserid", 0));
        Map<String, String> param = new HashMap<>();
        param.put("uid", userid);
        param.put("guid", guid);
        param.put("time", time);
        // The URL already ends in '&', so the encoded query is appended without a "?" prefix.
        String url = ApiEndpoints.getCommonApiUrl() + "api/Notice/ScanCode?uid=" + userid + "&guid=" + guid + "&time=" + time + "&";

        HttpUtils.getInstance().get(url + buildQueryString(PictureHelper.buildParams(param), false), new HttpUtils.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast("网站登录失败,请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String jsonData = response.body().string();
                final BaseResultData result = GsonUtils.getGson().fromJson(jsonData, BaseResultData.class);
                if (result.isState()) {
                    finish();
                } else {
                    ToastUtils.showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * 公共方法
     * 通过Map 生成 QueryString
     *
     * @param prefix 是否以 "?" 开头
     */
    public String buildQueryString(Map<String, String> beanMap, boolean prefix) {
        // Each entry becomes key=value& with the value URL-encoded as UTF-8, and a null or empty
        // value gives key=&; e.g. {uid:"7", guid:"a b"} gives "uid=7&guid=a+b&" in the map's
        // iteration order. An empty map yields "" (or "?" with prefix).
        StringBuffer buffer = new StringBuffer();

        if (beanMap.size() > 0) {
            for (String key : beanMap.keySet()) {
                buffer.append(key + "=");

                if (StringUtils.isEmpty(beanMap.get(key))) {
                    buffer.append("&");
                } else {
                    String value = beanMap.get(key);
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    buffer.append(value + "&");
                }
            }
        }
        return prefix == true ? "?" + buffer.toString() : buffer.toString();
    }
}
