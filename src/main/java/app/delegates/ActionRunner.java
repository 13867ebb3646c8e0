/*
 * Wraps a call on jr with the handler and event captured at construction as a Runnable, so it can
 * be queued and run later. Mode 0 runs jr.a and every other mode runs jr.b, each with the same two
 * arguments.
 */
package app.delegates;

import com.yandex.mobile.ads.impl.e9;
import com.yandex.mobile.ads.impl.jr;

public final class ActionRunner implements Runnable {
    // selects which action runs
    public final int mode;
    public final jr handler;
    public final e9 event;

    public ActionRunner(final jr handler, final e9 event, final int i) {
        this.mode = i;
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final void run() {
        int i = this.mode;
        final jr handler = this.handler;
        final e9 event = this.event;
        switch (i) {
            case 0:
                jr.a(handler, event);
                return;
            default:
                jr.b(handler, event);
                return;
        }

    }
}
