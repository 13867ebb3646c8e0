/*
 * Runs one of two steps on the captured oi2 task as a Runnable. Mode 0 calls task.a and every
 * other mode calls task.b.
 */
package app.delegates;

import com.yandex.mobile.ads.impl.oi2;

public final class TwoStepRunner implements Runnable {
    // selects which step of the task runs
    public final int mode;
    public final oi2 task;

    public TwoStepRunner(final oi2 task, final int i) {
        this.mode = i;
        this.task = task;
    }

    @Override
    public final void run() {
        int i = this.mode;
        final oi2 task = this.task;
        switch (i) {
            case 0:
                task.a();
                return;
            default:
                task.b();
                return;
        }

    }
}
