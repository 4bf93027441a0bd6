package app.vpn2;

import com.module.vpncore.VpnHelper;
import com.elbelia.master.model.VpsModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import kotlin.Unit;

public final class LauncherViewModel extends ViewModel implements KoinComponent {
   public MutableLiveData<VpsModel.Server> fastestServer = new MutableLiveData<>();
   public MutableLiveData<Boolean> connected = new MutableLiveData<>();
   public VpnHelper vpnHelper;

   /**
    * The result always holds the "tcp" and "udp" keys in that insertion order, each with its own
    * list. A list only grows from parts that pass its prefix test, so either may come back empty.
    */
   public final Map<String, List<String>> parseProtocols(String protocolString) {
      Pair[] pairs = new Pair[2];
      // Raw lists, so protocols.get needs the (List) casts below.
      ArrayList tcpList = new ArrayList<>();
      pairs[0] = new Pair<>("tcp", tcpList);
      ArrayList udpList = new ArrayList<>();
      pairs[1] = new Pair<>("udp", udpList);
      LinkedHashMap protocols = new LinkedHashMap<>(MapsKt.mapCapacity(2));
      MapsKt.putAll(protocols, pairs);
      Iterable parts = StringsKt.split(protocolString, new String[]{","}, false, 0);
      List protocol = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));

      for(Object element : parts) {
         String part = (String)element;
         List list;
         if(StringsKt.startsWith(part, "tcp:", true)) {
            list  = (List)protocols.get("tcp");
            if(list != null) {
               list.add(StringsKt.replace(part, "tcp:", "", true));
            }
         }

         // Not an else-if: a part passing both prefix tests lands in both lists.
         if(StringsKt.startsWith(part, "udp:", true)) {
            list  = (List)protocols.get("udp");
            if(list != null) {
               list.add(StringsKt.replace(part, "udp:", "", true));
            }
         }

         protocol.add(Unit.INSTANCE);
      }

      return protocols;
   }
   @Override
   public Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }

   /** The server list's load, which also names the certificate mode that initResources follows. */
   public Job serverListJob;

   /** Posts the fastest server of the list, on the IO dispatcher. */
   public final void loadServerList() {
      serverListJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
              (scope, continuation) -> new FastServerLoader(this).invoke(continuation));
   }

   /** Loads the OpenVPN profile that vpnHelper connects with (InitCertificate), on the IO dispatcher. */
   public final void initResources() {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
              (scope, continuation) -> new InitCertificate(this).invoke(continuation));
   }

   /**
    * Nothing in the app says what expires here or what is to be started: the launcher starts the
    * VPN itself from the consent result, so this has nothing to do.
    */
   public final void startVpnWhenExpired() {
   }
}
