// Stand-in for the payment app of the Mellat terminals (action com.bpmellat.merchant): it pays the
// totalAmount of the PaymentData it is started with and answers with a PaymentResult that carries
// a reference number (referenceID) and the request's session.
package com.bpmellat.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {
    private static long referenceID = 300000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONObject request = new JSONObject(getIntent().getStringExtra("PaymentData"));
            JSONObject result = new JSONObject().put("resultCode", 0)
                    .put("sessionId", request.getString("sessionId")).put("totalAmount", request.getString("totalAmount"))
                    .put("referenceID", Long.toString(++referenceID));
            setResult(RESULT_OK, new Intent().putExtra("PaymentResult", result.toString()));
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
