package app.network.api;

import a0.k0.l;

import com.elbelia.master.model.BlacklistModel;

import s.a.e_2;

import v.t.d;

import w.k0;

public interface BlacklistService {

  /**
   * Path has no leading slash, unlike the blacklist call below.
   */
  @l("configInfo")
  e_2<k0> getConfigInfo(@a0.k0.a e.j.e.l body);

  /**
   * The result arrives through the continuation argument, not the return value.
   */
  @l("/pkg/list")
  Object getBlacklist(d<? super BlacklistModel> continuation);
}
