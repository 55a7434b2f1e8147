/*
 * Lets the user choose email recipients for sharing an ECG. onCreateView binds the view model,
 * attaches a ShareEmailAdapter that starts out empty, and loads emails for the profile GUID, or
 * for an empty string when DateFormatter.shouldSkipGuid() is true. The ecgModel observer fills the
 * adapter and can open the send dialog on Success; on Error it shows an error icon in the name
 * field. Editing the field puts the search and contacts icons back. Once permissions are granted,
 * a contact picker opens, and PickContactCallback handles its result.
 */
package com.welremex.calbelio.ui.shareEcg

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.PermissionsFragment
import app.profiles.ShareEmailAdapter
import com.shltelemedicine.smartheartpro.R
import app.databinding.SettingsBindingBase
import app.ui.dialog.EcgSendDialogFragment
import app.dorrabex.ViewTouchListener
import listeners.PickContactCallback
import logging.Logger2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.session.UserAccount
import shareecg.ShareECGFragmentArgs
import shareecg.ShareECGViewModel
import shareecg.ShareEcgState
import shareecg.ShareEmailCallback
import util.DateFormatter
import view.collectInLifecycle

class ShareECGFragment : PermissionsFragment() {

  // Named for Java apart from BaseFragment.getViewModel(), which returns the same instance.
  @get:JvmName("getShareEcgViewModel")
  val viewModel: ShareECGViewModel by viewModel()

  private val navArgs by navArgs<ShareECGFragmentArgs>()
  private lateinit var binding: SettingsBindingBase

  /**
   * Declared as a property initializer because activity result launchers must be registered before
   * the fragment reaches STARTED.
   */
  private var pickContactLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickContactCallback(2, this))

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = SettingsBindingBase.inflate(layoutInflater)
    binding.apply {
      lifecycleOwner = viewLifecycleOwner
      setViewModel(this@ShareECGFragment.viewModel)
    }
    // Runs after binding is assigned, because the observer reads binding.listView and
    // binding.nameField.
    initObservers()
    binding.listView.apply {
      adapter = ShareEmailAdapter(ArrayList<UserAccount>(), ShareEmailCallback(this@ShareECGFragment))
      layoutManager = LinearLayoutManager(context)
    }
    // When this is true the navigation argument is ignored and an empty string is passed instead.
    if (DateFormatter.shouldSkipGuid()) {
      viewModel.loadEmails("")
    } else {
      viewModel.loadEmails(navArgs.profileGuid)
    }
    binding.nameField.setOnTouchListener(ViewTouchListener(1, this))
    binding.nameField.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // Any text change puts the default icons back, which also clears an error icon left by a
      // failed attempt.
      override fun afterTextChanged(s: Editable) {
        setSearchIcons()
      }
    })
    return binding.root
  }

  override fun initObservers() {
    Logger2.info("initObservers: is called")
    super.initObservers()

    collectInLifecycle(viewModel.ecgModel) {
      when (it) {
        is ShareEcgState.Success -> {
          // A null email list leaves the adapter's current contents as they are.
          it.emails?.let { it1 ->
            (binding.listView.adapter as ShareEmailAdapter).apply {
              emails = it1
              // The whole list is rebound, since it is replaced rather than changed item by item.
              notifyDataSetChanged()
            }
          }
          if (it.showDialog) {
            // After the send dialog opens, the icons are reset so no error icon stays in the
            // field.
            EcgSendDialogFragment().show(parentFragmentManager, "")
            setSearchIcons()
          }
        }

        is ShareEcgState.Error -> {
          val errorIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_error_24)
          // setCompoundDrawables draws nothing unless bounds are set, so each icon gets its
          // intrinsic size; a drawable that fails to load leaves its slot empty.
          errorIcon?.setBounds(0, 0, errorIcon.intrinsicWidth, errorIcon.intrinsicHeight)
          val searchIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_search_24)
          searchIcon?.setBounds(0, 0, searchIcon.intrinsicWidth, searchIcon.intrinsicHeight)
          // The search icon goes on the start side and the error icon on the end side.
          binding.nameField.setCompoundDrawables(searchIcon, null, errorIcon, null)
        }
      }
    }
  }

  override fun getViewModel(): ShareECGViewModel = viewModel

  override fun onPermissionsGranted() {
    // Opens the system contact picker on the Contacts content URI, with the launcher registered
    // above.
    pickContactLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
  }

  /**
   * Places the search icon at the start and the contacts icon at the end; the end icon replaces
   * any error icon shown there.
   */
  private fun setSearchIcons() {
    val clearIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_contacts)
    clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
    val searchIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_search_24)
    searchIcon?.setBounds(0, 0, searchIcon.intrinsicWidth, searchIcon.intrinsicHeight)
    binding.nameField.apply {
      setCompoundDrawables(searchIcon, null, clearIcon, null)
    }
  }
}
