/*
 * Sends one HTTP POST to a fixed URL on a background thread and hands the parsed JSON reply to the
 * subclass on the UI thread. doInBackground opens the connection, lets the subclass write the body
 * through writeRequestBody, reads the whole reply as UTF-8 and parses it into jsonResponse. Any
 * failure is stored in lastException, along with the HTTP status, status message and error-stream
 * text when those can be read. onPostExecute then calls analyzeResponse on success or handleError
 * otherwise, so the fields filled in the background are read only after the task has finished.
 */
package ilia.anrdAcunt.cloudJalsadexAPI;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import ilia.anrdAcunt.ui.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalsadex.anrdlib.util.ToolsLib;

/**
 * Represents a Mobile request to the Mobile server and processes the response.
 * The response is represented as the JSONobject
 */
abstract public class ReqMaker extends AsyncTask<Void, Void, Void> {
    protected final Context ctx;
    /**
     * Sentinel meaning responseCode was never set; handleError uses it to tell a failure before
     * any HTTP status was obtained from one where the server did answer.
     */
    private static final int RESONSE_UNINITIALIZED = -5620123;

    //Connection parameter
    private static final int READ_TIME_OUT = 40000;
    /**
     * Both timeouts are in milliseconds: 40 s for reading and 30 s for connecting.
     */
    private static final int CONNECTION_TIME_OUT = 30000;

    private final String url;
    /**
     * Set in the background step and read in onPostExecute; null means the request and the JSON
     * parsing both succeeded.
     */
    private Exception lastException = null;

    protected JSONObject jsonResponse;
    /**
     * Keeps the sentinel unless a failure occurs and getResponseCode then succeeds.
     */
    protected int responseCode = RESONSE_UNINITIALIZED; //error codes. The default value is invalid error code
    protected String responseMess = "";
    protected String errorMess = "";
    /**
     * Becomes true after any failure once the connection object exists, even if the status could
     * not be read.
     */
    protected boolean bolServerErr = false;

    /**
     * Only stores the values; the URL is not parsed or opened until the task runs.
     */
    public ReqMaker(Context ctx, String url) throws Exception
    {
        this.ctx = ctx;
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        URL actUrl;
        HttpURLConnection urlConnection;

        // A malformed URL or a failure to open the connection ends the task here with no status,
        // so handleError later shows the connection message.
        try {
            actUrl = new URL(url);
            urlConnection = (HttpURLConnection) actUrl.openConnection();
        }
        catch(IOException ex){
            lastException = ex;
            return null;
        }

        try{
            //set up the connection
            urlConnection.setReadTimeout(READ_TIME_OUT);
            urlConnection.setConnectTimeout(CONNECTION_TIME_OUT);
            urlConnection.setDoInput(true);
            // Output must be enabled before getOutputStream can be used to send the POST body.
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            //send the request body
            OutputStream strOut = urlConnection.getOutputStream();
            writeRequestBody(strOut);
            //read the response
            String rawResp = readResponse( urlConnection.getInputStream());
            System.out.println("---raw response:" + rawResp);
            // A reply that is not a JSON object throws JSONException here and is handled the same
            // way as a network failure.
            jsonResponse = new JSONObject(rawResp); //preparing the result
        }catch(Exception ex){
            lastException = ex;
            //in case of HTTP error, some information is returned from server which is in ErrorStream
            try {
                // If getResponseCode itself throws, responseCode keeps the sentinel and the rest
                // of this block is skipped.
                bolServerErr = true;
                responseCode = urlConnection.getResponseCode();
                responseMess = urlConnection.getResponseMessage();
                // For an error status getInputStream throws and the server's text is in the error
                // stream; if that stream cannot be read, errorMess stays empty.
                errorMess = readResponse(urlConnection.getErrorStream());
            } catch (Exception e) { // no problem... no error message from the server
                e.printStackTrace();
            }
        }
        finally {
            // Runs on every path once the connection object exists.
            urlConnection.disconnect();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) { //UI thread
        super.onPostExecute(aVoid);
        // A JSONException thrown by the subclass's analyzeResponse, such as for a missing key,
        // also goes to handleError.
        if (lastException == null)
            try {
                analyzeResponse();
            } catch (JSONException e) {
                handleError(e);
            }
        else
            handleError(lastException);
    }

    protected void handleError(Exception ex)
    {
        // Example: a timeout before any status keeps the sentinel, so the connection message is
        // shown; a 500 reply shows "Error!" followed by "500:", the status message and the
        // server's text.
        if( responseCode == RESONSE_UNINITIALIZED)
            Toast.makeText( ctx, ctx.getString(R.string.strCheckInternetConn), Toast.LENGTH_LONG).show();
        else
            Toast.makeText( ctx, "Error!\n" + responseCode + ":" + responseMess + "\n" + errorMess, Toast.LENGTH_LONG).show();
    }

    //both request and response are only text
    abstract protected void writeRequestBody(OutputStream out) throws Exception;
    abstract protected void analyzeResponse() throws JSONException ;
    /**
     * Subclasses call validateInputs from their own constructors; this class never calls it.
     */
    abstract protected void validateInputs() throws Exception;

    /**
     * Reads to end of stream in 1 KB chunks and decodes the collected bytes once as UTF-8, so a
     * multibyte character split across chunks still decodes correctly. The stream is not closed
     * here.
     */
    private String readResponse(InputStream in) throws IOException {
        InputStream strIn= new BufferedInputStream(in);
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream temp = new ByteArrayOutputStream();
        int bytes_read;
        while( (bytes_read = strIn.read(buffer)) != -1){
            temp.write(buffer, 0, bytes_read);
        }
        return temp.toString("UTF-8");
    }

    public boolean isValidEmail(String email){
        return ToolsLib.isValidEmail(email);
    }

    public boolean isValidMobile(String mobile){
        return ToolsLib.isValidMobile(mobile);
    }
}
