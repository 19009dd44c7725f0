/*
 * Holds an image view and a resource id; showImage applies the id, so imageView must already be
 * set.
 */
package com.syleren.applock.fragments;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

public class ImageBaseFragment extends Fragment {

        protected ImageView imageView;
        protected int imageResource;

    void showImage() {
        imageView.setImageResource(imageResource);
    }
}
