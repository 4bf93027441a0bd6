package app.analytics;

import android.os.Bundle;

import app.device.ContextHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.t_2;

import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Sends named analytics events. The event names and parameter keys here are the strings the
 * reports receive, so renaming them splits the data.
 */
public final class EventLogger {
    public final FirebaseAnalytics tracker;
    public final ContextHolder deviceUtils;

    public static final Companion Companion;

    public static final class Companion implements KoinComponent {
        public Companion(Object marker) {}

        public final EventLogger getInstance() {
           return (EventLogger) getKoin().get(t_2.a(EventLogger.class),null,null);
        }

        @Override
        public Koin getKoin() {
            return GlobalContext.INSTANCE.get();
        }
    }

    public EventLogger(FirebaseAnalytics analytics, ContextHolder netWorkUtil) {
        j.e(analytics,"analytics");
        j.e(netWorkUtil,"netWorkUtil");
        this.tracker = analytics;
        this.deviceUtils = netWorkUtil;
    }

    /**
     * The shared instance comes from the companion's lookup, not from this constructor.
     */
    public static final EventLogger getInstance() {
      return Companion.getInstance();
    }

    public final void logAuthorityClick(String name) {
        j.e(name,"name");
       logEvent("AuthorityPage_Click",bundle -> {
           j.e(bundle,"$receiver");
           bundle.putString("authorityname",name);
           return o.a;
       });
    }

    /**
     * A new Bundle is made per call and filled by body before sending, so parameters never carry
     * over between events.
     */
    public final void logEvent(final String event, Function1<? super Bundle, ?> body) {
        j.e(event,"event");
        Bundle bundle = new Bundle();
        body.invoke(bundle);
        tracker.logEvent(event, bundle);
    }

    public final void logFunctionExit(AppFunction appFunction) {
        j.e(appFunction,"appFunction");
        logEvent("page_functioningexit",bundle -> {
            j.e(bundle,"$receiver");
            bundle.putString("function",appFunction.label);
            return o.a;
        });
    }

    /**
     * Logs the function's label, such as "cleaning" for CLEAN, not the constant name.
     */
    public final void logHomeClick(AppFunction function) {
        j.e(function,"function");
        logEvent("Homepage_click",bundle -> {
            j.e(bundle,"$receiver");
            bundle.putString("function",function.label);
            return o.a;
        });
    }

    public final void logMenuClick(MenuItem2 menu) {
       j.e(menu,"menu");
       logEvent("Homepage_Click_Menu",bundle -> {
           j.e(bundle,"$receiver");
           bundle.putString("menu",menu.label);
           return o.a;
       });
    }

    /**
     * Uses the same alertname key as logNoticeOpen.
     */
    public final void logNoticeShow(String popName) {
        j.e(popName,"popName");
        logEvent("noticealert_show",bundle -> {
            j.e(bundle,"$receiver");
            bundle.putString("alertname",popName);
            return o.a;
        });
    }

    /**
     * A tap on the content of a shown notice alert; same alertname key as logNoticeShow.
     */
    public final void logNoticeClick(String popName) {
        j.e(popName,"popName");
        logEvent("noticealert_click",bundle -> {
            j.e(bundle,"$receiver");
            bundle.putString("alertname",popName);
            return o.a;
        });
    }

    public final void logNoticeOpen(String notifyName) {
        j.e(notifyName,"notifyName");
        logEvent("open_noticealert",bundle -> {
            j.e(bundle,"$receiver");
            bundle.putString("alertname",notifyName);
            return o.a;
        });
    }

    public final void logHomePopOpen(String popName) {
        j.e(popName,"popName");
        logEvent("open_homepop",bundle -> {
           j.e(bundle,"$receiver");
           bundle.putString("popname",popName);
           return o.a;
        });
    }

    /**
     * from is logged as pagename and to as whichpage, so swapping the arguments swaps the report
     * fields.
     */
    public final void logSuccessPageClick(AppFunction from, AppFunction to) {
        j.e(from,"from");
        j.e(to,"to");
        logEvent("Successpage_click",bundle -> {
            j.e(bundle,"$receiver");
            bundle.putString("pagename",from.label);
            bundle.putString("whichpage",to.label);
            return o.a;
        });
    }

    static {
        Companion = new Companion(null);
    }

    /** The companion under the other name its callers use. */
    public static final Companion FunctionExitBundle = Companion;
}
