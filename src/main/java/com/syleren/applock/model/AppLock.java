/*
 * Parcelable wrapper holding an app's info and a title; only the title crosses a Parcel, written
 * by writeToParcel and read back by the Parcel constructor, which AppLockCreator calls.
 */
package com.syleren.applock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppLock implements Parcelable {

    public static final Creator<AppLock> CREATOR = new AppLockCreator();
    private AppInfo appInfo;
    private String title;

    public AppLock() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, which here is the title string
     * alone.
     */
    protected AppLock(Parcel in) {

        this.title = in.readString();

    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(title);
    }
}
