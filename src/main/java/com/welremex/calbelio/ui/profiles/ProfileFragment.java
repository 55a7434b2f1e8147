/*
 * Shows and edits one profile form, either the signed-in user's own details or a profile record,
 * through a ProfileViewModel that the layout binds to. Navigation arguments pick the flow:
 * onCreate stores the flow flag and account state in the view model and starts its init coroutine,
 * onCreateView binds the layout and registers observers, onViewCreated picks Create, Edit or View
 * once, and onResume loads data for the user-details flow. The view model's screen state is the
 * shared switch that the toolbar icon, back handling and saving all read. UI events return through
 * a lifecycle-bound collector that navigates, opens dialogs or marks invalid fields.
 */
package com.welremex.calbelio.ui.profiles;

import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import app.base.BaseFragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.welremex.calbelio.ui.MainActivity;
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar;
import com.welremex.calbelio.ui.models.UserProfileModel;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.OrganizationDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody;

import model.enums.DisplayedFragment;
import model.enums.ErrorType;
import model.enums.Gender;
import model.enums.Size2;
import model.enums.RecordAccess;
import model.enums.ToolbarIcon;
import model.enums.UserRole;
import model.enums.YesNoAnswer;

import app.databinding.FormLayoutBinding;

import util.DateFormatter;

import app.ui.dialog.ErrorDialogFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import view.ViewExtensionsKt;

import java.util.Date;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;


import app.deeplink.ActionClickListener;

import logging.Logger2;

import androidx.navigation.fragment.NavHostFragment;

import app.profile.AnswerCheckedListener;
import app.profile.ArchiveDialogListener;
import app.profile.CategoryCheckedListener;
import app.profile.GenderCheckedListener;
import app.profile.InitCoroutineKt;
import app.profile.LoadProfileCoroutineKt;
import app.profile.LoadProfileSettingsCoroutineKt;
import app.profile.CheckIfLoginRequiredCoroutineKt;
import app.profile.OnSaveEventCoroutineKt;
import app.profile.ProfileNavArgs;
import app.profile.ProfileFlowAction;
import app.profile.ProfileUiEvent;
import app.profile.ProfileViewModel;
import app.profile.UpdateProUserSettingsCoroutineKt;


import app.session.UserDetails;


