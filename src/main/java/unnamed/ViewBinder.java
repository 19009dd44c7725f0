/*
 * Attaches a view and exposes its current AnimationFrame content.
 */
package unnamed;

import android.view.View;

interface ViewBinder {
    public void attachView(View view);
    public AnimationFrame getContent();
}
