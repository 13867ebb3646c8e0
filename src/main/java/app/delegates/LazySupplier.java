/*
 * Supplies a value on demand from a source captured at construction. Mode 0 calls c on the source
 * as an hk0, and every other mode passes it as an sb0 to sj0.a. The source's runtime type must
 * match the mode.
 */
package app.delegates;

import com.yandex.mobile.ads.impl.hk0;
import com.yandex.mobile.ads.impl.sb0;
import com.yandex.mobile.ads.impl.sj0;
import com.yandex.mobile.ads.impl.yx2;

public final class LazySupplier implements yx2 {
    // selects which source is queried
    public final int mode;
    public final Object source;

    public LazySupplier(final Object obj, final int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        int i = this.mode;
        final Object obj = this.source;
        switch (i) {
            case 0:
                return ((hk0) obj).c();
            default:
                return sj0.a((sb0) obj);
        }

    }
}
