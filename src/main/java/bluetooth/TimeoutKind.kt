package bluetooth

/** Why a blocking device request gave no answer. */
enum class TimeoutKind {
    TIMEOUT
}
