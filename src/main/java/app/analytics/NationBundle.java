package app.analytics;

import android.os.Bundle;

import v.o;
import v.w.b.l;
import v.w.c.j;
import v.w.c.k;

/**
 * Fills one analytics bundle with the nation key. The value is written as passed, null included.
 */
public final class NationBundle extends k implements l {
  public final  String nation;

    public NationBundle(String nation) {
        super(1);
        this.nation = nation;
    }

    /*implement l<?,?> interface*/
    @Override
    public Object j(Object obj) {
        Bundle bundle = (Bundle)obj;
        j.e(bundle,"$receiver");

        bundle.putString("nation", nation);
        return o.a;
    }
}
