/*
 * Routes lifecycle events to AnimatorObserver: ON_START calls resume, ON_STOP calls pause and
 * ON_DESTROY calls clear. Every other event, and any onAny dispatch, does nothing. When a
 * MethodCallsLogger is given, each call first needs approveCall under the method's name; with a
 * null logger the call always runs.
 */
package com.elbelia.master.anim;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AnimatorObserver_LifecycleAdapter implements GeneratedAdapter {
    public final AnimatorObserver observer;

    public AnimatorObserver_LifecycleAdapter(AnimatorObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        // Each matched branch returns at once, so one event triggers at most one observer method.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("resume", 1)) {
                observer.resume();
            }

            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("pause", 1)) {
                observer.pause();
            }

            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("clear", 1)) {
                observer.clear();
            }

            return;
        }

    }
}
