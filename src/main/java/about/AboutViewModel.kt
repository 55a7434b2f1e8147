package about

import androidx.lifecycle.MutableLiveData
import app.base.BaseFragViewModel
import app.facade.ElectrodeInfoFormatter

/**
 * The About screen's texts: the app version, and the device's firmware version, device version,
 * device id and product title, which the screen fills from the device info (formatter.stateModel, or
 * the stored copy).
 */
class AboutViewModel(@JvmField val formatter: ElectrodeInfoFormatter) : BaseFragViewModel() {

    @JvmField
    val appVersion = MutableLiveData<String>()

    @JvmField
    val firmwareVersion = MutableLiveData<String>()

    @JvmField
    val deviceVersion = MutableLiveData<String>()

    @JvmField
    val deviceId = MutableLiveData<String>()

    /** "Calbelio Pro" for a Pro device (belt size 255), otherwise "Calbelio". */
    @JvmField
    val title = MutableLiveData<String>()
}
