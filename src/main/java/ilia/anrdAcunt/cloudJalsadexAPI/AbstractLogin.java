/*
 * Runs a two-step sign-in screen: the user gives an alias and an email or mobile id, asks the
 * server for a one-time password, then enters it to log in. The layUserId and layPass layouts swap
 * places between the steps, and a CountDownTimer on the main-thread handler decides when a resend
 * is offered. While the activity is started, a broadcast from MessReceiver fills the password
 * field. On success the credentials are stored through PrefMng and the activity ends with
 * RESULT_OK.
 */
package ilia.anrdAcunt.cloudJalsadexAPI;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ToolsLib;

public abstract class AbstractLogin extends HlpAppCompat implements View.OnClickListener {

	public static final String SMS_TEXT_VALUE = "ilia.anrdAcunt.ui.KActLogin.PassReceived.SMS_TEXT_VALUE";
	public static final String SMS_RECEIVED = "ilia.anrdAcunt.ui.KActLogin.PassReceived.SMS_RECEIVED";
	
	/**
	 * Ticks once a second by re-posting itself on handler and reveals the resend button at zero.
	 * Each start waits longer than the last: lastWait grows by inc_level, which then becomes 60
	 * times the number of starts so far, so successive waits are 2:00, 3:00, 5:00, 8:00.
	 */
	public class CountDownTimer  implements Runnable {

		private int seconds=  0;
		private int lastWait= 0, inc_level=2*60, inc_multi=0;
		private TextView txt;
		private boolean started=false;
		
		public CountDownTimer () {
			super();
			
			// This findViewById belongs to the enclosing activity, so the timer can only be built
			// after setContentView.
			txt=(TextView) findViewById(R.id.txtCounter);

		}
		
		public void startCounting () {
			findViewById(R.id.btnResendPass).setVisibility(View.GONE);
			seconds=lastWait+inc_level;
			lastWait=seconds; 
			inc_level=++inc_multi*60;
			
			started=true;
			handler.postDelayed(runnable, 1000);
		}
		
		public void stopCounting () {
			started=false;
			handler.removeCallbacks(runnable);
			txt.setText("00:00 "+getString(R.string.strMinute));
		}
		
		@Override
		public void run() {
			// Decrements before drawing, so a count of 120 shows 1:59 on its first tick, and the
			// chain ends with the tick that shows 0:00.
			fillRemainingSeconds(--seconds);
			if (seconds>0 && started)
				handler.postDelayed(runnable, 1000);
			
			// stopCounting does not bring the button back; it stays hidden until a count reaches
			// zero.
			if (seconds==0)
				findViewById(R.id.btnResendPass).setVisibility(View.VISIBLE);
				
		}
		
		private void fillRemainingSeconds(int seconds) {
			if (seconds<0) return;
			txt.setText(String.format("%d:%02d "+getString(R.string.strMinute), seconds/60, seconds%60));
		}
		
	}
	
	private boolean messHandledAutomatically=false;
	private CountDownTimer runnable;
	private Handler handler;
	/**
	 * When true, the id field is relabeled for email only and the flag is passed on to ReqPass.
	 */
	private boolean onlyAcceptEmail=ToolsLib.isInternationalMarket();
	
