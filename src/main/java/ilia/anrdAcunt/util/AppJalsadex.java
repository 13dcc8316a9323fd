/*
 * Application class that applies the LangMngLib locale to the base context and, in onCreate, keeps
 * a localized application context in a static field, which getContext returns and which is null
 * before onCreate runs.
 */
package ilia.anrdAcunt.util;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.AppJalsadexLib;

public class AppJalsadex extends MultiDexApplication {
	private static Context contx;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(LangMngLib.setLocale(base));
	}

	@Override
	public void onCreate() 
	{
		super.onCreate();
		contx = getApplicationContext();
		contx = LangMngLib.setLocale(contx);

		AppJalsadexLib.init(contx);
	}

	public static Context getContext()
	{
		return contx;
	}
}
