package com.welremex.calbelio.ui.activities;

import activity.BaseActivity;

import android.os.Bundle;

public final class ChartActivity extends BaseActivity {
    public ChartActivity() {
    }

    /**
     * Only defers to BaseActivity. This activity adds no setup of its own.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
