package unnamed;

import r.q.s_2;
import r.q.u_2;
import r.q.v_2;

/**
 * Publishes the total garbage size: the observed size plus the three other sizes.
 */
public final class GarbageSizeObserver<T> implements v_2 {
    /**
     * Each kind adds obj to three of the four garbage sizes. Kind 3 leaves out ads, kind 2 apk,
     * kind 1 log and kind 0 cache, so each kind must observe the size it leaves out, or that size
     * is counted twice or missed.
     */
    public final int kind;
    public final Object emitter;
    public final Object holder;

    public GarbageSizeObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.emitter = obj;
        this.holder = obj2;
    }

    @Override // r.q.v_2
    public final void a(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any kind outside 0..3 throws a NullPointerException.
                        throw null;
                    }
                    // obj is unboxed without a check, so a null observed value throws instead of
                    // counting as 0.
                    Long l = (Long) obj;
                    u_2 totalSize = (s_2) this.emitter;
                    long longValue = l.longValue();
                    Long logSize = (Long) ((GarbageSizeHolder) this.holder).this$0.logGarbageSize.d();
                    // An unset size counts as 0. With log 100, cache 200, apk 50 and an observed
                    // 30, the total is 30 + 100 = 130, then 330, then 380 is published.
                    long withLog = (logSize != null ? logSize.longValue() : 0L) + longValue;
                    Long cacheSize = (Long) ((GarbageSizeHolder) this.holder).this$0.cacheGarbageSize.d();
                    long withCache = (cacheSize != null ? cacheSize.longValue() : 0L) + withLog;
                    Long apkSize = (Long) ((GarbageSizeHolder) this.holder).this$0.apkGarbageSize.d();
                    totalSize.i(Long.valueOf((apkSize != null ? apkSize.longValue() : 0L) + withCache));
                    return;
                }
                Long l2 = (Long) obj;
                u_2 totalSize2 = (s_2) this.emitter;
                long longValue2 = l2.longValue();
                Long logSize2 = (Long) ((GarbageSizeHolder) this.holder).this$0.logGarbageSize.d();
                long withLog2 = (logSize2 != null ? logSize2.longValue() : 0L) + longValue2;
                Long cacheSize2 = (Long) ((GarbageSizeHolder) this.holder).this$0.cacheGarbageSize.d();
                long withCache2 = (cacheSize2 != null ? cacheSize2.longValue() : 0L) + withLog2;
                Long adsSize2 = (Long) ((GarbageSizeHolder) this.holder).this$0.adsGarbageSize.d();
                totalSize2.i(Long.valueOf((adsSize2 != null ? adsSize2.longValue() : 0L) + withCache2));
                return;
            }
            Long l3 = (Long) obj;
            u_2 totalSize3 = (s_2) this.emitter;
            long longValue3 = l3.longValue();
            Long apkSize3 = (Long) ((GarbageSizeHolder) this.holder).this$0.apkGarbageSize.d();
            long withApk3 = (apkSize3 != null ? apkSize3.longValue() : 0L) + longValue3;
            Long adsSize3 = (Long) ((GarbageSizeHolder) this.holder).this$0.adsGarbageSize.d();
            long withAds3 = (adsSize3 != null ? adsSize3.longValue() : 0L) + withApk3;
            Long cacheSize3 = (Long) ((GarbageSizeHolder) this.holder).this$0.cacheGarbageSize.d();
            totalSize3.i(Long.valueOf((cacheSize3 != null ? cacheSize3.longValue() : 0L) + withAds3));
            return;
        }
        Long l4 = (Long) obj;
        u_2 totalSize4 = (s_2) this.emitter;
        long longValue4 = l4.longValue();
        Long logSize4 = (Long) ((GarbageSizeHolder) this.holder).this$0.logGarbageSize.d();
        long withLog4 = (logSize4 != null ? logSize4.longValue() : 0L) + longValue4;
        Long apkSize4 = (Long) ((GarbageSizeHolder) this.holder).this$0.apkGarbageSize.d();
        long withApk4 = (apkSize4 != null ? apkSize4.longValue() : 0L) + withLog4;
        Long adsSize4 = (Long) ((GarbageSizeHolder) this.holder).this$0.adsGarbageSize.d();
        totalSize4.i(Long.valueOf((adsSize4 != null ? adsSize4.longValue() : 0L) + withApk4));
    }
}
