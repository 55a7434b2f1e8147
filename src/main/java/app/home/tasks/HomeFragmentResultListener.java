package app.home.tasks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import builders.CoroutineLauncher;

import com.welremex.calbelio.ui.home.HomeFragment;

import intrinsics.Intrinsics;

import lifecycle.LifecycleScopes;

public final class HomeFragmentResultListener implements FragmentResultListener {
    public final HomeFragment homeFragment;

    public HomeFragmentResultListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        HomeFragment this$0 = this.homeFragment;
        int classId = HomeFragment.CLASS_ID;
        // requestKey is checked for null but otherwise unused; the bundle itself is not checked.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        // A missing response key reads as false, so any result without it takes the else path and
        // hides the actions.
        if (bundle.getBoolean("SECURITY_LOGIN_RESPONSE_KEY")) {
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this$0), null, 0, new SecurityLoginCoroutine(this$0, null), 3);
        } else {
            this$0.getViewModel().hideActions();
        }
    }
}
