package app.network.api;

import a0.k0.e_2;
import a0.k0.l;
import a0.k0.u_2;

import com.elbelia.master.model.VpsModel;

import v.t.d;

public interface VpsService {

  /**
   * No path here; each call supplies the full target through url.
   */
  @l
  Object postData(@u_2 String url,
                  @a0.k0.a e.j.e.l body, d<? super String> continuation);

  /**
   * Fixed absolute address rather than a path like the others.
   */
  @e_2("http://api.example/util/ipJson")
  Object getIpInfo(d<? super VpsModel.IpInfo> continuation);

  @l("sesslist.php")
  Object getSessionList(@a0.k0.a e.j.e.l body,
                        d<? super VpsModel.Response> continuation);
}
