package model.enums;

import com.shltelemedicine.smartheartpro.R;

/**
 * The icons the custom toolbar can show. BaseFragment.onToolbarIconClicked picks its branch by
 * ordinal (0 drawer, 1 back, 2 save, 3 menu, 4 and 5 home, 6 back icon, 7 none), so keep the order.
 * A toolbar view's tag holds the constant's name.
 */
public enum ToolbarIcon {
    SideMenu(R.drawable.ic_menu, R.color.top_bar_icons, false, R.string.empty),
    Back(R.drawable.ic_back, R.color.top_bar_icons, false, R.string.empty),
    Save(R.drawable.ic_done, R.color.white, true, R.string.tooltip_save_title),
    Edit(R.drawable.ic_edit, R.color.top_bar_icons, false, R.string.tooltip_edit_title),
    Home(R.drawable.ic_home, R.color.top_bar_icons, false, R.string.empty),
    Close(R.drawable.ic_close, R.color.top_bar_icons, false, R.string.empty),
    BackArrow(R.drawable.ic_back, R.color.top_bar_icons, false, R.string.empty),
    None(R.drawable.ic_back, R.color.transparent, false, R.string.empty),
    Send(R.drawable.ic_share, R.color.top_bar_icons, false, R.string.tooltip_send_title);

    /** Drawable resource of the icon. */
    public final int iconRes;
    /** Colour resource of the icon tint when not highlighted. */
    public final int iconColor;
    /** Highlighted icons are drawn white on an orange background. */
    public final boolean highlighted;
    /** String resource of the tooltip that explains the icon. */
    public final int tooltipRes;

    ToolbarIcon(int iconRes, int iconColor, boolean highlighted, int tooltipRes) {
        this.iconRes = iconRes;
        this.iconColor = iconColor;
        this.highlighted = highlighted;
        this.tooltipRes = tooltipRes;
    }
}