	public AbstractLogin() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kact_login);
		// Any exit other than closeAct reports RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		
		((TextView) findViewById(R.id.txtCounter)).setText("00:00 "+getString(R.string.strMinute));
		findViewById(R.id.btnRequestPass).setOnClickListener(this);
		findViewById(R.id.btnBack).setOnClickListener(this);
		findViewById(R.id.btnRequestLogin).setOnClickListener(this);
		findViewById(R.id.btnResendPass).setOnClickListener(this);
		
		fillUI();
		
		runnable=new CountDownTimer();
		handler=new Handler();
		
	}

	private void fillUI() {
		EditText edtAlias=(EditText)findViewById(R.id.edtUserAlias);
		edtAlias.setText(PrefMng.getUserAlias(this));
		EditText edtUserId=(EditText)findViewById(R.id.edtUserId);
		edtUserId.setText(PrefMng.getUserId(this));
		
		if (onlyAcceptEmail) {
			edtUserId.setHint("user@mail.example");
			((TextView) findViewById(R.id.txtMobEmail)).setText(getString(R.string.userIdOnlyEmail));
		}
		
		setTopDesc();
	}

	/**
	 * The one-time code MessReceiver read from the server's SMS goes into the password field.
	 */
	private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			((EditText) findViewById(R.id.edtPassword)).setText(intent.getStringExtra(SMS_TEXT_VALUE));
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// From Tiramisu on, the receiver is registered as not exported, so only broadcasts from
		// this app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			registerReceiver(smsReceiver, new IntentFilter(SMS_RECEIVED), Context.RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(smsReceiver, new IntentFilter(SMS_RECEIVED));
	}

	@Override
	public void onClick(View v) {
		
		if (v.getId()==R.id.btnRequestPass)
			requestPass();
		else if (v.getId()==R.id.btnBack) {
			findViewById(R.id.layPass).setVisibility(View.GONE);
			findViewById(R.id.layUserId).setVisibility(View.VISIBLE);
			runnable.stopCounting();
		}else if (v.getId()==R.id.btnRequestLogin)
			requestLogin();
		else if (v.getId()==R.id.btnResendPass)
			requestPass();
	}
	
	private void requestPass() {
		
		String alias=((EditText)findViewById(R.id.edtUserAlias)).getText().toString();
		
		EditText id=((EditText)findViewById(R.id.edtUserId));
		// Digits are normalized and a numeric id without a leading zero gets one, e.g. 912345
		// becomes 0912345; the field is rewritten so it shows what is sent.
		id.setText(Tools.toEngNumbers(id.getText().toString()));
		String userId=id.getText().toString();
		if (Tools.isNum(userId) && !userId.startsWith("0")) {
			id.setText("0"+userId);
			userId=id.getText().toString();
		}
			
		fillPasswordDec(userId);
		
		try {
			// Building and executing sit inside the try, so any exception thrown there becomes a
			// toast and the layouts stay as they are.
			new ReqPass(this, userId, alias, onlyAcceptEmail) {
				
				ProgressDialog dlg;
				
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					dlg=new ProgressDialog(ctx);
					dlg.setMessage(ctx.getString(R.string.plzWait));
					dlg.show();
				}
				@Override
				protected void onPostExecute(Void result) {
					dlg.dismiss();
					super.onPostExecute(result);
				}
				
				@Override
				protected void passwordSent() {
					findViewById(R.id.layUserId).setVisibility(View.GONE);
					findViewById(R.id.layPass).setVisibility(View.VISIBLE);
					runnable.startCounting();
				}
			}.execute();
			
		}catch(Exception e) {
			Toast.makeText(this, StrPross.readableErr(e, this), Toast.LENGTH_LONG).show();
		}
	}
	
	private void fillPasswordDec(String userId) {
		
		((TextView)findViewById(R.id.txtPasswordDesc)).setText(String.format(getString(R.string.kpassword_dec), userId));
	}

	private void requestLogin() {
		
		runnable.stopCounting();
		
		
		EditText t=(EditText)findViewById(R.id.edtPassword);
		String pass=Tools.toEngNumbers(t.getText().toString());
		t.setText(pass);
		
		// Read from the field as it now stands, so it includes any zero requestPass added.
		final String userId=((EditText)findViewById(R.id.edtUserId)).getText().toString();
		final String lPass=pass;
		
		try {
			new ReqLogin(this, userId, pass) {
				
				ProgressDialog dlg;
				
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					dlg=new ProgressDialog(ctx);
					dlg.setMessage(ctx.getString(R.string.plzWait));
					dlg.show();
				}
				@Override
				protected void onPostExecute(Void result) {
					dlg.dismiss();
					super.onPostExecute(result);
				}
				
				@Override
				protected void loginSucceeded() {		
					closeAct(userId, lPass);
				}
			}.execute();
		}catch(Exception e) {
			Toast.makeText(this, StrPross.readableErr(e, this), Toast.LENGTH_LONG).show();
		}
		
	}
	
	/**
	 * Saves the id and password under both the general and the cloud keys, plus the alias as it
	 * now reads, then finishes with RESULT_OK.
	 */
	protected void closeAct(String userId, String pass) {
		PrefMng.saveUserId(this, userId);
		PrefMng.savePass(this, pass);
		
		EditText edtAlias=((EditText)findViewById(R.id.edtUserAlias));
		PrefMng.saveUserAlias(this, edtAlias.getText().toString());
		
		/////Saving login Id....
		 PrefMng.saveCloudUserId(this, userId);
		 PrefMng.saveCloudPass(this, pass);
		 ////End
		 
		setResult(RESULT_OK);
		this.finish();
	}

	@Override
	public void onBackPressed() {
		
		View lay=findViewById(R.id.layPass);
		
		// From the password step Back returns to the id step and stops the timer instead of
		// leaving.
		if (lay.getVisibility()==View.VISIBLE) {
			lay.setVisibility(View.GONE);
			findViewById(R.id.layUserId).setVisibility(View.VISIBLE);
			runnable.stopCounting();
		}else
			super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onStop() {
		
		// Pairs with onStart: the receiver registered there must be unregistered here.
		runnable.stopCounting();
		unregisterReceiver(smsReceiver);
		
		super.onStop();
	}

	/**
	 * Called from fillUI during onCreate, after setContentView.
	 */
	protected abstract void setTopDesc();
	
}
