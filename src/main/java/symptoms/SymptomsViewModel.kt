package symptoms

import app.connectivity.BaseConnectivityViewModel
import app.network.Result
import com.welremex.calbelio.ui.models.SymptomsListModel
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger2

/**
 * The symptoms step of a recording. The user answers whether there were symptoms (the binding's
 * radio group: "no" sets pendingSelection to true, "yes" to false); with symptoms, the ones ticked
 * in the list are kept in the session (symptomIds), where the upload takes them. "Continue" is
 * enabled once the answer is complete. The list is loaded by loadSymptoms (the screen, and
 * SymptomsLoadCoroutine).
 */
class SymptomsViewModel : BaseConnectivityViewModel() {

    /** Visibility of the symptom list part (View.VISIBLE / INVISIBLE / GONE). */
    @JvmField
    val maxSymptoms = MutableStateFlow(8)

    /** Visibility of the "no symptoms" part. */
    @JvmField
    val selectedCount = MutableStateFlow(8)

    @JvmField
    val canContinue = MutableStateFlow(false)

    @JvmField
    val noSymptomsWarning = MutableStateFlow(false)

    @JvmField
    val selectionWarning = MutableStateFlow(false)

    /** How many symptoms are ticked. */
    @JvmField
    val symptomsCount = MutableStateFlow(0)

    /** The symptoms to choose from, empty until loaded. */
    @JvmField
    val symptoms = MutableStateFlow<List<SymptomsListModel.SymptomModel>>(emptyList())

    /** The ticked symptoms. */
    @JvmField
    val checkedSymptoms = ArrayList<SymptomsListModel.SymptomModel>()

    /**
     * The answer: true for no symptoms, false for symptoms to pick from the list, null before
     * answering.
     */
    @JvmField
    var pendingSelection: Boolean? = null

    /** Loads the symptom list (cached after the first success). */
    suspend fun loadSymptoms() {
        showLoading()
        when (val result = profileFacade.getSymptoms()) {
            is Result.Failure -> handleError(result)
            is Result.Success -> {
                hideLoading()
                val list = (result.dto as SymptomsListModel).list
                Logger2.debug("loadSymptoms: ${list.size} symptoms")
                symptoms.value = list
            }
        }
    }

    /** A symptom was ticked or unticked in the list. */
    fun onSymptomChecked(symptom: SymptomsListModel.SymptomModel, checked: Boolean) {
        if (checked && !checkedSymptoms.contains(symptom)) {
            checkedSymptoms.add(symptom)
        } else if (!checked) {
            checkedSymptoms.remove(symptom)
        }
        updateContinueState(pendingSelection)
    }

    /**
     * Stores the ticked symptoms in the session (none when the answer is "no") and enables
     * "continue" when the answer is complete: no symptoms, or at least one ticked.
     */
    fun updateContinueState(selection: Boolean?) {
        val ids = if (selection == false) checkedSymptoms.map { it.symptomsId } else emptyList()
        profileFacade.stateModel.symptomIds = ArrayList(ids)
        symptomsCount.value = checkedSymptoms.size
        canContinue.value = when (selection) {
            null -> false
            true -> true
            false -> checkedSymptoms.isNotEmpty()
        }
    }
}
