/*
 * A login screen fragment that inflates fragment_login, binds a lazily resolved LoginViewModel and
 * reads loginReason from its navigation arguments to pick one of four screen types. The screen
 * type decides what the back button does and where an Idle event from the view model leads. Idle
 * can go home, go home with pop options, report success through the HOME_KEY fragment result, or
 * simply navigate up. Events are collected through LoginStateObserver, which reads loginScreenType
 * and getBinding, so onCreateView sets both before it calls initObservers. sendLoginResult is
 * shared by the back handling for type 3 and the Idle handling, and reports false and true
 * respectively.
 */
package com.welremex.calbelio.ui.login;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragment;
import app.base.BaseFragViewModel;
import app.databinding.LoginBindingBase;
import view.ViewExtensionsKt;
import app.login2.LoginFragmentArgs;
import app.login2.LoginState;
import app.login2.LoginViewModel;
import app.session.UserDetails;

import com.shltelemedicine.smartheartpro.R;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class LoginFragment extends BaseFragment {

    public LoginBindingBase binding;

    // 1..4 stand for loginReason 0, 1, 2 and any other value; 0 means not set yet
    public int loginScreenType;

    /**
     * The first getValue builds the instance through ViewModelResolver, and SYNCHRONIZED lets
     * concurrent first reads build it only once. Every later read in this class returns that same
     * LoginViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelResolver(this));

    /**
     * Builds LoginFragmentArgs from the fragment's arguments Bundle on first access, so reading it
     * on a fragment started without arguments throws from FragmentArgumentsGetter.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(LoginFragmentArgs.class), new FragmentArgumentsGetter(this));

    /**
     * The base observers are set up first. The view model's events stream is then collected with
     * this fragment's lifecycle, and LoginStateObserver is the handler for each emitted value.
     */
    @Override
    public final void initObservers() {
        super.initObservers();
        ViewExtensionsKt.collectInLifecycle(
                this,
                ((LoginViewModel) this.viewModel.getValue()).events,
                new LoginStateObserver(null));
    }

    /**
     * Leaves this screen, then publishes the outcome as a one-entry Bundle under
     * SECURITY_LOGIN_RESPONSE_KEY. For example, sendLoginResult(false) produces
     * SECURITY_LOGIN_RESPONSE_KEY=false under the result key HOME_KEY.
     */
    public final void sendLoginResult(boolean isSuccess) {
        NavHostFragment.findNavController(this).navigateUp();
        // The activity's fragment manager is used rather than this fragment's own, so a HOME_KEY
        // listener registered on the activity's manager receives the result.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        Pair[] pairs = new Pair[]{new Pair<>("SECURITY_LOGIN_RESPONSE_KEY", isSuccess)};
        // Capacity 1 matches the single pair in the array below.
        Bundle bundle = new Bundle(1);
        // Each value is stored with the put method for its runtime type. The only pair holds a
        // Boolean, so only the Boolean branch runs today. The order of checks decides overlaps,
        // for example a value that is both CharSequence and Parcelable is stored as a
        // CharSequence.
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is still written, as a null String, so the key exists in the Bundle.
            if (value == null) {
                bundle.putString(key, null);
                continue;
            }
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
                continue;
            }
            if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
                continue;
            }
            if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
                continue;
            }
            if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
                continue;
            }
            if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
                continue;
            }
            if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
                continue;
            }
            if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
                continue;
            }
            if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
                continue;
            }
            if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
                continue;
            }
            if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
                continue;
            }
            if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
                continue;
            }
            if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
                continue;
            }
            if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
                continue;
            }
            if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
                continue;
            }
            if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
                continue;
            }
            if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
                continue;
            }
            if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
                continue;
            }
            if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
                continue;
            }
            if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
                continue;
            }
            // For object arrays the component type picks the method, and String is tested before
            // CharSequence because every String is a CharSequence. An array such as Integer[]
            // matches none of the three and, being Serializable, falls through to putSerializable
            // below.
            if (value instanceof Object[]) {
                Class<?> componentType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                    continue;
                }
                if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                    continue;
                }
                if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                    continue;
                }
                if (!Serializable.class.isAssignableFrom(componentType)) {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key
                            + "\"");
                }
            } else if (!(value instanceof Serializable)) {
                // Reached only for values that are neither object arrays nor Serializable.
                // IBinder, Size and SizeF are accepted, and anything else throws
                // IllegalArgumentException naming its class and key.
                if (value instanceof IBinder) {
                    bundle.putBinder(key, (IBinder) value);
                    continue;
                }
                if (value instanceof Size) {
                    bundle.putSize(key, (Size) value);
                    continue;
                }
                if (!(value instanceof SizeF)) {
                    String canonicalName = value.getClass().getCanonicalName();
                    throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"");
                }
                bundle.putSizeF(key, (SizeF) value);
                continue;
            }
            // Serializable values and object arrays with a Serializable component type both end
            // here.
            bundle.putSerializable(key, (Serializable) value);
        }
        // Delivered right away to a started HOME_KEY listener, otherwise kept for it until it starts.
        fragmentManager.setFragmentResult("HOME_KEY", bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false, null);
        this.binding = (LoginBindingBase) inflated;

        int loginReason = ((LoginFragmentArgs) this.navArgs.getValue()).loginReason;
        // The default 2 covers loginReason 1, and the branches below overwrite it for every other
        // value.
        int screenType = 2;
        if (loginReason == 0) {
            screenType = 1;
        } else if (loginReason != 1) {
            screenType = loginReason == 2 ? 3 : 4;
        }
        // Set before initObservers so the event handler and onBackPressed see the final type
        // rather than the unset value 0.
        this.loginScreenType = screenType;
        // Uses the view's lifecycle, not the fragment's, so the layout's observed values update
        // only while this view exists.
        this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        this.getBinding().setViewModel((LoginViewModel) this.viewModel.getValue());
        // Must come after the binding and screen type are assigned, because the observer's
        // handlers call getBinding and switch on loginScreenType.
        this.initObservers();
        LoginViewModel loginViewModel = (LoginViewModel) this.viewModel.getValue();
        // Types 3 and 4 lock the email field and prefill it from the session. The email
        // is "" when there are no user details or no name.
        loginViewModel.emailSent = this.loginScreenType == 4 || this.loginScreenType == 3;
        if (((LoginViewModel) this.viewModel.getValue()).emailSent) {
            ((LoginViewModel) this.viewModel.getValue()).isEmailEnabled.setValue(Boolean.FALSE);
            UserDetails userDetails = ((LoginViewModel) this.viewModel.getValue()).loginApi.stateModel.userDetails;
            Object userName = userDetails == null ? null : userDetails.userName;
            ((LoginViewModel) this.viewModel.getValue()).email.setValue(userName == null ? "" : userName);
        } else {
            ((LoginViewModel) this.viewModel.getValue()).isEmailEnabled.setValue(Boolean.TRUE);
        }

        return this.getBinding().getRoot();
    }

    /**
     * Hands BaseFragment the same lazily resolved instance, seen there only as a
     * BaseFragViewModel.
     */
    @Override
    public final BaseFragViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Type 4 calls navigateUp() on the NavController twice. Type 3 reports a failed login. Type 1
        // blocks back and only logs. Type 2 uses the default handling.
        if (this.loginScreenType == 4) {
            NavHostFragment.findNavController(this).navigateUp();
            NavHostFragment.findNavController(this).navigateUp();
        } else if (this.loginScreenType == 3) {
            // Reports false through HOME_KEY and leaves this screen, the same path a successful
            // login takes with true.
            this.sendLoginResult(false);
        } else if (this.loginScreenType == 1) {
            Timber.Forest.d("onBackClickedEvent Back NOT allowed");
        } else {
            // Type 2 lands here, and so does the unset value 0.
            super.onBackPressed();
        }
    }

    public final LoginBindingBase getBinding() {
        LoginBindingBase current = this.binding;
        // binding is only assigned in onCreateView, so this must not be called before the view is created.
        if (current == null) {
            // This call throws, so the return below is only reached with a non-null binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    /**
     * Handles one value from the events stream. create stores the value in state, and invoke
     * builds a new observer and runs invokeSuspend at once. invokeSuspend never suspends and
     * returns Unit, and values equal to none of the four states are ignored.
     */
    final class LoginStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object state;

        @Override
        public final Object invokeSuspend(Object result) {
            // A result that carries a failure is rethrown before any state is handled.
            ResultKt.throwOnFailure(result);
            LoginState currentState = (LoginState) state;
            // The states are compared as singletons by equality. Success puts a single-space error
            // on both the email and password layouts.
            if (Intrinsics.areEqual(currentState, LoginState.Success.INSTANCE)) {
                getBinding().emailLayout.setError(" ");
                getBinding().passwordLayout.setError(" ");
            } else if (Intrinsics.areEqual(currentState, LoginState.Idle.INSTANCE)) {
                // ordinal of the screen type
                switch (loginScreenType - 1) {
                    // Type 1, from loginReason 0, goes home with withRedirectionToDorraBex false
                    // and default navigation options.
                    case 0: {
                        NavController controller = NavHostFragment.findNavController(LoginFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("withRedirectionToDorraBex", false);
                        controller.navigate(R.id.action_loginFragment_to_homeFragment, bundle, null);
                        break;
                    }
                    case 1: {
                        // Same destination and arguments as case 0. The only difference is these
                        // options built around ixveLiaFragment.
                        NavOptions navOptions = new NavOptions(false, false, R.id.ixveLiaFragment, true, false, -1, -1, -1, -1);
                        NavController controller = NavHostFragment.findNavController(LoginFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("withRedirectionToDorraBex", false);
                        controller.navigate(R.id.action_loginFragment_to_homeFragment, bundle, navOptions);
                        break;
                    }
                    case 2:
                        // Type 3 reports success, which navigates up and then sets the HOME_KEY
                        // result.
                        LoginFragment.this.sendLoginResult(true);
                        break;
                    case 3:
                        // Type 4 only navigates up. An unset type of 0 gives -1 here and matches
                        // no case, so nothing happens.
                        NavHostFragment.findNavController(LoginFragment.this).navigateUp();
                        break;
                }
            } else if (Intrinsics.areEqual(currentState, LoginState.Loading.INSTANCE)) {
                // Loading and Failure each open a fixed destination with an empty argument Bundle,
                // whatever the screen type.
                NavHostFragment.findNavController(LoginFragment.this).navigate(R.id.global_action_to_disclaimer_fragment, new Bundle(), null);
            } else if (Intrinsics.areEqual(currentState, LoginState.Failure.INSTANCE)) {
                NavHostFragment.findNavController(LoginFragment.this).navigate(R.id.action_loginFragment_to_forgetPassFragment, new Bundle(), null);
            }

            return Unit.INSTANCE;
        }

        /**
         * The value is cast to LoginState, so any other type fails with ClassCastException. Each
         * call wraps the value in a new observer bound to the given continuation.
         */
        @Override
        public final Object invoke(Object value, Object completion) {
            return ((LoginStateObserver) (Object) create((LoginState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            LoginStateObserver observer = new LoginStateObserver((Continuation) completion);
            observer.state = value;
            return (Continuation<Unit>) (Continuation) observer;
        }

        LoginStateObserver(Continuation<? super LoginStateObserver> completion) {
            // Arity 2 matches the two parameters that invoke takes.
            super(2, (Continuation) completion);
        }
    }
}
