/*
 * Extension helpers for Android views and fragments that apply layout sizes, margins and text or
 * layout styling, decode base64 images, run a one-shot callback after layout, and collect flows
 * bound to the fragment's view lifecycle. Each helper stands alone, and none keeps shared state.
 */
@file:JvmName("ViewExtensionsKt")

package view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.shltelemedicine.smartheartpro.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Replaces any existing layout params, so earlier margins or weight are dropped; JvmOverloads
 * gives Java callers overloads that omit trailing defaults.
 */
@JvmOverloads
fun LinearLayout.applyLayoutSize(width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
layoutParams = LinearLayout.LayoutParams(width, height)
}

fun Fragment.getDimensionPx(dimensionRes: Int): Int {
// getDimension returns float pixels and toInt truncates, so 12.75 becomes 12.
return resources.getDimension(dimensionRes).toInt()
}

// Margins are given as dimension resource ids and resolved to pixels
@JvmOverloads
fun TextView.setMarginDimens(startDim: Int = R.dimen.mr_0, topDim: Int = R.dimen.mr_0, endDim: Int = R.dimen.mr_0, bottomDim: Int = R.dimen.mr_0, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
layoutParams = LinearLayout.LayoutParams(width, height).apply {
setMargins(resources.getDimension(startDim).toInt(), resources.getDimension(topDim).toInt(), resources.getDimension(endDim).toInt(), resources.getDimension(bottomDim).toInt())
}
}

/**
 * The callback runs on the first global layout after registration with the view's edges in parent
 * coordinates, then the listener removes itself so later layouts do not call it again.
 */
fun ImageView.whenLaidOut(callback: (Int?, Int?, Int?, Int?) -> Unit) {
viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
override fun onGlobalLayout() {
callback(left, right, top, bottom)
viewTreeObserver.removeOnGlobalLayoutListener(this)
}
})
}

fun base64ToBitmap(base64Str: String?): Bitmap? {
return base64Str?.let {
// A null input returns null; decodeByteArray returns null if the bytes are not a decodable image,
// while malformed base64 makes decode throw IllegalArgumentException.
val decodedBytes = Base64.decode(it, Base64.CRLF)
BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
}
}

// Collects the flow while the view lifecycle is at least started, restarting the collector on each new value
fun <T> Fragment.collectInLifecycle(flow: Flow<T>, collector: suspend (T) -> Unit) {
// viewLifecycleOwner throws if no fragment view exists, so call this between onCreateView and
// onDestroyView.
viewLifecycleOwner.lifecycleScope.launch {
viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
flow.collectLatest(collector)
}
}
}

@JvmOverloads
fun TextView.applyTextStyle(message: String, style: Int? = null, size: Float? = null, color: Int? = null, alignment: Int? = null, fontRes: Int? = null) {
text = message
// The appearance is applied first so that any explicit size, color or font below overrides it.
if (style != null) setTextAppearance(style)
// Size is in dp rather than sp, so 14f means 14dp and ignores the user's font scale.
size?.let { setTextSize(TypedValue.COMPLEX_UNIT_DIP, it) }
color?.let { setTextColor(ContextCompat.getColor(context, it)) }
alignment?.let { textAlignment = it }
if (fontRes != null) this.typeface = ResourcesCompat.getFont(this.context, fontRes)
}

@JvmOverloads
fun LinearLayout.applyLinearStyle(orientation: Int, @DrawableRes backgroundRes: Int? = null) {
this.orientation = orientation
// A null resource leaves the current background unchanged.
backgroundRes?.let { this.background = ContextCompat.getDrawable(this.context, it) }
}
