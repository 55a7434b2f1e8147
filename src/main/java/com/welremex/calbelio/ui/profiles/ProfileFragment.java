package com.welremex.calbelio.ui.profiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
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
import common.ProfileCategory;
import common.ProfileMode;
import model.enums.ToolbarIcon;
import common.UserSettings;
import model.enums.YesNoAnswer;

import databinding.FragmentProfileBinding;

import dates.DateFormatter;

import app.ui.dialog.ErrorDialogFragment;

import flow.ObservableValue;

import view.LifecycleCollector;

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

import launcher.CoroutineLauncher;

import app.deeplink.ActionClickListener;

import logging.Logger2;

import nav.BindingAdapters;

import profile.AnswerCheckedListener;
import profile.ArchiveDialogListener;
import profile.CategoryCheckedListener;
import profile.GenderCheckedListener;
import app.profile.InitCoroutine;
import profile.LoadProfileCoroutine;
import app.profile.LoadProfileSettingsCoroutine;
import profile.LoginRequiredCoroutine;
import app.profile.OnSaveEventCoroutine;
import app.profile.ProfileNavArgs;
import profile.ProfileNextDirections;
import profile.ProfileUiEvent;
import app.profile.ProfileViewModel;
import app.profile.UpdateProUserSettingsCoroutine;

import scopes.CoroutineScopes;

import app.session.UserDetails;

import utils.LazyUtils;

/**
 * Shows and edits one user profile. The mode in the view model (View, Edit or Create) drives the
 * toolbar icons and the save path, and the navigation arguments decide which mode a screen starts
 * in.
 */
