package app.base;

import p.a.b1;
import p.a.e1;
import p.a.z_2;

/**
 * Built once when the class loads; all users share this scope.
 */
public final class AppScope {

  public static final z_2 scope;

  static {
    v.t.f context = e.j.b.f.i0.h.a(null, 1);
    // Adds a job to the context when it does not carry one yet
    scope = new p.a.a.e_2(context.get(b1.d) == null ? context.plus(new e1(null)) : context);
  }
}
