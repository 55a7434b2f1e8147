/*
 * Receives the guidance dialog's result and sets the settings view model's isSaveEnabled. It is
 * true only when dismissed is true and isPatientFlagged() holds, and false otherwise.
 */
package settings;

import com.welremex.calbelio.ui.settings.SettingsFragment;

import guidance.GuidanceDialog;

public final class SettingsResultListener implements GuidanceDialog.ResultListener {

  public final SettingsFragment fragment;

  public SettingsResultListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(boolean dismissed) {
    SettingsViewModel viewModel = fragment.getViewModel();
    viewModel.isSaveEnabled.setValue(dismissed && viewModel.generalApi.isPatientFlagged());
  }
}
