package com.welremex.calbelio.ui.profiles.profileslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welremex.calbelio.ui.adapters.ProfilesAdapter
import com.shltelemedicine.smartheartpro.R
import connectivity.BaseConnectivityFragment
import app.databinding.MainScreenBinding
import listeners.BottomNavSelectedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.profiles.ProfileCountFunction
import app.ui.profiles.ProfileSearchListener
import app.ui.profiles.ProfileSelectedFunction
import app.ui.profiles.ProfilesListFragmentArgs
import profileslist.ProfilesListFragmentDirections
import app.ui.profiles.ProfilesListViewModel
import app.ui.profiles.ProfilesState
import v4.OnSearchCloseListener
import view.collectInLifecycle
import view.getDimensionPx
import view.whenLaidOut

class ProfilesListFragment : BaseConnectivityFragment() {

  lateinit var binding: MainScreenBinding
  override val viewModel: ProfilesListViewModel by viewModel()
  private val navArgs by navArgs<ProfilesListFragmentArgs>()

  override fun initObservers() {
    super.initObservers()
    collectInLifecycle(viewModel.queryFlow) {
      when (it) {
        is ProfilesState.Success -> {
          // The tooltip is only offered while the profile count is zero.
          if (viewModel.profileCount.value == 0) {
            // Show the add-profile tooltip once the button has been laid out
            binding.addProfileBtn.whenLaidOut { _, _, _, _ ->
              mainActivity.checkIfAddProfileTooltipRequired(binding.addProfileBtn)
            }
          }
          (binding.profilesRv.adapter as ProfilesAdapter).apply {
            // Replacing the list drops the current ordering and filter, so both are re-applied
            // using the live search text. An unset order falls back to AtoZ.
            setProfiles(it.profiles)
            filterByStatus(
              viewModel.sortOrder.value ?: ProfilesListViewModel.SortOrder.AtoZ,
              binding.searchView.query
            )
          }
        }

        // With no profiles at all, the user goes straight to the profile screen with no profile to
        // edit.
        ProfilesState.Empty -> {
          (ProfilesListFragmentDirections.allProfilesToProfileAction(userProfile = null)).let {
            findNavController().navigate(it)
          }
        }
      }
    }
  }

  override fun onResume() {
    // Collapses the search view before the fragment resumes, so it never reopens expanded.
    resetSearchView(true)
    super.onResume()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = MainScreenBinding.inflate(layoutInflater)
    binding.profilesRv.apply {
      adapter = ProfilesAdapter(
        viewModel.profiles, navArgs.itPerformEcgFlow,
        ProfileSelectedFunction(this@ProfilesListFragment),
        ProfileCountFunction(this@ProfilesListFragment)
      ).apply {
        setProfiles(viewModel.profiles)
        filterByStatus(
          viewModel.sortOrder.value ?: ProfilesListViewModel.SortOrder.AtoZ,
          binding.searchView.query
        )
      }
      layoutManager = LinearLayoutManager(context)
      // The extra bottom padding applies only outside the ECG flow.
      setPaddingRelative(
        paddingStart,
        paddingTop,
        paddingEnd,
        if (navArgs.itPerformEcgFlow)
          0
        else
          R.dimen.mr_70.getDimensionPx(this@ProfilesListFragment)
      )
    }

    // Binding must already be assigned, because the collector reads it on every state.
    initObservers()
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel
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
    viewModel.isLoading = navArgs.itPerformEcgFlow
    // An order that is already set is kept, so it survives the view being recreated.
    if (viewModel.sortOrder.value == null) {
      viewModel.sortOrder.value = if (navArgs.itPerformEcgFlow)
        ProfilesListViewModel.SortOrder.AtoZ
      else
        ProfilesListViewModel.SortOrder.MostRecent
    }
    // The ECG flow starts with 8 displayed, otherwise 0.
    viewModel.displayedCount.apply {
      if (navArgs.itPerformEcgFlow) {
        value = 8
      } else {
        value = 0
      }
    }
    // Profiles come from the API only in the ECG flow.
    viewModel.getUserProfiles(loadItFromAPI = navArgs.itPerformEcgFlow)

    binding.bottomNav.menu.getItem(2).apply {
      // Throws if the session has no user role. Item 2 shows only for roles that can archive.
      isVisible = viewModel.sessionManager.session.userRole!!.canArchiveProfiles
    }
    binding.bottomNav.setOnItemSelectedListener(BottomNavSelectedListener(this))
    // The sort order value doubles as the menu item index. Item 0 is used when no order is set.
    binding.bottomNav.menu.getItem(
      viewModel.sortOrder.value?.value ?: 0
    ).isChecked = true

    binding.profilesRv.apply {
      DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        // If the drawable cannot be resolved, no divider is added.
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
    // Removes any tooltip still anchored to views that are going away.
    mainActivity.dismissTooltip()
  }

  /**
   * By default this only hides the keyboard and clears focus. Pass true to also collapse the
   * search view.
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
