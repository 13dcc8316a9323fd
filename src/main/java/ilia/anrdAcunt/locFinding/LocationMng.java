/*
 * Static helpers for location features: opening a map at coordinates, checking whether any
 * location provider is on, and turning coordinates into a short address text.
 */
package ilia.anrdAcunt.locFinding;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;

import java.util.List;

import org.jalsadex.anrdlib.multiLang.LangMngLib;

public class LocationMng {
	
	public static void showOnMap(double latitude, 
			double longitude, Context ctx){
		
        // ACTION_VIEW on a maps URL lets any installed map or browser app handle it; startActivity
        // throws if nothing can.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
                Uri.parse("http://maps.google.com/maps?" + 
                        "q="+Double.toString(latitude)+","+Double.toString(longitude) ));
        ctx.startActivity(intent);
        
	}// end of showOnMap
	
	public static boolean LocServOn(Context ctx) {
		
		LocationManager locManager = (LocationManager) 
				ctx.getSystemService( Context.LOCATION_SERVICE );
		
		if (locManager == null)
			return false;
		
		boolean isGPS = locManager.isProviderEnabled(
				                 LocationManager.GPS_PROVIDER);
	    boolean isNetwork = locManager.isProviderEnabled(
	                LocationManager.NETWORK_PROVIDER);

	    // Either the GPS or the network provider being on is enough.
	    return (isGPS || isNetwork);
	}
	
	public static String getAddr(double latitude, double longtitude, Context ctx) {

		String strAddress = "";

		try {
			
			Geocoder geocoder = new Geocoder(ctx.getApplicationContext(),
					               LangMngLib.getAppLocale(ctx));
			List<Address> addresses = null;
			// Only the first match is requested, since just one address is shown.
			addresses = geocoder.getFromLocation(latitude, longtitude, 1);

			if (addresses.size() > 0) {
				// Gives "adminArea, locality, featureName"; a missing part appears as the text
				// "null" through string concatenation.
				strAddress = addresses.get(0).getAdminArea() + ", "
						+ addresses.get(0).getLocality() + ", "
						+ addresses.get(0).getFeatureName();
			}

		} catch (Exception ex) {
			// Any failure, such as no geocoder service or no network, leaves the empty string as
			// the result.
			ex.printStackTrace();
		}

		return strAddress;
	}
}