public final class ProfileFragment extends BaseFragment {
    /**
     * Set in onCreateView; read through getBinding, which throws while it is still unset.
     */
    public FormLayoutBinding binding;
    /**
     * Lets onViewCreated skip mode setup when the view is rebuilt on this same instance; a new
     * instance restored from saved state relies on the saved Bundle flag instead.
     */
    public boolean isViewInitialized;
    /**
     * Builds ProfileNavArgs from the fragment's Bundle on the first getValue; ArgumentsProvider
     * makes that throw if the fragment has no arguments.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ProfileNavArgs.class),
            new ArgumentsProvider(this));
    /**
     * Resolves the view model once, under a lock, through ViewModelLookup, so every getViewModel
     * call returns the same instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLookup(this));

    @Override
    public final void onResume() {
        super.onResume();
        // The title depends only on the isUserDetails argument and is set again on every resume.
        updateTitle();
        // Only two modes, picked by ordinal, get the Save icon here. Reordering the RecordAccess
        // constants changes which modes show it.
        int ordinal = ((RecordAccess) getViewModel().getScreenState().getValue()).ordinal();
        if (ordinal == 1 || ordinal == 2) {
            CustomToolbar toolbar = getToolbar();
            if (toolbar != null) {
                ToolbarIcon icon = ToolbarIcon.Save;
                AppCompatImageView rightFirstIcon = toolbar.getBinding().rightFirstIcon;
                CustomToolbar.applyItemStyle(toolbar, icon, rightFirstIcon);
            }
        }
        // Only the user-details flow loads data here; profile records come in the arguments and
        // are applied in onViewCreated.
        if (getArgs().isUserDetails) {
            ProfileViewModel viewModel = getViewModel();
            // When a login is required, only the check coroutine runs on this resume and nothing
            // is loaded.
            if (viewModel.getBtApi().isLoginRequired()) {
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (coroutineScope, continuation) -> CheckIfLoginRequiredCoroutineKt.checkIfLoginRequired(viewModel, continuation));
            } else {
                Logger2.log("Login not required!");
                // 8 == View.GONE
                viewModel.hideLoading();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // Runs on every resume that needs no login, so coming back to the screen reloads
                // the profile.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (coroutineScope, continuation) -> LoadProfileCoroutineKt.loadProfile(viewModel, continuation));
                // isInitialized lives on the view model, not the fragment, so setting View mode
                // and loading settings happen once per view model however often the screen
                // resumes.
                if (!viewModel.isInitialized) {
                    viewModel.isInitialized = true;
                    RecordAccess viewMode = RecordAccess.View;
                    viewModel.getScreenState().setValue(viewMode);
                    // Professional accounts pass the stored account data straight to
                    // loadUserAccountSettings, and checkNotNull throws if it is absent; other
                    // accounts fetch their settings in a coroutine.
                    if (viewModel.getLoginState().isProfessional) {
                        UserDetails userDetails = viewModel.getUserAccountData();
                        Intrinsics.checkNotNull(userDetails);
                        viewModel.loadUserAccountSettings(userDetails);
                    } else {
                        Logger2.log("getAndThenUpdateUserProfileDataSettings");
                        // This launch adds EmptyCoroutineContext, so it runs on the scope's own
                        // dispatcher, while the two launches above name Main explicitly.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (coroutineScope, continuation) -> LoadProfileSettingsCoroutineKt.loadProfileSettings(viewModel, continuation));
                    }
                }
            }
        } else {
            // Outside the user-details flow nothing is fetched here, so the loading indicator is
            // hidden at once.
            getViewModel().hideLoading();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // unit stays null unless a profile argument was applied; the null tests below use it to
        // choose the no-profile branch.
        Unit unit = null;
        Boolean restored;
        // getBoolean returns false for a missing key, so only a Bundle written by
        // onSaveInstanceState counts as restored; with no Bundle the instance flag decides.
        if (bundle == null) {
            restored = null;
        } else {
            restored = bundle.getBoolean("rememberTheTime");
        }
        // Example: a first creation has bundle null and isViewInitialized false, so setup runs; a
        // restored Bundle holding true returns here and keeps the view model's current mode.
        if (restored == null ? isViewInitialized : restored.booleanValue()) {
            return;
        }
        isViewInitialized = true;
        RecordAccess createMode = RecordAccess.Create;
        // Editable screens: a profile argument opens in Edit when isEditMode is set, otherwise in
        // Create pre-filled with it; with no profile the form opens empty in Create.
        if (getArgs().isEditable) {
            CustomToolbar toolbar = getToolbar();
            if (toolbar != null) {
                ToolbarIcon icon = ToolbarIcon.Save;
                AppCompatImageView rightFirstIcon = toolbar.getBinding().rightFirstIcon;
                CustomToolbar.applyItemStyle(toolbar, icon, rightFirstIcon);
            }
            UserProfileModel profile = getArgs().profile;
            if (profile != null) {
                getViewModel().applyProfile(profile);
                if (getArgs().isEditMode) {
                    ProfileViewModel viewModel = getViewModel();
                    RecordAccess editMode = RecordAccess.Edit;
                    viewModel.getScreenState().setValue(editMode);
                } else {
                    getViewModel().getScreenState().setValue(createMode);
                }
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                getViewModel().getScreenState().setValue(createMode);
            }
        } else if (!getArgs().isUserDetails) {
            UserProfileModel profile = getArgs().profile;
            if (profile != null) {
                ProfileViewModel viewModel = getViewModel();
                RecordAccess viewMode = RecordAccess.View;
                viewModel.getScreenState().setValue(viewMode);
                getViewModel().applyProfile(profile);
                boolean isUserDetails = getArgs().isUserDetails;
                RecordAccess mode = (RecordAccess) getViewModel().getScreenState().getValue();
                // The tooltip check reads the mode stored just above, so it has to come after
                // setValue.
                getMainActivity().checkIfToolbarTooltipRequired(isUserDetails, mode);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                getViewModel().getScreenState().setValue(createMode);
                CustomToolbar toolbar = getToolbar();
                if (toolbar != null) {
                    ToolbarIcon icon = ToolbarIcon.Save;
                    AppCompatImageView rightFirstIcon = toolbar.getBinding().rightFirstIcon;
                    CustomToolbar.applyItemStyle(toolbar, icon, rightFirstIcon);
                }
                boolean isUserDetails = getArgs().isUserDetails;
                RecordAccess mode = (RecordAccess) getViewModel().getScreenState().getValue();
                getMainActivity().checkIfToolbarTooltipRequired(isUserDetails, mode);
            }
        }
    }

    @Override
    public final void initObservers() {
        super.initObservers();
        // Handles one UI event per instance: create copies the event into a new handler and invoke
        // runs it at once. Nothing inside suspends, so each event finishes within a single
        // invokeSuspend call.
        @DebugMetadata(c = "com.welremex.calbelio.ui.profiles.ProfileFragment$initObservers$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
        final class EventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object event;

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the resume result carries a failure; invoke always passes Unit, so a
                // fresh run goes on.
                ResultKt.throwOnFailure(result);
                ProfileUiEvent uiEvent = (ProfileUiEvent) event;
                if (uiEvent instanceof ProfileUiEvent.UpdateFirstEcgFlagEvent) {
                    NavController controller = NavHostFragment.findNavController(ProfileFragment.this);
                    // Routes by the step's ordinal: 12 goes to ProfileFlowAction(false), 17 to the
                    // get-ready screen, any other value to symptoms. Reordering that enum changes
                    // the targets.
                    int ordinal = ((ProfileUiEvent.UpdateFirstEcgFlagEvent) uiEvent).step.ordinal();
                    controller.navigate(ordinal != 12
                            ? ordinal != 17
                            ? new ActionOnlyNavDirections(com.shltelemedicine.smartheartpro.R.id.action_profileFragment_to_symptomsFragment)
                            : new ActionOnlyNavDirections(com.shltelemedicine.smartheartpro.R.id.action_profileFragment_to_getReadyFragment)
                            : new ProfileFlowAction(false));
                } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.ToolbarRefresh.INSTANCE)) {
                    BaseFragment baseFragment = ProfileFragment.this;
                    MainActivity activity = baseFragment.getMainActivity();
                    DisplayedFragment displayedFragment = activity.getCurrentDisplayedFrag();
                    // throwUninitializedPropertyAccessException always throws, so the throw after
                    // it is never reached and updateToolbar only runs with a known displayed
                    // fragment.
                    if (displayedFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentDisplayedFrag");
                        throw null;
                    }
                    activity.updateToolbar(displayedFragment);
                    // Runs after updateToolbar so this screen's title is the last value written.
                    ProfileFragment.this.updateTitle();
                } else {
                    // Each field error is a single space: a non-empty error puts the
                    // TextInputLayout into its error state while showing no readable message.
                    TextInputLayout input;
                    if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.EmailError.INSTANCE)) {
                        input = ProfileFragment.this.getBinding().emailInput;
                        input.setError(" ");
                    } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.NotesError.INSTANCE)) {
                        input = ProfileFragment.this.getBinding().notesInput;
                        input.setError(" ");
                    } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.LastNameError.INSTANCE)) {
                        input = ProfileFragment.this.getBinding().lastNameInput;
                        input.setError(" ");
                    } else if (!Intrinsics.areEqual(uiEvent, ProfileUiEvent.PhoneError.INSTANCE)) {
                        if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.ArchiveRequested.INSTANCE)) {
                            ProfileFragment fragment = ProfileFragment.this;
                            ErrorDialogFragment dialog = ErrorDialogFragment.ErrorDialogFactory.newInstance(ErrorType.ArchiveProfile);
                            // The listener gets this fragment so it can act on the choice made in
                            // the archive dialog.
                            dialog.listener = new ArchiveDialogListener(fragment);
                            dialog.show(fragment.getChildFragmentManager(), "");
                        } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.NavigateToChangePassword.INSTANCE)) {
                            NavController controller = NavHostFragment.findNavController(ProfileFragment.this);
                            Bundle bundle = new Bundle();
                            // The change-password screen is told it was opened from settings and
                            // not from the security login.
                            bundle.putBoolean("isFlowFromSettings", true);
                            bundle.putBoolean("isFlowFromSecurityLogin", false);
                            controller.navigate(com.shltelemedicine.smartheartpro.R.id.global_action_to_change_pass_fragment,
                                    bundle, null);
                        } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.LoginRequested.INSTANCE)) {
                            NavController controller = NavHostFragment.findNavController(ProfileFragment.this);
                            Bundle bundle = new Bundle();
                            bundle.putInt("loginReason", 3);
                            controller.navigate(com.shltelemedicine.smartheartpro.R.id.global_action_to_login_fragment,
                                    bundle, null);
                        } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.ShowEditToolbar.INSTANCE)) {
                            ProfileFragment fragment = ProfileFragment.this;
                            RecordAccess mode = (RecordAccess) fragment.getViewModel().getScreenState().getValue();
                            // Unlike the other tooltip checks, this one passes true whatever the
                            // isUserDetails argument is.
                            fragment.getMainActivity().checkIfToolbarTooltipRequired(true, mode);
                        }
                    } else {
                        input = ProfileFragment.this.getBinding().phoneInput;
                        input.setError(" ");
                    }
                }
                return Unit.INSTANCE;
            }

            public EventHandler(Continuation<? super EventHandler> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                // Each call makes a new handler bound to the event and runs it immediately,
                // returning Unit once the event is handled.
                return ((EventHandler) (Object) create((ProfileUiEvent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                EventHandler handler = new EventHandler((Continuation) continuation);
                handler.event = value;
                return (Continuation<Unit>) (Continuation) handler;
            }
        }
        // Collection follows the fragment's lifecycle; the handler built with a null continuation
        // is only a template, since each event gets its own copy from create.
        ViewExtensionsKt.collectInLifecycle(this, getViewModel().getEvents(), new EventHandler(null));
        // initObservers runs from onCreateView, so every new binding gets its own set of toggle
        // listeners.
        MaterialButtonToggleGroup genderToggleGroup = getBinding().toggleGender;
        GenderCheckedListener genderListener = new GenderCheckedListener(this);
        genderToggleGroup.addOnButtonCheckedListener(genderListener);
        MaterialButtonToggleGroup answerToggleGroup = getBinding().toggleSex;
        AnswerCheckedListener answerListener = new AnswerCheckedListener(this);
        answerToggleGroup.addOnButtonCheckedListener(answerListener);
        MaterialButtonToggleGroup categoryToggleGroup = getBinding().toggleUnit;
        CategoryCheckedListener categoryListener = new CategoryCheckedListener(this);
        categoryToggleGroup.addOnButtonCheckedListener(categoryListener);
        getBinding().cancelButton.setOnClickListener(new ActionClickListener(2, this));
    }

    @Override
    public final void onBackPressed() {
        // In Edit mode, back undoes edits instead of leaving: the pro user-details case reloads
        // account settings, a loaded profile is applied again, and the screen returns to its
        // initial state. Every other case uses the default back handling.
        ProfileViewModel viewModel = getViewModel();
        RecordAccess editMode = RecordAccess.Edit;
        boolean booleanValue = (Boolean) viewModel.isUserDetailsFlow().getValue();
        int passToSuper = 0;
        int userDetailsNotRestored;
        if (booleanValue && viewModel.getLoginState().isProfessional && viewModel.getScreenState().getValue() == editMode) {
            viewModel.loadUserAccountSettings(viewModel.getUserAccountData());
            // 0 records that account settings were reloaded, so back stays on this screen.
            userDetailsNotRestored = 0;
        } else {
            userDetailsNotRestored = 1;
        }
        // Example: a record screen in Edit with userProfile set applies it again with
        // applyProfile, passToSuper stays 0 and backToInitialScreenState runs without super. In
        // View both tests fail, passToSuper becomes 1 and super handles back.
        if (viewModel.userProfile != null && viewModel.getScreenState().getValue() == editMode) {
            if ((Boolean) viewModel.isUserDetailsFlow().getValue()) {
                UserProfileModel original = viewModel.userProfile;
                Intrinsics.checkNotNull(original);
                // The user-details flow restores through applyNewProfile, record screens through
                // applyProfile.
                viewModel.applyNewProfile(original);
            } else {
                UserProfileModel original = viewModel.userProfile;
                Intrinsics.checkNotNull(original);
                viewModel.applyProfile(original);
            }
        } else {
            // Reached when no profile was restored, so leaving depends only on whether account
            // settings were reloaded above.
            passToSuper = userDetailsNotRestored;
        }
        if (passToSuper == 0) {
            viewModel.backToInitialScreenState();
        }
        if (passToSuper != 0) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onMenuClicked() {
        Logger2.log("onEditClicked: ");
        ProfileViewModel viewModel = getViewModel();
        RecordAccess editMode = RecordAccess.Edit;
        // Switching to Edit is what later makes onBackPressed undo edits and onSaveClicked send
        // the stored profileId.
        viewModel.getScreenState().setValue(editMode);
        // In edit mode the toolbar's right icon saves (as onResume sets it for Edit and Create).
        CustomToolbar toolbar = getToolbar();
        if (toolbar != null) {
            CustomToolbar.applyItemStyle(toolbar, ToolbarIcon.Save, toolbar.getBinding().rightFirstIcon);
        }
        boolean isUserDetails = getArgs().isUserDetails;
        RecordAccess mode = (RecordAccess) getViewModel().getScreenState().getValue();
        // The tooltip check reads the Edit mode just stored.
        getMainActivity().checkIfToolbarTooltipRequired(isUserDetails, mode);
    }

    @Override
    public final void onSaveClicked() {
        ProfileViewModel viewModel = getViewModel();
        // Nothing is built or sent when validate returns false.
        if (viewModel.validate()) {
            boolean booleanValue = (Boolean) viewModel.isUserDetailsFlow().getValue();
            boolean isProUserDetails = true;
            // A Pro account on the user-details flow updates the account itself, sending first
            // name, last name and salutation only. Every other case saves a profile.
            int updateUser = booleanValue && viewModel.getLoginState().isProfessional ? 1 : 0;
            // Same test as updateUser, so isProUserDetails is true exactly when the account branch
            // is taken.
            if (!(Boolean) viewModel.isUserDetailsFlow().getValue() || !viewModel.getLoginState().isProfessional) {
                isProUserDetails = false;
            }
            if (updateUser != 0) {
                String firstName = (String) viewModel.getFirstName().getValue();
                String lastName = (String) viewModel.getLastName().getValue();
                // The third PutUserBody value comes from getEcgFlag; the fourth is left null.
                String salutation = (String) viewModel.getEcgFlag().getValue();
                PutUserBody body = new PutUserBody(firstName, lastName, salutation, null);
                Logger2.log(Intrinsics.stringPlus("onSaveEvent: userDataDto - ", body));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (coroutineScope, continuation) -> UpdateProUserSettingsCoroutineKt.updateProUserSettingsData(viewModel, body, continuation));
            } else {
                String firstName = (String) viewModel.getFirstName().getValue();
                String lastName = (String) viewModel.getLastName().getValue();
                Gender gender = (Gender) viewModel.getGender().getValue();
                Size2 category = (Size2) viewModel.getBeltSize().getValue();
                // The pacemaker answer is sent as its boxed Boolean value.
                Boolean answer = ((YesNoAnswer) viewModel.getPacemaker().getValue()).boxed;
                String notes = (String) viewModel.getReference().getValue();
                Date date = viewModel.getBirthDate();
                // The birth date goes out as a DateFormatter string, or null when none is set.
                String birthDate = date == null ? null : DateFormatter.formatDate(date);
                // Only Edit mode sends the stored profileId; Create and View send null.
                String profileId = viewModel.getScreenState().getValue() == RecordAccess.Edit ? viewModel.profileId : null;
                UserProfileModel original = viewModel.userProfile;
                // requestContext is copied from the profile applied earlier, or null when none was
                // applied.
                String requestContext = original == null ? null : original.getRequestContextStr();
                UserProfileDto dto;
                // Fields this form does not edit are sent as null.
                dto = new UserProfileDto(profileId, null, firstName, lastName, gender.name(), category.name(), notes,
                        answer, birthDate, null, null, null, null,
                        null, null, requestContext);
                Logger2.log(Intrinsics.stringPlus("onSaveEvent: userProfile: ", dto));
                // The lambda needs an effectively final copy; in this branch updateUser is 0, so
                // isEdit is always false here.
                final boolean isEdit = isProUserDetails;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (coroutineScope, continuation) -> OnSaveEventCoroutineKt.onSaveEvent(viewModel, dto, isEdit, continuation));
            }
        }
    }

    public final void updateTitle() {
        String string;
        if (getArgs().isUserDetails) {
            string = requireContext().getString(com.shltelemedicine.smartheartpro.R.string.user_details);
        } else {
            string = requireContext().getString(com.shltelemedicine.smartheartpro.R.string.perform_ecg_profile);
        }
        setToolbarTitle(string);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ProfileViewModel viewModel = getViewModel();
        boolean isUserDetails = getArgs().isUserDetails;
        // The flow flag and account state are stored before initViewModel is launched, so both are
        // already set when it starts.
        viewModel.isUserDetailsFlow().setValue(isUserDetails);
        viewModel.getAccountState().setValue(viewModel.getLoginState());
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        boolean restricted = false;
        // Runs on the view model's scope, so it keeps running as long as the view model does, even
        // if this fragment is destroyed.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> InitCoroutineKt.initViewModel(viewModel, (Continuation) continuation));
        // Edit is refused only for a professional account at level 8 whose organization type is 4.
        // Example: level 8 with type 4 sets editAllowed false; level 8 with any other type, or
        // another level, sets it true.
        if (isUserDetails) {
            UserRole settings = viewModel.getLoginState();
            if (settings.isProfessional) {
                UserDetails userDetails = viewModel.getUserAccountData();
                // With no organization, editAllowed is not written and keeps whatever value the
                // view model holds.
                if (userDetails.organization != null) {
                    MutableStateFlow editAllowed = viewModel.isEditAllowed();
                    if (settings.level == 8) {
                        OrganizationDto dto = userDetails.organization;
                        Integer organizationType;
                        int matchesType;
                        // A null organization type counts as a mismatch, so it leaves editing
                        // allowed.
                        if (dto != null && (organizationType = dto.getOrganizationType()) != null
                                && organizationType.intValue() == 4) {
                            matchesType = 1;
                        } else {
                            matchesType = 0;
                        }
                        if (matchesType != 0) {
                            restricted = true;
                        }
                    }
                    editAllowed.setValue(!restricted);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Uses the fragment's own inflater with a null parent and attachToRoot false, so the
        // inflater and container passed in are unused and the fragment manager attaches the root.
        FormLayoutBinding profileBinding = (FormLayoutBinding) DataBindingUtil.inflate(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.fragment_profile, null, false, null);
        binding = profileBinding;
        // Bound observables follow the view's lifecycle, not the fragment's, so updates stop once
        // the view is destroyed.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setViewModel(getViewModel());
        // initObservers reads getBinding, so the binding has to be assigned first or it throws.
        initObservers();
        View view = getBinding().getRoot();
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Marks the saved state so onViewCreated on a restored fragment skips mode setup and keeps
        // the view model's state.
        bundle.putBoolean("rememberTheTime", true);
    }

    public final ProfileNavArgs getArgs() {
        // The first call builds ProfileNavArgs from the arguments; later calls return the cached
        // value.
        return (ProfileNavArgs) navArgs.getValue();
    }

    public final FormLayoutBinding getBinding() {
        FormLayoutBinding binding = this.binding;
        // Throws UninitializedPropertyAccessException when used before onCreateView sets the
        // binding; the throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModelLazy.getValue();
    }
}
