/*
 * Prints bitmaps on the device printer through the SDK held by SdkManager. Building an instance
 * starts SDK initialisation, and its callback sets the shared isInitialized flag. print converts
 * the bitmap to a fixed-width black-and-white image and queues it with a line feed. When the job
 * completes or fails, it recycles that image and closes the printer.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;

import com.sytadex.sdk.SdkManager;
import com.sytadex.sdk.api.IPrinterApi;
import com.sytadex.sdk.api.PrinterListener;
import com.sytadex.sdk.api.SdkListener;
import com.sytadex.sdk.constant.Alignment;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.PrintData;
import com.sytadex.sdk.entity.SdkResult;

import ilia.anrdAcunt.util.AppJalsadex;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class AliPrinter
{
	public static final int DEFAULT_FEED = 69;
	private static final int MAX_WIDTH = 382;
	public static AliPrinter aliPrinter;
	/**
	 * Volatile so that a write from the SDK callback is seen by threads reading the flag.
	 */
	public static volatile boolean isInitialized;

	public static void initialiseAliPrinter()
	{
		try
		{
			// A new instance is made whenever initialisation has not reported success; on an
			// exception the static instance is cleared, so printBitmap rejects it.
			if (aliPrinter == null || !isInitialized)
				aliPrinter = new AliPrinter(AppJalsadex.getContext());
		}
		catch (Exception e)
		{
			aliPrinter = null;
			MessDlg.simpleMess(AppJalsadex.getContext(), StrPross.readableErr(e, AppJalsadex.getContext()));
		}
	}

	public AliPrinter(final Context context)
	{
		if (!isInitialized)
		{
			SdkManager.getInstance().init(context, new SdkListener()
			{
				@Override
				public void onResult(SdkResult result)
				{
					isInitialized = result.isSuccess();
				}
			});
		}
	}

	public void print(final Bitmap bitmap)
	{
		// With the flag true a new bitmap is always returned, so the input can be recycled at
		// once.
		final Bitmap printableBitmap = makeBitmapPrintable(bitmap, true);
		bitmap.recycle();
		IPrinterApi printer = SdkManager.getInstance().getPrinterManager();
		printer.initPrinter();
		PrintData data = new PrintData();
		data.addBitmap(Alignment.CENTER, printableBitmap);
		data.feedLine(DEFAULT_FEED);
		printer.startPrint(data, new PrinterListener()
		{
			@Override
			public void onComplete()
			{
				printableBitmap.recycle();
				SdkManager.getInstance().getPrinterManager().closePrinter();
			}

			@Override
			public void onError(SdkResultCode code)
			{
				printableBitmap.recycle();
				SdkManager.getInstance().getPrinterManager().closePrinter();
			}
		});
	}

	public Bitmap makeBitmapPrintable(Bitmap inBitmap, boolean makeBlackenWhiten)
	{
		Bitmap bitmap;
		// Only the width is scaled and the height is kept, so 576x1000 becomes 382x1000.
		if (inBitmap.getWidth() == MAX_WIDTH)
			bitmap = inBitmap;
		else
			bitmap = Bitmap.createScaledBitmap(inBitmap, MAX_WIDTH, inBitmap.getHeight(), false);
		if (makeBlackenWhiten)
		{
			Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
			mutableBitmap.eraseColor(Color.WHITE);
			for (int x = 0; x < mutableBitmap.getWidth(); x++)
			{
				for (int y = 0; y < mutableBitmap.getHeight(); y++)
				{
					int pixel = bitmap.getPixel(x, y);
					int red = (pixel >> 16) & 0xFF;
					int green = (pixel >> 8) & 0xFF;
					int blue = pixel & 0xFF;
					// A pixel turns black when red, green and blue are each at most 0xD9, for
					// example (200,200,200); (230,100,100) stays white, and alpha is ignored.
					if (red <= 0xD9 && green <= 0xD9 && blue <= 0xD9)
						mutableBitmap.setPixel(x, y, Color.BLACK);
				}
			}
			bitmap = mutableBitmap;
		}
		return bitmap;
	}
}
