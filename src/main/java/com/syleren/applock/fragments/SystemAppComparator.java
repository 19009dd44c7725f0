package com.syleren.applock.fragments;

import com.syleren.applock.model.AppLock;

import java.util.Comparator;

/**
 * Sorts system apps case-insensitively by the value in getPackageName, which holds the visible
 * label.
 */
class SystemAppComparator implements Comparator<AppLock> {
    final AppListFragment fragment;

    SystemAppComparator(AppListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public int compare(AppLock applockObj1, AppLock applockObj2) {
        // Both entries must have AppInfo set, so header rows must not be sorted.
        return applockObj1.getAppInfo().getPackageName().compareToIgnoreCase(applockObj2.getAppInfo().getPackageName());
    }
}
