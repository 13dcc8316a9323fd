// Stand-in for the payment app of the Urovo terminals (ir.co.pna.pos): it pays the amount of the
// request it is started with and answers with the payment's trace number (STAN).
package ir.co.pna.pos.view.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPCActivity extends Activity {
    private static int stan = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONObject request = new JSONObject(getIntent().getStringExtra("Data"));
            JSONObject result = new JSONObject().put("Status", "OK")
                    .put("Amount", request.getString("Amount")).put("STAN", String.format("%06d", ++stan));
            setResult(RESULT_OK, new Intent().putExtra("Result", result.toString()));
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
