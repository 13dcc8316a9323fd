// Stand-in for the payment app of the MoreFun terminals (com.melvonex.payapp, action
// com.melvonex.thp): it pays the amount of the ThirdPartyRequest it is started with and answers,
// through the request's ResultReceiver and as its result, with the request's session and a
// reference number (rrn).
package com.melvonex.payapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyActivity extends Activity {
    private static long rrn = 500000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONObject request = new JSONObject(getIntent().getStringExtra("ThirdPartyRequest"));
            JSONObject response = new JSONObject().put("responseCode", "0").put("responseMessage", "Success")
                    .put("amount", request.getString("amount")).put("sessionID", request.getString("sessionID"))
                    .put("rrn", Long.toString(++rrn));
            Bundle answer = new Bundle();
            answer.putInt("RequestCode", getIntent().getIntExtra("RequestCode", 0));
            answer.putString("ThirdPartyResponse", response.toString());
            ResultReceiver receiver = getIntent().getParcelableExtra("ResultReceiver");
            receiver.send(RESULT_OK, answer);
            setResult(RESULT_OK, new Intent().putExtras(answer));
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
