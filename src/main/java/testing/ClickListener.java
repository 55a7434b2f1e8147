package testing;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import logging.Logger2;

/**
 * Button of a test screen. Type 0 (TestFrag2) leaves the screen; other types only log.
 */
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public ClickListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            NavHostFragment.findNavController(fragment).navigateUp();
        } else {
            Logger2.log("test screen click, type " + type);
        }
    }
}
