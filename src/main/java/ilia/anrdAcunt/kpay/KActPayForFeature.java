package ilia.anrdAcunt.kpay;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.databinding.ActivityKactPayForFeatureBinding;
import ilia.anrdAcunt.util.HlpAppCompat;

import org.json.JSONObject;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ToolsLib;

/**
 * Opens the vendor's payment page for one feature in a WebView. When the page goes to the return
 * page, its "status" query parameter decides the result: SUCCESS gives RESULT_OK (the caller then
 * asks the server again), anything else, or leaving the screen, gives RESULT_CANCELED.
 */
public class KActPayForFeature extends HlpAppCompat {

	public static final String FEATURE = "KActPayForFeature.FEATURE";
	public static final String USER_ID = "KActPayForFeature.USER_ID";
	/** the password extra */
	public static final String PASS = "KActPayForFeature.KActPayForFeature";

	public static final String PAY_URL = IMobServices.PHP_LIB_URL + "/mobile-pay-feature.php";
	public static final String RETURN_URL = IMobServices.PHP_LIB_URL + "/mobile-pay-return.php";

	private ActivityKactPayForFeatureBinding binding;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityKactPayForFeatureBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setTitle(R.string.title_activity_kact_pay_for_feature);
		showActionBar();
		setResult(RESULT_CANCELED);

		// the hint about English digits is for the local (non-English) payment page only
		int engNoVis = ToolsLib.isInternationalMarket() ? View.GONE : View.VISIBLE;
		binding.layEngNO.setVisibility(engNoVis);
		binding.txtEngNOs.setVisibility(engNoVis);
		binding.txtEngNOs.setText(R.string.strEngNOs);
		binding.txtUrl.setKeyListener(null);
		binding.txtPrgInfo.setText(R.string.plzWait);

		binding.web1.getSettings().setJavaScriptEnabled(true);
		binding.web1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				binding.txtUrl.setText(url);
				if (url.startsWith(RETURN_URL)) {
					payDone(Uri.parse(url).getQueryParameter(IMobServices.STATUS_KEY));
					return;
				}
				showProgress(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				showProgress(View.GONE);
			}
		});

		try {
			JSONObject json = new JSONObject();
			json.put(IMobServices.USER_ID, getIntent().getStringExtra(USER_ID));
			json.put(IMobServices.PASSWORD, getIntent().getStringExtra(PASS));
			json.put(IMobServices.FEATURE, getIntent().getStringExtra(FEATURE));
			// same body as the other requests: inputParam={"userId":...,"l":...,"feature":...}
			String strReq = IMobServices.INPUT_PARAM + "=" + json.toString();
			binding.web1.postUrl(PAY_URL, strReq.getBytes("UTF-8"));
		} catch (Exception e) {
			MessDlg.simpleMess(this, StrPross.readableErr(e, this));
		}
	}

	private void showProgress(int visibility) {
		binding.layProgress.setVisibility(visibility);
		binding.txtPrgInfo.setVisibility(visibility);
	}

	private void payDone(String status) {
		setResult(IMobServices.SUCCESS_VAL.equals(status) ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
