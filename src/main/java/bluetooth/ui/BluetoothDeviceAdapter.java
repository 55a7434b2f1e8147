/*
 * Shows Bluetooth devices in a RecyclerView, one two-label row per device with its name above its
 * hardware address. Each bound row gets a BondClickListener, which calls onStopScan and then asks
 * that device to bond. The adapter keeps the list reference it was given rather than a copy, so
 * changes to that list appear only after the usual notify calls.
 */
package bluetooth.ui;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TwoLabelBinding;


import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BluetoothDeviceAdapter extends RecyclerView.Adapter<BluetoothDeviceAdapter.DeviceViewHolder> {
    public TwoLabelBinding binding;
    public List<BluetoothDevice> devices;
    public final Function0<Unit> onStopScan;

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TwoLabelBinding binding;

        public DeviceViewHolder(TwoLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BluetoothDeviceAdapter(ArrayList<BluetoothDevice> btDevicesList, StopScanAction stopScanAction) {
        this.devices = btDevicesList;
        this.onStopScan = stopScanAction;
    }


    @Override
    public final int getItemCount() {
        return this.devices.size();
    }

    @Override
    public final void onBindViewHolder(DeviceViewHolder holder, int position) {
        BluetoothDevice device = this.devices.get(position);
        TwoLabelBinding twoLabelBinding = holder.binding;
        twoLabelBinding.mValueView.setText(device.getName());
        twoLabelBinding.mLabelView.setText(device.getAddress());
        // A new listener is set on every bind, so a recycled row always bonds the device now at
        // its position, not the one it showed before.
        twoLabelBinding.mContainer.setOnClickListener(new BondClickListener(this, device));
    }

    @Override
    public final DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int defaultIndex = TwoLabelBinding.sNoId;
        // The field is overwritten on each inflate, so it holds only the most recently created
        // row's binding.
        binding = TwoLabelBinding.inflate(inflater, parent, false);

        return new BluetoothDeviceAdapter.DeviceViewHolder(binding);
    }
}
