/*
 * Fragment pager that shows one ImageDetailFragment per entry of a TypedArray of resource ids. The
 * page count is the array's length, and page i shows the resource at index i.
 */
package unnamed;

import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syleren.applock.fragments.ImageDetailFragment;

public class LockPagerAdapter extends FragmentPagerAdapter {

    private TypedArray resourceIds;

    public LockPagerAdapter(FragmentManager fm, TypedArray resourceIds) {
        super(fm);
        this.resourceIds = resourceIds;
    }

    @Override
    public Fragment getItem(int i) {
        // getResourceId returns the default -1 when the entry is not a resource, and that value is
        // passed on unchanged.
        return ImageDetailFragment.builder().withImageResource(resourceIds.getResourceId(i, -1)).build();
    }

    @Override
    public int getCount() {
        return resourceIds.length();
    }
}
