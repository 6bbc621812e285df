/*
 * Exposes two string ids, both copied from Strings during class initialization.
 */
package unnamed;

public final class ContactToastIds {
  public static final int contact_removed_toast;

  public static final int search_hint = Strings.search_hint;

  static {
    contact_removed_toast = Strings.contact_removed_toast;
  }
}
