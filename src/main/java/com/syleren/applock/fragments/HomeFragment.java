/*
 * Concrete home screen that inflates its layout, fills the view fields inherited from the list
 * fragment, routes clicks on the status label to the overlay permission check and then starts the
 * list through setupList. Instances come from the builder, which attaches an empty arguments
 * bundle.
 */
package com.syleren.applock.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syleren.applock.R;

public final class HomeFragment extends AppListFragment {
    private View rootView;

    private void init(Bundle savedInstanceState) {
    }

    public static HomeFragmentBuilder builder() {
        return new HomeFragmentBuilder();
    }

    private void initViews() {
        statusText = (TextView) findView(R.id.tvStatusLock);
        adsContainer = (FrameLayout) findView(R.id.frameLayoutAds);
        appsIndexText = (TextView) findView(R.id.tvIndexAppsLock);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        recyclerContainer = (FrameLayout) findView(R.id.recyclerViewMain);
        // Looks up the same view as statusText; the null check covers a layout without it.
        View statusView = findView(R.id.tvStatusLock);
        if (statusView != null) {
            statusView.setOnClickListener(new StatusClickListener(this));
        }
        setupList();
    }

    public View findView(int id) {
        // Returns null until onCreateView has stored the root view.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment returns null here, so the home layout is inflated instead.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        }
        // Must follow the assignment above, because findView reads rootView.
        initViews();
        return rootView;
    }



    public static class HomeFragmentBuilder {
        private Bundle args;

        private HomeFragmentBuilder() {
            args = new Bundle();
        }

        public AppListFragment build() {
            HomeFragment fragment = new HomeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
