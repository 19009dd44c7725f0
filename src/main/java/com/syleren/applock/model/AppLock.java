package com.syleren.applock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppLock implements Parcelable {

    public static final Creator<AppLock> CREATOR = new AppLockCreator();
    private AppInfo appInfo;
    private String password;

    public AppLock() {
    }

    protected AppLock(Parcel in) {

        this.password = in.readString();

    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(password);
    }
}
