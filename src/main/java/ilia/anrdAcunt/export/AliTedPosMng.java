/*
 * Prints a bitmap on AliPrinter, whole or cut into pages, and starts an external card-payment
 * activity. In paging mode each page ends at an all-black row found within 350 rows before the
 * page limit. The calling thread sleeps 1.5 s after queuing each page.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import ilia.anrdAcunt.util.PrefMng;

import java.util.ArrayList;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class AliTedPosMng
{
	public static final int CARD_RESULT_OK = 1;

	public static void printBitmap(Activity activity, Bitmap bitmap, BitmapAfterPrint bitmapAfterPrintTask)
	{
		try
		{
			// Fails into the error dialog unless AliPrinter holds an instance that reported
			// successful setup. The callback runs after the print calls return, not from the
			// printer's completion listener, and is skipped on any exception.
			AliPrinter printer = AliPrinter.aliPrinter;
			if (printer == null)
				throw new Exception("Printer is null");
			if (!AliPrinter.isInitialized)
				throw new Exception("Printer is not initialised");
			if (!PrefMng.getPrintByPaging(activity))
			{
				printer.print(bitmap);
			}
			else
			{
				ArrayList<Bitmap> bitmaps = splitBitmap(bitmap, activity);
				bitmap.recycle();
				for (Bitmap bitmapItem : bitmaps)
				{
					printer.print(bitmapItem);
					Thread.sleep(1500);
				}
			}
			if (bitmapAfterPrintTask != null)
				bitmapAfterPrintTask.afterUrovoPrint();
		}
		catch (Exception e)
		{
			MessDlg.simpleMess(activity, StrPross.readableErr(e, activity));
		}
	}

	private static ArrayList<Bitmap> splitBitmap(Bitmap bitmap, final Context ctx)
	{
		ArrayList<Bitmap> retList = new ArrayList<>();
		int maxPageLen = PrefMng.getMaxPageLen(ctx);
		int lastHeightIx = 0;
		while (lastHeightIx < bitmap.getHeight())
		{
			int currPageLen;
			int rem = bitmap.getHeight() - lastHeightIx;
			if (rem <= maxPageLen)
				currPageLen = rem;
			else
				currPageLen = maxPageLen;
			// With maxPageLen 1000 and a 2500-row bitmap, rows 1000 down to 650 past the start are
			// tested. If row 980 is all black, the page is 980 rows and the next page starts at
			// 981, skipping that row; otherwise the page stays 1000 rows.
			if (currPageLen != rem)// this is a page but not the last page
			{
				// look back up to 350 rows for an all black row to cut the page at
				int newPageLen = currPageLen;
				while (newPageLen >= currPageLen - 350 && !isRowAllBlack(bitmap, lastHeightIx + newPageLen))
					newPageLen--;
				if (newPageLen >= currPageLen - 350)
					currPageLen = newPageLen;
			}
			// A fixed 384-pixel width is cropped, so a narrower bitmap makes createBitmap throw.
			retList.add(Bitmap.createBitmap(bitmap, 0, lastHeightIx, 384, currPageLen));
			lastHeightIx += currPageLen + 1;
		}
		return retList;
	}

	private static boolean isRowAllBlack(Bitmap bitmap, int rowNum)
	{
		// Rows past the bottom count as black, so a cut there is accepted; 21 pixels at each side
		// are skipped and alpha is ignored.
		if (rowNum >= bitmap.getHeight())
			return true;
		if (rowNum < 0)
			return false;
		int rowWidth = bitmap.getWidth() - 42;
		if (rowWidth <= 0)
			return false;
		int[] pixels = new int[rowWidth];
		bitmap.getPixels(pixels, 0, rowWidth, 21, rowNum, rowWidth, 1);
		System.out.println("***Checking Black***");
		for (int pixel : pixels)
			if ((pixel & 0x00FFFFFF) != 0)
				return false;
		System.out.println("***all is black");
		return true;
	}

	public static void drawCard(Activity activity, String amount, int drawCardReqId)
	{
		try
		{
			Intent intent = new Intent();
			intent.setClassName("ir.maiaco.axp8", "ir.maiaco.axp8.payment.PaymentHubActivity");
			// Amounts such as "1,000" or "12.5" fail parseLong and end in the error dialog.
			intent.putExtra("amount", Long.parseLong(amount));
			activity.startActivityForResult(intent, drawCardReqId);
		}
		catch (Exception e)
		{
			MessDlg.simpleMess(activity, StrPross.readableErr(e, activity));
		}

	}

	public static String handleOnDrawCardResult(Activity thisActivity, Intent data)
	{
		return "";
	}
}
