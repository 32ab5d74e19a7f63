/* Stand-in for the bank app-pay SDK's pay request (the bank's app isn't here; see PayManager). */
package unnamed;

/** The fields the server signs for one app payment; the SDK hands them to the bank's app. */
public class PayRequest {
    private String appid, msgid, format, charset, signType, merSignMsg, timestampBack, tranData;

    public void setAppid(String v) { appid = v; }
    public void setAppId(String v) { appid = v; }
    public void setMsgid(String v) { msgid = v; }
    public void setMsgId(String v) { msgid = v; }
    public void setFormat(String v) { format = v; }
    public void setCharset(String v) { charset = v; }
    public void setSignType(String v) { signType = v; }
    public void setMerSignMsg(String v) { merSignMsg = v; }
    public void setTimestampBack(String v) { timestampBack = v; }
    public void setTranData(String v) { tranData = v; }
    public String getAppid() { return appid; }
    public String getMsgid() { return msgid; }
    public String getTranData() { return tranData; }
}
