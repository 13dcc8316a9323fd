/*
 * Copies five bundled font assets into files under the app's font directory, and caches one of
 * them as a Typeface for text views. copyFontsFromAssets opens each asset in turn, copies it to
 * the path constant with the same file name, and closes the stream in a finally block. One try
 * covers all five copies, so an IOException at any step skips the copies after it and is shown to
 * the user as a dialog. applyYekanFont builds its typeface from the asset, not from the copied
 * file, and reuses it after the first call.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.Tools;

import java.io.IOException;
import java.io.InputStream;

import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

/**
 * Fonts ship as assets and are also copied to files under the "jalsadex" font directory with the
 * same file names, so other code can load them by path.
 */
public class FontMng {
	private static final String CAssetBNaz ="fonts/NotoSArExCondensReg.ttf";
	private static final String CAssetArialBD = "fonts/NotoSArExCondensBold.ttf";
	private static final String CAssetBYekan ="fonts/BYekan.ttf";
	private static final String CAssetChinese ="fonts/NotoSerifSCRegular.ttf";
	private static final String CAssetChineseHeader ="fonts/NotoSerifSCBold.ttf";
	public static final String CChinese = DirectoryMng.getFontDir("jalsadex") + "NotoSerifSCRegular.ttf";
	public static final String CChineseHeader = DirectoryMng.getFontDir("jalsadex") + "NotoSerifSCBold.ttf";
	public static final String CBNaz = DirectoryMng.getFontDir("jalsadex") + "NotoSArExCondensReg.ttf";
	public static final String CArialBD =  DirectoryMng.getFontDir("jalsadex")+"NotoSArExCondensBold.ttf";
	public static final String CBYekan = DirectoryMng.getFontDir("jalsadex")+"BYekan.ttf";
	/**
	 * Shared by every caller for the life of the process, and null until the first createYekanFont
	 * call fills it.
	 */
	private static Typeface yekanTypeFace =
			null;

	public static void copyFontsFromAssets(Context cnt){
		try{
			InputStream is = cnt.getAssets().open(CAssetBNaz);
			// Closing in finally releases the asset stream even when the copy throws.
			try{  Tools.copyfile(is,CBNaz, cnt);  }finally{   is.close();  }
			is =
					cnt.getAssets().open(CAssetArialBD);
			try{
				Tools.copyfile(is, CArialBD, cnt);
			}finally{
				is.close();
			}
			is = cnt.getAssets().open(CAssetBYekan);
			try{ Tools.copyfile(is, CBYekan, cnt);}finally{ is.close();}

			is = cnt.getAssets().open(CAssetChinese);
			try{ Tools.copyfile(is, CChinese, cnt);}finally{ is.close();}

			is = cnt.getAssets().open(CAssetChineseHeader);
			try{ Tools.copyfile(is, CChineseHeader, cnt);}finally{ is.close();}

		}catch(IOException ioe){
			// The message is the localized copy-error text, then a newline, then the exception's
			// own message, formatted by StrPross.
			MessDlg.simpleMess(cnt, StrPross.readableErr(new ExceptionAnrdAcunt(cnt.getString(R.string.errFontCopy)+"\n"+ioe.getMessage()), cnt));
		}

	}

	private static Typeface createYekanFont(Context cnt){
		if(yekanTypeFace ==null)
			yekanTypeFace = Typeface.createFromAsset(cnt.getAssets(),FontMng.CAssetBYekan);
		return   yekanTypeFace;
	}

	public static void applyYekanFont(Context cnt, TextView tv){
		createYekanFont(cnt);
		// The return value of createYekanFont is ignored, and the cached field is applied instead;
		// both hold the same object.
		tv.setTypeface(yekanTypeFace);
	}
}
