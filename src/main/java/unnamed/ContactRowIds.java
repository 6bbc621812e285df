package unnamed;

public final class ContactRowIds {
  public static final int contact_item;

  public static final int receivers_layout;

  static {
    contact_item = 2130903062;
    receivers_layout = 2130903066;
  }
}
