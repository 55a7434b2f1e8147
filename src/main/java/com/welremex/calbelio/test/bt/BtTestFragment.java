/*
 * Bluetooth scan test screen: it inflates fragment_bt_test, lists found devices in a RecyclerView
 * and shows bond-state changes in a text view. The devices list is shared by reference between
 * BluetoothDeviceAdapter, which reads it, and the device-found callback given to BluetoothScanner,
 * which appends to it and notifies the adapter. onCreateView must set the adapter before it builds
 * the scanner, because the callback casts the list's adapter and fails if that is not a
 * BluetoothDeviceAdapter. BtViewModelProvider supplies ChannelHolderViewModel lazily.
 */
package com.welremex.calbelio.test.bt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragViewModel;
import app.base.BaseFragment;
import app.databinding.BaseDeviceScanBinding;
import app.facade.ProfileFacade;
import kotlin.jvm.functions.Function1;
import app.storage.AppPreferences;
import app.storage.SharedPrefsAppStorage;

import kotlin.Lazy;
import kotlin.Unit;

import bluetooth.ui.BluetoothDeviceAdapter;
import bluetooth.ui.BluetoothScanner;
import bluetooth.ui.ChannelHolderViewModel;
import bluetooth.ui.DialogClickListener;
import bluetooth.ui.StopScanAction;
import bluetooth.ui.XmlTestClickListener;

import kotlin.collections.CollectionsKt;


import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BtTestFragment extends BaseFragment {
    public static final int FLAGS;

    public BaseDeviceScanBinding binding;
    public BluetoothScanner scanner;
    public final Lazy viewModel4;
    /**
     * Starts empty for each fragment instance and keeps its entries across view recreations, since
     * onCreateView hands this same list to each new adapter.
     */
    public final ArrayList<BluetoothDevice> devices;

    public BtTestFragment() {
        // Both lookups resolve at construction, so Koin must be started before this fragment is
        // created.
        SharedPrefsAppStorage preferences = (SharedPrefsAppStorage) KoinJavaComponent.inject(AppPreferences.class).getValue();
        ProfileFacade profileFacade = (ProfileFacade) KoinJavaComponent.inject(ProfileFacade.class).getValue();
        viewModel4 = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BtViewModelProvider(this));
        // Builds a lazy over InternetConnectionProvider, so the InternetConnectionManager lookup
        // happens only when its value is read.
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InternetConnectionProvider(this));
        devices = new ArrayList<>();
    }

    @Override
    public final BaseFragViewModel getViewModel() {
        return (ChannelHolderViewModel) this.viewModel4.getValue();
    }

    @Override
    @SuppressLint({"MissingPermission", "ClickableViewAccessibility", "SetTextI18n"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        BaseDeviceScanBinding binding = (BaseDeviceScanBinding) DataBindingUtil.inflate(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.fragment_bt_test, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        initObservers();

        ViewDataBinding ownerBinding = this.binding;
        if (ownerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Binds observers to the view lifecycle, so updates stop once this view is destroyed.
        ownerBinding.setLifecycleOwner(this.getViewLifecycleOwner());

        BaseDeviceScanBinding modelBinding = this.binding;
        if (modelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Forces the view model to be created at this point if getViewModel has not been called
        // yet.
        ChannelHolderViewModel viewModel = (ChannelHolderViewModel) this.viewModel4.getValue();
        modelBinding.bindVariables();

        BaseDeviceScanBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView deviceList = listBinding.deviceList;
        Intrinsics.checkNotNull(deviceList);
        ArrayList<BluetoothDevice> deviceItems = this.devices;
        StopScanAction stopScanAction = new StopScanAction(this);
        // The adapter gets the fragment's own list object, not a copy, so appends in
        // DeviceFoundCallback become visible to it after notifyItemInserted.
        deviceList.setAdapter(new BluetoothDeviceAdapter(deviceItems, stopScanAction));
        deviceList.getContext();
        deviceList.setLayoutManager(new LinearLayoutManager(deviceList.getContext()));

        // The scanner receives the application context, which is not tied to this fragment's
        // lifetime.
        Context applicationContext = this.requireContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");

        // Adds a found device to the list and notifies the adapter
        final class DeviceFoundCallback extends Lambda implements Function1 {
            public DeviceFoundCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BluetoothDevice device = (BluetoothDevice) o;
                Intrinsics.checkNotNullParameter(device, "it");
                // Appends without checking for duplicates, so a device reported twice appears
                // twice. With two devices already listed, the new one lands at index 2, which
                // getLastIndex returns for the notification.
                BtTestFragment.this.devices.add(device);
                BaseDeviceScanBinding currentBinding = BtTestFragment.this.binding;
                RecyclerView.Adapter deviceAdapter = null;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView foundList = currentBinding.deviceList;
                Intrinsics.checkNotNull(foundList);
                RecyclerView.Adapter adapter = foundList.getAdapter();
                // If the list's adapter is not a BluetoothDeviceAdapter, deviceAdapter stays null
                // and checkNotNull throws, so the adapter must be in place before the scanner
                // reports devices.
                if (adapter instanceof BluetoothDeviceAdapter) {
                    deviceAdapter = (BluetoothDeviceAdapter) adapter;
                }
                Intrinsics.checkNotNull(deviceAdapter);
                int lastIndex = CollectionsKt.getLastIndex(BtTestFragment.this.devices);
                deviceAdapter.notifyItemInserted(lastIndex);
                return Unit.INSTANCE;
            }
        }
        DeviceFoundCallback deviceFoundCallback = new DeviceFoundCallback();

        // Shows the current bond state of the device
        final class BondStateCallback extends Lambda implements Function1 {
            public BondStateCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String state;
                // The codes match BluetoothDevice's BOND_NONE, BOND_BONDING and BOND_BONDED
                // constants, and any other value shows as NOT_EXPECTED; for example, 12 displays
                // "Paring state: BOND_BONDED".
                switch (((Number) o).intValue()) {
                    case 10:
                        state = "BOND_NONE";
                        break;
                    case 11:
                        state = "BOND_BONDING";
                        break;
                    case 12:
                        state = "BOND_BONDED";
                        break;
                    default:
                        state = "NOT_EXPECTED";
                        break;
                }
                // Both callbacks read the binding field at call time instead of capturing it, so
                // after a view recreation they write to the newest binding.
                BaseDeviceScanBinding currentBinding = BtTestFragment.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView pairingStateText = currentBinding.pairingStateText;
                Intrinsics.checkNotNull(pairingStateText);
                pairingStateText.setText(Intrinsics.stringPlus("Paring state: ", state));
                return Unit.INSTANCE;
            }
        }
        BondStateCallback bondStateCallback = new BondStateCallback();
        // Each onCreateView replaces the stored scanner with a new one wired to this view's
        // callbacks.
        this.scanner = new BluetoothScanner(applicationContext, deviceFoundCallback, bondStateCallback);

        BaseDeviceScanBinding startBinding = this.binding;
        if (startBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View startScanButton = startBinding.startScanButton;
        Intrinsics.checkNotNull(startScanButton);
        startScanButton.setOnClickListener(new XmlTestClickListener());

        BaseDeviceScanBinding stopBinding = this.binding;
        if (stopBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View stopScanButton = stopBinding.stopScanButton;
        Intrinsics.checkNotNull(stopScanButton);
        stopScanButton.setOnClickListener(new DialogClickListener(0, this));

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    static {
        FLAGS = 0;
    }
}
