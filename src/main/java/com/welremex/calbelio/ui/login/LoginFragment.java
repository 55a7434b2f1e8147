package com.welremex.calbelio.ui.login;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.b0_2;
import androidx.navigation.NavController;
import androidx.navigation.t_2;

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

/**
 * Login screen whose behaviour depends on the loginReason navigation argument. The reason is
 * turned into loginScreenType when the view is created, and that value drives what happens on back
 * press and when a new LoginState arrives.
 */
public final class LoginFragment extends BaseFragment {

    public LoginBindingBase binding;

    // 1..4 stand for loginReason 0, 1, 2 and any other value; 0 means not set yet
    public int loginScreenType;

    /**
     * The LoginViewModel is looked up with this fragment as owner. Every getValue() call below
     * works on that one model.
     */
    public final wc.c_2 viewModel = ae.h_2.r(1, new ViewModelResolver(this));

    /**
     * LoginFragmentArgs is read from the bundle that FragmentArgumentsGetter returns. It throws if
     * the fragment has no arguments.
     */
    public final androidx.navigation.f_2 navArgs = new androidx.navigation.f_2<>(
            gd.v_2.a(LoginFragmentArgs.class), new FragmentArgumentsGetter(this));

    @Override
    public final void initObservers() {
        super.initObservers();
        ViewExtensionsKt.collectInLifecycle(
                this,
                ((LoginViewModel) this.viewModel.getValue()).events,
                new LoginStateObserver(null));
    }

    /**
     * Reports the login outcome under SECURITY_LOGIN_RESPONSE_KEY to whatever is registered for
     * HOME_KEY. Type 3 sends false on back and true on the Idle state.
     */
    public final void sendLoginResult(boolean isSuccess) {
        // The NavController call runs first, and the result is built and posted after it.
        b4.z_2.q(this).g();
        b0_2 fragmentManager = Z().l();
        wc.e_2[] pairs = new wc.e_2[]{new wc.e_2<>("SECURITY_LOGIN_RESPONSE_KEY", isSuccess)};
        // The capacity of 1 matches the single pair below.
        Bundle bundle = new Bundle(1);
        // Only one Boolean pair exists, so only the Boolean branch runs now. A value of a type not
        // listed here throws IllegalArgumentException instead of being dropped.
        for (wc.e_2 pair : pairs) {
            String key = (String) pair.r;
            Object value = pair.s;
            // A null value is stored as a null String.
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
            // Bundle is Parcelable, so this check must stay ahead of the Parcelable one.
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
            // String arrays are checked before CharSequence arrays. An array whose element type is
            // only Serializable has no continue, so it falls through to putSerializable.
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
            bundle.putSerializable(key, (Serializable) value);
        }
        // Deliver right away to a started listener, otherwise keep the result for later
        b0_2.l_2 listener = fragmentManager.k.get("HOME_KEY");
        if (listener != null) {
            androidx.lifecycle.h_2.c_2 started = androidx.lifecycle.h_2.c_2.STARTED;
            if (listener.a.b().d(started)) {
                listener.a("HOME_KEY", bundle);
                return;
            }
        }
        // Stored under the same HOME_KEY as the live listener would receive it.
        fragmentManager.j.put("HOME_KEY", bundle);
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = androidx.databinding.f_2.b(inflater, R.layout.fragment_login, container, false, null);
        this.binding = (LoginBindingBase) inflated;

        // Worked mapping: reason 0 gives 1, reason 1 gives 2, reason 2 gives 3, and 5 or -1 give
        // 4.
        int loginReason = ((LoginFragmentArgs) this.navArgs.getValue()).loginReason;
        int screenType = 2;
        if (loginReason == 0) {
            screenType = 1;
        } else if (loginReason != 1) {
            screenType = loginReason == 2 ? 3 : 4;
        }
        this.loginScreenType = screenType;
        this.getBinding().E(this.s());
        this.getBinding().setViewModel((LoginViewModel) this.viewModel.getValue());
        this.initObservers();
        LoginViewModel loginViewModel = (LoginViewModel) this.viewModel.getValue();
        // Types 3 and 4 start with loading off and the email prefilled from the session. The email
        // is "" when there are no user details or no name.
        loginViewModel.emailSent = this.loginScreenType == 4 || this.loginScreenType == 3;
        if (((LoginViewModel) this.viewModel.getValue()).emailSent) {
            ((LoginViewModel) this.viewModel.getValue()).isLoading.h(Boolean.FALSE);
            UserDetails userDetails = ((LoginViewModel) this.viewModel.getValue()).loginApi.session.userDetails;
            Object userName = userDetails == null ? null : userDetails.loggedUserName;
            ((LoginViewModel) this.viewModel.getValue()).email.h(userName == null ? "" : userName);
        } else {
            ((LoginViewModel) this.viewModel.getValue()).isLoading.h(Boolean.TRUE);
        }

        return this.getBinding().O;
    }

