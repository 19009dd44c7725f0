/*
 * Row click handler that flips the lock switch, adds or removes the app's entry flagged "0" in the
 * LockedAppStore to match, and then notifies the adapter's listener if one is set. The switch
 * state before the tap decides the direction: an unchecked switch means the app gets locked.
 */
package unnamed;

import android.view.View;

import com.syleren.applock.model.AppInfo;

class LockToggleListener implements View.OnClickListener {
    final AppLockAdapter owner;
    private final AppLockAdapter.ItemViewHolder holder;
    private final AppInfo app;

    LockToggleListener(AppLockAdapter adapter, AppLockAdapter.ItemViewHolder holder, AppInfo app) {
        this.owner = adapter;
        this.holder = holder;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        if (!holder.lockSwitch.isChecked()) {
            holder.lockSwitch.setChecked(true);
            owner.lockStore.addLockedApp(owner.context, app.getPackageName(), "0");
        } else {
            holder.lockSwitch.setChecked(false);
            owner.lockStore.removeLockedApp(owner.context, app.getPackageName(), "0");
        }

        if (owner.listener != null) {
            owner.listener.onChanged();
        }
    }
}
