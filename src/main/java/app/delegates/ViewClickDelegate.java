/*
 * Adapts a click to a static call on n1_2 with the captured helper and the clicked view. Mode 0
 * picks n1_2.a and any other mode picks n1_2.b.
 */
package app.delegates;

import android.view.View;

import com.yandex.mobile.ads.impl.n1_2;

public final class ViewClickDelegate implements View.OnClickListener {
    // selects which click handler runs
    public final int mode;
    public final n1_2 helper;

    public ViewClickDelegate(final n1_2 helper, final int i) {
        this.mode = i;
        this.helper = helper;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.mode;
        final n1_2 helper = this.helper;
        switch (i) {
            case 0:
                n1_2.a(helper, view);
                return;
            default:
                n1_2.b(helper, view);
                return;
        }

    }
}
