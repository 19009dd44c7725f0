/*
 * Hosts the app list and ties the rest of the screen to it: onCreate puts the list fragment in the
 * container, forwards search edits to it through a SearchWatcher, fills the drawer with one help
 * entry and links the drawer to the home button. Both the watcher and onActivityResult reach the
 * list through the fragment field.
 */
package com.syleren.applock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.EditText;

import com.syleren.applock.fragments.AppListFragment;
import com.syleren.applock.fragments.HomeFragment;
import com.syleren.applock.model.ActionItem;

import unnamed.DrawerAdapter;

/**
 * Main screen: the app list with its search field, and the drawer.
 */
public final class MainActivity_ extends AppCompatActivity {
    AppListFragment fragment;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Callers may add flags and then call start() on the returned builder, which targets this
     * activity.
     */
    public static ActivityIntentBuilder intent(Context context) {
        return new ActivityIntentBuilder(context, MainActivity_.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assigned before the search watcher is attached, because every edit of the search field
        // reads this field.
        fragment = HomeFragment.builder().build();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        ((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new SearchWatcher(this));

        ActionItem[] items = {new ActionItem(R.drawable.ic_help, getString(R.string.help),
                new Intent(this, ImagePagerActivity.class))};
        RecyclerView drawerList = (RecyclerView) findViewById(R.id.drawerList);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(new DrawerAdapter(this, items));

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home button, opening or closing the drawer; other items
        // fall through to the default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Back from the overlay permission screen that AppListFragment opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Toggles only when the request code matches and the permission was actually granted;
        // coming back without it does nothing.
        if (requestCode == AppListFragment.overlayRequestCode && Settings.canDrawOverlays(this)) {
            fragment.toggleService();
        }
    }
}
