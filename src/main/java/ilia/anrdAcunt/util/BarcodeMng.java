package ilia.anrdAcunt.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import ilia.anrdAcunt.ui.R;

public class BarcodeMng
{
	private static final int REQ_CAMERA_PERMISSION = 7896542;

	/**
	 * 
	 * @param act
	 *            invoking activity
	 * @param requestID
	 *            id that helps to recognize result
	 * @param camPermissionRequestCode
	 *            some thing just to recognize in onRequestPermisionResult
	 */
	public static void startBarcodeActivity(Activity act, int requestID, int camPermissionRequestCode)
	{
		String[] arrPermissions = new String[] { Manifest.permission.CAMERA };

		// The scanner is started only when permissionGiven returns true; otherwise nothing is
		// launched from this call.
		if (Tools.permissionGiven(act, Manifest.permission.CAMERA, camPermissionRequestCode, arrPermissions))
		{
			Intent intent = new Intent(act, ActBarcodeScan2.class);
			act.startActivityForResult(intent, requestID);
		}
	}

	/**
	 * We assume that the camera permission was given by the user and we just
	 * read the barcode no
	 * 
	 * @param act
	 *            invoking activity
	 * @param data
	 *            onActivityResult data
	 * @return the scanned barcode, or an empty string on error
	 */
	public static String getBarcodeNO(Activity act, Intent data)
	{
		String retVal = "";
		try
		{
			// The key must match the one the scan activity writes. A missing extra gives null, not
			// "", and a null data throws here, shows the error and returns "".
			retVal = data.getStringExtra("Jalsadex.ActBarcodeScan.BARCODE_VALUE");
		} catch (Exception e)
		{
			MessDlgPrv.simpleMess(act, act.getString(R.string.strErrBarcode));
		}
		return retVal;
	}
}
