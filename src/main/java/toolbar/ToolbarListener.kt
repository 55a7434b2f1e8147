package toolbar

import model.enums.ToolbarIcon

/**
 * Receives the toolbar icon clicks of CustomToolbar; the icon comes from the tag of the clicked view.
 */
interface ToolbarListener {
    fun onToolbarIconClicked(iconType: ToolbarIcon)
}
