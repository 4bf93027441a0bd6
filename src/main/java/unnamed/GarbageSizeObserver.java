package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.clean.garbage.CleanViewModel;

/**
 * Publishes the total garbage size: the observed size plus the three other sizes.
 */
public final class GarbageSizeObserver implements Observer<Long> {
    /**
     * Each kind adds the observed size to three of the four garbage sizes. Kind 3 leaves out ads,
     * kind 2 apk, kind 1 log and kind 0 cache, so each kind must observe the size it leaves out, or
     * that size is counted twice or missed.
     */
    public final int kind;
    public final MediatorLiveData<Long> totalSize;
    public final CleanViewModel viewModel;

    public GarbageSizeObserver(int kind, MediatorLiveData<Long> totalSize, CleanViewModel viewModel) {
        this.kind = kind;
        this.totalSize = totalSize;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Long observed) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        // Any kind outside 0..3 throws a NullPointerException.
                        throw null;
                    }
                    // It is unboxed without a check, so a null observed value throws instead of
                    // counting as 0.
                    long longValue = observed.longValue();
                    Long logSize = viewModel.getLogSize().getValue();
                    // An unset size counts as 0. With log 100, cache 200, apk 50 and an observed
                    // 30, the total is 30 + 100 = 130, then 330, then 380 is published.
                    long withLog = (logSize != null ? logSize.longValue() : 0L) + longValue;
                    Long cacheSize = viewModel.getCacheSize().getValue();
                    long withCache = (cacheSize != null ? cacheSize.longValue() : 0L) + withLog;
                    Long apkSize = viewModel.getApkSize().getValue();
                    totalSize.setValue(Long.valueOf((apkSize != null ? apkSize.longValue() : 0L) + withCache));
                    return;
                }
                long longValue = observed.longValue();
                Long logSize = viewModel.getLogSize().getValue();
                long withLog = (logSize != null ? logSize.longValue() : 0L) + longValue;
                Long cacheSize = viewModel.getCacheSize().getValue();
                long withCache = (cacheSize != null ? cacheSize.longValue() : 0L) + withLog;
                Long adsSize = viewModel.getAdsSize().getValue();
                totalSize.setValue(Long.valueOf((adsSize != null ? adsSize.longValue() : 0L) + withCache));
                return;
            }
            long longValue = observed.longValue();
            Long apkSize = viewModel.getApkSize().getValue();
            long withApk = (apkSize != null ? apkSize.longValue() : 0L) + longValue;
            Long adsSize = viewModel.getAdsSize().getValue();
            long withAds = (adsSize != null ? adsSize.longValue() : 0L) + withApk;
            Long cacheSize = viewModel.getCacheSize().getValue();
            totalSize.setValue(Long.valueOf((cacheSize != null ? cacheSize.longValue() : 0L) + withAds));
            return;
        }
        long longValue = observed.longValue();
        Long logSize = viewModel.getLogSize().getValue();
        long withLog = (logSize != null ? logSize.longValue() : 0L) + longValue;
        Long apkSize = viewModel.getApkSize().getValue();
        long withApk = (apkSize != null ? apkSize.longValue() : 0L) + withLog;
        Long adsSize = viewModel.getAdsSize().getValue();
        totalSize.setValue(Long.valueOf((adsSize != null ? adsSize.longValue() : 0L) + withApk));
    }
}
