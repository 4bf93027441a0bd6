/*
 * A location entry (a country, a city and that location's list of server services) that can travel
 * through a Parcel and be stored as a JSON list in shared preferences. writeToParcel writes the
 * country, the city, the server count and then each service, and Creator reads them back in that
 * same order. The Companion loads and saves the whole list under KEY_VPN_LIST through a
 * SettingStore's preferences and Gson. Equality and hashing cover all three fields.
 */
package com.elbelia.master.bean;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.master.model.VpsModel;
import app.device.SettingStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VpsInfo implements Parcelable {
    public static final String KEY_LOCAL_LAST_SERVER = "vpn_last_server_info";
    public static final String KEY_VPN_LIST = "KEY_VPN_LIST";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Parcelable.Creator CREATOR = new VpsInfo.Creator();
    public final String country;
    public final List<VpsModel.Service> servers;
    public final String city;

    public VpsInfo(String country, String city, List<VpsModel.Service> servers) {
        this.country = country;
        this.city = city;
        this.servers = servers;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order must match Creator.createFromParcel exactly, since a Parcel is read back
        // sequentially.
        parcel.writeString(country);
        parcel.writeString(city);
        // The count goes before the items so the reader knows how many to read; for example, two
        // services write 2 followed by two parcelables.
        parcel.writeInt(servers.size());
        for (VpsModel.Service service : servers) {
            parcel.writeParcelable(service, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VpsInfo) {
                VpsInfo info = (VpsInfo) o;
                if (Intrinsics.areEqual(country, info.country) && Intrinsics.areEqual(city, info.city)
                        && Intrinsics.areEqual(servers, info.servers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0; for example, a null country and city with an empty server list
        // give ((0*31)+0)*31 + 1 = 1, since an empty List hashes to 1.
        int result = (country != null ? country.hashCode() : 0) * 31;
        result = (result + (city != null ? city.hashCode() : 0)) * 31;
        return result + (servers != null ? servers.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("VpsInfo(country=").append(country).append(", city=").append(city)
                .append(", servers=").append(servers).append(")").toString();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<VpsInfo> getLocalServers(SettingStore settingStore) {
            // The TypeToken subclass carries the full generic type, so Gson builds VpsInfo
            // elements instead of generic maps.
            Type type = (new VpsInfoListType()).getType();
            // A missing key and JSON that Gson cannot parse both yield null rather than an empty
            // list, so callers must handle null.
            String json = settingStore.preferences.getString("KEY_VPN_LIST", null);
            List<VpsInfo> servers = null;
            if (json != null) {
                try {
                    servers = settingStore.gson.getValue().fromJson(json, type);
                } catch (Exception e) {
                    servers = null;
                }
            }

            return servers;
        }

        public final void saveLocalServers(SettingStore settingStore, List<VpsInfo> localServers) {
            SharedPreferences.Editor editor;
            // Passing null deletes the stored list. apply() updates the in-memory preferences at
            // once and writes to disk in the background.
            if (localServers == null) {
                editor = settingStore.preferences.edit().remove("KEY_VPN_LIST");
            } else {
                String json = settingStore.gson.getValue().toJson(localServers);
                editor = settingStore.preferences.edit().putString("KEY_VPN_LIST", json);
            }

            editor.apply();
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            String country = in.readString();
            String city = in.readString();
            int size = in.readInt();
            ArrayList<VpsModel.Service> servers = new ArrayList<>(size);
            // Counts down from the stored size, reading one service per step, with VpsInfo's class
            // loader used to resolve the service class.
            for (; size != 0; size--) {
                servers.add((VpsModel.Service) in.readParcelable(VpsInfo.class.getClassLoader()));
            }
            return new VpsInfo(country, city, servers);
        }

        @Override
        public final Object[] newArray(int size) {
            return new VpsInfo[size];
        }
    }
}
