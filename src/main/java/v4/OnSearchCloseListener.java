package v4;

import androidx.appcompat.widget.SearchView;

import com.welremex.calbelio.ui.profiles.profileslist.ProfilesListFragment;

/**
 * Closing the profiles list search collapses it and hides the keyboard; the close is handled
 * here, so the search view's own close handling does not run.
 */
public final class OnSearchCloseListener implements SearchView.OnCloseListener {
    public final ProfilesListFragment fragment;

    public OnSearchCloseListener(ProfilesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClose() {
        fragment.resetSearchView(true);
        return true;
    }
}
