/*
 * Connects a SearchView to the profile list. A submitted empty query resets the fragment's search
 * view, and each text change is passed to the list adapter's filter.
 */
package app.ui.profiles;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.profiles.ProfilesAdapter;
import com.welremex.calbelio.ui.profiles.profileslist.ProfilesListFragment;

public final class ProfileSearchListener implements SearchView.OnQueryTextListener {

    public final ProfilesListFragment fragment;

    public ProfileSearchListener(ProfilesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null or empty query resets the search and consumes the event. Other queries return
        // false, so SearchView applies its default submit handling.
        if (query == null || query.length() == 0) {
            ProfilesListFragment fragment = this.fragment;
            int initialPosition = ProfilesListFragment.initialPosition;
            fragment.resetSearchView(true);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        RecyclerView.Adapter adapter = fragment.getBinding().itemList.getAdapter();
        ProfilesAdapter profileAdapter = null;
        // The filter runs only when the list's adapter is a ProfilesAdapter. With any other
        // adapter or none, the text is ignored, but true is still returned.
        if (adapter instanceof ProfilesAdapter) {
            profileAdapter = (ProfilesAdapter) adapter;
        }
        if (profileAdapter != null) {
            profileAdapter.getFilter().filter(newText);
        }
        return true;
    }
}
