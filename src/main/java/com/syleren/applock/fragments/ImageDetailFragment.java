/*
 * Shows one drawable inside a detail layout. The builder stores the resource id in the arguments
 * bundle under "mImageResource"; onCreate copies it into the inherited imageResource field before
 * any view exists, and onCreateView inflates the layout, binds the image view and applies the id.
 * Without the key the field keeps its default of 0.
 */
package com.syleren.applock.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syleren.applock.R;

public final class ImageDetailFragment extends ImageBaseFragment {
    private View contentView;

    private void init(Bundle savedInstanceState) {
        readImageResource();
    }

    public static ImageDetailFragmentBuilder builder() {
        return new ImageDetailFragmentBuilder();
    }

    private void bindViews() {
        imageView = (ImageView) findView(R.id.imgDetail);
        showImage();
    }

    private void readImageResource() {
        Bundle arguments = getArguments();
        // Arguments are null when the fragment was made without the builder or any setArguments
        // call, and then imageResource is left unchanged.
        if (arguments != null && arguments.containsKey("mImageResource")) {
            try {
                imageResource = arguments.getInt("mImageResource");
            } catch (ClassCastException e) {
                Log.e("ImageDetailFragment_",
                        "Could not cast argument to the expected type, the field is left to its default value", e);
            }
        }
    }

    /**
     * Returns null until onCreateView has assigned contentView.
     */
    public View findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the arguments before the base onCreate; both run before onCreateView, so the id is
        // ready when bindViews calls showImage.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment returns null here, so the detail layout is inflated instead.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_detail, container, false);
        }
        bindViews();
        return contentView;
    }

    public static class ImageDetailFragmentBuilder {
        private Bundle args;

        private ImageDetailFragmentBuilder() {
            args = new Bundle();
        }

        public ImageBaseFragment build() {
            ImageDetailFragment fragment = new ImageDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public ImageDetailFragmentBuilder withImageResource(int imageResource) {
            // The key must match the one readImageResource looks up.
            args.putInt("mImageResource", imageResource);
            return this;
        }
    }
}