public final class ProfileFragment extends BaseFragment {
    public FragmentProfileBinding binding;
    public boolean isViewInitialized;
    public final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ProfileNavArgs.class),
            new ArgumentsProvider(this));
    public final Lazy viewModelLazy = LazyUtils.lazy(1, new ViewModelLookup(this));

    @Override
    public final void F() {
        super.F();
        updateTitle();
        // Only two modes, picked by ordinal, get the Save icon here. Reordering the ProfileMode
        // constants changes which modes show it.
        int ordinal = ((ProfileMode) getViewModel().mode.get()).ordinal();
        if (ordinal == 1 || ordinal == 2) {
            CustomToolbar toolbar = getToolbar();
            if (toolbar != null) {
                ToolbarIcon icon = ToolbarIcon.Save;
                AppCompatImageView rightFirstIcon = toolbar.getBinding().rightFirstIcon;
                CustomToolbar.setIcon(toolbar, icon, rightFirstIcon);
            }
        }
        // The user-details flow loads its data here. onViewCreated sets no mode for that flow.
        if (getArgs().isUserDetails) {
            ProfileViewModel viewModel = getViewModel();
            // When a login is needed, nothing is loaded and the loading indicator is left as it
            // is.
            if (viewModel.loginChecker.isLoginRequired()) {
                CoroutineScope scope = CoroutineScopes.viewModelScope(viewModel);
                CoroutineLauncher.launch(scope, Dispatchers.getMain(), 0, new LoginRequiredCoroutine(viewModel, null), 2);
            } else {
                Logger2.Log log = Logger2.log;
                log.d("Login not required!");
                // 8 == View.GONE
                viewModel.loadingVisibility.set(8);
                CoroutineScope scope = CoroutineScopes.viewModelScope(viewModel);
                CoroutineLauncher.launch(scope, Dispatchers.getMain(), 0, new LoadProfileCoroutine(viewModel, null), 2);
                // Guarded by a flag on the view model, so later passes through here don't reset
                // the mode to View or rebind details over edits already made.
                if (!viewModel.isInitialized) {
                    viewModel.isInitialized = true;
                    ProfileMode viewMode = ProfileMode.View;
                    viewModel.mode.set(viewMode);
                    if (viewModel.settings.isPro) {
                        UserDetails userDetails = viewModel.userRepository.session.userDetails;
                        // Pro accounts need session details at this point. A null value throws
                        // instead of binding an empty form.
                        Intrinsics.checkNotNull(userDetails);
                        viewModel.bindUserDetails(userDetails);
                    } else {
                        log.d("getAndThenUpdateUserProfileDataSettings");
                        CoroutineLauncher.launch(CoroutineScopes.viewModelScope(viewModel), null, 0,
                                new LoadProfileSettingsCoroutine(viewModel, null), 3);
                    }
                }
            }
        } else {
            getViewModel().loadingVisibility.set(8);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Unit unit = null;
        Boolean restored;
        // With no saved bundle, the fragment's own flag decides. So the setup below runs at most
        // once per fragment instance unless the bundle says otherwise.
        if (bundle == null) {
            restored = null;
        } else {
            restored = bundle.getBoolean("savedInstanceState");
        }
        if (restored == null ? isViewInitialized : restored.booleanValue()) {
            return;
        }
        isViewInitialized = true;
        ProfileMode createMode = ProfileMode.Create;
        // Editable screens always end in Edit or Create mode. Create is used whenever no profile
        // was passed in.
        if (getArgs().isEditable) {
            CustomToolbar toolbar = getToolbar();
            if (toolbar != null) {
                ToolbarIcon icon = ToolbarIcon.Save;
                AppCompatImageView rightFirstIcon = toolbar.getBinding().rightFirstIcon;
                CustomToolbar.setIcon(toolbar, icon, rightFirstIcon);
            }
            UserProfileModel profile = getArgs().profile;
            if (profile != null) {
                getViewModel().bindProfile(profile);
                if (getArgs().isEditMode) {
                    ProfileViewModel viewModel = getViewModel();
                    ProfileMode editMode = ProfileMode.Edit;
                    viewModel.mode.set(editMode);
                } else {
                    getViewModel().mode.set(createMode);
                }
                // unit is only a marker for "a profile was passed in". A null value means the
                // fallback below applies.
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                getViewModel().mode.set(createMode);
            }
        } else if (!getArgs().isUserDetails) {
            UserProfileModel profile = getArgs().profile;
            if (profile != null) {
                ProfileViewModel viewModel = getViewModel();
                ProfileMode viewMode = ProfileMode.View;
                viewModel.mode.set(viewMode);
                getViewModel().bindProfile(profile);
                boolean isUserDetails = getArgs().isUserDetails;
                ProfileMode mode = (ProfileMode) getViewModel().mode.get();
                getMainActivity().setupToolbar(isUserDetails, mode);
                unit = Unit.INSTANCE;
            }
            // No profile to show, so the screen switches to creating one.
            if (unit == null) {
                getViewModel().mode.set(createMode);
                CustomToolbar toolbar = getToolbar();
                if (toolbar != null) {
                    ToolbarIcon icon = ToolbarIcon.Save;
                    AppCompatImageView rightFirstIcon = toolbar.getBinding().rightFirstIcon;
                    CustomToolbar.setIcon(toolbar, icon, rightFirstIcon);
                }
                boolean isUserDetails = getArgs().isUserDetails;
                ProfileMode mode = (ProfileMode) getViewModel().mode.get();
                getMainActivity().setupToolbar(isUserDetails, mode);
            }
        }
    }

    @Override
    public final void initObservers() {
        super.initObservers();
        @DebugMetadata(c = "com.welremex.calbelio.ui.profiles.ProfileFragment$initObservers$1", f = "ProfileFragment.kt", l = {}, m = "invokeSuspend")
        final class EventHandler extends SuspendLambda implements Function2 {
            public Object event;

            // Runs once per event from the view model. Each event gets its own handler instance,
            // created in create().
            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                ProfileUiEvent uiEvent = (ProfileUiEvent) event;
                if (uiEvent instanceof ProfileUiEvent.UpdateFirstEcgFlagEvent) {
                    NavController controller = BindingAdapters.findNavController(ProfileFragment.this);
                    int ordinal = ((ProfileUiEvent.UpdateFirstEcgFlagEvent) uiEvent).step.ordinal();
                    // The step chosen by ordinal picks the next screen. One step continues through
                    // ProfileNextDirections, another goes to get-ready, and every other step goes
                    // to symptoms.
                    controller.navigate(ordinal != 12
                            ? ordinal != 17
                            ? new ActionOnlyNavDirections(com.shltelemedicine.smartheartpro.R.id.action_profileFragment_to_symptomsFragment)
                            : new ActionOnlyNavDirections(com.shltelemedicine.smartheartpro.R.id.action_profileFragment_to_getReadyFragment)
                            : new ProfileNextDirections(false));
                } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.ToolbarRefresh.INSTANCE)) {
                    BaseFragment baseFragment = ProfileFragment.this;
                    MainActivity activity = baseFragment.getMainActivity();
                    DisplayedFragment displayedFragment = activity.currentDisplayedFrag;
                    // The activity must have recorded a displayed fragment before a refresh.
                    // Otherwise the access throws.
                    if (displayedFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentDisplayedFrag");
                        throw null;
                    }
                    activity.refreshToolbar(displayedFragment);
                    ProfileFragment.this.updateTitle();
                } else {
                    TextInputLayout input;
                    if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.EmailError.INSTANCE)) {
                        input = ProfileFragment.this.getBinding().emailInput;
                        // A single space puts the field into its error state without showing
                        // message text. An empty string would clear the error instead.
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
                            ErrorDialogFragment dialog = ErrorDialogFragment.Factory.newInstance(ErrorType.ArchiveProfile,
                                    null, null, null, null, 30);
                            // The listener is attached before the dialog is shown, so the archive
                            // answer comes back to this fragment.
                            dialog.listener = new ArchiveDialogListener(fragment);
                            dialog.b0(fragment.h(), "");
                        } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.NavigateToChangePassword.INSTANCE)) {
                            NavController controller = BindingAdapters.findNavController(ProfileFragment.this);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isFlowFromSettings", true);
                            bundle.putBoolean("isFlowFromSecurityLogin", false);
                            controller.navigate(com.shltelemedicine.smartheartpro.R.id.global_action_to_change_pass_fragment,
                                    bundle, null);
                        } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.LoginRequested.INSTANCE)) {
                            NavController controller = BindingAdapters.findNavController(ProfileFragment.this);
                            Bundle bundle = new Bundle();
                            bundle.putInt("loginReason", 3);
                            controller.navigate(com.shltelemedicine.smartheartpro.R.id.global_action_to_login_fragment,
                                    bundle, null);
                        } else if (Intrinsics.areEqual(uiEvent, ProfileUiEvent.ShowEditToolbar.INSTANCE)) {
                            ProfileFragment fragment = ProfileFragment.this;
                            ProfileMode mode = (ProfileMode) fragment.getViewModel().mode.get();
                            fragment.getMainActivity().setupToolbar(true, mode);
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
                // Makes a fresh handler bound to the event, then runs it straight away with no
                // suspension.
                return ((EventHandler) (Object) create((ProfileUiEvent) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                EventHandler handler = new EventHandler((Continuation) continuation);
                handler.event = value;
                return (Continuation<Unit>) (Continuation) handler;
            }
        }
        // Called from onCreateView, so each new binding gets its own collector and toggle-group
        // listeners.
        LifecycleCollector.collect(this, getViewModel().events, new EventHandler(null));
        MaterialButtonToggleGroup genderToggleGroup = getBinding().genderToggleGroup;
        GenderCheckedListener genderListener = new GenderCheckedListener(this);
        genderToggleGroup.t.add(genderListener);
        MaterialButtonToggleGroup answerToggleGroup = getBinding().answerToggleGroup;
        AnswerCheckedListener answerListener = new AnswerCheckedListener(this);
        answerToggleGroup.t.add(answerListener);
        MaterialButtonToggleGroup categoryToggleGroup = getBinding().categoryToggleGroup;
        CategoryCheckedListener categoryListener = new CategoryCheckedListener(this);
        categoryToggleGroup.t.add(categoryListener);
        getBinding().dateOfBirthInput.setOnClickListener(new ActionClickListener(2, this));
    }

    @Override
    public final void onBackClicked() {
        ProfileViewModel viewModel = getViewModel();
        ProfileMode editMode = ProfileMode.Edit;
        // Back in Edit mode rolls the form back to the stored data and leaves edit mode through
        // cancelEdit. It only leaves the screen when there was nothing to restore.
        boolean booleanValue = (Boolean) viewModel.isUserDetailsFlow.get();
        int passToSuper = 0;
        int userDetailsNotRestored;
        if (booleanValue && viewModel.settings.isPro && viewModel.mode.get() == editMode) {
            viewModel.bindUserDetails(viewModel.userDetails);
            userDetailsNotRestored = 0;
        } else {
            userDetailsNotRestored = 1;
        }
        // An original profile takes priority over the details restored above. The flow decides
        // which binder gets it.
        if (viewModel.originalProfile != null && viewModel.mode.get() == editMode) {
            if ((Boolean) viewModel.isUserDetailsFlow.get()) {
                UserProfileModel original = viewModel.originalProfile;
                Intrinsics.checkNotNull(original);
                viewModel.bindUserProfile(original);
            } else {
                UserProfileModel original = viewModel.originalProfile;
                Intrinsics.checkNotNull(original);
                viewModel.bindProfile(original);
            }
        } else {
            passToSuper = userDetailsNotRestored;
        }
        if (passToSuper == 0) {
            viewModel.cancelEdit();
        }
        if (passToSuper != 0) {
            super.onBackClicked();
        }
    }

    @Override
    public final void onEditClicked() {
        Logger2.log.d("onEditClicked: ");
        ProfileViewModel viewModel = getViewModel();
        ProfileMode editMode = ProfileMode.Edit;
        viewModel.mode.set(editMode);
        boolean isUserDetails = getArgs().isUserDetails;
        ProfileMode mode = (ProfileMode) getViewModel().mode.get();
        getMainActivity().setupToolbar(isUserDetails, mode);
    }

    @Override
    public final void onSaveClicked() {
        ProfileViewModel viewModel = getViewModel();
        // Nothing is sent when validation fails. Field errors come back as events handled in
        // initObservers.
        if (viewModel.validate()) {
            boolean booleanValue = (Boolean) viewModel.isUserDetailsFlow.get();
            boolean isProUserDetails = true;
            // A Pro account on the user-details flow updates the account itself, sending first
            // name, last name and email only. Every other case saves a profile.
            int updateUser = booleanValue && viewModel.settings.isPro ? 1 : 0;
            if (!(Boolean) viewModel.isUserDetailsFlow.get() || !viewModel.settings.isPro) {
                isProUserDetails = false;
            }
            if (updateUser != 0) {
                String firstName = (String) viewModel.firstName.get();
                String lastName = (String) viewModel.lastName.get();
                String email = (String) viewModel.email.get();
                PutUserBody body = new PutUserBody(firstName, lastName, email, null, 8, null);
                Logger2.log.d(Intrinsics.j(body, "onSaveEvent: userDataDto - "));
                CoroutineLauncher.launch(CoroutineScopes.viewModelScope(viewModel), null, 0,
                        new UpdateProUserSettingsCoroutine(viewModel, body, null), 3);
            } else {
                String firstName = (String) viewModel.firstName.get();
                String lastName = (String) viewModel.lastName.get();
                Gender gender = (Gender) viewModel.gender.get();
                ProfileCategory category = (ProfileCategory) viewModel.category.get();
                Boolean answer = ((YesNoAnswer) viewModel.answer.get()).value;
                String notes = (String) viewModel.notes.get();
                Date date = viewModel.birthDate;
                // A birth date that was never picked is sent as null rather than as a formatted
                // string.
                String birthDate = date == null ? null : DateFormatter.formatDate(date);
                // The id is sent only when editing. Create and View modes send none.
                String profileId = viewModel.mode.get() == ProfileMode.Edit ? viewModel.profileId : null;
                UserProfileModel original = viewModel.originalProfile;
                // The request context is copied from the original profile when there is one,
                // otherwise it is null.
                String requestContext = original == null ? null : original.getRequestContextStr();
                UserProfileDto dto;
                dto = new UserProfileDto(profileId, null, firstName, lastName, gender.name(), category.name(), notes,
                        answer, birthDate, null, null, null, null,
                        null, null, requestContext, 32256, null);
                Logger2.log.d(Intrinsics.j(dto, "onSaveEvent: userProfile: "));
                CoroutineLauncher.launch(CoroutineScopes.viewModelScope(viewModel), null, 0,
                        new OnSaveEventCoroutine(viewModel, dto, isProUserDetails, null), 3);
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
    public final void x(Bundle bundle) {
        super.x(bundle);
        ProfileViewModel viewModel = getViewModel();
        boolean isUserDetails = getArgs().isUserDetails;
        // The flow flag is set before the init coroutine starts, so that coroutine sees the right
        // flow.
        viewModel.isUserDetailsFlow.set(isUserDetails);
        viewModel.accountState.set(viewModel.userRepository.getAccountState());
        CoroutineScope scope = CoroutineScopes.viewModelScope(viewModel);
        InitCoroutine initCoroutine = new InitCoroutine(viewModel, null);
        boolean restricted = false;
        CoroutineLauncher.launch(scope, null, 0, initCoroutine, 3);
        // The edit restriction is only worked out for Pro user details with an organization. In
        // every other case isEditAllowed is left untouched.
        if (isUserDetails) {
            UserSettings settings = viewModel.settings;
            if (settings.isPro) {
                UserDetails userDetails = viewModel.userDetails;
                if (userDetails.organization != null) {
                    ObservableValue editAllowed = viewModel.isEditAllowed;
                    // Editing is turned off only for account type 8 combined with organization
                    // type 4. Any other Pro account with an organization is allowed to edit.
                    if (settings.accountType == 8) {
                        OrganizationDto dto = userDetails.organization;
                        Integer organizationType;
                        int matchesType;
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
                    editAllowed.set(!restricted);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater();
        FragmentProfileBinding profileBinding = (FragmentProfileBinding) ViewDataBinding.v(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.fragment_profile, null, false, null);
        // The binding must be assigned before any getBinding() call below, initObservers included.
        binding = profileBinding;
        getBinding().E(s());
        getBinding().setViewModel(getViewModel());
        initObservers();
        View view = getBinding().O;
        return view;
    }

    @Override
    public final void G(Bundle bundle) {
        bundle.putBoolean("rememberTheTime", true);
    }

    public final ProfileNavArgs getArgs() {
        // The arguments are read lazily on first use. ArgumentsProvider throws if the fragment has
        // no argument bundle.
        return (ProfileNavArgs) navArgs.getValue();
    }

    public final FragmentProfileBinding getBinding() {
        FragmentProfileBinding binding = this.binding;
        // Calling this before onCreateView has assigned the binding throws instead of returning
        // null.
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
