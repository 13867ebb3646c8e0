/*
 * Delivers a captured exception to an ik listener as a Runnable, so the report can run on another
 * thread or later. Mode 0 calls listener.d and every other mode calls listener.c, each with the
 * same exception.
 */
package app.delegates;

import com.yandex.mobile.ads.impl.ik;

public final class ErrorNotifier implements Runnable {
    // selects which listener method receives the error
    public final int mode;
    public final ik listener;
    public final Exception error;

    public ErrorNotifier(final ik listener, final Exception exception, final int i) {
        this.mode = i;
        this.listener = listener;
        this.error = exception;
    }

    @Override
    public final void run() {
        int i = this.mode;
        final ik listener = this.listener;
        final Exception exception = this.error;
        switch (i) {
            case 0:
                listener.d(exception);
                return;
            default:
                listener.c(exception);
                return;
        }

    }
}
