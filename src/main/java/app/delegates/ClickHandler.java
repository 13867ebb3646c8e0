/*
 * Adapts a click to a static call on jl1, passing the handler, the item captured at construction
 * and the clicked view. Mode 0 picks jl1.a and any other mode picks jl1.b.
 */
package app.delegates;

import android.view.View;

import com.yandex.mobile.ads.impl.jl1;
import com.yandex.mobile.ads.impl.n70;

public final class ClickHandler implements View.OnClickListener {
    // selects which click handler runs
    public final int mode;
    public final jl1 handler;
    public final n70 item;

    public ClickHandler(final jl1 handler, final n70 item, final int i) {
        this.mode = i;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.mode;
        final jl1 handler = this.handler;
        final n70 item = this.item;
        switch (i) {
            case 0:
                jl1.a(handler, item, view);
                return;
            default:
                jl1.b(handler, item, view);
                return;
        }

    }
}
