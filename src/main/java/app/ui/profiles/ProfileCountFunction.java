/*
 * A function bound to a ProfilesListFragment receiver. It takes a profile count and writes it into
 * the fragment's title label through the in_list format string.
 */
package app.ui.profiles;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.welremex.calbelio.ui.profiles.profileslist.ProfilesListFragment;
import com.shltelemedicine.smartheartpro.R;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProfileCountFunction extends FunctionReferenceImpl implements Function1 {

    public ProfileCountFunction(Object receiver) {
        super(1, receiver, ProfilesListFragment.class, "numberOfProfilesDisplayed",
                "numberOfProfilesDisplayed(I)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // The argument must be a Number; any other type throws ClassCastException.
        int count = ((Number) p0).intValue();

        ProfilesListFragment fragment = (ProfilesListFragment) this.receiver;
        int initialPosition = ProfilesListFragment.initialPosition;
        TextView textView = fragment.getBinding().titleLabel;
        Object[] arr = new Object[1];
        // The count is passed to the format as a string, so a count of 5 is supplied as "5".
        arr[0] = String.valueOf(count);
        textView.setText(fragment.getResources().getString(R.string.in_list, arr));
        return Unit.INSTANCE;
    }
}
