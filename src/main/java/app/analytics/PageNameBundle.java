package app.analytics;

import android.os.Bundle;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;

/**
 * pageName is not checked at construction. A null one fails only when the bundle is filled and
 * label is read.
 */
public final class PageNameBundle extends k implements l {
    public final AppFunction pageName;

    public PageNameBundle(AppFunction pageName) {
        super(1);
        this.pageName = pageName;
    }

    /*implement l<?,?> interface*/
    @Override
    public Object j(Object obj) {
        Bundle bundle = (Bundle) obj;
        j.e(bundle, "$receiver");

        bundle.putString("pagename", pageName.label);
        return o.a;
    }
}
