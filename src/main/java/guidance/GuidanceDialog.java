/*
 * Dialog fragment that inflates its layout through data binding and binds it to a
 * GuidanceViewModel created lazily through ViewModelInitializer. In onCreateView it registers a
 * GuidanceEventCollector on the view model's eventFlow through collectInLifecycle. That collector
 * calls resultListener and dismisses the dialog when a Finished event arrives, so the caller must
 * set resultListener before that happens. shouldUseDeviceWidth returns a public flag that starts
 * true.
 */
package guidance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.GuidanceBindingBase;
import app.ui.dialog.ResizableDialogFragment;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.shltelemedicine.smartheartpro.R;

import kotlin.jvm.internal.Intrinsics;

import view.ViewExtensionsKt;

import kotlin.Lazy;

/**
 * 引导对话框
 * {@link ResizableDialogFragment}
 */
public final class GuidanceDialog extends ResizableDialogFragment {

  public final Lazy viewModel;
  public GuidanceBindingBase binding;
  public ResultListener resultListener;
  public boolean shouldUseDeviceWidth = true;

  public interface ResultListener {
    void onResult(boolean dismissed);
  }

  public GuidanceDialog() {
    // SYNCHRONIZED mode lets only one thread run the initializer. The view model is not fetched
    // until getValue() is first called, which happens in onCreateView.
    viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));
  }

  @Override
  public boolean shouldUseDeviceWidth() {
    return shouldUseDeviceWidth;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The inflater and container passed in are not used. The fragment's own layout inflater builds
    // the view with no parent and without attaching it.
    GuidanceBindingBase inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_guidance_dialog, null, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    binding = inflate;
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel((GuidanceViewModel) viewModel.getValue());
    ViewExtensionsKt.collectInLifecycle(this, ((GuidanceViewModel) viewModel.getValue()).eventFlow, new GuidanceEventCollector( this,null));
    GuidanceViewModel value = (GuidanceViewModel) viewModel.getValue();
    // loadingVisible takes the current result of isReadyForCheck(). It is set again each time the
    // view is created.
    value.loadingVisible.setValue(value.generalApi.isReadyForCheck());
    return binding.getRoot();
  }
}
