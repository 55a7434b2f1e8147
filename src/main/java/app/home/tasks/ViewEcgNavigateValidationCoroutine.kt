/*
 * Reloads the profile when btApi is not ready; otherwise emits Finish and shows loading.
 */
package app.home.tasks

import android.view.View

suspend fun DeepLinkProfileViewModel.ViewEcgNavigateValidationCoroutine() {
    if (!btApi.isReady()){
        reloadProfile()
    } else {
        eventChannel2.emit( HomeEvent.Finish.INSTANCE)
        loadingVisibility.value = View.VISIBLE
    }

}
