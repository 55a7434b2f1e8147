package testing;

import android.view.View;

import logging.Logger2;

/**
 * Button of the TestFrag1 test screen: logs the click.
 */
public final class TestFrag1ClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Logger2.log("TestFrag1: test button clicked");
    }
}
