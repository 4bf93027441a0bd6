/*
 * Groups plain data types. IpInfo, Certificate, Server and Response are mutable value holders:
 * equals compares every field with null-safe equality, and hashCode folds the same fields in
 * declaration order with a multiplier of 31, with a null counting as 0. Response holds lists of
 * Server, so its equality and hash follow each element's. Port and Service carry the ports of a
 * host; Service travels through a Parcel with its ports as a Serializable list, and neither type
 * defines equals, so both compare by identity.
 */
package com.elbelia.master.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.master.converter.PortListTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface VpsModel {

    /**
     * Six nullable strings, compared and hashed by value.
     */
    final class IpInfo {
        public String ip;

        public String city;

        public String region;

        public String country;

        public String loc;

        public String org;

        public String toString() {
            return "IpInfo(ip=" + this.ip + ", city=" + this.city + ", region=" + this.region + ", country=" + this.country + ", loc=" + this.loc + ", org=" + this.org + ")";
        }

        public int hashCode() {
            String value = this.ip;
            // Each field's hash, or 0 for null, is added and then multiplied by 31. With only ip
            // set to a string whose hash is h, the result is h*31^5, and an all-null instance
            // hashes to 0. Overflow wraps, which does no harm to a hash.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.city;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.region;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.country;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.loc;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.org;
            return result + (value != null ? value.hashCode() : 0);
        }

        public boolean equals(Object other) {
            // The same instance is equal at once; otherwise other must be an IpInfo whose six
            // fields all match, where two nulls count as equal because areEqual checks null before
            // calling equals.
            if (this != other) {
                if (other instanceof IpInfo) {
                    IpInfo info = (IpInfo)other;
                    if (Intrinsics.areEqual(this.ip, info.ip) && Intrinsics.areEqual(this.city, info.city) && Intrinsics.areEqual(this.region, info.region) && Intrinsics.areEqual(this.country, info.country) && Intrinsics.areEqual(this.loc, info.loc) && Intrinsics.areEqual(this.org, info.org)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The int status takes part in equality and hashing alongside the five strings.
     */
    final class Certificate {

        public String ovpn;

        public String password;

        public String strongswan;

        public int status;

        public String username;

        public String remoteId;

        public String toString() {
            return "Certificate(ovpn=" + this.ovpn + ", password=" + this.password + ", strongswan=" + this.strongswan + ", status=" + this.status + ", username=" + this.username + ", remoteId=" + this.remoteId + ")";
        }

        public int hashCode() {
            String value = this.ovpn;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.password;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.strongswan;
            // status is added as a plain int between strongswan and username. For example, with
            // every string null and status 2, the fold gives 2, then 62, then 1922, so the hash is
            // 2*31^2.
            result = (result + (value != null ? value.hashCode() : 0)) * 31 + this.status;
            result = result * 31;
            value = this.username;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.remoteId;
            return result + (value != null ? value.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Certificate) {
                    Certificate certificate = (Certificate)other;
                    if (Intrinsics.areEqual(this.ovpn, certificate.ovpn) && Intrinsics.areEqual(this.password, certificate.password) && Intrinsics.areEqual(this.strongswan, certificate.strongswan) && this.status == certificate.status && Intrinsics.areEqual(this.username, certificate.username) && Intrinsics.areEqual(this.remoteId, certificate.remoteId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Serializable so that a Response holding Server lists can be serialized whole. Every field,
     * including selected and ping, takes part in equals and hashCode, so changing either one
     * changes equality and the hash. An instance must not be mutated while it is a key in a hashed
     * collection.
     */
    final class Server implements Serializable {

        public int osType;

        public String country;

        public String country_name;

        public String city;

        public String alisa_name;

        public String oports;

        public String tports;

        public String host;

        public float load;

        public String icon;

        public String group_name;

        /**
         * Boxed so it can be null; a null ping hashes as 0 and equals only another null.
         */
        public Float ping;

        public boolean selected;


        public String toString() {
            return "Server(osType=" + this.osType + ", country=" + this.country + ", country_name=" + this.country_name + ", city=" + this.city + ", alisa_name=" + this.alisa_name + ", oports=" + this.oports + ", tports=" + this.tports + ", host=" + this.host + ", load=" + this.load + ", icon=" + this.icon + ", group_name=" + this.group_name + ", ping=" + this.ping + ", selected=" + this.selected + ")";
        }

        public int hashCode() {
            int result = this.osType * 31;
            String value = this.country;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.country_name;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.city;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.alisa_name;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.oports;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.tports;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.host;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            // load enters by its raw int bits, matching the Float.compare test in equals, so two
            // NaN loads are equal and 0.0f differs from -0.0f in both methods.
            result = result + Float.floatToIntBits(this.load);
            result = result * 31;
            value = this.icon;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.group_name;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            Float pingValue = this.ping;
            result = (result + (pingValue != null ? pingValue.hashCode() : 0)) * 31;
            // selected adds 1 when true and 0 when false. An instance whose fields are all null,
            // zero or false except selected hashes to exactly 1, because every earlier term,
            // including floatToIntBits(0.0f), is 0.
            byte selectedHash = this.selected ? (byte)1 : 0;
            return result + selectedHash;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Server) {
                    Server server = (Server)other;
                    // ping goes through areEqual and so through Float.equals, which compares bit
                    // patterns just as the load test does.
                    if (this.osType == server.osType && Intrinsics.areEqual(this.country, server.country) && Intrinsics.areEqual(this.country_name, server.country_name) && Intrinsics.areEqual(this.city, server.city) && Intrinsics.areEqual(this.alisa_name, server.alisa_name) && Intrinsics.areEqual(this.oports, server.oports) && Intrinsics.areEqual(this.tports, server.tports) && Intrinsics.areEqual(this.host, server.host) && Float.compare(this.load, server.load)==  0&& Intrinsics.areEqual(this.icon, server.icon) && Intrinsics.areEqual(this.group_name, server.group_name) && Intrinsics.areEqual(this.ping, server.ping) && this.selected == server.selected) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /** One "type:port" entry of a server's port list, as PortListTypeAdapter reads it. */
    final class Port implements Serializable {

        /**
         * Port defines no equals or hashCode, so two Ports with the same type and port are still
         * different objects to collections.
         */
        public String type;

        public String port;

        public Port(String type, String port) {
            this.type = type;
            this.port = port;
        }
    }

    /**
     * A server as VpsInfo carries it: its host and its ports, read from the same "type:port,..."
     * string as Server.oports.
     */
    final class Service implements Parcelable {

        public String host;

        /**
         * Gson reads and writes this field through PortListTypeAdapter instead of its default list
         * handling.
         */
        @JsonAdapter(PortListTypeAdapter.class)
        public List<Port> oports;

        /**
         * Reads host first and ports second, the order in which writeToParcel writes them;
         * changing one side without the other misreads the parcel.
         */
        public static final Parcelable.Creator<Service> CREATOR = new Parcelable.Creator<Service>() {
            @Override
            public Service createFromParcel(Parcel in) {
                Service service = new Service();
                service.host = in.readString();
                // The cast is unchecked; the value read back is the ArrayList of Port that
                // writeToParcel wrote, or null if the list was null.
                service.oports = (List<Port>) in.readSerializable();
                return service;
            }

            @Override
            public Service[] newArray(int size) {
                return new Service[size];
            }
        };

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(host);
            // Copying into an ArrayList gives writeSerializable a Serializable container whatever
            // List type oports holds, and Port being Serializable lets its elements go along. A
            // null list is written as a null and reads back as null.
            parcel.writeSerializable(oports == null ? null : new ArrayList<>(oports));
        }

        @Override
        public int describeContents() {
            // 0 means the parcel contents hold no file descriptors.
            return 0;
        }
    }

    /**
     * A Serializable value holder whose equality and hash go through List.equals and
     * List.hashCode. These compare Server elements in order, so two responses with the same
     * servers in a different order are unequal.
     */
    final class Response implements Serializable {

        public List<Server> servers;

        public List<Server> vip_servers;

        public List<Server> pro_servers;

        public List<Integer> tcp_port;

        public int tip_intervals;

        public int max_trials;

        public int invite_ui;

        public int cert_ver;

        public String cert_url;

        public String toString() {
            return "Response(servers=" + this.servers + ", vip_servers=" + this.vip_servers + ", pro_servers=" + this.pro_servers + ", tcp_port=" + this.tcp_port + ", tip_intervals=" + this.tip_intervals + ", max_trials=" + this.max_trials + ", invite_ui=" + this.invite_ui + ", cert_ver=" + this.cert_ver + ", cert_url=" + this.cert_url + ")";
        }

        public int hashCode() {
            List<?> list = this.servers;
            int result = (list != null ? list.hashCode() : 0) * 31;
            list = this.vip_servers;
            result = (result + (list != null ? list.hashCode() : 0)) * 31;
            list = this.pro_servers;
            result = (result + (list != null ? list.hashCode() : 0)) * 31;
            list = this.tcp_port;
            // The four int fields are added unboxed, each followed by a multiply by 31, before
            // cert_url. For example, with every list and cert_url null and only cert_ver set to 1,
            // the fold gives 1, then 31, so the hash is 31.
            result = (((((result + (list != null ? list.hashCode() : 0)) * 31 + this.tip_intervals) * 31 + this.max_trials) * 31 + this.invite_ui) * 31 + this.cert_ver) * 31;
            String certUrl = this.cert_url;
            return result + (certUrl != null ? certUrl.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof VpsModel.Response) {
                    VpsModel.Response response = (VpsModel.Response)other;
                    if (Intrinsics.areEqual(this.servers, response.servers) && Intrinsics.areEqual(this.vip_servers, response.vip_servers) && Intrinsics.areEqual(this.pro_servers, response.pro_servers) && Intrinsics.areEqual(this.tcp_port, response.tcp_port) && this.tip_intervals == response.tip_intervals && this.max_trials == response.max_trials && this.invite_ui == response.invite_ui && this.cert_ver == response.cert_ver && Intrinsics.areEqual(this.cert_url, response.cert_url)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
