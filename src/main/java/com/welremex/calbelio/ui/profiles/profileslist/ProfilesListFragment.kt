/*
 * Shows the user's profiles in a list with a search field and a bottom navigation bar that picks
 * the sort order. onCreateView builds the adapter from the profiles already held by the view
 * model, sets defaults that depend on whether the ECG flow argument is set, and starts loading
 * profiles in the view model's scope. Loaded results come back through queryFlow: a Success state
 * is pushed into the adapter and filtered again, and an Empty state navigates away with
 * AllProfilesToProfileAction. The search field is collapsed on every resume.
 */
package com.welremex.calbelio.ui.profiles.profileslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.profiles.ProfilesAdapter
import com.shltelemedicine.smartheartpro.R
import connectivity.BaseConnectivityFragment
import app.databinding.MainScreenBinding
import com.welremex.calbelio.ui.models.UserProfileModel
import listeners.BottomNavSelectedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.profiles.ProfileCountFunction
import app.ui.profiles.ProfileSearchListener
import app.ui.profiles.ProfileSelectedFunction
import app.ui.profiles.ProfilesListFragmentArgs
import app.ui.profiles.AllProfilesToProfileAction
import app.ui.profiles.getUserProfiles
import kotlinx.coroutines.launch
import app.ui.profiles.ProfilesListViewModel
import app.ui.profiles.ProfilesState
import v4.OnSearchCloseListener
import view.collectInLifecycle
import view.getDimensionPx
import view.whenLaidOut

@Suppress("UNCHECKED_CAST")
class ProfilesListFragment : BaseConnectivityFragment() {

  companion object {
    const val initialPosition = 0
  }

  lateinit var binding: MainScreenBinding
  // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
  @get:JvmName("getProfilesListViewModel")
  val viewModel: ProfilesListViewModel by viewModel()
  val profileArgs by navArgs<ProfilesListFragmentArgs>()

  override fun getViewModel(): ProfilesListViewModel = viewModel

  override fun initObservers() {
    super.initObservers()
    // The collector is tied to the lifecycle, so it reads binding, which onCreateView must assign
    // before calling initObservers.
    collectInLifecycle(viewModel.queryFlow) {
      when (it) {
        is ProfilesState.Success -> {
          // The add-profile tooltip is only considered when the profile count is 0.
          if (viewModel.profileCount.value == 0) {
            // Show the add-profile tooltip once the button has been laid out
            binding.fab.whenLaidOut { _, _, _, _ ->
              getMainActivity().checkIfAddProfileTooltipRequired(binding.fab)
            }
          }
          (binding.itemList.adapter as ProfilesAdapter).apply {
            // The new list is set before filtering, so the current sort order and the text already
            // typed in the search field carry over a reload; a null sort order falls back to AtoZ.
            setProfiles(it.profiles)
            filterByStatus(
              viewModel.sortOrder.value ?: ProfilesListViewModel.SortOrder.AtoZ,
              binding.searchView.query
            )
          }
        }

        is ProfilesState.Empty -> {
          (AllProfilesToProfileAction(null, false, false, false)).let {
            findNavController().navigate(it)
          }
        }
      }
    }
  }

  override fun onResume() {
    // Collapses the search field and hides the keyboard before the base class resumes.
    resetSearchView(true)
    super.onResume()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Assigned first because the observers and listeners below all go through binding.
    binding = MainScreenBinding.inflate(layoutInflater)
    binding.itemList.apply {
      adapter = ProfilesAdapter(
        viewModel.profiles, profileArgs.isItPerformEcgFlow,
        ProfileSelectedFunction(this@ProfilesListFragment) as (UserProfileModel) -> Unit,
        ProfileCountFunction(this@ProfilesListFragment) as (Int) -> Unit
      ).apply {
        setProfiles(viewModel.profiles)
        filterByStatus(
          viewModel.sortOrder.value ?: ProfilesListViewModel.SortOrder.AtoZ,
          binding.searchView.query
        )
      }
      layoutManager = LinearLayoutManager(context)
      // Bottom padding is 0 in the ECG flow, otherwise the mr_70 dimension in pixels.
      setPaddingRelative(
        paddingStart,
        paddingTop,
        paddingEnd,
        if (profileArgs.isItPerformEcgFlow)
          0
        else
          this@ProfilesListFragment.getDimensionPx(R.dimen.mr_70)
      )
    }

    // Called only after the adapter is set, because the Success branch casts the adapter to
    // ProfilesAdapter.
    initObservers()
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(viewModel)
    binding.searchView.apply {
      isActivated = true
      queryHint = context.getString(R.string.search_by_name_or_reference)
      onActionViewExpanded()
      isIconified = false
      clearFocus()
      setOnQueryTextListener(ProfileSearchListener(this@ProfilesListFragment))
    }
    binding.searchView.setIconifiedByDefault(true)
    binding.searchView.setOnCloseListener(OnSearchCloseListener(this))
    viewModel.isLoading = profileArgs.isItPerformEcgFlow
    // Sets a default only when none is stored yet, so a sort order kept in the view model survives
    // the view being rebuilt: AtoZ in the ECG flow, MostRecent otherwise.
    if (viewModel.sortOrder.value == null) {
      viewModel.sortOrder.value = if (profileArgs.isItPerformEcgFlow)
        ProfilesListViewModel.SortOrder.AtoZ
      else
        ProfilesListViewModel.SortOrder.MostRecent
    }
    // Set to 8 in the ECG flow and 0 otherwise.
    viewModel.displayedCount.apply {
      if (profileArgs.isItPerformEcgFlow) {
        value = 8
      } else {
        value = 0
      }
    }
    // The view model's scope outlives this view, and the results come back through queryFlow.
    viewModel.viewModelScope.launch {
      viewModel.getUserProfiles(profileArgs.isItPerformEcgFlow)
    }

    binding.bottomNav.menu.getItem(2).apply {
      // The third menu item is shown only when canArchiveProfiles is true; userDetails must be
      // non-null here.
      isVisible = viewModel.loginApi11.stateModel.userDetails!!.canArchiveProfiles
    }
    binding.bottomNav.setOnItemSelectedListener(BottomNavSelectedListener(this))
    // The checked item index is the sort order's value, or 0 when no sort order is set.
    binding.bottomNav.menu.getItem(
      viewModel.sortOrder.value?.value ?: 0
    ).isChecked = true

    binding.itemList.apply {
      DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        // The divider is added only if the drawable resolves.
        ContextCompat.getDrawable(context, R.drawable.list_devider)?.let {
          setDrawable(it)
          addItemDecoration(this)
        }
      }
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Removes any tooltip that the activity is still showing.
    getMainActivity().dismissTooltip()
  }

  /**
   * Hides the keyboard and clears focus; the field is collapsed only when closeSearchView is true.
   */
  fun resetSearchView(closeSearchView: Boolean = false) {
    binding.apply {
      hideKeyboard(searchView)
      if (closeSearchView)
        searchView.onActionViewCollapsed()
      searchView.clearFocus()
    }
  }
}
