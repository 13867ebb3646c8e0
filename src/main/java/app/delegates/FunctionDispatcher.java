/*
 * A stateless dispatcher that holds only a mode and implements many single-method interfaces, so
 * one class can serve as many callbacks and factories. Methods that read mode choose among static
 * helpers by it; the others ignore it and make a fixed call. Each switch has its own default, so a
 * mode meant for one method gets that method's default branch when a different method is called.
 */
package app.delegates;

import viewcompat.Insets;
import viewcompat.InsetsListener;

import android.os.Bundle;
import android.view.View;

import com.yandex.mobile.ads.impl.bm0;
import com.yandex.mobile.ads.impl.df;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.eq;
import com.yandex.mobile.ads.impl.hg3;
import com.yandex.mobile.ads.impl.i03;
import com.yandex.mobile.ads.impl.iu;
import com.yandex.mobile.ads.impl.ix;
import com.yandex.mobile.ads.impl.j23;
import com.yandex.mobile.ads.impl.je1;
import com.yandex.mobile.ads.impl.jl2;
import com.yandex.mobile.ads.impl.k32;
import com.yandex.mobile.ads.impl.ll2;
import com.yandex.mobile.ads.impl.lr0;
import com.yandex.mobile.ads.impl.lw2;
import com.yandex.mobile.ads.impl.ly;
import com.yandex.mobile.ads.impl.nr0;
import com.yandex.mobile.ads.impl.o00;
import com.yandex.mobile.ads.impl.p13;
import com.yandex.mobile.ads.impl.pz2;
import com.yandex.mobile.ads.impl.qt0;
import com.yandex.mobile.ads.impl.qv0;
import com.yandex.mobile.ads.impl.rz2;
import com.yandex.mobile.ads.impl.se2;
import com.yandex.mobile.ads.impl.sf1;
import com.yandex.mobile.ads.impl.ua0;
import com.yandex.mobile.ads.impl.ug0;
import com.yandex.mobile.ads.impl.us0;
import com.yandex.mobile.ads.impl.ve;
import com.yandex.mobile.ads.impl.vr0;
import com.yandex.mobile.ads.impl.wa0;
import com.yandex.mobile.ads.impl.we1;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.impl.wl0;
import com.yandex.mobile.ads.impl.wt;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.xc;
import com.yandex.mobile.ads.impl.xe1;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;
import com.yandex.mobile.ads.impl.z91;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class FunctionDispatcher implements bm0, dq, ix, ly, qt0, ug0, InsetsListener, wt, ua0,
        z91, we1, y91 {
    // selects the call made by each method
    public final int mode;

    public FunctionDispatcher(final int i) {
        this.mode = i;
    }

    @Override
    public final int a(final Object obj) {
        // Mode 27 goes to xe1.a and every other mode to xe1.b. The argument must be a je1.
        int i = this.mode;
        final je1 item = (je1) obj;
        switch (i) {
            case 27:
                return xe1.a(item);
            default:
                return xe1.b(item);
        }

    }

    @Override
    public final void accept(final Object obj) {
        // Ignores mode; the argument must be a jl2.
        ll2.a((jl2) obj);
    }

    @Override
    public final Object apply(final Object obj) {
        // Builds a new x80 from the argument on each call, without caching. The argument must be
        // an iu.
        return new x80((iu) obj);
    }

    @Override
    public final eq fromBundle(final Bundle bundle) {
        int i = this.mode;
        final Bundle bundle2 = bundle;
        // Each listed mode maps to its own static factory. Any other mode, including 0, 2 and 3,
        // restores through wf1.a.
        switch (i) {
            case 1:
                return i03.a(bundle2);
            case 5:
                return lw2.b(bundle2);
            case 7:
                return o00.a(bundle2);
            case 8:
                return p13.a(bundle2);
            case 9:
                return pz2.a(bundle2);
            case 10:
                return qv0.b(bundle2);
            case 12:
                return rz2.a(bundle2);
            case 13:
                return se2.a(bundle2);
            case 14:
                return sf1.a(bundle2);
            case 20:
                return vr0.a(bundle2);
            default:
                return wf1.a(bundle2);
        }

    }

    @Override
    public final void invoke(final Object obj) {
        ((y72) obj).onRenderedFirstFrame();
    }

    @Override
    public final Insets onApplyWindowInsets(final View view, final Insets insets) {
        int i = this.mode;
        final View view2 = view;
        final Insets insets2 = insets;
        // Mode 17 goes to us0.b and every other mode to us0.a. The returned insets come straight
        // from that helper.
        switch (i) {
            case 17:
                return us0.b(view2, insets2);
            default:
                return us0.a(view2, insets2);
        }

    }

    @Override
    public final void release() {
        // Ignores mode and calls the static helper on ug0.
        ug0._lambda$static$0();
    }

    @Override
    public final Constructor a_6() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.mode;
        // Mode 22 goes to wa0.b and every other mode to wa0.c. The declared reflection exceptions
        // are not caught here and pass to the caller.
        switch (i) {
            case 22:
                return wa0.b();
            default:
                return wa0.c();
        }

    }

    @Override
    public final void a(final Object obj, final lr0 value) {
        // Ignores mode; the first argument must be a df.
        x80.a((df) obj, value);
    }


    @Override
    public wl0[] a() {
        int i = this.mode;
        // Modes 0, 2, 3, 6 and 19 each return the array from their own helper. Every other mode
        // returns xc.a().
        switch (i) {
            case 0:
                return hg3.a();
            case 2:
                return j23.a();
            case 3:
                return k32.a();
            case 6:
                return nr0.a();
            case 19:
                return ve.a();
            default:
                return xc.a();
        }

    }
}
