package ixbefen.emailsignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.Ids;
import unnamed.Layouts;
import unnamed.SerializationHelper;

@RunWith(RobolectricTestRunner.class)
public class QuickSendTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private ShowSignaturesActivity activity;
    private AlertDialog dialog;

    /**
     * Takes title and use-count pairs. Element 3 of a template holds the count as a string.
     */
    private void open(String... titlesAndCounts) {
        ArrayList signatures = new ArrayList();
        for (int i = 0; i < titlesAndCounts.length; i += 2) {
            ArrayList signature = TemplateListTest.template(titlesAndCounts[i], "");
            signature.set(3, titlesAndCounts[i + 1]);
            signatures.add(signature);
        }
        SerializationHelper.serialize(signatures, "signatures", context);
        activity = Robolectric.buildActivity(ShowSignaturesActivity.class).setup().get();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        TemplateListTest.settle();
    }

    private ListView list() {
        return (ListView) dialog.findViewById(Ids.signatureslist);
    }

    private String useCount(String title) {
        for (Object signature : (ArrayList) SerializationHelper.deserialize("signatures", context)) {
            // Element 9 of a template holds its title.
            if (((ArrayList) signature).get(9).equals(title)) {
                return (String) ((ArrayList) signature).get(3);
            }
        }
        return null;
    }

    @Test
    public void listsMostUsedFirstAndPickingSendsCountsAndFinishes() {
        // Listed by count, highest first: nine (9), five (5), two (2).
        open("five", "5", "nine", "9", "two", "2");
        String[] order = {"nine", "five", "two"};
        for (int i = 0; i < order.length; i++) {
            assertTrue(((TextView) list().getChildAt(i).findViewById(Ids.text1)).getText().toString().startsWith(order[i]));
        }
        list().performItemClick(list().getChildAt(2), 2, 2);

        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text of two", email.getStringExtra(Intent.EXTRA_TEXT));
        // The picked template's count becomes one above the highest: 9 + 1 = 10.
        assertEquals("10", useCount("two"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countsOver1000AreRenumberedOnAPick() {
        // Counts above 1000 are first renumbered by rank (c 1, b 2, a 3). The picked c then gets 3
        // + 1 = 4.
        open("a", "1500", "b", "1200", "c", "1001");
        list().performItemClick(list().getChildAt(2), 2, 2);
        assertEquals("3", useCount("a"));
        assertEquals("2", useCount("b"));
        assertEquals("4", useCount("c"));
    }

    @Test
    public void cancelFinishesAndThePositiveButtonOpensTheTemplateList() {
        open("a", "1");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TemplateListTest.settle();
        assertTrue(activity.isFinishing());

        open("a", "1");
        // The positive button opens the main template list and finishes the quick list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TemplateListTest.settle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmailSignatureActivity.class.getName(),
                context.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void widgetClickOpensTheQuickList() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widget = shadowOf(manager).createWidget(EmailSignatureAppWidgetProvider.class, Layouts.widget_layout);
        // Clicking the widget image starts the quick list.
        shadowOf(manager).getViewFor(widget).findViewById(Ids.widgetImage1).performClick();
        TemplateListTest.settle();

        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(ShowSignaturesActivity.class.getName(),
                context.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }
}
