/*
 * Handles a fragment result on the home fragment. When the bundle's SECURITY_LOGIN_RESPONSE_KEY
 * flag is true, it starts the security-login coroutine in the fragment's lifecycle scope;
 * otherwise it asks the view model to hide its actions.
 */
package app.home.tasks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.welremex.calbelio.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;


public final class HomeFragmentResultListener implements FragmentResultListener {
    public final HomeFragment homeFragment;

    public HomeFragmentResultListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        HomeFragment this$0 = this.homeFragment;
        int classId = HomeFragment.$stable;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        // Bundle.getBoolean returns false for a missing key, so a result without this key takes
        // the hide path.
        if (bundle.getBoolean("SECURITY_LOGIN_RESPONSE_KEY")) {
            // Launching in the lifecycle scope ties the coroutine to the fragment, so it is
            // cancelled when that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SecurityLoginCoroutineKt.SecurityLoginCoroutine(this$0, continuation));
        } else {
            this$0.getViewModel().hideActions();
        }
    }
}
