/*
 * Exposes two layout ids, copied from Layouts when the class is initialized.
 */
package unnamed;

public final class ContactRowIds {
  public static final int contact_item;

  public static final int receivers_layout;

  static {
    contact_item = Layouts.contact_item;
    receivers_layout = Layouts.receivers_layout;
  }
}
