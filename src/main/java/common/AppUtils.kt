package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Build facts and the current time as the recording screen records it.
 */
object AppUtils {
    /** The build type of this app. */
    const val BUILD_TYPE = "release"

    /** True only in a developer build, which skips waiting for a real push. */
    @JvmStatic
    fun isDevProfile(): Boolean = BUILD_TYPE == "dev"

    /** Now, as dd/MM/yyyy HH:mm:ss (English digits). */
    @JvmStatic
    fun currentTime(): String = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(Date())
}
