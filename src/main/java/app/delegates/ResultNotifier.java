/*
 * Delivers a captured e80 result to an ik listener as a Runnable, so it can run later or on
 * another thread. Mode 0 calls listener.c and every other mode calls listener.d.
 */
package app.delegates;

import com.yandex.mobile.ads.impl.e80;
import com.yandex.mobile.ads.impl.ik;

public final class ResultNotifier implements Runnable {
    // selects which listener method receives the result
    public final int mode;
    public final ik listener;
    public final e80 result;

    public ResultNotifier(final ik listener, final e80 result, final int i) {
        this.mode = i;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        int i = this.mode;
        final ik listener = this.listener;
        final e80 result = this.result;
        switch (i) {
            case 0:
                listener.c(result);
                return;
            default:
                listener.d(result);
                return;
        }

    }
}
