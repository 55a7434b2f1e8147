/*
 * Builds the About screen by inflating a data-bound layout, binding it to a lazily created
 * AboutViewModel, and filling that view model's app version, firmware, device version, device id
 * and title. Device info is read from the formatter's state model. It is loaded from shared
 * preferences only when that cache is empty, and then written back so later reads hit the cache.
 * When neither source has device info, those four device fields keep whatever values the view
 * model already held.
 */
package com.welremex.calbelio.ui.about;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import about.AboutViewModel;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.BaseFragViewModel;
import app.base.BaseFragment;

import com.welremex.calbelio.ui.models.SHLDeviceInfo;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.DualTextBinding;

import app.facade.ElectrodeInfoFormatter;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends BaseFragment {
    /**
     * Created once, on the first getValue and under a lock, through AboutViewModelProvider. The
     * same instance backs getViewModel and the binding.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AboutViewModelProvider(this));
    public DualTextBinding binding;

    @Override public final BaseFragViewModel getViewModel() {
        return (AboutViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup root, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and not attached. The framework attaches the root view returned
        // below.
        DualTextBinding from = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_about, null, false, null);
        Intrinsics.checkNotNullExpressionValue(from, "inflate(layoutInflater)");
        binding = from;
        // Lets the binding observe LiveData only while the fragment's view lifecycle is active.
        from.setLifecycleOwner(getViewLifecycleOwner());
        DualTextBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.setViewModel((AboutViewModel) viewModel.getValue());
        initObservers();
        AboutViewModel vm = (AboutViewModel) viewModel.getValue();
        // A fixed string literal, not read from the device info.
        vm.appVersion.setValue("3.0.0");
        ElectrodeInfoFormatter formatter = vm.formatter;
        // Use the cached device info, falling back to the stored one
        SHLDeviceInfo deviceInfo = formatter.stateModel.deviceInfo;
        if (deviceInfo == null) {
            deviceInfo = formatter.appSharedPreferences.getDeviceInfo();
            formatter.stateModel.deviceInfo = deviceInfo;
        }
        if (deviceInfo != null) {
            vm.firmwareVersion.setValue(String.valueOf(deviceInfo.getFirmwareVersion()));
            vm.deviceVersion.setValue(String.valueOf(deviceInfo.getDeviceVersion()));
            vm.deviceId.setValue(String.valueOf(deviceInfo.getCalbeLioDeviceId()));
            // A belt size of 255 selects the Pro title
            if (deviceInfo.getAttachedBeltSize() == 255) {
                vm.title.setValue("Calbelio Pro");
            } else {
                // Any belt size other than 255, for example 0, keeps the plain title.
                vm.title.setValue("Calbelio");
            }
        }
        DualTextBinding rootBinding = binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
