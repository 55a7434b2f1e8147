/*
 * Forwards a view click to a callback together with a row position fixed at construction, so each
 * bound view needs its own listener.
 */
package ui.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final IntCallback listener;
    public final int position;

    public ClickListener(IntCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.listener.onItemClick(this.position);
    }


    public interface IntCallback {
        void onItemClick(int index);
    }

}
