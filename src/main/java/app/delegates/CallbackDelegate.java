/*
 * Adapts one captured target to many single-method callback interfaces, so a single class can
 * stand in for several callbacks. Each interface method casts target to the type that method
 * expects and passes the argument on. The caller must pair the target's runtime type with the
 * method and mode that will be called, or a ClassCastException follows. Only invoke and run read
 * mode; every other method ignores it.
 */
package app.delegates;

import android.location.LocationManager;
import android.view.Display;

import com.yandex.mobile.ads.impl.ad0;
import com.yandex.mobile.ads.impl.ad2;
import com.yandex.mobile.ads.impl.bf;
import com.yandex.mobile.ads.impl.df;
import com.yandex.mobile.ads.impl.er;
import com.yandex.mobile.ads.impl.i80;
import com.yandex.mobile.ads.impl.j80;
import com.yandex.mobile.ads.impl.jc3;
import com.yandex.mobile.ads.impl.je1;
import com.yandex.mobile.ads.impl.jm1;
import com.yandex.mobile.ads.impl.q00;
import com.yandex.mobile.ads.impl.qs;
import com.yandex.mobile.ads.impl.rs;
import com.yandex.mobile.ads.impl.ta3;
import com.yandex.mobile.ads.impl.vr0;
import com.yandex.mobile.ads.impl.we1;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.xe1;
import com.yandex.mobile.ads.impl.xj0;
import com.yandex.mobile.ads.impl.y72;
import com.yandex.mobile.ads.impl.y91;
import com.yandex.mobile.ads.impl.ya3;
import com.yandex.mobile.ads.impl.zc2;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.IOException;

import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecUtil;

import cronet.CallbackDispatcher;
import cronet.ResponseInfo;
import cronet.ThrowingRunnable;
import cronet.UrlRequestWrapper;

import stream.ClosableSource;

public final class CallbackDelegate implements ad2, i80, y91, we1, ta3, er, ThrowingRunnable, CodecScorer, FunctionWithThrowable {
    // selects the call made by each method
    public final int mode;
    /**
     * Stored as Object and cast again on each call, so its runtime type decides which methods can
     * be called without failing.
     */
    public final Object target;

    public CallbackDelegate(final Object obj, final int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final int a(final Object obj) {
        // Passes target as a vr0 and the argument as a je1 to xe1.a and returns that result
        // unchanged.
        return xe1.a((vr0) this.target, (je1) obj);
    }

    @Override
    public final Object apply(final Object obj) {
        return io.appmetrica.analytics.location.impl.u_2.a((io.appmetrica.analytics.location.impl.u_2) this.target, (LocationManager) obj);
    }

    @Override
    public final int score(final Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.target;
        // mimeType must be non-null, since equals is called on it directly.
        final String str = codecInfo.mimeType;
        // 1 when the codec handles the format's mime type and supports the format, else 0
        boolean mimeTypeMatches = str.equals(format.n) || str.equals(CodecUtil.alternativeMimeType(format));
        // The support check runs only when the mime type matched, because && short-circuits. A
        // codec for an unrelated mime type scores 0 without isFormatSupported being asked.
        return mimeTypeMatches && codecInfo.isFormatSupported(format, false) ? 1 : 0;
    }

    public final void c(final long j, final long j2, final long j3) {
        ((zc2) this.target).a(j, j2, j3);
    }

    public final void d(final Display display) {
        ((ya3) this.target).a(display);
    }

    /**
     * The parameter is declared as j80 but cast to qs, so only a qs instance gets through.
     */
    public final void e(final j80 event) {
        ((rs) this.target).a((qs) event);
    }

    @Override
    public final void invoke(final Object obj) {
        int i = this.mode;
        final Object obj2 = this.target;
        final Object obj3 = obj;
        // Mode 2 goes to x80.e. Modes 4, 5 and 7 call the static xj0.a overload picked by the cast
        // of target. Mode 6 calls a on target itself. Any other mode falls to default and needs a
        // jc3 target.
        switch (i) {
            case 2:
                x80.e((bf) obj2, (df) obj3);
                return;
            case 4:
                xj0.a((q00) obj2, (y72) obj3);
                return;
            case 5:
                xj0.a((ad0) obj2, (y72) obj3);
                return;
            case 6:
                ((xj0) obj2).a((y72) obj3);
                return;
            case 7:
                xj0.a((jm1) obj2, (y72) obj3);
                return;
            default:
                xj0.a((jc3) obj2, (y72) obj3);
                return;
        }

    }

    @Override
    public final void run() throws IOException {
        int i = this.mode;
        final Object obj = this.target;
        // Mode 11 closes the source, and any IOException passes to the caller. Every other mode
        // treats target as a CallbackDispatcher.
        switch (i) {
            case 11:
                ((ClosableSource) obj).close();
                return;
            default:
                CallbackDispatcher dispatcher = (CallbackDispatcher) obj;
                UrlRequestWrapper request = dispatcher.request;
                // Only the caller whose compareAndSet moves the state from 1 to 4 delivers
                // onResponseStarted. If the state is not 1 at that moment, nothing is delivered.
                if (request.state.compareAndSet(1, 4)) {
                    ResponseInfo response = request.responseInfo;
                    dispatcher.callback.onResponseStarted(request, response);
                }

                return;
        }

    }
}
