/*
 * Drives the home screen: it builds the data-bound layout, fills the activity's drawer header and
 * toolbar with the patient name, and reacts to each HomeEvent that the view model emits. The event
 * observer turns each event into navigation (profile list, profile, ECG list, ECG start screens,
 * login) or into a messages panel that it rebuilds in code. The navigation route depends on the
 * view model's login state: for professional logins it goes through the profile list and profile
 * screen, and for other logins it goes from home. onResume restarts the messages coroutine on
 * every return to the screen.
 */
package com.welremex.calbelio.ui.home;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.google.firebase.messaging.FirebaseMessaging;
import com.welremex.calbelio.ui.MainActivity;
import com.welremex.calbelio.ui.customviews.BulletPointText;
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar;
import com.welremex.calbelio.ui.models.UserProfileModel;
import com.shltelemedicine.smartheartpro.R;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto;

import app.connectivity.BaseConnectivityViewModel;
import connectivity.BaseConnectivityFragment;

import kotlin.coroutines.Continuation;

import app.databinding.MessagesBaseBinding;


import kotlin.jvm.functions.Function2;

import app.home.tasks.DeepLinkProfileViewModel;
import app.home.tasks.EcgNavigateValidationCoroutineKt;
import app.home.tasks.HomeEvent;
import app.home.tasks.HomeFragmentResultListener;
import app.home.tasks.HomeToIxranixInstructionsAction;
import app.home.tasks.HomeToProfileAction;
import app.home.tasks.MainMessagesCoroutineKt;
import app.home.tasks.UserProfileRedirectCoroutineKt;
import app.home.tasks.HomeToViewECGsListAction;
import app.ui.profiles.AllProfilesToProfileAction;



import listeners.FcmTokenListener;

import logging.Logger2;

import model.enums.DisplayedFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.profile.ProfileFlowAction;


import kotlin.Lazy;
import kotlin.Unit;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;

import view.ViewExtensionsKt;

import java.util.Iterator;
import java.util.Objects;

public final class HomeFragment extends BaseConnectivityFragment {
    public static final int $stable = 0;

    /**
     * Assigned only in onCreateView, so getBinding returns null before the first view is created.
     */
    public MessagesBaseBinding binding;