    @Override
    public final BaseFragViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Type 4 calls g() on the NavController twice. Type 3 reports a failed login. Type 1
        // blocks back and only logs. Type 2 uses the default handling.
        if (this.loginScreenType == 4) {
            b4.z_2.q(this).g();
            b4.z_2.q(this).g();
        } else if (this.loginScreenType == 3) {
            this.sendLoginResult(false);
        } else if (this.loginScreenType == 1) {
            bf.a_2.a.a("onBackClickedEvent Back NOT allowed");
        } else {
            super.onBackPressed();
        }
    }

    public final LoginBindingBase getBinding() {
        LoginBindingBase current = this.binding;
        // binding is only assigned in y, so this must not be called before the view is created.
        if (current == null) {
            gd.i.k("binding");
        }

        return current;
    }

    /**
     * Handles each LoginState from the view model's events. The state reaches invokeSuspend
     * through the state field, not through its argument.
     */
    final class LoginStateObserver extends ad.i implements fd.p {
        public Object state;

        @Override
        public final Object invokeSuspend(Object result) {
            e.a_2.r0(result);
            LoginState currentState = (LoginState) state;
            if (gd.i.a(currentState, LoginState.Success.INSTANCE)) {
                // A single space is set as the error on both layouts, not a message.
                getBinding().emailLayout.setError(" ");
                getBinding().passwordLayout.setError(" ");
            } else if (gd.i.a(currentState, LoginState.Idle.INSTANCE)) {
                // ordinal of the screen type
                switch (t.e_2.c(loginScreenType)) {
                    // Case 0 matches screen type 1 when the ordinal is the type minus one. This
                    // and case 1 both open home with ECG redirection off.
                    case 0: {
                        NavController controller = b4.z_2.q(LoginFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("withRedirectionToDorraBex", false);
                        controller.d(R.id.action_loginFragment_to_homeFragment, bundle, null);
                        break;
                    }
                    case 1: {
                        // Same destination and arguments as case 0. The only difference is these
                        // options built around ixveLiaFragment.
                        t_2 navOptions = new t_2(false, R.id.ixveLiaFragment, true, -1, -1, -1, -1);
                        NavController controller = b4.z_2.q(LoginFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("withRedirectionToDorraBex", false);
                        controller.d(R.id.action_loginFragment_to_homeFragment, bundle, navOptions);
                        break;
                    }
                    case 2:
                        LoginFragment.this.sendLoginResult(true);
                        break;
                    case 3:
                        b4.z_2.q(LoginFragment.this).g();
                        break;
                }
            } else if (gd.i.a(currentState, LoginState.Loading.INSTANCE)) {
                b4.z_2.q(LoginFragment.this).d(R.id.global_action_to_disclaimer_fragment, new Bundle(), null);
            } else if (gd.i.a(currentState, LoginState.Failure.INSTANCE)) {
                b4.z_2.q(LoginFragment.this).d(R.id.action_loginFragment_to_forgetPassFragment, new Bundle(), null);
            }

            return wc.l_2.a;
        }

        @Override
        public final Object E(Object value, Object completion) {
            // A new observer is made for every value, so no state carries over between emissions.
            return ((LoginStateObserver) create((LoginState) value, (yc.d_2) completion)).invokeSuspend(wc.l_2.a);
        }

        @Override
        public final yc.d_2<wc.l_2> create(Object value, yc.d_2<?> completion) {
            LoginStateObserver observer = new LoginStateObserver((yc.d_2) completion);
            observer.state = value;
            return (yc.d_2<wc.l_2>) (yc.d_2) observer;
        }

        LoginStateObserver(yc.d_2<? super LoginStateObserver> completion) {
            super(2, (yc.d_2) completion);
        }
    }
}
