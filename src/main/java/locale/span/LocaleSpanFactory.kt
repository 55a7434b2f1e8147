package locale.span

import android.os.LocaleList
import android.text.style.LocaleSpan
import locale.model.ComposeLocaleList
import t1.a_2
import text.paint.ComposeTextPaint

/**
 * Creates [LocaleSpan]s and applies locales to a [ComposeTextPaint].
 */
object LocaleSpanFactory {

    /**
     * Creates a [LocaleSpan] holding the platform locales of [localeList].
     */
    fun toLocaleSpan(localeList: ComposeLocaleList): Any {
        // Every entry's a must be an a_2, or the cast throws. List order is kept, so the first
        // entry stays the preferred locale.
        val localesArray = localeList.map { 
            (it.a as a_2).a
        }.toTypedArray()
        val localeSpan = LocaleSpan(LocaleList(*localesArray))
        return localeSpan
    }

    /**
     * Applies locales to a [ComposeTextPaint].
     */
    fun applyLocales(
        textPaint: ComposeTextPaint,
        localeList: ComposeLocaleList,
    ) {
        val localesArray = localeList.map {
            (it.a as a_2).a
        }.toTypedArray()
        // Uses the same cast rule. LocaleList throws if any locale repeats.
        textPaint.setTextLocales(LocaleList(*localesArray))
    }
}
