/*
 * Holds the views of a profiles list screen (a floating action button, a title, a search view, an
 * item list, a bottom navigation bar and their layouts) together with the ProfilesListViewModel
 * they are shown for. A subclass implements the abstract setViewModel, and inflate builds the
 * layout and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.profiles.ProfilesListViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
    public final FloatingActionButton fab;

    public final ConstraintLayout contentLayout;

    public final TextView titleLabel;

    public final RecyclerView itemList;

    public final SearchView searchView;

    public final BottomNavigationView bottomNav;

    public final ConstraintLayout bottomPanel;

    public ProfilesListViewModel viewModel;

    public static final int LAYOUT_ID = 0;

    public MainScreenBinding(final Object bindingComponent, final View view, final FloatingActionButton fab, final ConstraintLayout contentLayout, final TextView titleLabel, final RecyclerView itemList, final SearchView searchView, final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav, final ConstraintLayout bottomPanel) {
        // Two observable slots are reserved for the subclass to register view model fields.
        super(bindingComponent, view, 2);

        this.fab = fab;
        this.contentLayout = contentLayout;
        this.titleLabel = titleLabel;
        this.itemList = itemList;
        this.searchView = searchView;
        this.bottomNav = bottomNav;
        this.bottomPanel = bottomPanel;
    }

    public abstract void setViewModel(ProfilesListViewModel vm);

    /** Inflates fragment_profiles_list and binds it through the app's mapper. */
    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation goes through ViewDataBinding with the DataBindingComponent that
        // DataBindingUtil currently holds as default.
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_profiles_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