    /**
     * SYNCHRONIZED mode runs ViewModelInitializer at most once, even if several threads read the
     * lazy at the same time, and every later getViewModel call gets the same instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));

    @Override
    public final BaseConnectivityViewModel getStateHolder() {
        // The connectivity base class gets the same view model that the event observer uses, so
        // connection state and home events share one state holder.
        return getViewModel();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger2.log("onCreate is Called");

        getMainActivity().handleExternalIntent(null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.log("onCreateView: is called");

        // Inflates with the fragment's own inflater and ignores the container that is passed in;
        // the fragment manager attaches the returned root.
        binding = MessagesBaseBinding.inflate(getLayoutInflater());
        // Without a lifecycle owner, binding expressions that observe the view model would not
        // refresh; tying them to the view lifecycle stops those updates once the view is
        // destroyed.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().setViewModel(getViewModel());
        // Must run after the binding exists, because the ShowMessages branch writes into
        // getBinding().messagesScroll.
        initObservers();

        // Request the current Firebase messaging token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));

        // Fill in the app version and the user's name in the activity's header views.
        MainActivity activity = getMainActivity();
        String appVersion = activity.getString(R.string.app_version);
        // The string resource is used as a format pattern, and its first placeholder receives the
        // fixed version text "3.0.0".
        appVersion = String.format(appVersion, "3.0.0");

        // Reads the first header view of the activity's navigation drawer; the three TextViews
        // below are looked up inside it.
        View child = activity.getBinding().navigationView.getHeaderView(0);
        TextView textView = child.findViewById(R.id.app_version_tv);
        textView.setText(appVersion);

        TextView fullName_tv = child.findViewById(R.id.user_full_name_tv);
        fullName_tv.setText(activity.getMainViewModel().getGeneralApi().patientName());

        TextView fullName_acronyms_tv = child.findViewById(R.id.user_full_name_acronyms_tv);
        fullName_acronyms_tv.setText(activity.getMainViewModel().getGeneralApi().patientInitials());

        // Registered on the activity's fragment manager but bound to the view lifecycle, so the
        // listener is removed when the view is destroyed and registered again on the next
        // onCreateView; any fragment under that manager that posts to "HOME_KEY" reaches
        // HomeFragmentResultListener.
        getMainActivity().getSupportFragmentManager().setFragmentResultListener("HOME_KEY", getViewLifecycleOwner(), new HomeFragmentResultListener(this));

        return getBinding().getRoot();
    }

    public final MessagesBaseBinding getBinding() {
        return binding;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible, so a tooltip left over from another screen
        // does not stay on top of home.
        getMainActivity().dismissTooltip();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the same generalApi patient name as the drawer header, but reads it through this
        // fragment's view model; if getToolbar returns null, the step is skipped.
        String profileName = getViewModel().generalApi.patientName();
        CustomToolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setProfileText(profileName);
        }
    }

    @Override
    public final DeepLinkProfileViewModel getViewModel() {
        // The cast is needed because the Lazy field is raw; the first call here is what creates
        // the view model.
        return (DeepLinkProfileViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void initObservers() {
        super.initObservers();
        // A suspend lambda that takes (event, continuation). collectInLifecycle calls invoke once
        // per emitted event, and invokeSuspend has no suspension points, so each event is handled
        // to completion on the collecting thread.
        final class UiStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object value;

            @Override
            public final Object invokeSuspend(Object dataObject) {
                // The event comes from the value field that create sets; the dataObject argument
                // is always Unit here and is not read.
                HomeEvent event = (HomeEvent) this.value;
                if (event instanceof HomeEvent.ShowLoading) {
                    // The ShowLoading flag is forwarded unchanged as the profile list's
                    // "isItPerformEcgFlow" argument.
                    boolean isItPerformFlow = ((HomeEvent.ShowLoading) event).isLoading;
                    NavController nav = NavHostFragment.findNavController(HomeFragment.this);

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isItPerformEcgFlow", isItPerformFlow);
                    nav.navigate(R.id.toProfilesListFragment, bundle, null);
                    // The ShowLoading, NavigateToProfile, NavigateToEditProfile and
                    // NavigateToScreen branches each call hideActions after navigating;
                    // ProfileLoaded, ShowMessages, Idle and Finish do not.
                    getViewModel().hideActions();

                } else if (event instanceof HomeEvent.NavigateToProfile) {
                    UserProfileModel userProfile = ((HomeEvent.NavigateToProfile) event).userProfile;
                    NavDirections action = new HomeToViewECGsListAction(userProfile);
                    NavHostFragment.findNavController(HomeFragment.this).navigate(action);
                    getViewModel().hideActions();
                } else if (event instanceof HomeEvent.NavigateToEditProfile) {
                    UserProfileModel userProfile = ((HomeEvent.NavigateToEditProfile) event).userProfile;
                    NavDirections action = new HomeToProfileAction(userProfile, false, false, false);
                    NavHostFragment.findNavController(HomeFragment.this).navigate(action);
                    getViewModel().hideActions();
                } else if (event instanceof HomeEvent.NavigateToScreen) {
                    navigateByAction(((HomeEvent.NavigateToScreen) event).screen);
                    getViewModel().hideActions();
                } else if (event instanceof HomeEvent.ProfileLoaded) {
                    HomeEvent.ProfileLoaded profileLoaded = (HomeEvent.ProfileLoaded) event;
                    UserProfileModel profile = profileLoaded.userProfile;
                    boolean isDeepLinkFlow = profileLoaded.deepLinkFlow;
                    boolean isExistInServer = profileLoaded.isDeepLinkProfileExistInServer;

                    NavController nav = NavHostFragment.findNavController(HomeFragment.this);

                    // The professional path stacks up to three destinations in order: the profile
                    // list, then the profile screen, then the ECG step. The order matters because
                    // navigateByAction in professional mode uses profileFragment action IDs, which
                    // Navigation resolves against the current destination, so the profile screen
                    // has to be on top before step 3.
                    if (getViewModel().getLoginState().isProfessional) {
                        // 1. Go back to the profile list first.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isItPerformEcgFlow", true);
                        nav.navigate(R.id.toProfilesListFragment, bundle, null);

                        // 2. Open the screen for the loaded profile.
                        NavDirections directAction = new AllProfilesToProfileAction(profile, !isExistInServer, isDeepLinkFlow, false);
                        nav.navigate(directAction);

                        // 3. If the profile already exists, go on to the next ECG screen.
                        if (isExistInServer) {
                            // resolveNextStep receives whether this would be the profile's first
                            // ECG, and its DisplayedFragment result is mapped to a destination by
                            // navigateByAction.
                            DisplayedFragment screen = getViewModel().generalApi.resolveNextStep(
                                    profile.isItFirstProfileEcg()
                            );
                            navigateByAction(screen);
                        }
                    } else {
                        // For non-professional logins, a known profile goes straight to its ECG
                        // step through the home actions, while an unknown one opens the profile
                        // screen with the first flag set to true.
                        if (isExistInServer) {
                            DisplayedFragment screen = getViewModel().generalApi.resolveNextStep(profile.isItFirstProfileEcg());
                            navigateByAction(screen);
                        } else {
                            NavDirections directAction = new HomeToProfileAction(profile, true, isDeepLinkFlow, false);
                            nav.navigate(directAction);
                        }
                    }
                } else if (event instanceof HomeEvent.ShowMessages) {
                    MainMessagesDto.Response messages = ((HomeEvent.ShowMessages) event).messages;
                    // The shown flag adds the "update now" row and the handled flag adds the
                    // "update firmware" row; either flag, both or neither can be set.
                    boolean showBanner = ((HomeEvent.ShowMessages) event).shown;
                    boolean showDialog = ((HomeEvent.ShowMessages) event).handled;


                    // Converted to pixels once and applied as panel padding: mr_12 on the left,
                    // mr_18 on the top and bottom, mr_16 on the right.
                    int dimensionPx_12 = ViewExtensionsKt.getDimensionPx(HomeFragment.this, R.dimen.mr_12);
                    int dimensionPx_18 = ViewExtensionsKt.getDimensionPx(HomeFragment.this, R.dimen.mr_18);
                    int dimensionPx_16 = ViewExtensionsKt.getDimensionPx(HomeFragment.this, R.dimen.mr_16);

                    // A fresh panel is built for every ShowMessages event and then replaces the
                    // scroll container's content, so repeated events never stack panels.
                    LinearLayout linearLayout = new LinearLayout(requireContext());
                    ViewExtensionsKt.applyLayoutSize(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Reused for each title and body: 0 means there is text to show, and 1 means
                    // null or whitespace only. For example, a title of "   " makes isBlank true,
                    // blank becomes 1, and no title view is added.
                    int blank = 1;
                    ViewExtensionsKt.applyLinearStyle(linearLayout, 1, R.color.light_gray_report_card);
                    linearLayout.setPadding(dimensionPx_12, dimensionPx_18, dimensionPx_16, dimensionPx_18);
                    // If there are no system messages, the panel holds only the optional update
                    // rows, or nothing at all.
                    Iterable systemMessages = messages.getSystemMessages();
                    if (systemMessages != null) {
                        Iterator it = systemMessages.iterator();
                        while (it.hasNext()) {
                            // Each message adds, in order, its title, then its body, then one
                            // BulletPointText per bullet; the raw Iterable needs this cast.
                            MainMessagesDto.Response.SystemMessage systemMessage = (MainMessagesDto.Response.SystemMessage) it.next();
                            String title = systemMessage.getTitle();
                            if (title == null || StringsKt.isBlank(title)) {
                                blank = 1;
                            } else {
                                blank = 0;
                            }
                            if (blank == 0) {
                                String title2 = systemMessage.getTitle();

                                TextView textView = new TextView(requireContext());
                                ViewExtensionsKt.applyTextStyle(textView, title2, null, 20.0f, R.color.orange_accent_color, 2, R.font.roboto_bold);
                                linearLayout.addView(textView);
                            }
                            String body = systemMessage.getBody();
                            if (body == null || StringsKt.isBlank(body)) {
                                blank = 1;
                            } else {
                                blank = 0;
                            }
                            if (blank == 0) {
                                String body2 = systemMessage.getBody();
                                TextView textView2 = new TextView(requireContext());
                                // The body gets mr_13 and mr_10 margins on its first two sides,
                                // while the title gets no margins.
                                ViewExtensionsKt.setMarginDimens(textView2, R.dimen.mr_13, R.dimen.mr_10, R.dimen.mr_0, R.dimen.mr_0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                ViewExtensionsKt.applyTextStyle(textView2, body2, R.style.regular_text, null, null, null, null);
                                linearLayout.addView(textView2);
                            }
                            Iterable<String> bullets = systemMessage.getBullets();
                            // A null bullet list is skipped, and an empty list adds no views.
                            if (bullets != null) {
                                for (String bulletPointText : bullets) {
                                    BulletPointText bulletPointText2 = new BulletPointText(requireContext());
                                    bulletPointText2.setMyText(bulletPointText);
                                    linearLayout.addView(bulletPointText2);
                                }
                            }
                        }
                    }
                    if (showBanner) {
                        // A separator goes before each update row, so when both flags are set the
                        // panel ends separator, row, separator, row.
                        addSeparator(linearLayout);
                        linearLayout.addView(createMessageRow(R.string.main_menu_update_now));
                    }
                    if (showDialog) {
                        addSeparator(linearLayout);
                        linearLayout.addView(createMessageRow(R.string.main_menu_update_firmware));
                    }
                    // Clearing first means the container holds only the latest panel.
                    getBinding().messagesScroll.removeAllViews();
                    getBinding().messagesScroll.addView(linearLayout);
                } else if (Objects.equals(event, HomeEvent.Idle.INSTANCE)) {
                    // Without a connection, no coroutine starts and the base class's no-connection
                    // UI is shown instead.
                    if (isConnected()) {
                        final DeepLinkProfileViewModel vm = HomeFragment.this.getViewModel();
                        if (vm.getLoginState().isProfessional) {
                            // Launched in the view model's scope, so the work is tied to the view
                            // model's lifetime, not to the fragment view's. Professional logins
                            // run the ECG navigation check; other logins run the profile redirect
                            // with true.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> EcgNavigateValidationCoroutineKt.EcgNavigateValidationCoroutine(vm, continuation));
                        } else {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> UserProfileRedirectCoroutineKt.UserProfileRedirectCoroutine(vm, true, continuation));
                        }
                    } else {
                        showNoConnection();
                    }
                } else if (Objects.equals(event, HomeEvent.Finish.INSTANCE)) {
                    NavController nav = NavHostFragment.findNavController(HomeFragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginReason", 2);
                    nav.navigate(R.id.global_action_to_login_fragment, bundle, null);
                }
                // Events that match no branch are ignored, and every path returns Unit.
                return Unit.INSTANCE;
            }

            public UiStateObserver(Continuation<? super UiStateObserver> completion) {
                // Arity 2 matches Function2: the event and the continuation.
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                // Each event gets a new instance from create, so the value field never carries one
                // event into the handling of the next.
                return ((UiStateObserver) (Object) create((HomeEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                UiStateObserver observer = new UiStateObserver((Continuation) completion);
                observer.value = obj;
                return (Continuation<Unit>) (Continuation) observer;
            }
        }
        // The instance passed here has a null completion and only serves as a factory; its own
        // value field is never read.
        ViewExtensionsKt.collectInLifecycle(this, getViewModel().getEventFlow2(), new UiStateObserver(null));
    }

    @Override
    public final void handleBack() {
        // Back closes the whole activity rather than popping the navigation stack, so home acts as
        // the root screen.
        getMainActivity().finish();
    }

    /**
     * Picks the ECG start destination from the enum ordinal: 12 opens the ixranix instructions,
     * 17 opens get-ready, and any other value opens symptoms. Reordering DisplayedFragment changes
     * this mapping. The perform flow uses the profile screen's actions, because navigation there
     * starts from the profile screen rather than from home.
     */
    public final void navigateByAction(DisplayedFragment screen) {
        NavController nav;
        NavDirections action;
        // Both branches use the same controller; only the action set changes. Home actions are
        // used when home is the current destination, and profileFragment actions when the
        // professional path has already opened the profile screen.
        if (!getViewModel().getLoginState().isProfessional) {
            nav = NavHostFragment.findNavController(HomeFragment.this);
            int ordinal = screen.ordinal();
            if (ordinal == 12) {
                action = new HomeToIxranixInstructionsAction(false);
            } else if (ordinal == 17) {
                action = new ActionOnlyNavDirections(R.id.action_homeFragment_to_getReadyFragment);
            } else {
                action = new ActionOnlyNavDirections(R.id.action_homeFragment_to_symptomsFragment);
            }
        } else {
            nav = NavHostFragment.findNavController(HomeFragment.this);
            int ordinal = screen.ordinal();
            if (ordinal == 12) {
                action = new ProfileFlowAction(false);
            } else if (ordinal == 17) {
                action = new ActionOnlyNavDirections(R.id.action_profileFragment_to_getReadyFragment);
            } else {
                action = new ActionOnlyNavDirections(R.id.action_profileFragment_to_symptomsFragment);
            }
        }
        // Navigation resolves action IDs against the current destination, so calling this from a
        // screen that lacks the chosen action makes navigate throw.
        nav.navigate(action);
    }

