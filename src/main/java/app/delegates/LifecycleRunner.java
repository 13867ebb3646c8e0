/*
 * Runs one static step on the captured mt1 task as a Runnable. Mode 0 runs mt1.b, mode 1 runs
 * mt1.c, and any other mode runs mt1.a.
 */
package app.delegates;

import com.yandex.mobile.ads.impl.mt1;

public final class LifecycleRunner implements Runnable {
    // selects which step of the task runs
    public final int mode;
    public final mt1 task;

    public LifecycleRunner(final mt1 task, final int i) {
        this.mode = i;
        this.task = task;
    }

    @Override
    public final void run() {
        int i = this.mode;
        final mt1 task = this.task;
        switch (i) {
            case 0:
                mt1.b(task);
                return;
            case 1:
                mt1.c(task);
                return;
            default:
                mt1.a(task);
                return;
        }

    }
}
