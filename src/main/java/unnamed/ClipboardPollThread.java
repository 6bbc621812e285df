/*
 * Polls the monitor's clipboard every six seconds on a background thread and calls
 * ClipboardNotifier.update with the monitor's base context whenever the text differs from the last
 * text seen, so the first text found after start always counts as a change.
 */
package unnamed;

import ixbefen.emailsignature.ClipboardMonitor;

public final class ClipboardPollThread extends Thread {
    final ClipboardMonitor monitor;
    private volatile boolean running = true;
    private String lastText = null;

    public ClipboardPollThread(ClipboardMonitor monitor) {
        super("ClipboardMonitor");
        this.monitor = monitor;
    }

    public final void stopPolling() {
        running = false;
        interrupt();
    }

    @Override
    public final void run() {
        while (true) {
            if (ClipboardMonitor.getClipboardManager(this.monitor).hasText()) {
                String text = ClipboardMonitor.getClipboardManager(this.monitor).getText().toString();
                if (!text.equals(lastText)) {
                    this.lastText = text;
                    ClipboardNotifier.update(this.monitor.getBaseContext(), false);
                }
            }
            try {
                Thread.sleep(6000);
            } catch (InterruptedException e) {
            }
            // stopPolling's interrupt only cuts the sleep short and the empty catch swallows it;
            // this volatile flag is what actually ends the loop.
            if (!this.running) {
                return;
            }
        }
    }
}
