/*
 * Runs one deferred task that needs two captured values, chosen by mode, as a Runnable. Most modes
 * cast first and second to the types their branch expects and pass them to one method, so the
 * pair's runtime types must match the mode. A few modes carry inline logic: acquiring a media
 * session for a reference, scheduling profile installation on the main thread after a randomized
 * delay, reporting a finished request to a listener, and forwarding a redirect to the request's
 * callback dispatcher.
 */
package app.delegates;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.yandex.mobile.ads.impl.e9;
import com.yandex.mobile.ads.impl.g5;
import com.yandex.mobile.ads.impl.gh2;
import com.yandex.mobile.ads.impl.h4;
import com.yandex.mobile.ads.impl.j22;
import com.yandex.mobile.ads.impl.j7_2;
import com.yandex.mobile.ads.impl.l22;
import com.yandex.mobile.ads.impl.mh;
import com.yandex.mobile.ads.impl.mt1;
import com.yandex.mobile.ads.impl.mu1;
import com.yandex.mobile.ads.impl.mw1;
import com.yandex.mobile.ads.impl.nu1;
import com.yandex.mobile.ads.impl.qm1;
import com.yandex.mobile.ads.impl.qn;
import com.yandex.mobile.ads.impl.td2;
import com.yandex.mobile.ads.impl.ud2;
import com.yandex.mobile.ads.impl.ut1;
import com.yandex.mobile.ads.impl.vd2;
import com.yandex.mobile.ads.impl.vf;
import com.yandex.mobile.ads.impl.vg3;
import com.yandex.mobile.ads.impl.wd2;
import com.yandex.mobile.ads.impl.xn;
import com.yandex.mobile.ads.impl.y71;
import com.yandex.mobile.ads.impl.ye;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UrlResponseInfo;

import cronet.CallbackDispatcher;
import cronet.RequestFinishedListener;
import cronet.ResponseInfo;
import cronet.UrlRequestWrapper;

import dispatch.DispatchTask;

import handlers.AsyncHandlers;

import profile.ProfileTask;

import session.SessionManager;
import session.SessionReference;

public final class TaskRunner implements Runnable {
    // selects which task runs with the two captured values
    public final int mode;
    public final Object first;
    public final Object second;

    public TaskRunner(final int i, final Object obj, final Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        final Object obj = this.first;
        final Object obj2 = this.second;
        // Case 1 appears out of numeric order but behaves like any other case. Any mode not
        // listed, such as a negative value or one above 26, falls to the redirect branch.
        switch (i) {
            case 0:
                ((l22) obj).a((j22) obj2);
                return;
            case 2:
                mt1.a((mt1) obj, (g5) obj2);
                return;
            case 3:
                mu1.a((mu1) obj, (nu1) obj2);
                return;
            case 4:
                mu1.a((mu1) obj, (h4) obj2);
                return;
            case 5:
                mu1.a((mu1) obj, (List) obj2);
                return;
            case 6:
                mu1.a((mu1) obj, (mw1) obj2);
                return;
            case 7:
                qm1.a((qm1) obj, (Map) obj2);
                return;
            case 8:
                qm1.a((qm1) obj, (Throwable) obj2);
                return;
            case 9:
                qm1.a((qm1) obj, (gh2) obj2);
                return;
            case 10:
                qn.a((qn) obj, (e9) obj2);
                return;
            case 11:
                td2.a((td2) obj, (mh) obj2);
                return;
            case 12:
                td2.a((td2) obj, (h4) obj2);
                return;
            case 13:
                ud2.a((ud2) obj, (g5) obj2);
                return;
            case 14:
                // Cases 14 and 20 swap the roles: first is cast to j7_2, and second to the class
                // whose static method is called.
                ud2.a((j7_2) obj, (ud2) obj2);
                return;
            case 15:
                ut1.a((ut1) obj, (View) obj2);
                return;
            case 16:
                vd2.a((vd2) obj, (y71) obj2);
                return;
            case 17:
                vd2.a((vd2) obj, (h4) obj2);
                return;
            case 18:
                vg3.a((vg3) obj, (Map) obj2);
                return;
            case 19:
                wd2.a((wd2) obj, (g5) obj2);
                return;
            case 20:
                wd2.a((j7_2) obj, (wd2) obj2);
                return;
            case 21:
                xn.a((xn) obj, (e9) obj2);
                return;
            case 1:
                mh.a((mh) obj, (Activity) obj2);
                return;
            case 22:
                y71.a((y71) obj, (Activity) obj2);
                return;
            case 23:
                ye.a((ye) obj, (vf) obj2);
                return;
            case 24: {
                SessionReference reference = (SessionReference) obj;
                SessionManager manager = reference.manager;
                // A session is acquired only while prepareCount is not 0 and the reference has not
                // been released. A reference released before this task runs therefore never gets a
                // session.
                if (manager.prepareCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    // getClass is called only to throw a NullPointerException right away if the
                    // playback looper is null.
                    looper.getClass();
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, (androidx.media3.common.b_2) obj2, false);
                    // The reference joins the manager's list only after its session is assigned.
                    // The release branch in DeferredRunner removes it from the same list.
                    manager.references.add(reference);
                }
                return;
            }
            case 25: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) obj;
                profileInstallerInitializer.getClass();
                // On API 28 and above the main-thread handler comes from AsyncHandlers.create; on
                // lower APIs it is a plain Handler on the main looper.
                Handler mainThreadHandler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                long j = 5000L;
                Random random = new Random();
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay falls
                // between 5000 and 5999 ms.
                j = j + random.nextInt(Math.max(1000, 1));
                final Context context = (Context) obj2;
                mainThreadHandler.postDelayed(new ProfileTask(context, 1), j);
                return;
            }
            case 26: {
                RequestFinishedListener listener = (RequestFinishedListener) obj;
                RequestFinishedInfo requestFinishedInfo = (RequestFinishedInfo) obj2;
                try {
                    // Any Exception from the listener is logged and swallowed. Errors are not
                    // caught and still propagate.
                    listener.onRequestFinished(requestFinishedInfo);
                    return;
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    return;
                }
            }
            default: {
                // Default branch: reads the stored redirectUrl and posts a DispatchTask to the
                // request's dispatcher under the name onRedirectReceived. The second value must be
                // a ResponseInfo, since it is cast to one.
                UrlRequestWrapper request = (UrlRequestWrapper) obj;
                final String str = request.redirectUrl;
                final UrlResponseInfo urlResponseInfo = (UrlResponseInfo) obj2;
                CallbackDispatcher dispatcher = request.dispatcher;
                dispatcher.post(new DispatchTask(dispatcher, 14, (ResponseInfo) urlResponseInfo, str), "onRedirectReceived");
                return;
            }
        }

    }
}
