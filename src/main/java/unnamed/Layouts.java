/*
 * Holds int constants, one per layout name; every value shares the upper 16 bits 0x7f03, and the
 * low 16 bits rise in declaration order.
 */
package unnamed;

/**
 * Each field is a static final int with a constant initializer, so Java copies the value into any
 * class that reads it, and changing a value means recompiling those classes too.
 */
public final class Layouts
{
	public final static int abs__action_bar_home = 0x7f030000;
	public final static int abs__action_bar_tab = 0x7f030001;
	public final static int abs__action_bar_tab_bar_view = 0x7f030002;
	public final static int abs__action_bar_title_item = 0x7f030003;
	public final static int abs__action_menu_item_layout = 0x7f030004;
	public final static int abs__action_menu_layout = 0x7f030005;
	public final static int abs__action_mode_bar = 0x7f030006;
	public final static int abs__action_mode_close_item = 0x7f030007;
	public final static int abs__activity_chooser_view = 0x7f030008;
	public final static int abs__activity_chooser_view_list_item = 0x7f030009;
	public final static int abs__list_menu_item_checkbox = 0x7f03000a;
	public final static int abs__list_menu_item_icon = 0x7f03000b;
	public final static int abs__list_menu_item_radio = 0x7f03000c;
	public final static int abs__popup_menu_item_layout = 0x7f03000d;
	public final static int abs__screen_action_bar = 0x7f03000e;
	public final static int abs__screen_action_bar_overlay = 0x7f03000f;
	public final static int abs__screen_simple = 0x7f030010;
	public final static int abs__screen_simple_overlay_action_mode = 0x7f030011;
	public final static int abs__search_dropdown_item_icons_2line = 0x7f030012;
	public final static int abs__search_view = 0x7f030013;
	public final static int abs__simple_dropdown_hint = 0x7f030014;
	/**
	 * The low bits step from 0x14 to 0x16 here, and later from 0x18 to 0x1a, so a value cannot be
	 * derived from its neighbour by adding one.
	 */
	public final static int contact_item = 0x7f030016;
	public final static int main = 0x7f030017;
	public final static int new_signature_dialog = 0x7f030018;
	public final static int receivers_layout = 0x7f03001a;
	public final static int sherlock_spinner_dropdown_item = 0x7f03001b;
	public final static int sherlock_spinner_item = 0x7f03001c;
	public final static int signature_item = 0x7f03001d;
	public final static int signatures_dialog = 0x7f03001e;
	public final static int widget_layout = 0x7f03001f;
}
