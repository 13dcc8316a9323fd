/*
 * Fixes the order of the report steps and runs them either on a background task with a progress
 * dialog or directly on the caller's thread. Subclasses supply the steps. The background run
 * catches failures per phase and shows a combined message; on success it calls doOnPostAction. The
 * errorCode fields record the last step reached, so a failure message carries where it happened.
 */
package ilia.anrdAcunt.export;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public abstract class RepGenerator {

    protected static final String C_Collon = ": ";
    protected Context contx;
    /**
     * Marker of the last step reached, updated through construction, launch and each task
     * callback.
     */
    private int errorCode;
    /**
     * 50 here and 60 below mean no failure. A catch overwrites them with the step errorCode had
     * reached, in the background phase or in finalization.
     */
    private int errorCode2=50;
    private int errorCode3=60;

    public RepGenerator(Context contx) {
        this.contx = contx;
        errorCode = 2;
    }

    public void runRepGeneration() {
        errorCode = 3;
        // execute returns at once and the steps go on in the task, so the report is not ready when
        // this method returns.
        new RunGeneration().execute();
        errorCode = 23;
    }

    /**
     * Runs the same five steps on the calling thread with no dialog; exceptions reach the caller,
     * and doOnPostAction is not called.
     */
    public void runRepGenerationSync() throws Exception {
        initializeRepCreation();
        generateHeader();
        generateBody();
        generateFooter();
        finalizeRepCration();
    }


    // errorCode tracks the last reached step so failures can be reported
    private class RunGeneration extends AsyncTask<Void, Void, Void> {

        /**
         * Built together with the task object, on the thread that calls runRepGeneration.
         */
        ProgressDialog progress_dialog = new ProgressDialog(contx);
        private Exception exError1 = null, exError2 = null;

        @Override
        protected void onPreExecute() {
            errorCode = 4;
            progress_dialog.setMessage(contx.getString(R.string.plzWait));
            errorCode = 5;
            progress_dialog.show();
            errorCode = 6;
            super.onPreExecute();
            errorCode = 7;
        }

        @Override
        protected Void doInBackground(Void... args) {
            errorCode = 8;
            // Any exception skips the remaining steps and is kept for onPostExecute instead of
            // being thrown on the background thread.
            try {
                errorCode = 9;
                initializeRepCreation();
                errorCode = 10;
                generateHeader();
                errorCode = 11;
                generateBody();
                errorCode = 12;
                generateFooter();
                errorCode = 13;

            } catch (Exception ex) {
                errorCode2 = errorCode;
                exError1 = ex;
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            errorCode = 14;

            // finalizeRepCration runs even after a background failure, so a subclass can still
            // close what initializeRepCreation opened.
            try {
                errorCode = 15;
                finalizeRepCration();
                errorCode = 16;
            } catch (Exception ex) {
                errorCode3 = errorCode;
                exError2 = ex;
            }
            errorCode = 17;
            progress_dialog.dismiss();
            errorCode = 18;

            // A failure inside doOnPostAction is shown on its own, without the code.
            if (exError1 == null && exError2 == null) {
                errorCode = 19;
                try {
                    doOnPostAction();
                } catch (Exception e) {
                    MessDlg.simpleMess(contx, e.getMessage());
                }
                errorCode = 20;
            } else {
                String mess = "";
                if (exError1 != null)
                    mess = StrPross.readableErr(exError1, contx) + "\n";
                if (exError2 != null)
                    mess += StrPross.readableErr(exError2, contx) + "\n";
                // Example: if generateHeader threw, errorCode2 is 10, a successful finalization
                // leaves errorCode3 at 60, and errorCode is 18 here, giving "Code:18-10-60*".
                mess += getErrorCode() + "*";
                MessDlg.simpleMess(contx, mess);
            }
            errorCode = 21;
            super.onPostExecute(result);
            errorCode = 22;
        }
    }

    public String getErrorCode() {
        return "Code:"+errorCode+"-"+errorCode2+"-"+errorCode3;
    }

    protected abstract void initializeRepCreation() throws Exception;

    protected abstract void generateHeader() throws Exception;

    protected abstract void generateBody() throws Exception;

    protected abstract void generateFooter() throws Exception;

    protected abstract void finalizeRepCration() throws Exception;

    protected abstract void doOnPostAction() throws Exception;

    /**
     * Returns the article description in brackets after a space, such as " [red]", or an empty
     * string when the description is empty.
     */
    public static String getRowDesc(Article art) {
        String desc = "";
        if (art.getDesc().length() > 0) {
            desc = " [" + art.getDesc() + "]";
        }
        return desc;
    }
}
