/*
 * Row click handler that toggles the row's swipe layout and flips the app's locked entry flagged
 * "1" in the LockedAppStore. The visibility of the holder's fakeImageView serves as the stored
 * state: when it is visible, a tap removes the entry and hides the image; otherwise it adds the
 * entry and shows the image.
 */
package unnamed;

import android.view.View;

import com.syleren.applock.model.AppInfo;

class ExpandToggleListener implements View.OnClickListener {
    final AppLockAdapter owner;
    private final AppLockAdapter.ItemViewHolder holder;
    private final AppInfo app;

    ExpandToggleListener(AppLockAdapter adapter, AppLockAdapter.ItemViewHolder holder, AppInfo app) {
        this.owner = adapter;
        this.holder = holder;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        holder.swipeLayout.toggle();

        if (holder.fakeImageView.getVisibility() == View.VISIBLE) {
            owner.lockStore.removeLockedApp(owner.context, app.getPackageName(), "1");
            holder.fakeImageView.setVisibility(View.GONE);
        } else {
            owner.lockStore.addLockedApp(owner.context, app.getPackageName(), "1");
            holder.fakeImageView.setVisibility(View.VISIBLE);
        }
    }
}
