package app.splash

/**
 * Where the splash screen sends the user once the start-up checks are done.
 */
sealed class SplashState {
    /** The device setup is not done: the welcome screen. */
    object IxveLiaState : SplashState()

    /** No token, or the silent login failed: the login screen. */
    object LoginState : SplashState()

    /** Logged in again silently: home. */
    object HomeState : SplashState()
}
