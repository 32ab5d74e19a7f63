/*
 * Carries a success flag, a message and an error number, and can be written into an Android Parcel
 * and rebuilt from one, so it can be passed wherever Android requires a Parcelable.
 */
package com.sylaza.oilbuy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResultBean implements Parcelable {
    private boolean success;
    private String msg;
    private int error;

    public BaseResultBean(boolean success, String msg, int error) {
        this.success = success;
        this.msg = msg;
        this.error = error;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "BaseResultBean{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", error=" + error +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads flag, message and number back in this same order; a Parcel
        // stores no field names, so reordering either side alone corrupts the values read back.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg);
        dest.writeInt(this.error);
    }

    public BaseResultBean(Parcel in) {
        // Any nonzero byte reads as true, so the 1 or 0 written above comes back as the same flag.
        this.success = in.readByte() != 0;
        this.msg = in.readString();
        this.error = in.readInt();
    }

    /**
     * Android finds this static CREATOR by name when unparcelling; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<BaseResultBean> CREATOR = new Creator<BaseResultBean>() {
        @Override
        public BaseResultBean createFromParcel(Parcel source) {
            return new BaseResultBean(source);
        }

        @Override
        public BaseResultBean[] newArray(int size) {
            return new BaseResultBean[size];
        }
    };
}