    /**
     * Returns a row that is not yet attached: a 40×40 (mr_40) ECG icon, then the given string
     * resource with an mr_17 start margin. The caller adds it to the panel, and requireContext
     * fails if the fragment is detached.
     */
    public final LinearLayout createMessageRow(int msg) {
        Context context = requireContext();

        LinearLayout root = new LinearLayout(context);
        ViewExtensionsKt.applyLayoutSize(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewExtensionsKt.applyLinearStyle(root, 0, null);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_ecg_icon_home);

        int width = ViewExtensionsKt.getDimensionPx(this, R.dimen.mr_40);
        int height = ViewExtensionsKt.getDimensionPx(this, R.dimen.mr_40);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        TextView textView = new TextView(context);
        ViewExtensionsKt.setMarginDimens(textView, R.dimen.mr_17, R.dimen.mr_0, R.dimen.mr_0, R.dimen.mr_0,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        String msgStr = getString(msg);
        ViewExtensionsKt.applyTextStyle(textView, msgStr, R.style.regular_text, null, null, null, null);

        root.addView(imageView);
        root.addView(textView);

        return root;
    }

    public final void addSeparator(LinearLayout rootView) {
        View view = new View(requireContext());
        // -1 is MATCH_PARENT for the width; the height of 4 is in raw pixels, not dp, so the
        // line's visible thickness depends on screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 4);

        view.setBackgroundResource(R.color.gray_separator_line);
        rootView.addView(view);

        // Setting the params after addView still works, because setLayoutParams requests a new
        // layout; each mr_20 margin is resolved separately.
        layoutParams.setMargins(ViewExtensionsKt.getDimensionPx(this, R.dimen.mr_20), ViewExtensionsKt.getDimensionPx(this, R.dimen.mr_20), ViewExtensionsKt.getDimensionPx(this, R.dimen.mr_20), ViewExtensionsKt.getDimensionPx(this, R.dimen.mr_20));
        view.setLayoutParams(layoutParams);
    }

    @Override
    public final void onResume() {
        super.onResume();
        DeepLinkProfileViewModel viewModel = getViewModel();
        // Runs on the IO dispatcher inside the view model's scope, so the messages reload every
        // time the screen resumes, not only when it is created.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> MainMessagesCoroutineKt.MainMessagesCoroutine(viewModel, continuation));
    }
}
