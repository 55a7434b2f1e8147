package shareecg

import com.welremex.calbelio.ui.shareEcg.ShareECGFragment

/**
 * A row of the previous addresses was tapped: its address goes into the address field.
 */
class ShareEmailCallback(private val fragment: ShareECGFragment) : (String) -> Unit {
    override fun invoke(email: String) {
        (fragment.getViewModel() as ShareECGViewModel).onEmailPicked(email)
    }
}
