/*
 * Holds two int constants for XML names, sharing the upper bits 0x7f04 and numbered 0 and 1.
 */
package unnamed;

public final class Xml
{
	public final static int email_signature_widget = 0x7f040000;
	public final static int preference_system_layout = 0x7f040001;
}
