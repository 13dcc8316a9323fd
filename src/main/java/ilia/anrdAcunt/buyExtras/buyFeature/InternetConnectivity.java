/*
 * Reports whether the current default network declares internet capability. It checks only that
 * flag, not whether a server can actually be reached.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class InternetConnectivity {

	/**
	 * True when the active network offers internet access.
	 */
	public static boolean isNetworkConnected(Context contx) {
		ConnectivityManager conMng = (ConnectivityManager) contx.getSystemService(Context.CONNECTIVITY_SERVICE);
		Network network = conMng.getActiveNetwork();
		// No active network means no connection.
		if (network == null)
			return false;
		NetworkCapabilities caps = conMng.getNetworkCapabilities(network);
		// caps can be null if the network goes away between the two calls.
		return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
	}// end method

}//class end
