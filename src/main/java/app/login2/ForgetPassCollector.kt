package app.login2

/**
 * Collector for handling forget password logic.
 */
class ForgetPassCollector(private val viewModel: LoginViewModel) {
    suspend fun collect() {
        // Emits a single event and returns; no flow is collected here.
        viewModel.eventChannel.emit(LoginState.Failure.INSTANCE)
    }
}
