/*
 * Sends print and sale requests to a payment terminal through ThirdPartyManager and decodes the
 * sale response. Each request gets a fresh random session id and this app's package name. The sale
 * result arrives as a Bundle that manageAfterPay reads.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.melvonex.thirdparty.container.ThirdPartyDTO;
import com.melvonex.thirdparty.manager.ThirdPartyManager;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.MessDlgPrv;

import java.util.UUID;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class MoreFunDeviceMng {

	public static void print(Activity act, Bitmap prnBmp, BitmapAfterPrint atf) {
	    ThirdPartyManager mob = ThirdPartyManager.getInstance();
	    ThirdPartyDTO printDto = new ThirdPartyDTO();
		printDto.setSessionID(UUID.randomUUID().toString());
        printDto.setPackageName(act.getPackageName());
        printDto.setPrintExtraBitmap(true);
        printDto.setExtraPrint(mob.convert(prnBmp));
        mob.sendRequestPrint(printDto, act);
	    // The follow-up runs right after the request is sent, without waiting for any print
	    // result.
	    if (atf!=null)
			atf.afterUrovoPrint();
	}

	public static void drawCard(final Activity act, final String amount, final Bitmap extraInfBmp) {
		// The sale request is posted to the main thread, so drawCard returns before it is sent.
		Handler p = new Handler(Looper.getMainLooper());
		p.post(new Runnable() {
			@Override
			public void run() {
				ThirdPartyDTO dto = new ThirdPartyDTO();
				dto.setAmount(amount);
				dto.setSessionID(UUID.randomUUID().toString());
				dto.setPackageName(act.getPackageName());
				dto.setPrintCustomerReceipt(true);
				dto.setReturnTimeout(6);
				ThirdPartyManager mob = ThirdPartyManager.getInstance();
				if (extraInfBmp!=null) {
					dto.setPrintExtraBitmap(true);
					dto.setExtraPrint(mob.convert(extraInfBmp));
				}
				mob.sendRequestSale(dto, act);
			}
		});
	}

	/**
	 * Call it in the activity from which drawCard has been called.
	 * @return the RRN on success, -1 for response code 4, otherwise 0.
	 */
	public static String manageAfterPay(Activity act, Bundle bundle) {
		try {
			// If RequestCode is missing, unboxing throws, and the catch turns that into a dialog
			// and "0".
			int requestCode = (int) bundle.get("RequestCode");
			if (requestCode == 127) {
				ThirdPartyDTO resultDto = ThirdPartyManager.getInstance().receiveResponse(bundle);
				// The message is compared after upper-casing, so "Success" also counts.
				if (resultDto.getResponseCode().equals("0") && resultDto.getResponseMessage().toUpperCase().equals("SUCCESS")) {
					String rrn = resultDto.getRrn();
					return rrn;
				} else if (resultDto.getResponseCode().equals("4")) {
					return "-1";
				} else {
					MessDlg.simpleMess(act, act.getString(R.string.error) + "\n" + resultDto.getResponseMessage());
				}
			}
			return "0";
		} catch (Exception e) {
			MessDlgPrv.simpleMess(act, StrPross.readableErr(e, act));
			return "0";
		}
	}
}
