package utils

import android.content.Context
import android.content.res.Configuration

/**
 * True on large and extra-large screens (tablets). Dialogs then take a smaller share of the width,
 * and screens are not locked to portrait.
 */
fun Context.isLargeScreen(): Boolean {
    val sizeClass = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    return sizeClass >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
