/*
 * Permission-request contract mapping an array of permission names to a map from name to granted
 * flag. Method a builds the request intent with the names as an extra. Method b checks each
 * permission's status without launching anything and returns a result only when nothing needs
 * asking. Method c reads the names and grant codes back from the returned intent.
 */
package d;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import r.h_2;

public final class b_2 extends a_2<String[], Map<String, Boolean>> {

    @Override
    public final Intent a(Object rawInput) {
        String[] input = (String[]) rawInput;
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    /** Answers at once when every requested permission is already granted, else returns null. */
    @Override
    public final a_2.a_3 b(ComponentActivity activity, Object rawInput) {
        String[] input = (String[]) rawInput;
        // An empty request is answered immediately with an empty map.
        if (input.length == 0) {
            return new a_2.a_3<>(Collections.emptyMap());
        }
        boolean allGranted = true;
        h_2 grantResult = new r.b_2<>();
        for (String permission : input) {
            int status = j2.a_2.a(activity, permission);
            // For example, ["CAMERA"] already granted gives a result {CAMERA=true}; if any name is
            // not granted, the whole call returns null.
            boolean granted = (status == PackageManager.PERMISSION_GRANTED);
            grantResult.put(permission, granted);
            if (!granted) {
                allGranted = false;
            }
        }

        if (allGranted) {
            return new a_2.a_3<>(grantResult);
        } else {
            return null;
        }
    }

    @Override
    public final Object c(Intent intent, int resultCode) {
        // A cancelled result or a missing intent yields an empty map instead of failing.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return Collections.emptyMap();
        }
        String[] permissions =
                intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }

        Map<String, Boolean> result = new HashMap<>();
        int size = permissions.length;
        for (int i = 0; i < size; i++) {
            // Names and grant codes are paired by position, and each entry is true only for
            // PERMISSION_GRANTED.
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
