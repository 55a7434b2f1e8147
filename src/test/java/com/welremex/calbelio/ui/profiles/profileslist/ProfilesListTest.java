package com.welremex.calbelio.ui.profiles.profileslist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profiles.ProfilesAdapter;
import app.ui.profiles.ProfilesListViewModel;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shltelemedicine.smartheartpro.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import model.enums.RecordAccess;

import org.junit.Test;

import com.welremex.calbelio.ui.models.UserProfileModel;
import com.welremex.calbelio.ui.profiles.ProfileFragment;

import testing.SignedInSteps;

/** The profiles list of a Pro user: the server's profiles sorted, search, tabs, add and choose. */
public class ProfilesListTest extends SignedInSteps {

    private void openList() {
        account().professional(true);
        signIn();
        click(R.id.perform_ecg_container);
        waitFor(R.id.profilesListFragment);
    }

    @Test
    public void theListShowsTheServersProfilesSortedAndFiltersThemBySearchAndTab() {
        addProfile("Carl", "Moss");
        addProfile("Anna", "Berg");
        addProfile("Bob", "Stone", "isArchived", true);
        openList();
        waitUntil("profiles", () -> profileNames().equals(List.of("Anna Berg", "Carl Moss")));
        ((SearchView) view(R.id.search_view)).setQuery("mos", false);
        waitUntil("search", () -> profileNames().equals(List.of("Carl Moss")));
        ((SearchView) view(R.id.search_view)).setQuery("", false);
        ((BottomNavigationView) view(R.id.tab_layout)).setSelectedItemId(R.id.sort_archive_item);
        waitUntil("archive tab", () -> profileNames().equals(List.of("Bob Stone")));
    }

    @Test
    public void addOpensTheProfileScreenToCreateAProfile() {
        openList();
        waitUntil("add button", () -> view(R.id.add_profile_btn).getVisibility() == View.VISIBLE);
        click(R.id.add_profile_btn);
        waitFor(R.id.profileFragment);
        assertEquals(RecordAccess.Create, ((ProfileFragment) fragment()).getViewModel().getScreenState().getValue());
    }

    @Test
    public void aChosenProfileOpensAndGoesOnToTheEcgStepsWhoseHomeIconReturnsHome() {
        addProfile("Anna", "Berg", "gender", "Female", "pacemaker", false);
        openList();
        chooseProfile("Anna Berg");
        waitFor(R.id.profileFragment);
        assertEquals(RecordAccess.View, ((ProfileFragment) fragment()).getViewModel().getScreenState().getValue());
        click(R.id.profile_save_btn);
        waitFor(R.id.symptomsFragment);
        assertEquals("Home", view(R.id.right_first_icon).getTag());
        click(R.id.right_first_icon);
        waitFor(R.id.homeFragment);
    }

    private static UserProfileModel profile(String first, String last, String reference, String lastEcg,
                                            boolean archived) {
        return new UserProfileModel(new UserProfileDto(first, null, first, last, "Female", "M", reference, false, null,
                null, 0, lastEcg, null, archived, false, null));
    }

    /** The names the adapter shows in a list laid out on the given order and search text. */
    private List<String> shown(ProfilesListViewModel.SortOrder order, String search, UserProfileModel... profiles) {
        ProfilesAdapter adapter = new ProfilesAdapter(new ArrayList<>(), false, p -> Unit.INSTANCE, n -> Unit.INSTANCE);
        adapter.setProfiles(List.of(profiles));
        adapter.filterByStatus(order, search);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.profile_tv)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchMatchesTheFirstNameLastNameOrReferenceInAnyCase() {
        launch();
        UserProfileModel[] profiles = {profile("Anna", "Berg", "R-17", null, false),
                profile("Carl", "Moss", "x", null, false), profile("Dora", "Annis", "y", null, false),
                profile("Ann", "Old", "z", null, true)};
        assertEquals(List.of("Anna Berg", "Dora Annis"), shown(ProfilesListViewModel.SortOrder.AtoZ, "aNn", profiles));
        assertEquals(List.of("Anna Berg"), shown(ProfilesListViewModel.SortOrder.AtoZ, "r-1", profiles));
        assertEquals(List.of("Ann Old"), shown(ProfilesListViewModel.SortOrder.Archive, "ann", profiles));
    }

    @Test
    public void mostRecentPutsTheLatestEcgFirstAndProfilesWithoutEcgsLast() {
        launch();
        assertEquals(List.of("Carl Moss", "Anna Berg", "Dora Lee"), shown(ProfilesListViewModel.SortOrder.MostRecent, "",
                profile("Dora", "Lee", "", null, false), profile("Anna", "Berg", "", "2024-01-02 10:00:00", false),
                profile("Carl", "Moss", "", "2024-03-01 08:00:00", false),
                profile("Eve", "Gone", "", "2024-05-01 08:00:00", true)));
    }
}
