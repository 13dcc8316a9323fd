/*
 * Makes a backup by closing the database connection and then copying the app's database file into
 * the storage directory, under a name built from today's date string with the .mks extension; the
 * full new path is returned.
 */
package ilia.anrdAcunt.cloudBackup;

import android.content.Context;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.Tools;

import java.io.File;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.db.DBConn;

public class StoreBackup {
	
	private Context ctx;
	
	public StoreBackup(Context ctx) {
		super();
		this.ctx=ctx;
	}

	/**
	 * 
	 * @return stored file path 
	 * @throws Exception
	 */
	public  String makeBackup () throws Exception {
		
		DBConn.disconnect();
		
		String currDb=DirectoryMng.getDataDir("jalsadex")+"jalsadexAnrd.db";
		String newDb=DirectoryMng.getStorageDir("jalsadex");
		newDb+=getTodayFile(newDb);
		if (!Tools.copyfile(currDb, newDb, ctx))
			throw new Exception(ctx.getString(R.string.bk_error_in_backup));

		return newDb;
	}
	
	//today's date + .mks ... if that file exists and isn't writable, adds _1, _2, ... before the extension
	private String getTodayFile(String path) {
		String str=DateFactory.createDate(ctx).getSimpleStr();
		File f=new File(path+str+".mks");
		int ctr=0;
		String postFix="";
		
		// An existing writable file of the same name is overwritten; only a read-only one pushes
		// the name on, e.g. if X.mks and X_1.mks are both read-only the result is X_2.mks.
		while (f.exists() && !f.canWrite()) {
			ctr++;
			postFix="_"+ctr;
			f=new File(path+str+postFix+".mks");
		}
		str+=postFix+".mks";
		
		return str;
	}

}
