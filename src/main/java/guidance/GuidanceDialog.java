package guidance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.GuidanceBindingBase;
import app.ui.dialog.ResizableDialogFragment;

import ae.h_2;

import com.shltelemedicine.smartheartpro.R;

import gd.i;

import view.ViewExtensionsKt;

import args.c_2;

/**
 * 引导对话框
 * {@link ResizableDialogFragment}
 */
public final class GuidanceDialog extends ResizableDialogFragment {

  /**
   * Created in the constructor through ViewModelInitializer and read with getValue() at every use,
   * so all uses share one instance.
   */
  public final c_2 viewModel;
  public GuidanceBindingBase binding;
  public ResultListener resultListener;
  /**
   * Defaults to true; getShouldUseDeviceWidth returns it unchanged.
   */
  public boolean shouldUseDeviceWidth = true;

  public interface ResultListener {
    void onResult(boolean dismissed);
  }

  public GuidanceDialog() {
    viewModel = h_2.r(1, new ViewModelInitializer(this));
  }

  @Override
  public boolean getShouldUseDeviceWidth() {
    return shouldUseDeviceWidth;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    i.e(inflater, "inflater");
    GuidanceBindingBase inflate = (GuidanceBindingBase) ViewDataBinding.v(j(), R.layout.fragment_guidance_dialog, null, false, null);
    i.d(inflate, "inflate(layoutInflater)");
    // binding must be assigned before the lines below, which all read it.
    binding = inflate;
    binding.E(s());
    binding.setViewModel((GuidanceViewModel) viewModel.getValue());
    // Events are collected within this dialog's lifecycle; a Finished event reports to
    // resultListener and then closes the dialog.
    ViewExtensionsKt.collectInLifecycle(this, ((GuidanceViewModel) viewModel.getValue()).eventFlow, new GuidanceEventCollector( this,null));
    GuidanceViewModel value = (GuidanceViewModel) viewModel.getValue();
    // The loading indicator starts from generalApi's guidance flag each time the view is created.
    value.loadingVisible.setValue(value.generalApi.getGuidanceFlag());
    return binding.O;
  }
}
