package unnamed;

import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.syleren.applock.fragments.ImageDetailFragment;

public class LockPagerAdapter extends android.support.v4.app.ag {

    private TypedArray resourceIds;

    public LockPagerAdapter(FragmentManager fm, TypedArray resourceIds) {
        super(fm);
        this.resourceIds = resourceIds;
    }

    @Override
    public Fragment a(int i) {
        Fragment fragment;
        fragment = ImageDetailFragment.builder().resId(resourceIds.getResourceId(i, -1)).build();
        return fragment;
    }

    @Override
    public int b() {
        return resourceIds.length();
    }
}
