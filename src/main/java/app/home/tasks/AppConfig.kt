package app.home.tasks

/**
 * Build flags of the home screen. This is a release build: debug-only behaviour (actions always
 * shown, no profile reload) is off.
 */
object AppConfig {
    const val isDebug: Boolean = false
}
