/*
 * RecyclerView adapter for a navigation drawer. Position 0 is a header showing the device
 * wallpaper, and positions 1 to n show the ActionItem array; tapping a row starts that item's
 * intent. getItemViewType picks a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder tells the two holder kinds apart by class and shifts the position by one to
 * index the array.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syleren.applock.R;
import com.syleren.applock.model.ActionItem;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Attributes of Drawer Adapter
    private ActionItem[] models;
    /**
     * Package-visible so that DrawerItemClickListener can start activities through it.
     */
    Context context;
    private Drawable wallpaper;

    // Constructor Of Drawer Adapter
    public DrawerAdapter(Context context, ActionItem[] models) {
        this.models = models;
        this.context = context;
        // The wallpaper is read once here, so a later wallpaper change is not reflected by this
        // adapter instance.
        this.wallpaper = WallpaperManager.getInstance(context).getDrawable();
    }

    // View Types Enums
    private enum ItemType {
        TYPE_HEADER(1),
        TYPE_ITEM(2);

        /**
         * This code is what getItemViewType returns and what onCreateViewHolder compares against;
         * any code other than TYPE_ITEM's inflates the header layout.
         */
        private final int code;

        ItemType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    // Item View Holder Class
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        // Constructor
        public ItemViewHolder(View v) {
            super(v);

            this.title = (TextView) v.findViewById(R.id.tvTitleDrawer);
            this.icon = (ImageView) v.findViewById(R.id.imgIconDrawer);
        }
    }

    // Header View Holder Class
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;

        // Constructor
        public HeaderViewHolder(View v) {
            super(v);

            headerImage = (ImageView) v.findViewById(R.id.viewMainHeader);
        }
    }


    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // For example, three models give a count of four: the header at 0 and the items at 1 to 3.
        return models.length + 1; // No of items + 1 Header item
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position))
            return ItemType.TYPE_HEADER.getCode();
        return ItemType.TYPE_ITEM.getCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder myHolder = (ItemViewHolder) holder;
            // With three models, positions 1, 2 and 3 read indices 0, 1 and 2.
            ActionItem current = models[position - 1]; // To handle the Header item

            myHolder.title.setText(current.getTitle());
            myHolder.icon.setImageResource(current.getIconResource());
            // A new listener is bound on every bind, so a recycled row always starts the intent of
            // the item it now shows.
            myHolder.itemView.setOnClickListener(new DrawerItemClickListener(this, current));
        } else {
            HeaderViewHolder myHeader = (HeaderViewHolder) holder;
            myHeader.headerImage.setImageDrawable(wallpaper);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        if (viewType == ItemType.TYPE_ITEM.getCode()) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nav_drawer_row, viewGroup,
                    false);
            return new ItemViewHolder(v);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_drawer,
                    viewGroup, false);
            return new HeaderViewHolder(v);
        }
    }
}
