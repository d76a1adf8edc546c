/*
 * A privileged action whose run turns any exception from its body into an IllegalStateException
 * that keeps the original exception as its cause.
 */
package org.bouncycastle.oer.its;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import java.security.PrivilegedAction;
import java.util.ArrayList;

final class GetInstanceAction
    implements PrivilegedAction {
    @Override
    public final Object run() {
        try {
            new ArrayList<>();
            // Always fails; the resulting NullPointerException is reported below.
            throw null;
        } catch (Exception e3) {
            // Chaining e3 as the cause keeps the original stack trace for callers.
            throw new IllegalStateException(Key$$ExternalSyntheticOutline0.m(e3, new StringBuilder("could not invoke getInstance on type ")), e3);
        }
    }
}
