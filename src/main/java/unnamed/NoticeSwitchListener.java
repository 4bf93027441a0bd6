/*
 * Saves one notification switch to SettingStore each time it is toggled. Kind 0 writes
 * speed_remind_key, 1 garbage_remind_key, 2 cpu_remind_key and 3 electricity_remind_key, each set
 * to the new checked state and then applied. Any other kind throws a NullPointerException on the
 * first toggle.
 */
package unnamed;

import android.widget.CompoundButton;

import app.device.SettingStore;

import com.elbelia.master.ui.setting.NoticeActivity;

public final class NoticeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final NoticeActivity activity;

    public NoticeSwitchListener(int kind, NoticeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        throw null;
                    }
                    // Each toggle fetches the store with the activity as context and puts the
                    // value on its shared editor field. The checked state is stored as given, so
                    // unchecking writes false rather than removing the key.
                    SettingStore settingStore = SettingStore.getInstance(this.activity);
                    settingStore.editor.putBoolean("electricity_remind_key", isChecked);
                    settingStore.editor.apply();
                    return;
                }
                SettingStore settingStore = SettingStore.getInstance(this.activity);
                settingStore.editor.putBoolean("cpu_remind_key", isChecked);
                settingStore.editor.apply();
                return;
            }
            SettingStore settingStore = SettingStore.getInstance(this.activity);
            settingStore.editor.putBoolean("garbage_remind_key", isChecked);
            settingStore.editor.apply();
            return;
        }
        SettingStore settingStore = SettingStore.getInstance(this.activity);
        settingStore.editor.putBoolean("speed_remind_key", isChecked);
        settingStore.editor.apply();
    }
}
