/*
 * Sends LanguageChanged into the view model's scan channel; send may suspend.
 */
package scan.viewmodel

suspend fun DeviceScanViewModel.`onCheckedChangedCoroutine`() {
    scanChannel.send(ChangeLanguageEvent.LanguageChanged)

}
