/*
 * Holds two int constants for menu names, sharing the upper bits 0x7f0c and numbered 0 and 1.
 */
package unnamed;

public final class Menus
{
	public final static int info_button_action_bar = 0x7f0c0000;
	public final static int signature_context_menu = 0x7f0c0001;
}
