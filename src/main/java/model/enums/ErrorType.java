/*
 * Pairs each error or prompt the app can show with a message resource and a title resource.
 * Constants given one argument get the shared communication-error title from the one-argument
 * constructor, so a new network-style error needs only its message.
 */
package model.enums;

import com.shltelemedicine.smartheartpro.R;

public enum ErrorType {
    CommunicationErrorPleaseTryAgainWhenRestored(R.string.internet_connection_lost_please_try_again),
    TheWirelessConnectionCannotAccessTheNetwork(R.string.the_wireless_connection_cannot_access_the_network),
    TheCellularConnectionCannotAccessTheNetwork(R.string.the_cellular_connection_cannot_access_the_network),
    ServerUnavailable(R.string.please_try_again_later, R.string.server_is_unavailable),
    BluetoothCommunicationLost(R.string.bluetooth_communication_lost),
    BluetoothCommunicationError(R.string.bluetooth_communication_error),
    PushNotification(R.string.empty, R.string.empty),
    DeepLink(R.string.deep_link_title, R.string.deep_link_body),
    DeepLinkNotPermitted(R.string.deep_link_title, R.string.deep_link_body_pto),
    ArchiveProfile(R.string.the_patient_will_move_to_archive, R.string.are_you_sure_patient_to_archive_q),
    ExplainToTheUserWhyWeNeedThosePermissions(R.string.explain_to_the_user_why_we_need_those_permissions_body, R.string.explain_to_the_user_why_we_need_those_permissions_title),
    AppCantAskAgainForPermissions(R.string.app_cant_ask_again_for_permissions_body, R.string.app_cant_ask_again_for_permissions_title),
    SessionEnded(R.string.session_ended_body, R.string.session_ended_title),
    RetrySendEcg(R.string.retry_send_ecg_body, R.string.retry_send_ecg_title),
    EcgStillInProcess(R.string.empty, R.string.ecg_still_in_process),
    GuardForNotExpectedErrors(R.string.general_error_msg, R.string.general_error_title),

    PreviewTimeOut(R.string.preview_timeout, R.string.calbelio),
    SyveRenEmpty(R.string.you_have_no_ecgs_to_view, R.string.empty);

    public final int messageRes;
    public final int titleRes;

    /**
     * Delegates with R.string.communication_error_occurred as the title; the five constants that
     * pass a single resource take this path.
     */
    ErrorType(int msg) {
        this(msg, R.string.communication_error_occurred);

    }

    /**
     * The message comes first and the title second, so constants whose first resource is a body
     * text follow that order; where one part is left blank, R.string.empty is passed.
     */
    ErrorType(int msg, int title) {
        this.messageRes = msg;
        this.titleRes = title;
    }

}
