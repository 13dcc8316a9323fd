package ilia.anrdAcunt.cloudBackup;

import android.content.Context;

import ilia.anrdAcunt.ui.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;

/**
 * Blocking HTTP POST to the server, the synchronous counterpart of cloudJalsadexAPI.ReqMaker.
 * The body is sent as given (e.g. "inputParam={...}") and the response must be one JSON object.
 * Call makeReq off the UI thread.
 */
public class HttpReq {

	private static final int READ_TIME_OUT = 40000;
	private static final int CONNECTION_TIME_OUT = 30000;

	private final Context ctx;
	private final String url;
	private final String postBody;
	private JSONObject jsonResponse;

	public HttpReq(Context ctx, String url, String postBody) {
		this.ctx = ctx;
		this.url = url;
		this.postBody = postBody;
	}

	/**
	 * Sends the request and parses the response. A connection failure throws with the "check
	 * the internet connection" text; an HTTP error throws with the code, message and error text
	 * of the server.
	 */
	public void makeReq() throws Exception {
		HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
		try {
			urlConnection.setReadTimeout(READ_TIME_OUT);
			urlConnection.setConnectTimeout(CONNECTION_TIME_OUT);
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			String rawResp;
			try {
				OutputStream strOut = urlConnection.getOutputStream();
				strOut.write(postBody.getBytes("UTF-8"));
				strOut.flush();
				strOut.close();
				rawResp = readResponse(urlConnection.getInputStream());
			} catch (IOException ex) {
				throw serverError(urlConnection);
			}
			jsonResponse = new JSONObject(rawResp);
		} finally {
			urlConnection.disconnect();
		}
	}

	public JSONObject getJsonResponse() {
		return jsonResponse;
	}

	private Exception serverError(HttpURLConnection urlConnection) {
		try {
			int code = urlConnection.getResponseCode();
			if (code == -1)
				return new ExceptionAnrdAcunt(ctx.getString(R.string.strCheckInternetConn));
			InputStream err = urlConnection.getErrorStream();
			return new ExceptionAnrdAcunt("Error!\n" + code + ":" + urlConnection.getResponseMessage()
					+ "\n" + (err == null ? "" : readResponse(err)));
		} catch (IOException e) { // no answer from the server at all
			return new ExceptionAnrdAcunt(ctx.getString(R.string.strCheckInternetConn));
		}
	}

	private String readResponse(InputStream in) throws IOException {
		InputStream strIn = new BufferedInputStream(in);
		try {
			ByteArrayOutputStream buff = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int bytesRead;
			while ((bytesRead = strIn.read(buffer)) != -1)
				buff.write(buffer, 0, bytesRead);
			return buff.toString("UTF-8");
		} finally {
			strIn.close();
		}
	}

}
