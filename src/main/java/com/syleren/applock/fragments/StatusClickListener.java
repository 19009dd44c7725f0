/*
 * Click listener for the home status label that hands every click to the fragment's overlay
 * permission check, which may then open settings or toggle the service.
 */
package com.syleren.applock.fragments;

import android.view.View;

class StatusClickListener implements View.OnClickListener {
        final HomeFragment homeFragment;

        StatusClickListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }
        @Override
        public void onClick(View v) {homeFragment.checkOverlayPermission();
        }
    }
