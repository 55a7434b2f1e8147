/*
 * Suspends on the Bluetooth service's init packet request and stores the result as ecgDeviceState.
 */
package performing.ecg

class LoadInitPacketCoroutine(
    private val viewModel: PerformingEcgViewModel,
) {
    suspend operator fun invoke() {
        viewModel.ecgDeviceState = viewModel.btApi.btAppService.getInitPacket()
    }
}
