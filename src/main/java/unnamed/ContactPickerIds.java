/*
 * Copies nine view ids from Ids into static final fields when the class is first initialized, so
 * the contact picker code can reach them through this one holder class.
 */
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
    TabHost01 = Ids.TabHost01;
    all_contacts = Ids.all_contacts;
    checkbox1 = Ids.checkbox1;
    groups_list = Ids.groups_list;
    groups_list_layout = Ids.groups_list_layout;
    relativelayout1 = Ids.relativelayout1;
    search_box = Ids.search_box;
    selected_list = Ids.selected_list;
    selected_list_layout = Ids.selected_list_layout;
  }
}
