/*
 * Shows installed apps in a RecyclerView as header rows and app rows, and each app row has a lock
 * switch and a fake-lock marker read from LockedAppStore. getItemViewType tells the rows apart by
 * a null AppInfo. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * and looks up lock state by package name. Typed prefixes go through AppFilter: performFiltering
 * builds a result from allItems, and publishResults swaps that result into items and redraws every
 * row. items and allItems start as the same list object, so an empty prefix brings back the full
 * list.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syleren.applock.R;
import com.syleren.applock.model.AppInfo;
import com.syleren.applock.model.AppLock;
import com.syleren.applock.views.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter class which populates list of the apps.
 */
public class AppLockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * This is the list currently shown, and filtering replaces it. allItems keeps the full
     * list that every filter pass searches.
     */
    private List<AppLock> items;
    private List<AppLock> allItems;
    Context context;
    LockedAppStore lockStore;
    LockChangeListener listener;
    private AppFilter filter;
    /**
     * Held in performFiltering while the full list is handed back as the result.
     */
    private final Object lock = new Object();


    /**
     * The caller's list is stored, not copied, as both items and allItems, so later changes to
     * that list show in the unfiltered view. Each adapter makes its own LockedAppStore.
     */
    public AppLockAdapter(List<AppLock> items, Context context, LockChangeListener listener) {
        this.items = items;
        this.context = context;
        lockStore = new LockedAppStore();
        this.listener = listener;
        this.allItems = items;
    }


    public interface LockChangeListener {
        void onChanged();
    }

    /**
     * These int values are what getItemViewType returns and what onCreateViewHolder compares
     * against; any value other than 2 gets the header layout.
     */
    private enum ViewType {
        TYPE_HEADER(1),
        TYPE_ITEM(2);

        private final int value;

        private ViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each stored entry has the form package<--->flag, and a flag of "0" marks a normal lock. For
     * key "notes", the entry "notes<--->0" gives true and "notes<--->1" gives false. A null list
     * counts as nothing locked. The store is read again on every call, so binding one row reads it
     * twice, here and in isFakeLocked.
     */
    public boolean isLocked(String key) {
        List<String> lockedApps = lockStore.getLockedApps(context);
        if (lockedApps != null)
            for (String installedApp : lockedApps) {
                String[] retArray = installedApp.split("<--->");
                if (retArray.length != 0) {
                    if (retArray[1].equals("0") && retArray[0].equals(key)) {
                        return true;
                    }
                }
            }
        return false;
    }

    /**
     * This is the same format as isLocked, matching flag "1", and it shows the fake image
     * in onBindViewHolder.
     */
    public boolean isFakeLocked(String key) {
        List<String> lockedApps = lockStore.getLockedApps(context);
        if (lockedApps != null)
            for (String installedApp : lockedApps) {
                String[] retArray = installedApp.split("<--->");
                if (retArray.length != 0) {
                    if (retArray[1].equals("1") && retArray[0].equals(key)) {
                        return true;
                    }
                }
            }
        return false;
    }


    /**
     * Created on first use and reused afterwards, so every call returns the same AppFilter.
     */
    @Override
    public Filter getFilter() {
        if (filter == null)
            filter = new AppFilter();

        return filter;
    }

    /**
     * Views are looked up once, when the row layout is inflated, and are reused each time
     * RecyclerView recycles the holder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView iconView;

        SwitchCompat lockSwitch;
        ImageView fakeImageView;
        private ImageView fakeHelpView;
        private LinearLayout container;
        SwipeLayout swipeLayout;
        private RelativeLayout coverLayout;

        private ItemViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llMain);
            nameView = (TextView) itemView.findViewById(R.id.applicationName);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            fakeImageView = (ImageView) itemView.findViewById(R.id.imgFake);
            fakeHelpView = (ImageView) itemView.findViewById(R.id.imgFakeHelp);

            lockSwitch = (SwitchCompat) itemView.findViewById(R.id.switchView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeLayout);
            coverLayout = (RelativeLayout) itemView.findViewById(R.id.rlFakeCover);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tvHeader);
        }
    }

    private class AppFilter extends Filter {

        /**
         * Filter calls this off the UI thread, so it only builds a result and leaves items alone;
         * publishResults applies that result. The typed text is lowercased but keeps its spaces,
         * while labels lose theirs, so "my n" does not match "My Notes".
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            if (constraint.length() != 0) {
                final String prefixString = constraint.toString().toLowerCase();

                final List<AppLock> tempList = new ArrayList<>();

                for (int i = 0; i < allItems.size(); i++) {

                    AppInfo app = allItems.get(i).getAppInfo();
                    if (app != null) {
                        // The match is a case-insensitive prefix of the label with spaces
                        // removed. For "My Notes", the prefix "myn" matches. Header rows have no
                        // AppInfo and are always dropped while a filter is active.
                        String name = app.getLabel().toLowerCase().replace(" ", "").trim();
                        if (name.startsWith(prefixString)) {
                            tempList.add(allItems.get(i));
                        }
                    }
                }
                        // A fresh list is returned even when nothing matches, which gives an empty
                        // adapter rather than the full list.
                        results.values = tempList;
                        results.count = tempList.size();
            } else {
                    synchronized (lock) {
                        // The full list itself is returned, not a copy, so after publishResults
                        // items and allItems are the same object again.
                        results.values = allItems;
                        results.count = allItems.size();
                    }
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {

            // Runs on the UI thread. The unchecked cast holds because performFiltering only stores
            // List<AppLock> values.
            items = (List<AppLock>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which may be filtered, with header rows included.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row with null AppInfo is a header, and its title is shown.
        return (items.get(position).getAppInfo() == null) ? ViewType.TYPE_HEADER.getValue() : ViewType.TYPE_ITEM.getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final AppInfo app = items.get(position).getAppInfo();

            itemHolder.nameView.setText(app.getLabel());

            // setBackground exists only from Jelly Bean (API 16), so older releases use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                itemHolder.iconView.setBackgroundDrawable(app.getIcon());
            } else {
                itemHolder.iconView.setBackground(app.getIcon());
            }

            // The position counts header rows and follows the current list, so the looping rocket
            // animation marks whichever row is second. If row 1 is a header, no rocket is shown.
            // setOneShot(false) makes the animation repeat.
            if (position == 1) {
                itemHolder.fakeHelpView.setVisibility(View.VISIBLE);
                itemHolder.fakeHelpView.setBackgroundResource(R.drawable.rocket);
                AnimationDrawable expandableFakeDrawable = (AnimationDrawable) itemHolder.fakeHelpView.getBackground();
                expandableFakeDrawable.setOneShot(false);
                expandableFakeDrawable.start();
            } else itemHolder.fakeHelpView.setVisibility(View.GONE);

            // Lock state is looked up by package name, while the row displays and filters by
            // label.
            if (isFakeLocked(app.getPackageName())) {
                itemHolder.fakeImageView.setVisibility(View.VISIBLE);
            } else {
                // Both branches set visibility because a recycled holder would otherwise keep the
                // previous row's marker.
                itemHolder.fakeImageView.setVisibility(View.GONE);
            }

            // The switch is set in both cases because a recycled holder keeps the previous app's
            // checked state.
            if (isLocked(app.getPackageName())) {
                itemHolder.lockSwitch.setChecked(true);
            } else {
                itemHolder.lockSwitch.setChecked(false);
            }

            // The listeners are replaced on every bind so that a recycled row is given the app it
            // shows now, not the one it held first.
            itemHolder.container.setOnClickListener(new LockToggleListener(this, itemHolder, app));
            itemHolder.coverLayout.setOnClickListener(new ExpandToggleListener(this, itemHolder, app));

        } else {
            // Header rows show the AppLock title. The cast holds because onCreateViewHolder builds
            // a HeaderViewHolder for every type other than the item type.
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            String header = items.get(position).getTitle();
            headerHolder.titleView.setText(header);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == ViewType.TYPE_ITEM.getValue()) {
            // Inflated with attachToRoot false because RecyclerView adds the view to the parent
            // itself.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_lock, parent, false);
            holder = new ItemViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false);
            holder = new HeaderViewHolder(view);
        }

        return holder;
    }
}
