/*
 * Shows the help images one per page: the help_images array resource is read as a typed array and
 * handed, with the support fragment manager, to the pager's adapter.
 */
package com.syleren.applock;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import unnamed.LockPagerAdapter;

/**
 * Help: pages through the help images.
 */
public class ImagePagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new LockPagerAdapter(getSupportFragmentManager(),
                getResources().obtainTypedArray(R.array.help_images)));
    }
}
