package app.dorrabex;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.PermissionsFragment;

/**
 * Touches on the fields of the share screen. Type 1: a tap on the field's end icon (the contacts
 * icon) asks for the contacts permission, after which the fragment opens the contacts picker.
 * Every other touch is left to the field, so typing still works.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int type;
    public final Fragment fragment;

    public ViewTouchListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (type != 1 || event.getAction() != MotionEvent.ACTION_UP || !(view instanceof TextView)) {
            return false;
        }
        TextView field = (TextView) view;
        Drawable end = field.getCompoundDrawablesRelative()[2];
        if (end == null) {
            return false;
        }
        int iconWidth = end.getBounds().width();
        boolean rtl = field.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean onIcon = rtl
                ? event.getX() <= field.getPaddingEnd() + iconWidth
                : event.getX() >= field.getWidth() - field.getPaddingEnd() - iconWidth;
        if (!onIcon) {
            return false;
        }
        ((PermissionsFragment) fragment).singlePermissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        return true;
    }
}
