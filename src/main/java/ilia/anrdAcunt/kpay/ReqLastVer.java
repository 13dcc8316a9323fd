/*
 * Posts the stored last-version query as the form field softn to lastver.php under the site root,
 * with nothing to validate first. Subclasses still supply analyzeResponse to read the reply.
 */
package ilia.anrdAcunt.kpay;

import android.content.Context;

import ilia.anrdAcunt.cloudJalsadexAPI.ReqMaker;
import ilia.anrdAcunt.util.PrefMng;

import java.io.OutputStream;

import org.jalsadex.anrdlib.util.ToolsLib;

public abstract class ReqLastVer extends ReqMaker{

	public ReqLastVer(Context ctx)
			throws Exception {
		super(ctx, ToolsLib.getSiteRootURL(ctx) + "lastver.php");
	}

	@Override
	protected void writeRequestBody(OutputStream outStream) throws Exception {
		String strReq = "softn=" + PrefMng.getPOSLastVerQuery();
		outStream.write(strReq.getBytes("UTF-8"));
		outStream.flush();
	}

	@Override
	protected void validateInputs() throws Exception {
		
	}

}
