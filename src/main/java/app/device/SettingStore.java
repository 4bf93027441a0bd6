/*
 * Gives one shared wrapper around the private setting_info preferences, created on the first
 * getInstance call and kept for the life of the process. The editor is opened once in the
 * constructor and shared by every user of the instance.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.java.KoinJavaComponent;

public class SettingStore {
  public SharedPreferences preferences;
  public SharedPreferences.Editor editor;
  /** The app's Gson from Koin, resolved on first use. */
  public final Lazy<Gson> gson;
  /**
   * volatile lets the double-checked creation in getInstance publish a fully built instance to
   * other threads.
   */
  public static volatile SettingStore instance;

  public SettingStore(Context context) {
    // NONE mode does no locking, so concurrent first reads of gson are not guarded.
    gson = KoinJavaComponent.inject(Gson.class, null, LazyThreadSafetyMode.NONE);
    preferences = context.getSharedPreferences("setting_info", Context.MODE_PRIVATE);
    editor = preferences.edit();
  }

  public static SettingStore getInstance(Context context) {
    if (instance == null) {
      synchronized (SettingStore.class) {
        if (instance == null) {
          // Keeps the application context, so the singleton holds no Activity past that Activity's
          // life.
          instance = new SettingStore(context.getApplicationContext());
        }
      }
    }
    return instance;
  }

  public Long getBoostFinished() {
    // Returns 0 when the key was never written.
    return Long.valueOf(preferences.getLong("boost_finished_key", 0));
  }

  public Long getGarbageFinished() {
    return Long.valueOf( preferences.getLong("garbage_finished_key", 0));
  }
}
