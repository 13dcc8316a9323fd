/*
 * Restores a backup by copying the given file over the app's database file in the data directory,
 * turning a failed copy into an ExceptionAnrdAcunt with a localized message.
 */
package ilia.anrdAcunt.cloudBackup;

import android.content.Context;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;

public class RestoreBackup {

	private Context ctx;
	
	public RestoreBackup(Context ctx) {
		super();
		this.ctx = ctx;
	}

	/**
	 * overwrites current db
	 */
	public void loadBackup(String path) {
		String currDb=DirectoryMng.getDataDir("jalsadex")+"jalsadexAnrd.db";
		
		if (!Tools.copyfile(path, currDb, ctx))
			throw new ExceptionAnrdAcunt(ctx.getString(R.string.bk_error_in_restoring));
		
	}
	
}
