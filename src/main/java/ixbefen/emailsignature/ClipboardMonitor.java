package ixbefen.emailsignature;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.ClipboardManager;

import unnamed.ClipboardPollThread;

public class ClipboardMonitor extends Service {

    private ClipboardPollThread clipboardWatcher;
    private ClipboardManager clipboardManager;

    public ClipboardMonitor() {
        clipboardWatcher = new ClipboardPollThread(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardWatcher.start();
    }

    @Override
    public void onDestroy() {
        clipboardWatcher.stopPolling();
    }

    public static ClipboardManager getClipboardManager(ClipboardMonitor context) {
        return context.clipboardManager;
    }

}
