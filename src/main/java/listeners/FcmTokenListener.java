package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welremex.calbelio.ui.home.HomeFragment;

import logging.Logger2;

/**
 * Result of the Firebase messaging token request made by the home screen. The backend has no
 * token endpoint, so the token is only logged.
 */
public final class FcmTokenListener implements OnCompleteListener<String> {
    public final HomeFragment fragment;

    public FcmTokenListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Logger2.warn("Fetching FCM registration token failed: " + task.getException());
            return;
        }
        Logger2.info("FCM registration token: " + task.getResult());
    }
}
