/*
 * Passes the full search text to the activity's list fragment after every edit; the other two
 * callbacks are left empty.
 */
package com.syleren.applock;

import android.text.Editable;
import android.text.TextWatcher;

class SearchWatcher implements TextWatcher {
    final MainActivity_ activity;

    SearchWatcher(MainActivity_ mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field sends an empty query, which brings the full list back.
        activity.fragment.filterApps(s.toString());
    }
}
