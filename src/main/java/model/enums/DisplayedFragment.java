/*
 * Maps each navigation destination id to the toolbar setup of its screen and to whether external
 * events may be handled there. Callers find the constant for a destination with fromDestinationId,
 * which scans all constants and falls back to FragNotFound for an id that no other constant
 * declares. The constructor turns a missing right-icon list into an empty one, so rightIconsList
 * is never null.
 */
package model.enums;

import com.shltelemedicine.smartheartpro.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One constant per navigation destination, with the toolbar look of that screen and whether a push
 * notification or deep link may be handled while it is shown. Callers pick screens by ordinal
 * (12 = Ixranix, 17 = GetReady), so keep the order.
 */
public enum DisplayedFragment {
    /**
     * Splash, IxveLia and Login have no toolbar content: the title is hidden and there are no left
     * or right icons.
     */
    Splash(R.id.splashFragment, false, false, ToolbarIcon.None, R.string.empty, false, false, null, false),
    IxveLia(R.id.ixveLiaFragment, false, false, ToolbarIcon.None, R.string.empty, false, false, null, false),
    PairingInstruction(R.id.pairingInstructionFragment, true, true, ToolbarIcon.Back, R.string.title_pairing, false, false, null, false),
    Login(R.id.loginFragment, false, false, ToolbarIcon.None, R.string.empty, false, false, null, false),
    ForgotPassword(R.id.forgetPassFragment, true, true, ToolbarIcon.Back, R.string.reset_password, false, false, null, false),
    Disclaimer(R.id.disclaimerFragment, true, false, ToolbarIcon.None, R.string.title_terms_of_use, false, false, null, false),
    Home(R.id.homeFragment, true, true, ToolbarIcon.SideMenu, R.string.title_home, false, false, null, true),
    ProfilesList(R.id.profilesListFragment, true, true, ToolbarIcon.Back, R.string.title_profiles, false, false, null, true),
    /**
     * hasRightIcons is true exactly for the constants that pass a right-icon list, here Edit, so
     * keep the two in step when adding a screen.
     */
    ProfileDetails(R.id.profileFragment, true, true, ToolbarIcon.Back, R.string.title_profile, false, true, Collections.singletonList(ToolbarIcon.Edit), false),
    ViewEcgsList(R.id.viewECGsListFragment, true, true, ToolbarIcon.Back, R.string.view_ecg, false, false, null, true),
    DorraBex(R.id.DorraBexFragment, true, true, ToolbarIcon.Back, R.string.title_ecg_results, false, true, Arrays.asList(ToolbarIcon.Home, ToolbarIcon.Send), true),
    /**
     * This is the only constant with a left icon but a hidden title, and its left icon is
     * BackArrow, not Back.
     */
    FullScreenDorraBex(R.id.fullScreenDorraBexFragment, false, true, ToolbarIcon.BackArrow, R.string.empty, false, false, null, true),
    /**
     * Ixranix through GetReady share the same set: the title_guidance title, Back on the left,
     * Home on the right, and no external events.
     */
    Ixranix(R.id.ixranixInstructionsFragment, true, true, ToolbarIcon.Back, R.string.title_guidance, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    PlaceTheCalbelio(R.id.placeTheCalbelioFragment, true, true, ToolbarIcon.Back, R.string.title_guidance, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    IdentifyChestSize(R.id.identifyChestSizeFragment, true, true, ToolbarIcon.Back, R.string.title_guidance, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    PositionElectrode(R.id.positionElectrodeFragment, true, true, ToolbarIcon.Back, R.string.title_guidance, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    SittingPosition(R.id.sittingPositionFragment, true, true, ToolbarIcon.Back, R.string.title_guidance, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    GetReady(R.id.getReadyFragment, true, true, ToolbarIcon.Back, R.string.title_guidance, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    Electrodes(R.id.electrodeFragment, true, true, ToolbarIcon.Back, R.string.title_electrodes, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    EcgPreview(R.id.ecgPreviewFragment, true, true, ToolbarIcon.Back, R.string.title_ecg_preview, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    /**
     * There is no left icon while recording, and external events are refused here as well.
     */
    PerformingEcg(R.id.performingECGFragment, true, false, ToolbarIcon.None, R.string.title_performing_ecg, false, false, null, false),
    Symptoms(R.id.symptomsFragment, true, true, ToolbarIcon.Back, R.string.reported_symptoms, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    Remarks(R.id.remarksFragment, true, true, ToolbarIcon.Back, R.string.title_remarks, false, true, Collections.singletonList(ToolbarIcon.Home), false),
    /**
     * Unreadable results have no left icon and offer only the right Close icon.
     */
    EcgUnreadable(R.id.ecgUnreadableFragment, true, false, ToolbarIcon.None, R.string.title_ecg_results, false, true, Collections.singletonList(ToolbarIcon.Close), false),
    ShareEcg(R.id.shareECGFragment, true, true, ToolbarIcon.Back, R.string.share_it_with_your_physician, false, false, null, false),
    /**
     * Information through Settings accept external events, while ChangePassword and ChangeLanguage
     * do not.
     */
    Information(R.id.informationFragment, true, true, ToolbarIcon.Back, R.string.title_information, false, false, null, true),
    About(R.id.aboutFragment, true, true, ToolbarIcon.Back, R.string.title_about, false, false, null, true),
    Privacy(R.id.privacyFragment, true, true, ToolbarIcon.Back, R.string.title_privacy, false, false, null, true),
    Help(R.id.helpFragment, true, true, ToolbarIcon.Back, R.string.title_help, false, false, null, true),
    CustomerService(R.id.customerServiceFragment, true, true, ToolbarIcon.Back, R.string.title_customer_service, false, false, null, true),
    Settings(R.id.settingsFragment, true, true, ToolbarIcon.Back, R.string.title_settings, false, false, null, true),
    ChangePassword(R.id.changePassFragment, true, true, ToolbarIcon.Back, R.string.title_change_password, false, false, null, false),
    ChangeLanguage(R.id.changeLanguageFragment, true, true, ToolbarIcon.Back, R.string.title_change_language, false, false, null, false),
    /**
     * Destination id 0, with no title and no icons. fromDestinationId returns it for any id it
     * does not find.
     */
    FragNotFound(0, false, false, ToolbarIcon.None, R.string.empty, false, false, null, false);

    /** The navigation destination id of the screen. */
    public final int destinationId;
    /**
     * isTitleVisible is false exactly where titleRes is R.string.empty.
     */
    public final boolean isTitleVisible;
    /**
     * hasLeftIcon is false exactly where leftIcon is None.
     */
    public final boolean hasLeftIcon;
    public final ToolbarIcon leftIcon;
    public final int titleRes;
    /**
     * False for every constant.
     */
    public final boolean hasRightTextButton;
    public final boolean hasRightIcons;
    public final List<ToolbarIcon> rightIconsList;
    /** Whether a push notification or a deep link may be handled while this screen is shown. */
    public final boolean allowsExternalEvents;

    DisplayedFragment(int destinationId, boolean isTitleVisible, boolean hasLeftIcon, ToolbarIcon leftIcon,
                      int titleRes, boolean hasRightTextButton, boolean hasRightIcons,
                      List<ToolbarIcon> rightIconsList, boolean allowsExternalEvents) {
        this.destinationId = destinationId;
        this.isTitleVisible = isTitleVisible;
        this.hasLeftIcon = hasLeftIcon;
        this.leftIcon = leftIcon;
        this.titleRes = titleRes;
        this.hasRightTextButton = hasRightTextButton;
        this.hasRightIcons = hasRightIcons;
        // A null list becomes an immutable empty list, so callers can iterate without a null
        // check. The lists passed in are immutable or fixed-size, so no constant's icons can grow.
        this.rightIconsList = rightIconsList == null ? Collections.<ToolbarIcon>emptyList() : rightIconsList;
        this.allowsExternalEvents = allowsExternalEvents;
    }

    /** The screen of a navigation destination id, or FragNotFound. */
    public static DisplayedFragment fromDestinationId(int destinationId) {
        // values() returns a fresh array on each call. If two constants ever shared an id, the
        // first in declaration order would win.
        for (DisplayedFragment fragment : values()) {
            // FragNotFound is skipped even when asked for id 0, so it is reached only by falling
            // through, and the result for 0 is the same either way.
            if (fragment.destinationId == destinationId && fragment != FragNotFound) {
                return fragment;
            }
        }
        return FragNotFound;
    }
}
