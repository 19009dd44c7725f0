/*
 * Lists installed launchable apps so each can be marked locked, and keeps the lock service, its
 * stored "status" flag and its on/off label in step with the permissions the system grants.
 * setupList builds the recycler and either reuses the loaded list or runs LoadAppsTask, whose
 * background loadApps result refills the shared apps list on the main thread and then updates the
 * count and service status. The status is checked again on every resume. Subclasses must assign
 * the view fields before calling setupList.
 */
package com.syleren.applock.fragments;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syleren.applock.R;
import com.syleren.applock.model.AppInfo;
import com.syleren.applock.model.AppLock;
import com.syleren.applock.services.AppServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppLockAdapter;
import unnamed.BannerAd;
import unnamed.UiUtils;

public class AppListFragment extends AnalyticsFragment {
    private RecyclerView appsRecycler;
    private AppLockAdapter adapter;
    /**
     * Passed to the adapter in setupList; a load refills this same instance with clear and addAll
     * instead of assigning a new list, and a non-empty list makes a later setupList skip
     * reloading.
     */
    private List<AppLock> apps = new ArrayList<>();


    /**
     * Assigned by the subclass from its layout before setupList runs; every method here that
     * touches these views expects them to be non-null.
     */
    FrameLayout recyclerContainer;
    ProgressBar progressBar;
    TextView appsIndexText;
    TextView statusText;
    FrameLayout adsContainer;



    /**
     * Request code for the overlay settings screen; since the activity starts that screen, the
     * result goes to the activity's onActivityResult, not to this fragment.
     */
    public static int overlayRequestCode = 1234;

