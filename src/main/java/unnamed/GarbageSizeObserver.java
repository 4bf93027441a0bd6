package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.clean.garbage.CleanViewModel;

/**
 * Publishes the total garbage size: the observed size plus the three other sizes.
 */
public final class GarbageSizeObserver implements Observer<Long> {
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
    public final void onChanged(Long obj) {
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
                    MediatorLiveData<Long> totalSize = (MediatorLiveData<Long>) this.emitter;
                    long longValue = l.longValue();
                    Long logSize = (Long) ((CleanViewModel) this.holder).getLogSize().getValue();
                    // An unset size counts as 0. With log 100, cache 200, apk 50 and an observed
                    // 30, the total is 30 + 100 = 130, then 330, then 380 is published.
                    long withLog = (logSize != null ? logSize.longValue() : 0L) + longValue;
                    Long cacheSize = (Long) ((CleanViewModel) this.holder).getCacheSize().getValue();
                    long withCache = (cacheSize != null ? cacheSize.longValue() : 0L) + withLog;
                    Long apkSize = (Long) ((CleanViewModel) this.holder).getApkSize().getValue();
                    totalSize.setValue(Long.valueOf((apkSize != null ? apkSize.longValue() : 0L) + withCache));
                    return;
                }
                Long l2 = (Long) obj;
                MediatorLiveData<Long> totalSize2 = (MediatorLiveData<Long>) this.emitter;
                long longValue2 = l2.longValue();
                Long logSize2 = (Long) ((CleanViewModel) this.holder).getLogSize().getValue();
                long withLog2 = (logSize2 != null ? logSize2.longValue() : 0L) + longValue2;
                Long cacheSize2 = (Long) ((CleanViewModel) this.holder).getCacheSize().getValue();
                long withCache2 = (cacheSize2 != null ? cacheSize2.longValue() : 0L) + withLog2;
                Long adsSize2 = (Long) ((CleanViewModel) this.holder).getAdsSize().getValue();
                totalSize2.setValue(Long.valueOf((adsSize2 != null ? adsSize2.longValue() : 0L) + withCache2));
                return;
            }
            Long l3 = (Long) obj;
            MediatorLiveData<Long> totalSize3 = (MediatorLiveData<Long>) this.emitter;
            long longValue3 = l3.longValue();
            Long apkSize3 = (Long) ((CleanViewModel) this.holder).getApkSize().getValue();
            long withApk3 = (apkSize3 != null ? apkSize3.longValue() : 0L) + longValue3;
            Long adsSize3 = (Long) ((CleanViewModel) this.holder).getAdsSize().getValue();
            long withAds3 = (adsSize3 != null ? adsSize3.longValue() : 0L) + withApk3;
            Long cacheSize3 = (Long) ((CleanViewModel) this.holder).getCacheSize().getValue();
            totalSize3.setValue(Long.valueOf((cacheSize3 != null ? cacheSize3.longValue() : 0L) + withAds3));
            return;
        }
        Long l4 = (Long) obj;
        MediatorLiveData<Long> totalSize4 = (MediatorLiveData<Long>) this.emitter;
        long longValue4 = l4.longValue();
        Long logSize4 = (Long) ((CleanViewModel) this.holder).getLogSize().getValue();
        long withLog4 = (logSize4 != null ? logSize4.longValue() : 0L) + longValue4;
        Long apkSize4 = (Long) ((CleanViewModel) this.holder).getApkSize().getValue();
        long withApk4 = (apkSize4 != null ? apkSize4.longValue() : 0L) + withLog4;
        Long adsSize4 = (Long) ((CleanViewModel) this.holder).getAdsSize().getValue();
        totalSize4.setValue(Long.valueOf((adsSize4 != null ? adsSize4.longValue() : 0L) + withApk4));
    }
}
