package shareecg

import app.session.UserAccount

/**
 * States of the share-ECG screen.
 */
sealed class ShareEcgState {
    /**
     * The addresses the ECG was shared with before (null leaves the list as it is); showDialog after
     * a send went through.
     */
    data class Success(val emails: List<UserAccount>?, val showDialog: Boolean) : ShareEcgState()

    /** The entered address is not valid. */
    object Error : ShareEcgState()
}
