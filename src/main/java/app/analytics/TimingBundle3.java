package app.analytics;

import android.os.Bundle;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;

/**
 * Fills the three timing keys. The key names contain spaces and must stay exactly as written,
 * since they are the reported parameter names.
 */
public final class TimingBundle3 extends k implements l {
    public final  String requestTime;
    public final  String showTime;
    public final  String successTime;

    public TimingBundle3(String requestTime, String showTime, String successTime) {
        super(1);
        this.requestTime = requestTime;
        this.showTime = showTime;
        this.successTime = successTime;
    }

    /*implement l<?,?> interface*/
    @Override
    public Object j(Object obj) {
        Bundle bundle = (Bundle) obj;
        j.e(bundle, "$receiver");

        bundle.putString("request occurtime", requestTime);
        bundle.putString("show time", showTime);
        bundle.putString("success time", successTime);
        return o.a;
    }
}
