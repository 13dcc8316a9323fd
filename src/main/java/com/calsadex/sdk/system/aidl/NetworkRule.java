/*
 * Describes one network rule as three strings: a package name, destination IPs and destination
 * ports. It is a Parcelable, so it can be passed between processes. writeToParcel and the Parcel
 * constructor handle the fields in the same order. CREATOR rebuilds each instance through that
 * constructor.
 */
package com.calsadex.sdk.system.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkRule implements Parcelable {
    public String packageName;
    public String dstIps;
    public String dstPorts;

    public NetworkRule() {
    }
    /**
     * The fields are read in exactly the order writeToParcel writes them. Reordering either side
     * would put values into the wrong fields on the receiving end.
     */
    public NetworkRule(Parcel parcel) {
        packageName = parcel.readString();
        dstIps = parcel.readString();
        dstPorts = parcel.readString();
    }

    public NetworkRule(String pkgName, String ips, String ports) {
        packageName = pkgName;
        dstIps = ips;
        dstPorts = ports;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public String toString() {
        // A null field is printed as the word null, so the text always shows all three labels.
        String out_pkgName = packageName == null ? "null" : packageName;
        String out_dstIps = dstIps == null ? "null" : dstIps;
        String out_dstPorts = dstPorts == null ? "null" : dstPorts;
        return String.format("package name = %s, destination ip = %s, destination port = %s",
                out_pkgName, out_dstIps, out_dstPorts);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeString(dstIps);
        parcel.writeString(dstPorts);
    }

    public static final Creator<NetworkRule> CREATOR = new Creator<NetworkRule>() {
        @Override
        public NetworkRule createFromParcel(Parcel parcel) {
            return new NetworkRule(parcel);
        }

        @Override
        public NetworkRule[] newArray(int size) {
            return new NetworkRule[size];
        }
    };
}
