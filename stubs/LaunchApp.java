import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Ids;

/**
 * The start: Robolectric is the app's host here. Resolves the manifest's launcher activity,
 * starts it, and prints the screen's title and the text of each row of its list.
 * Run it with: mvn -B -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> activityClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        ShadowLooper.idleMainLooper();

        System.out.println("== " + activity.getTitle());
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("-- " + ((TextView) list.getChildAt(i).findViewById(Ids.text1)).getText().toString().trim().replace("\n", " / ")
                    + " | " + ((TextView) list.getChildAt(i).findViewById(Ids.text2)).getText());
        }
    }
}
