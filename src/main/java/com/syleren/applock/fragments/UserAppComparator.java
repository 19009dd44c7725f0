/*
 * Comparator that loadApps uses to order the user-app section by label, so "apple" comes before
 * "Zebra".
 */
package com.syleren.applock.fragments;

import com.syleren.applock.model.AppLock;

import java.util.Comparator;

/**
 * Sorts user apps case-insensitively by their visible label.
 */
class UserAppComparator implements Comparator<AppLock> {
    final AppListFragment fragment;

    UserAppComparator(AppListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public int compare(AppLock applockObj1, AppLock applockObj2) {
        // Needs an AppInfo with a label on both entries, so header rows are kept out of the sorted
        // lists.
        return applockObj1.getAppInfo().getLabel().compareToIgnoreCase(applockObj2.getAppInfo().getLabel());
    }
}
