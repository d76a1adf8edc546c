/*
 * Adapts the platform back callback to one of two targets chosen by kind: kind 0 runs the stored
 * function if there is one, and any other kind tells the stored input that back has completed.
 */
package androidx.compose.ui.window;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedDefaultInput;

import kotlin.jvm.functions.Function0;

public final class Api33ImplBackCallback implements OnBackInvokedCallback {
    // 0: target is an optional Function0; otherwise an OnBackInvokedDefaultInput
    public final int kind;
    public final Object $onBackInvoked;

    /**
     * The object must match kind, or the cast in onBackInvoked throws ClassCastException.
     */
    public Api33ImplBackCallback(Object obj, int i) {
        this.kind = i;
        this.$onBackInvoked = obj;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0)this.$onBackInvoked;
                // A null function turns the callback into a no-op.
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                ((OnBackInvokedDefaultInput)this.$onBackInvoked).dispatchOnBackCompleted();
                break;
        }
    }
}
