/*
 * Emits the Idle home event and does no other work.
 */
package app.home.tasks

suspend fun DeepLinkProfileViewModel. EcgPermissionsValidationCoroutine() {
    eventChannel2.emit( HomeEvent.Idle.INSTANCE)
}
