package performing.ecg

import app.facade.CommandProcessFacade

/** Told each firmware update step while the server's commands run. */
typealias FwProgressReceiver = (CommandProcessFacade.FwUpdateStep) -> Unit
