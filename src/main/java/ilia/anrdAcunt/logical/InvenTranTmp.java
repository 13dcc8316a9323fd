/*
 * An InvenTran that works on the invenTranTemp table instead of the base class's table, by
 * overriding getTableName. The static reader loads a document's rows from the vInvenTranTemp view
 * in _id order as ArticleTmp objects.
 */
package ilia.anrdAcunt.logical;

import android.database.Cursor;

import java.util.ArrayList;

import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.ArticleTmp;
import org.jalsadex.anrdlib.logical.IUpdatePrice;
import org.jalsadex.anrdlib.logical.InvenTran;

public class InvenTranTmp extends InvenTran {


	public InvenTranTmp(ArrayList<Article> articles, IUpdatePrice updatePriceObj) {
		super(articles, updatePriceObj);
	}
	
	@Override
	protected String getTableName() {
		return "invenTranTemp";
	}
	
	public static ArrayList<Article> getArticles(String docId){
		
		ArrayList<Article> list = new ArrayList<Article>();
	
		Cursor crs = DBConn.getReadableDB().rawQuery("select * from vInvenTranTemp" + 
				" where docId = ? order by _id", new String[] { docId });
		
		// Each cursor row becomes an ArticleTmp; an unknown docId gives an empty list.
		while (crs.moveToNext())
			list.add(new ArticleTmp(crs));
		
		crs.close();
		
		return list;
	}

}
