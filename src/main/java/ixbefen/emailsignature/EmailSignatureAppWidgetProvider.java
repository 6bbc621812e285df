package ixbefen.emailsignature;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import unnamed.Ids;
import unnamed.Layouts;

public class EmailSignatureAppWidgetProvider extends AppWidgetProvider {

    /**
     * Preference helper
     **/
    SharedPreferences preferences = null;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        System.out.println("onReceiveUpdate was called in Widget class lib");

        final int N = appWidgetIds.length;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            Intent intent = new Intent(context, getClass());
            intent.setAction("widget_clicked");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

            RemoteViews views = new RemoteViews(context.getPackageName(), Layouts.widget_layout);

            views.setOnClickPendingIntent(Ids.widgetImage1, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("onReceive was called in Widget class lib");

        if (intent.getAction().equals("widget_clicked")) {

            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intent activityIntent = new Intent("ixbefen.emailsignature.SHOWSIGNATURES");
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);

        }
        final Intent intent2 = new Intent(context, this.getClass());
        intent2.setAction("widget_clicked");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent2, 0);

        RemoteViews views = new RemoteViews(context.getPackageName(), Layouts.widget_layout);
        views.setOnClickPendingIntent(Ids.widgetImage1, pendingIntent);
        AppWidgetManager awm = AppWidgetManager.getInstance(context);
        ComponentName cn = new ComponentName(context, this.getClass());

        awm.updateAppWidget(cn, views);

        super.onReceive(context, intent);
    }
}
