/*
 * Runs one of many deferred tasks on a captured target, chosen by mode, as a Runnable that a
 * handler or executor can run later. Several modes just call a method on the target. Others run
 * inline logic here: releasing a session reference once, bumping a counter, logging request
 * traffic, draining a serial queue, counting down pending flushes, and, in the default mode,
 * recreating an Activity. Each branch casts target, so its runtime type must match the mode.
 */
package app.delegates;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.yandex.mobile.ads.impl.p43;
import com.yandex.mobile.ads.impl.pa3;
import com.yandex.mobile.ads.impl.pi2;
import com.yandex.mobile.ads.impl.t62;
import com.yandex.mobile.ads.impl.u11;
import com.yandex.mobile.ads.impl.v32;
import com.yandex.mobile.ads.impl.x52;
import com.yandex.mobile.ads.impl.x80;

import java.lang.reflect.Method;
import java.util.concurrent.RejectedExecutionException;

import codec.AsyncCallback;

import cronet.CallbackDispatcher;
import cronet.SerialExecutor;
import cronet.StatsCounter;
import cronet.UrlRequestWrapper;

import lifecycle.LifecycleTask;

import recreate.RecreationCallbacks;
import recreate.Recreator;

import session.Session;
import session.SessionReference;
import session.SessionTask;

public final class DeferredRunner implements Runnable {
    // selects which task runs on the captured target
    public final int mode;
    public final Object target;

    public DeferredRunner(final Object obj, final int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Counts pendingFlushes down under the callback's lock and does nothing once shutDown is set.
     * With 1 pending, the count drops to 0 and finishFlush runs. With 0 pending, it drops to -1
     * and an IllegalStateException is stored in pendingException rather than thrown. Counts still
     * above 0 are only decremented.
     */
    private void decrementPendingFlushes() {
        AsyncCallback callback = (AsyncCallback) this.target;
        Object lock = callback.lock;
        synchronized (lock) {
            if (!callback.shutDown) {
                long remaining = callback.pendingFlushes -= 1L;
                if (remaining <= 0L) {
                    if (remaining < 0L) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        // Taking the same lock again does not block, because Java monitors are
                        // reentrant and this thread already holds it.
                        synchronized (callback.lock) {
                            callback.pendingException = illegalStateException;
                        }
                    } else {
                        callback.finishFlush();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        int i = this.mode;
        final Object obj = this.target;
        switch (i) {
            case 0:
                p43.a((p43)obj);
                return;
            case 1:
                pa3.a((pa3) obj);
                return;
            case 2:
                ((pi2) obj).b();
                return;
            case 3:
                t62.a((t62)obj);
                return;
            case 4:
                u11.a((u11)obj);
                return;
            case 5:
                v32.a((v32)obj);
                return;
            case 6:
                x52.a((x52)obj);
                return;
            case 7:
                ((x80) obj).d();
                return;
            case 8: {
                SessionReference reference = (SessionReference) obj;
                // The released flag makes this branch run once. A second run skips releasing the
                // session and removing the reference from the manager's list.
                if (!reference.released) {
                    Session session = reference.session;
                    if (session != null) {
                        session.release(reference.eventDispatcher);
                    }
                    reference.manager.references.remove(reference);
                    reference.released = true;
                }
                return;
            }
            case 9: {
                SessionTask task = (SessionTask) obj;
                task.complete(null);
                return;
            }
            case 10:
                ((StatsCounter) obj).count++;
                return;
            case 11: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) obj;
                // getClass is called only to throw a NullPointerException early if the dispatcher
                // is null.
                dispatcher.getClass();
                try {
                    UrlRequestWrapper request = dispatcher.request;
                    request.logger.logTrafficInfo(request.logId, dispatcher.trafficInfo());
                    return;
                } catch (RuntimeException e) {
                    Log.i("a0", "Error while trying to log CronetTrafficInfo: ", e);
                    return;
                }
            }
            case 12: {
                // drains the queue until it is empty; on failure the drain is handed back to the executor
                Runnable runnable = null;
                // A drain starts only if none is running. It takes the first queued task and sets
                // running only when one was found, so an empty queue leaves running false.
                synchronized (((SerialExecutor) obj).queue) {
                    if (!((SerialExecutor) obj).running) {
                        runnable = (Runnable) ((SerialExecutor) obj).queue.pollFirst();
                        ((SerialExecutor) obj).running = runnable != null;
                    }
                }
                while (runnable != null) {
                    try {
                        // Each task runs outside the queue lock, so other threads can enqueue
                        // while it runs.
                        runnable.run();
                    } catch (Throwable th) {
                        // If a task throws, running is cleared and drainTask is resubmitted so the
                        // rest of the queue still drains. A RejectedExecutionException from that
                        // resubmit is ignored, and the task's own Throwable is rethrown.
                        synchronized (((SerialExecutor) obj).queue) {
                            ((SerialExecutor) obj).running = false;
                            try {
                                ((SerialExecutor) obj).executor.execute(((SerialExecutor) obj).drainTask);
                            } catch (RejectedExecutionException e2) {
                            }
                        }
                        throw th;
                    }
                    // The next task is taken under the lock, and running turns false at the same
                    // moment the queue is seen empty, so a later enqueue can start a new drain.
                    synchronized (((SerialExecutor) obj).queue) {
                        runnable = (Runnable) ((SerialExecutor) obj).queue.pollFirst();
                        ((SerialExecutor) obj).running = runnable != null;
                    }
                }
                return;
            }
            case 13:
                decrementPendingFlushes();
                return;
            default: {
                Activity activity = (Activity) obj;
                // A finishing Activity is left as it is.
                if (!activity.isFinishing()) {
                    int i2 = Build.VERSION.SDK_INT;
                    // On API 28 and above, the Activity is simply recreated.
                    if (i2 >= 28) {
                        // reading the field makes sure the recreator class is initialized
                        Class activityThreadClass = Recreator.activityThreadClass;
                        activity.recreate();
                        return;
                    }
                    Class activityThreadClass = Recreator.activityThreadClass;
                    // On API 26 and 27 the reflective relaunch method is needed. If it is null,
                    // the code falls through to a plain recreate.
                    boolean needsRelaunch = i2 == 26 || i2 == 27;
                    Method relaunchMethod = Recreator.relaunchMethod;
                    if (!needsRelaunch || relaunchMethod != null) {
                        // At least one of the two stop methods must be present; otherwise the code
                        // falls back to a plain recreate.
                        if (Recreator.altStopMethod != null || Recreator.stopMethod != null) {
                            try {
                                // Reads the token and main thread through reflective fields. If
                                // either is null, the code goes to the plain recreate below.
                                Object token = Recreator.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = Recreator.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        final Application application = activity.getApplication();
                                        RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = Recreator.mainHandler;
                                        // One lifecycle task is posted before the relaunch or
                                        // recreate, and a second is posted in finally. The second
                                        // task, carrying the application and callbacks, is
                                        // therefore posted even if the call in between throws.
                                        handler.post(new LifecycleTask(callbacks, 25, token, false));
                                        try {
                                            if (needsRelaunch) {
                                                // On API 26 and 27, relaunches through reflection
                                                // with the token and fixed arguments instead of
                                                // calling recreate.
                                                relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new LifecycleTask(application, 26, callbacks, false));
                                        }
                                        // Returning here skips the fallback recreate at the end.
                                        return;
                                    }
                                }
                            } catch (Throwable th2) {
                                // any failure falls back to a plain recreate below
                            }
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            }
        }

    }
}
