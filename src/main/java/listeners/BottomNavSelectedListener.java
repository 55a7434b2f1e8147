package listeners;

import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarView;
import com.welremex.calbelio.ui.profiles.profileslist.ProfilesListFragment;

import app.profiles.ProfilesAdapter;
import app.ui.profiles.ProfilesListViewModel;

/**
 * Bottom navigation of the profiles list: the position of the picked item is the sort order's
 * value (0 A to Z, 1 most recent, 2 archive). The order is stored in the view model and the list
 * is filtered again with the current search text.
 */
public final class BottomNavSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final ProfilesListFragment fragment;

    public BottomNavSelectedListener(ProfilesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = fragment.getBinding().bottomNav.getMenu();
        ProfilesListViewModel.SortOrder sortOrder = null;
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                for (ProfilesListViewModel.SortOrder order : ProfilesListViewModel.SortOrder.values()) {
                    if (order.value == i) {
                        sortOrder = order;
                    }
                }
            }
        }
        if (sortOrder == null) {
            return false;
        }
        fragment.resetSearchView(false);
        fragment.getViewModel().sortOrder.setValue(sortOrder);
        RecyclerView.Adapter adapter = fragment.getBinding().itemList.getAdapter();
        if (adapter instanceof ProfilesAdapter) {
            ((ProfilesAdapter) adapter).filterByStatus(sortOrder, fragment.getBinding().searchView.getQuery());
        }
        return true;
    }
}
