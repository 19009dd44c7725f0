/*
 * Parcelable.Creator for AppLock declared with the raw interface type, so its overrides return
 * Object and delegate to typed helpers that build one AppLock or an array.
 */
package com.syleren.applock.model;

import android.os.Parcel;
import android.os.Parcelable;

class AppLockCreator implements Parcelable.Creator {
    public AppLock createAppLock(Parcel in) {
        return new AppLock(in);
    }

    public AppLock[] createAppLockArray(int size) {
        return new AppLock[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createAppLock(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createAppLockArray(i);
    }
}
