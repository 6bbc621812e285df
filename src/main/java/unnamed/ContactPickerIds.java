package unnamed;

public final class ContactPickerIds {
  public static final int TabHost01;

  public static final int all_contacts;

  public static final int checkbox1;

  public static final int groups_list;

  public static final int groups_list_layout;

  public static final int relativelayout1;

  public static final int search_box;

  public static final int selected_list;

  public static final int selected_list_layout;

  static {
    TabHost01 = 2131099717;
    all_contacts = 2131099722;
    checkbox1 = 2131099700;
    groups_list = 2131099721;
    groups_list_layout = 2131099720;
    relativelayout1 = 2131099699;
    search_box = 2131099723;
    selected_list = 2131099719;
    selected_list_layout = 2131099718;
  }
}
