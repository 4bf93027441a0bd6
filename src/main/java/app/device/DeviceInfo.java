/*
 * Builds a flat JsonObject keyed country, ver, sdk, aid and pkg from the locale, the app's own
 * package info, the platform SDK level and Settings.Secure. Each lookup that can fail falls back
 * to a default instead of throwing.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Collects country, version code, SDK level, Android ID and package name into one JsonObject.
 */
public final class DeviceInfo {
    /**
     * All five keys are always present: a missing package gives ver 0 and a null Android ID gives
     * an empty aid.
     */
    public static final JsonObject buildDeviceInfo(Context context) {

        JsonObject json = new JsonObject();
        json.addProperty("country", getCountry(context));

        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(),0).versionCode;
        }catch (PackageManager.NameNotFoundException e){
            // The exception is only printed, so ver stays 0.
            e.printStackTrace();
        }
        json.addProperty("ver",versionCode);
        json.addProperty("sdk",Build.VERSION.SDK_INT);

        String androidId = "";
        String androidIdResult = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        if (androidIdResult!=null){
            androidId= androidIdResult;
        }
        json.addProperty("aid",androidId);
        json.addProperty("pkg",context.getPackageName());

        return json;
    }

    public static final String getCountry(Context context) {
        Resources resources = context.getResources();
        Locale locale = resources.getConfiguration().locale;
        // Returns an empty string when the locale has no region, and that empty value is stored
        // under country.
        return locale.getCountry();
    }
}
