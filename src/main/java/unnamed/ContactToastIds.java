package unnamed;

public final class ContactToastIds {
  public static final int contact_removed_toast;

  public static final int search_hint = 2131034131;

  static {
    contact_removed_toast = 2131034112;
  }
}