    /**
     * Builds one flat list: a user-apps header row, the sorted user apps, then a system-apps
     * header row and the sorted system apps. Header rows carry only their title.
     */
    private List<AppLock> loadApps(Context context) {
        final List<AppLock> result = new ArrayList<>();
        final List<AppLock> userApps = new ArrayList<>();
        final PackageManager pm = context.getPackageManager();

        //Launcher activities of all installed apps
        final Intent sysIntent = new Intent(Intent.ACTION_MAIN);
        sysIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        //USER APPS
        AppLock userAppsHeader = new AppLock();
        userAppsHeader.setTitle(context.getString(R.string.user_app));
        result.add(userAppsHeader);

        // Each matching activity yields one entry, so an app with more than one launcher activity
        // appears more than once.
        final List<ResolveInfo> userAppsList = pm.queryIntentActivities(sysIntent, 0);
        ApplicationInfo info;

        for (ResolveInfo ri : userAppsList) {
            try {
                // A package removed between the query and this lookup throws NameNotFoundException
                // and is just skipped.
                info = pm.getApplicationInfo(ri.activityInfo.packageName, 0);

                // A clear FLAG_SYSTEM bit marks a user-installed app; this app's own package is
                // left out of both sections.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !ri.activityInfo.packageName.equals(context.getPackageName())) {

                    AppInfo appInfo = new AppInfo();
                    appInfo.setLabel(ri.loadLabel(pm).toString());
                    appInfo.setPackageName(ri.activityInfo.packageName);

                    Drawable iconDrawable = ri.activityInfo.loadIcon(pm);

                    appInfo.setIcon(iconDrawable);
                    AppLock app = new AppLock();
                    app.setAppInfo(appInfo);
                    userApps.add(app);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        // Only app rows are sorted, because header rows carry no AppInfo and the comparator reads
        // one from each entry.
        Collections.sort(userApps, new UserAppComparator(this));
        result.addAll(userApps);


        //SYSTEM APPS
        AppLock systemAppsHeader = new AppLock();
        systemAppsHeader.setTitle(context.getString(R.string.system_app));

        result.add(systemAppsHeader);

        final List<AppLock> systemApps = new ArrayList<>();
        // Repeats the same launcher query but keeps the entries with FLAG_SYSTEM set, so the two
        // sections split the results without overlap.
        final List<ResolveInfo> systemAppsList = pm.queryIntentActivities(sysIntent, 0);

        for (ResolveInfo ri : systemAppsList) {
            try {

                info = pm.getApplicationInfo(ri.activityInfo.packageName, 0);

                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && !ri.activityInfo.packageName.equals(context.getPackageName())) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setLabel(ri.loadLabel(pm).toString());
                    appInfo.setPackageName(ri.activityInfo.packageName);
                    appInfo.setIcon(ri.activityInfo.loadIcon(pm));

                    AppLock app = new AppLock();
                    app.setAppInfo(appInfo);
                    systemApps.add(app);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        Collections.sort(systemApps, new SystemAppComparator(this));
        result.addAll(systemApps);

        return result;
    }


    /**
     * On Lollipop and later the usage-stats app op decides everything: without it the service is
     * stopped and "status" is saved false, with it the service is started and "status" is saved
     * true. Older releases only mirror whether the service is running.
     */
    private void updateServiceStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                final PackageManager packageManager = getActivity().getPackageManager();

                ApplicationInfo applicationInfo = packageManager
                        .getApplicationInfo(getActivity().getPackageName(), 0);

                final AppOpsManager appOpsManager = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);

                // checkOpNoThrow returns a mode instead of throwing; only MODE_ALLOWED counts as
                // granted, so MODE_DEFAULT or MODE_IGNORED turn the lock off.
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        applicationInfo.uid,
                        applicationInfo.packageName);


                if (mode != AppOpsManager.MODE_ALLOWED) {
                    statusText.setText(getString(R.string.lock_off));
                    // The label is selected for off and unselected for on, the same convention
                    // toggleService uses.
                    statusText.setSelected(true);
                    getActivity().stopService(new Intent(getActivity(), AppServices.class));
                    editor.putBoolean("status", false);
                    // commit writes to disk synchronously before returning.
                    editor.commit();
                } else {
                    //Usage permission allowed, start service
                    statusText.setText(getString(R.string.lock_on));
                    statusText.setSelected(false);
                    getActivity().startService(new Intent(getActivity(), AppServices.class));
                    editor.putBoolean("status", true);
                    editor.commit();
                }

            } catch (PackageManager.NameNotFoundException e) {

            }
        } else {
            if (UiUtils.isServiceRunning(AppServices.class.getName(), getActivity())) {
                statusText.setText(getString(R.string.lock_on));
                statusText.setSelected(false);
            } else {
                statusText.setText(getString(R.string.lock_off));
                statusText.setSelected(true);
            }
        }
    }

    /**
     * Shows locked/total, where the total subtracts the two header rows: with 12 list entries and
     * 3 locked apps the text is "3/10"; a null or empty locked set shows 0 as the locked count.
     */
    private void updateAppCount() {
        if (lockStore.getLockedApps(getActivity()) == null || lockStore.getLockedApps(getActivity()).size() == 0) {
            appsIndexText.setText("0" + "/" + (apps.size() - 2));
        } else {
            int lockedAppsSize = lockStore.getLockedApps(getActivity()).size();
            appsIndexText.setText(lockedAppsSize + "/" + (apps.size() - 2));
        }
    }

    /**
     * Reports the screen view and loads a banner ad into adsContainer each time it runs, so the
     * view fields must already be set.
     */
    void setupList() {
        trackScreen(getActivity().getLocalClassName());
        new BannerAd(getActivity(), adsContainer).loadAd();

        appsRecycler = new RecyclerView(getActivity());
        recyclerContainer.addView(appsRecycler);
        appsRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        appsRecycler.setLayoutManager(mLayoutManager);

        // Lock changes made through the adapter refresh the count through this listener.
        adapter = new AppLockAdapter(apps, getActivity(), new AppLockAdapter.LockChangeListener() {


            @Override
            public void onChanged() {
                updateAppCount();
            }
        });

        appsRecycler.setAdapter(adapter);

        // A list kept from an earlier load is reused, such as when the view is rebuilt while the
        // fragment instance survives; otherwise the apps load in the background.
        if (apps.size() != 0) {
            progressBar.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            new LoadAppsTask().execute();
        }
    }


    private class LoadAppsTask extends AsyncTask<Void, Void, List<AppLock>> {
        /**
         * Captured when the task is constructed, which happens in setupList on the main thread
         * while the fragment is attached.
         */
        private final Context context = getActivity().getApplicationContext();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<AppLock> doInBackground(Void... params) {
            // Runs off the main thread, so it reads the application context taken at the start,
            // since the fragment may be detached by then.
            return loadApps(context);
        }

        @Override
        protected void onPostExecute(List<AppLock> applocks) {
            super.onPostExecute(applocks);
            // The fragment may have been detached while loading, and getActivity would then return
            // null.
            if (!isAdded()) {
                return;
            }

            progressBar.setVisibility(View.GONE);
            // A null or empty result leaves the list, the count and the service untouched, with
            // only the spinner hidden.
            if (applocks != null && applocks.size() != 0) {
                apps.clear();
                apps.addAll(applocks);
                adapter.notifyDataSetChanged();
                updateAppCount();
                //Everything went okay, launch the state of service
                boolean status = prefs.getBoolean("status", true);
                if (status) {
                    //Run service
                    getActivity().startService(new Intent(getActivity(), AppServices.class));
                }

                // Runs after the start above and can undo it: on Lollipop and later it stops the
                // service again when usage access is missing.
                updateServiceStatus();
            }

        }
    }


    @SuppressLint("InlinedApi")
    void checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getActivity())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName()));
                getActivity().startActivityForResult(intent, overlayRequestCode);
            } else {
                toggleService();
            }

        } else {
            toggleService();
        }
    }

    /**
     * Delegates to the adapter's filter, so it may only be called after setupList has created the
     * adapter.
     */
    public void filterApps(String search) {
        adapter.getFilter().filter(search);
    }

    /**
     * On Lollipop and later this only opens the usage access settings; the label, service and
     * stored flag change later, when onResume calls updateServiceStatus. Older releases flip the
     * service directly based on whether it is running.
     */
    public void toggleService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } else {
            if (UiUtils.isServiceRunning(AppServices.class.getName(), getActivity())) {
                //Running to stop
                statusText.setText(getString(R.string.lock_off));
                statusText.setSelected(true);
                getActivity().stopService(new Intent(getActivity(), AppServices.class));

                editor.putBoolean("status", false);
                editor.commit();
            } else {
                //Stopped, need to run
                statusText.setText(getString(R.string.lock_on));
                statusText.setSelected(false);
                getActivity().startService(new Intent(getActivity(), AppServices.class));

                editor.putBoolean("status", true);
                editor.commit();
            }
        }

    }

    @Override
    public void onResume() {
        // Rechecks the status every time the fragment resumes, including on return from the usage
        // access screen opened by toggleService.
        super.onResume();
        updateServiceStatus();
    }
}
