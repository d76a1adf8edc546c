/*
 * Gives each thread its own lazily built value, chosen by kind. Kind 0 gives a java.util.Random,
 * and any other kind gives a coroutine context built from a UI dispatcher on that thread's
 * Choreographer and Looper. ThreadLocal calls initialValue on the first get from a thread, so each
 * value is built on the thread that will use it.
 */
package kotlin.random;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.core.os.BundleCompat;

import kotlin.UnsignedKt;
import kotlin.coroutines.CoroutineContext;

import org.slf4j.MDC$$ExternalSyntheticBUOutline0;

public final class ImplStorageThreadLocal extends ThreadLocal {
    // 0: per-thread java.util.Random; otherwise a per-thread UI dispatcher context
    public final int kind;

    public ImplStorageThreadLocal(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new java.util.Random();
            default:
                Object obj = AndroidUiDispatcher.Main$delegate;
                Choreographer instance = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                CoroutineContext coroutineContext;
                if (myLooper != null) {
                    Handler handler = BundleCompat.createAsync(myLooper);
                    AndroidUiDispatcher androidUiDispatcher = new AndroidUiDispatcher(instance, handler);
                    // The context joins the dispatcher with its own frame clock, so both come from
                    // one dispatcher instance.
                    coroutineContext = UnsignedKt.plus(androidUiDispatcher, androidUiDispatcher.frameClock);
                } else {
                    // A thread with no Looper cannot get a Handler, so if this call returns, that
                    // thread's value is null.
                    MDC$$ExternalSyntheticBUOutline0.m$6("no Looper on this thread");
                    coroutineContext = null;
                }
                return coroutineContext;
        }
    }
}
