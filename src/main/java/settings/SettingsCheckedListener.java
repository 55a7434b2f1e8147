/*
 * Switch listener for the settings screen. It copies each new checked state into the state model's
 * switchChecked field and into preferences through setSoundEnabled, so the two stay in step.
 */
package settings;

import android.widget.CompoundButton;

import app.facade.ElectrodeInfoFormatter;

import com.welremex.calbelio.ui.settings.SettingsFragment;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

  public final SettingsFragment fragment;

  public SettingsCheckedListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    ElectrodeInfoFormatter generalApi = fragment.getViewModel().generalApi;
    generalApi.stateModel.switchChecked = isChecked;
    generalApi.appSharedPreferences.setSoundEnabled(isChecked);
  }
}
