package app.deeplink

import android.view.ViewTreeObserver
import logging.Logger2

/**
 * Draw listener of MainActivity's root (Android 12 and up, where the system splash screen stays
 * until the first frame): logs when the first frame of the activity is drawn.
 */
class MainDrawListener : ViewTreeObserver.OnDrawListener {

    private var firstFrameDrawn = false

    override fun onDraw() {
        if (!firstFrameDrawn) {
            firstFrameDrawn = true
            Logger2.info("MainActivity: first frame drawn")
        }
    }
}
