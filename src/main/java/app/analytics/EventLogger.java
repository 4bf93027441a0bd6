/*
 * Sends named analytics events to Firebase Analytics. Each public log method chooses an event name
 * and fills a Bundle of string parameters through logEvent. Callers get the shared instance from
 * the Koin global context, so Koin must be started with an EventLogger definition before
 * getInstance is called. Parameter values come either from caller strings or from the label field
 * of AppFunction and HomeMenuItem.
 */
package app.analytics;

import android.os.Bundle;

import app.device.ContextHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class EventLogger {
    public final FirebaseAnalytics tracker;
    public final ContextHolder contextHolder;

    /**
     * Created in the static block at the end of the class; the static getInstance delegates to it.
     */
    public static final Companion Companion;

    public static final class Companion implements KoinComponent {
        private Companion() {}

        public final EventLogger getInstance() {
           // Resolves whatever EventLogger the Koin definition provides, with no qualifier and no
           // parameters. GlobalContext.get fails if Koin has not been started.
           return (EventLogger) getKoin().get(Reflection.getOrCreateKotlinClass(EventLogger.class),null,null);
        }

        @Override
        public Koin getKoin() {
            return GlobalContext.INSTANCE.get();
        }
    }

    public EventLogger(FirebaseAnalytics analytics, ContextHolder contextHolder) {
        Intrinsics.checkNotNullParameter(analytics,"analytics");
        Intrinsics.checkNotNullParameter(contextHolder,"contextHolder");
        this.tracker = analytics;
        this.contextHolder = contextHolder;
    }

    public static final EventLogger getInstance() {
      return Companion.getInstance();
    }

    public final void logAuthorityClick(String name) {
        Intrinsics.checkNotNullParameter(name,"name");
       logEvent("AuthorityPage_Click",bundle -> {
           Intrinsics.checkNotNullParameter(bundle,"$receiver");
           bundle.putString("authorityname",name);
           return Unit.INSTANCE;
       });
    }

    /**
     * Builds a fresh Bundle on each call and lets body put the parameters into it on the caller's
     * thread. Only then does it hand the event name and bundle to FirebaseAnalytics, so every
     * event gets its own parameter set.
     */
    public final void logEvent(final String event, Function1<? super Bundle, ?> body) {
        Intrinsics.checkNotNullParameter(event,"event");
        Bundle bundle = new Bundle();
        body.invoke(bundle);
        tracker.logEvent(event, bundle);
    }

    public final void logFunctionExit(AppFunction appFunction) {
        Intrinsics.checkNotNullParameter(appFunction,"appFunction");
        logEvent("page_functioningexit",bundle -> {
            Intrinsics.checkNotNullParameter(bundle,"$receiver");
            // For example, AppFunction.CPU logs page_functioningexit with function set to "CPU".
            bundle.putString("function",appFunction.label);
            return Unit.INSTANCE;
        });
    }

    public final void logHomeClick(AppFunction function) {
        Intrinsics.checkNotNullParameter(function,"function");
        logEvent("Homepage_click",bundle -> {
            Intrinsics.checkNotNullParameter(bundle,"$receiver");
            bundle.putString("function",function.label);
            return Unit.INSTANCE;
        });
    }

    public final void logMenuClick(HomeMenuItem menu) {
       Intrinsics.checkNotNullParameter(menu,"menu");
       logEvent("Homepage_Click_Menu",bundle -> {
           Intrinsics.checkNotNullParameter(bundle,"$receiver");
           // Sends the menu's display label, so ContactUs sends "Contact us".
           bundle.putString("menu",menu.label);
           return Unit.INSTANCE;
       });
    }

    public final void logNoticeShow(String alertName) {
        Intrinsics.checkNotNullParameter(alertName,"alertName");
        // logNoticeShow, logNoticeClick and logNoticeOpen differ only in event name; all three put
        // the alert name under alertname.
        logEvent("noticealert_show",bundle -> {
            Intrinsics.checkNotNullParameter(bundle,"$receiver");
            bundle.putString("alertname",alertName);
            return Unit.INSTANCE;
        });
    }

    /**
     * A tap on the content of a shown notice alert; same alertname key as logNoticeShow.
     */
    public final void logNoticeClick(String alertName) {
        Intrinsics.checkNotNullParameter(alertName,"alertName");
        logEvent("noticealert_click",bundle -> {
            Intrinsics.checkNotNullParameter(bundle,"$receiver");
            bundle.putString("alertname",alertName);
            return Unit.INSTANCE;
        });
    }

    public final void logNoticeOpen(String alertName) {
        Intrinsics.checkNotNullParameter(alertName,"alertName");
        logEvent("open_noticealert",bundle -> {
            Intrinsics.checkNotNullParameter(bundle,"$receiver");
            bundle.putString("alertname",alertName);
            return Unit.INSTANCE;
        });
    }

    public final void logHomePopOpen(String popName) {
        Intrinsics.checkNotNullParameter(popName,"popName");
        logEvent("open_homepop",bundle -> {
           Intrinsics.checkNotNullParameter(bundle,"$receiver");
           bundle.putString("popname",popName);
           return Unit.INSTANCE;
        });
    }

    /**
     * Records a hop from one feature's success page to another. For example, from CLEAN to VPN
     * sends pagename "cleaning" and whichpage "VPN".
     */
    public final void logSuccessPageClick(AppFunction from, AppFunction to) {
        Intrinsics.checkNotNullParameter(from,"from");
        Intrinsics.checkNotNullParameter(to,"to");
        logEvent("Successpage_click",bundle -> {
            Intrinsics.checkNotNullParameter(bundle,"$receiver");
            bundle.putString("pagename",from.label);
            bundle.putString("whichpage",to.label);
            return Unit.INSTANCE;
        });
    }

    static {
        // Runs at class load, so Companion is set before any static getInstance call.
        Companion = new Companion();
    }
}
