package unnamed;

import android.widget.CompoundButton;

import app.device.SettingStore;

import com.elbelia.master.ui.setting.NoticeActivity;

/**
 * Each kind stores one reminder switch: 0 speed, 1 garbage, 2 cpu, 3 electricity. Any other kind
 * throws.
 */
public final class NoticeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object activity;

    public NoticeSwitchListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    SettingStore storeElectricityRemind = SettingStore.getInstance((NoticeActivity) this.activity);
                    // The checked state is stored as given. The key names must match wherever
                    // these settings are read. apply() writes to disk in the background and
                    // reports no failure.
                    storeElectricityRemind.editor.putBoolean("electricity_remind_key", z);
                    storeElectricityRemind.editor.apply();
                    return;
                }
                SettingStore storeCpuRemind = SettingStore.getInstance((NoticeActivity) this.activity);
                storeCpuRemind.editor.putBoolean("cpu_remind_key", z);
                storeCpuRemind.editor.apply();
                return;
            }
            SettingStore storeGarbageRemind = SettingStore.getInstance((NoticeActivity) this.activity);
            storeGarbageRemind.editor.putBoolean("garbage_remind_key", z);
            storeGarbageRemind.editor.apply();
            return;
        }
        SettingStore storeSpeedRemind = SettingStore.getInstance((NoticeActivity) this.activity);
        storeSpeedRemind.editor.putBoolean("speed_remind_key", z);
        storeSpeedRemind.editor.apply();
    }
}
