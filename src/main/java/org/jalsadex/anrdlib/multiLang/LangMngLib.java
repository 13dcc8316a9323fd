/*
 * Stores and applies the app's chosen UI language. The choice lives in a private preferences file,
 * under keys built from the app package name plus a suffix from IConstLib. setAppLang writes the
 * choice, getAppLang reads it, and setLocale turns it into a Context carrying that locale. The
 * SYSTEM_DEFAULT marker means the first locale of the system configuration is used. isRTL works
 * out the layout direction from the same stored choice. handleOnResume recreates an activity whose
 * recorded language no longer matches the stored one.
 */
package org.jalsadex.anrdlib.multiLang;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import org.jalsadex.anrdlib.util.IConstLib;

public class LangMngLib {
	protected static final String CDefaultLang = ILangISOCode.SYSTEM_DEFAULT;

	public static Context setLocale(Context ctx) {
		return setLocale(ctx, getAppLang(ctx));
	}

	/**
	 * Both branches do the same steps and differ only in where the locale comes from. Each also
	 * changes the JVM-wide default Locale as a side effect. The caller must use the returned
	 * Context, because only that one carries the new configuration.
	 */
	private static Context setLocale(Context ctx, String lang) {
		Configuration conf;
		Locale locale;
		if (lang == null || lang.equals(CDefaultLang)) {
			locale = Resources.getSystem().getConfiguration().getLocales().get(0);
			Locale.setDefault(locale);
			conf = ctx.getResources().getConfiguration();
			conf.setLocale(locale);
			ctx = ctx.createConfigurationContext(conf);
		} else {
			locale = new Locale(lang);
			Locale.setDefault(locale);
			conf = ctx.getResources().getConfiguration();
			conf.setLocale(locale);
			ctx = ctx.createConfigurationContext(conf);
		}
		return ctx;
	}

	public static boolean isLangDefined(Context ctx) {
		// Stays false until setAppLang has run once for this package.
		SharedPreferences pref = ctx.getSharedPreferences(IConstLib.CPrefName, Context.MODE_PRIVATE);
		return pref.getBoolean(ctx.getApplicationContext().getPackageName() + IConstLib.CLangDefined, false);
	}

	/**
	 * Writes the flag and the language in one edit. commit writes synchronously, so a read
	 * straight after sees the new values.
	 */
	public static void setAppLang(Context ctx, String lang) {
		SharedPreferences pref = ctx.getSharedPreferences(IConstLib.CPrefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(ctx.getApplicationContext().getPackageName() + IConstLib.CLangDefined, true);
		editor.putString(ctx.getApplicationContext().getPackageName() + IConstLib.CAppLang, lang);
		editor.commit();
	}

	public static String getAppLang(Context ctx) {
		// Falls back to the system-default marker when nothing is stored. If reading throws for
		// any reason, it returns English instead.
		try {
			SharedPreferences pref = ctx.getSharedPreferences(IConstLib.CPrefName, Context.MODE_PRIVATE);
			return pref.getString(ctx.getApplicationContext().getPackageName() + IConstLib.CAppLang,
					LangMngLib.CDefaultLang);
		} catch (Exception ex) {
			return ILangISOCode.English;
		}
	}

	public static Boolean isRTL(Context ctx) {
		Locale locale;
		String lang = getAppLang(ctx);
		if (lang.equals(CDefaultLang)) {
			locale = Resources.getSystem().getConfiguration().getLocales().get(0);

		} else {
			locale = new Locale(lang);
		}
		// For example, a stored "ar" or "fa" gives an RTL direction and "en" gives LTR.
		int ld = TextUtils.getLayoutDirectionFromLocale(locale);
		return (ld == View.LAYOUT_DIRECTION_RTL);
	}

	public static Locale getAppLocale(Context ctx) {
		// Reads the locale of the given context's resources, not the stored preference. It
		// therefore reflects whatever locale was applied to that context.
		Locale l = ctx.getResources().getConfiguration().getLocales().get(0);
		return l;
	}

	/**
	 * savedAppLnag is the language the caller recorded earlier. Posting recreate to the main
	 * looper defers it until the current main-thread message, such as onResume, has finished. The
	 * true result tells the caller the activity is about to be rebuilt.
	 */
	public static boolean handleOnResume(Activity act, String savedAppLnag) {
		boolean result = false;
		if (!savedAppLnag.equals(getAppLang(act))) { //language changing occcured
			final Handler handler = new Handler(Looper.getMainLooper());
			handler.post(act::recreate);
			result = true;
		}
		return result;
	}
}
