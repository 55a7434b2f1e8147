/*
 * An activity whose onCreate only runs the platform setup. It sets no content view and adds no
 * behavior of its own.
 */
package com.welremex.calbelio.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

public final class ChartActivity extends AppCompatActivity {
    public ChartActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
