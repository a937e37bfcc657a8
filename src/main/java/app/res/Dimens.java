/*
 * Holds a flat table of named integer constants, grouped by name prefix in ascending numeric
 * order; nothing here is computed at run time.
 */
package app.res;

/**
 * Each field is a static final int set from a literal, so the Java compiler copies its value into
 * every class that reads it, and a changed number reaches those classes only after they are
 * recompiled.
 */
public final class Dimens {

    /**
     * All values here are distinct, so any of them can share one switch as case labels; new
     * entries must stay distinct.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f060052;
    public static final int compat_button_inset_vertical_material = 0x7f060053;
    public static final int compat_button_padding_horizontal_material = 0x7f060054;
    public static final int compat_button_padding_vertical_material = 0x7f060055;
    public static final int compat_control_corner_material = 0x7f060056;
    public static final int compat_notification_large_icon_max_height = 0x7f060057;
    public static final int compat_notification_large_icon_max_width = 0x7f060058;
    /**
     * Numbering jumps between groups, for example from 0x7f060058 to 0x7f060089.
     */
    public static final int fastscroll_default_thickness = 0x7f060089;
    public static final int fastscroll_margin = 0x7f06008a;
    public static final int fastscroll_minimum_range = 0x7f06008b;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060093;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060094;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f060095;
    /**
     * This group runs without gaps from 0x7f0600ec to 0x7f0600fa, fifteen entries.
     */
    public static final int notification_action_icon_size = 0x7f0600ec;
    public static final int notification_action_text_size = 0x7f0600ed;
    public static final int notification_big_circle_margin = 0x7f0600ee;
    public static final int notification_content_margin_start = 0x7f0600ef;
    public static final int notification_large_icon_height = 0x7f0600f0;
    public static final int notification_large_icon_width = 0x7f0600f1;
    public static final int notification_main_column_padding_top = 0x7f0600f2;
    public static final int notification_media_narrow_margin = 0x7f0600f3;
    public static final int notification_right_icon_size = 0x7f0600f4;
    public static final int notification_right_side_padding_top = 0x7f0600f5;
    public static final int notification_small_icon_background_padding = 0x7f0600f6;
    public static final int notification_small_icon_size_as_large = 0x7f0600f7;
    public static final int notification_subtext_size = 0x7f0600f8;
    public static final int notification_top_pad = 0x7f0600f9;
    public static final int notification_top_pad_large_text = 0x7f0600fa;
}
