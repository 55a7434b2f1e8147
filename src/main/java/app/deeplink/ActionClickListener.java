package app.deeplink;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welremex.calbelio.ui.profiles.ProfileFragment;

import app.profile.ProfileViewModel;
import app.ui.dialog.DatePickerDialogFragment;
import app.ui.dialog.EcgSendDialogFragment;
import kotlin.Unit;

/**
 * One click listener for two screens, picked by type; the fragment must match the type or the cast
 * throws. Type 1 closes the "ECG sent" dialog. Any other type is the profile screen's birth-date
 * field: it opens the date picker at the current birth date and stores the picked date in the view
 * model.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Fragment fragment;

    public ActionClickListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1:
                ((EcgSendDialogFragment) fragment).dismiss();
                break;
            default:
                ProfileFragment profileFragment = (ProfileFragment) fragment;
                ProfileViewModel viewModel = profileFragment.getViewModel();
                DatePickerDialogFragment dialog = new DatePickerDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("INITIAL_DATE", viewModel.getBirthDate());
                dialog.setArguments(arguments);
                dialog.dateCallback = date -> {
                    viewModel.setBirthDate(date);
                    return Unit.INSTANCE;
                };
                dialog.show(profileFragment.getChildFragmentManager(), "");
                break;
        }
    }
}
