/*
 * Row click handler that starts the bound ActionItem's intent through the adapter's context.
 */
package unnamed;

import android.view.View;

import com.syleren.applock.model.ActionItem;

class DrawerItemClickListener implements View.OnClickListener {
    final DrawerAdapter adapter;
    private final ActionItem item;

    DrawerItemClickListener(DrawerAdapter drawerAdapter, ActionItem current) {
        this.adapter = drawerAdapter;
        this.item = current;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(item.getIntent());
    }
}
