package app.vpn2;

import com.module.vpncore.VpnHelper;
import com.elbelia.master.model.VpsModel;

import e.j.b.f.i0.h;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import r.q.d0;
import r.q.u_2;

import v.c0.f;
import v.o;

public final class VpnViewModel2 extends d0 implements y.b.b.d.a {
   public u_2<VpsModel.Server> servers = new u_2<>();
   public u_2<Boolean> connected = new u_2<>();
   public VpnHelper vpnHelper;

   /**
    * The result always holds the "tcp" and "udp" keys in that insertion order, each with its own
    * list. A list only grows from parts that pass its prefix test, so either may come back empty.
    */
   public final Map<String, List<String>> parseProtocols(String protocolString) {
      v.h[] pairs = new v.h[2];
      // Raw lists, so protocols.get needs the (List) casts below.
      ArrayList tcpList = new ArrayList<>();
      pairs[0] = new v.h<>("tcp", tcpList);
      ArrayList udpList = new ArrayList<>();
      pairs[1] = new v.h<>("udp", udpList);
      LinkedHashMap protocols = new LinkedHashMap<>(h.N0(2));
      v.r.f.k(protocols, pairs);
      Iterable parts = f.y(protocolString, new String[]{","}, false, 0, 6);
      List protocol = new ArrayList<>(h.z(parts, 10));

      for(Object element : parts) {
         String part = (String)element;
         List list;
         String value;
         if(f.a(part, "tcp:", true)) {
            list  = (List)protocols.get("tcp");
            if(list != null) {
               value = f.u(part, "tcp:", "", true);
               list.add(value);
            }
         }

         // Not an else-if: a part passing both prefix tests lands in both lists.
         if(f.a(part, "udp:", true)) {
            list  = (List)protocols.get("udp");
            if(list != null) {
               value = f.u(part, "udp:", "", true);
               list.add(value);
            }
         }

         protocol.add(o.a);
      }

      return protocols;
   }
   @Override
   public y.b.b.a e() {
      return h.e0();
   }
}
