/*
 * Runs a form that creates or edits a person record, with optional coordinates found by location
 * services and optional details imported from the phone's contacts. onCreate reads actState from
 * the intent; in edit mode it hides the past-balance part and fills the boxes from
 * Person.createPerson. The store menu item validates the fields, then inserts or updates the
 * record, raises the person-list refresh flag and finishes. The location button opens a choice
 * dialog whose answer arrives in choiceAction, which either shows the saved point on a map or
 * starts a MonitorLocation thread; that thread writes the shared locX/locY fields. Contact import
 * goes through onActivityResult, ChooseNO and the two setNO methods.
 */
package ilia.anrdAcunt.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.locFinding.LocationMng;
import ilia.anrdAcunt.util.FloatMnuFactory;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.Tools;

import java.util.ArrayList;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.ChoiceAdapter;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.IListChanger;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.ThousandSep;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActNewPerson extends HlpAppCompat implements IListChanger,
		View.OnClickListener, IFeedback {

	/**
	 * Intent extra key for the ID of the person to load; it is read only in edit mode, both when
	 * the boxes are filled and when the record is saved.
	 */
	public static final String CPersonID = "personID";
	/**
	 * Intent extra key carrying CEdit or CNew. When it is missing, actState becomes CUndef, and
	 * saving then validates, neither inserts nor updates, and still finishes.
	 */
	public static final String CActState = "actState";
	/**
	 * Bundle keys that let locX and locY survive the activity being recreated.
	 */
	private static final String CSaveLocX = "ActNewPerson.CSaveLocX";
	private static final String CSaveLocY = "ActNewPerson.CSaveLocY";

	public static final int CEdit = 1;
	public static final int CNew = 2;
	public static final int CUndef = 3;

	/**
	 * Latitude (locX) and longitude (locY). The pair 0,0 is treated as "not set" by choiceAction
	 * and by MonitorLocation. These fields are written by fillBoxes, by restored state and by the
	 * location thread.
	 */
	private double locX = 0, locY = 0;

	private int actState;
	private String[] balKind;

	/**
	 * Positions in the ArrLocChoice list; they match the order of the icon array in createAdapter.
	 */
	private static final int CSearchLoc = 0;
	private static final int CViewLoc = 1;
	/**
	 * Request code handed to MessDlg.choiceMess and checked again in choiceAction.
	 */
	private static final int CChgViewLoc = 100;
	private static final int PICK_CONTACT = 101;
	private static final int REQ_PERMISSIONS_CONTACTS = 102;
	private static final int REQ_PERMISSIONS_GPS = 103;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_new_person);

		setTitle(R.string.title_activity_act_new_person);
		showActionBar();

		balKind = getResources().getStringArray(R.array.PastBalLst);
		Tools.fillSpinner(R.id.spnBalKind, balKind, this).setSelection(0);

		EditText edtBal = (EditText) findViewById(R.id.edtPastBalance);
		edtBal.addTextChangedListener(new ThousandSep(edtBal));

		findViewById(R.id.btnFindLoc).setOnClickListener(this);
		findViewById(R.id.btnImportContact).setOnClickListener(this);

		actState = getIntent().getIntExtra(CActState, CUndef);

		// The balance part is hidden in edit mode because only the insertToDB path for new persons
		// uses the past balance.
		if (actState == CEdit)
			try {
				hideBalancePart();
				Person c = Person.createPerson(getIntent().getStringExtra(
						CPersonID));
				fillBoxes(c);

			} catch (Exception e) {
				MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
			}

		// This runs after fillBoxes, so coordinates saved before a recreation override those
		// loaded from the database.
		if (savedInstanceState != null) {
			locX = savedInstanceState.getDouble(CSaveLocX, 0);
			locY = savedInstanceState.getDouble(CSaveLocY, 0);
		}

		// In the international market, both the location button and the contact-import button are
		// removed.
		if (Tools.isInternationalMarket()) {
			findViewById(R.id.btnFindLoc).setVisibility(View.GONE);
			findViewById(R.id.btnImportContact).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putDouble(CSaveLocX, locX);
		savedInstanceState.putDouble(CSaveLocY, locY);
	}

	private void hideBalancePart() {
		findViewById(R.id.lytPastBalance).setVisibility(View.GONE);
		findViewById(R.id.txtPastBalance).setVisibility(View.GONE);
	}

	private void fillBoxes(Person c) {
		((EditText) findViewById(R.id.edtName)).setText(c.getFullName());
		((EditText) findViewById(R.id.edtMobile)).setText(c.getMobilePhone());

		((EditText) findViewById(R.id.edtTels)).setText(c.getTels());
		((EditText) findViewById(R.id.edtAddr)).setText(c.getAddr());
		((EditText) findViewById(R.id.edtDesc)).setText(c.getDesc());
		((EditText) findViewById(R.id.edtAccountNO1)).setText(c.getAccountNO1());
		((EditText) findViewById(R.id.edtAccountNO2)).setText(c.getAccountNO2());
		((EditText) findViewById(R.id.edtIntroducer))
				.setText(c.getIntroducer());
		((EditText) findViewById(R.id.edtEmail)).setText(c.getEmail());
		locX = c.getLocX();
		locY = c.getLocY();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_act_new_person, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {
		case R.id.storePerson:
			// Returns true, so the event counts as handled, without saving anything once the demo
			// limit is passed.
			if (LocalPurchaseMng.isDemoLimitPassed(this))
				return true;

			String fullName = ((EditText) findViewById(R.id.edtName)).getText()
					.toString();

			// In edit mode the person's own ID is excluded, so keeping the same name is not
			// reported as a duplicate. New persons pass "-1".
			if (Person.existName(fullName,
					actState == CEdit ? getIntent().getStringExtra(CPersonID)
							: "-1")) {
				MessDlgPrv.simpleMess(this,
						XMLStrReader.getStr(R.string.duplicatePerson, this));
				return true;
			}

			String mobileNO = ((EditText) findViewById(R.id.edtMobile))
					.getText().toString();
			// Outside the international market a leading zero is dropped, e.g. "09121234567"
			// becomes "9121234567". That is ten characters with no leading zero, so it passes
			// isValidMobile. A lone "0" is kept and then fails the length check.
			if (!Tools.isInternationalMarket() && mobileNO.length() > 1
					&& mobileNO.charAt(0) == '0')
				mobileNO = mobileNO.substring(1, mobileNO.length());

			String TelsNO = ((EditText) findViewById(R.id.edtTels)).getText()
					.toString();

			String addrNO = ((EditText) findViewById(R.id.edtAddr)).getText()
					.toString();

			String Desc = ((EditText) findViewById(R.id.edtDesc)).getText()
					.toString();

			String accountNO1 = ((EditText) findViewById(R.id.edtAccountNO1))
					.getText().toString();

			String accountNO2 = ((EditText) findViewById(R.id.edtAccountNO2))
					.getText().toString();

			String introducer = ((EditText) findViewById(R.id.edtIntroducer))
					.getText().toString();

			String email = ((EditText) findViewById(R.id.edtEmail)).getText()
					.toString();

			// Strips the separators that ThousandSep inserted while typing; an empty box becomes
			// "0".
			String editPastBalance = ThousandSep.removeSeps(
					((EditText) findViewById(R.id.edtPastBalance)).getText()
							.toString());
			if (editPastBalance.length() == 0)
				editPastBalance = "0";

			String strToday = DateFactory.createDate(this).toString();

			String pastBalanceType;
			String pastBalSign;

			// Spinner position 1 gives type "14" and a "-" prefix, so insertToDB receives text such
			// as "-5000" (it binds the amount as a value, so it must be a plain number). Any other
			// position gives type "13" and the bare amount.
			if (((Spinner) findViewById(R.id.spnBalKind))
					.getSelectedItemPosition() == 1) {
				pastBalanceType = "14";
				pastBalSign = "-";
			} else {
				pastBalanceType = "13";
				pastBalSign = "";
			}

			String strPastBalance = XMLStrReader.getStr(R.string.pastBalance,
					this);

			// Both validators throw ExceptionAnrdAcunt with a localized message. The catch below
			// shows it and keeps the form open, so nothing is written on invalid input.
			try {
				isValidMobile(mobileNO);
				isValidEmail(email);
				if (actState == CNew) {
					new Person("-1", fullName, mobileNO, TelsNO, addrNO, Desc,
							accountNO1, accountNO2, introducer, email, 0, locX,
							locY).insertToDB(pastBalSign + editPastBalance,
							strToday, pastBalanceType, strPastBalance);
					Toast.makeText(
							this,
							XMLStrReader.getStr(R.string.personSaved, this),
							Toast.LENGTH_LONG).show();
				} else if (actState == CEdit)
					new Person(getIntent().getStringExtra(CPersonID), fullName,
							mobileNO, TelsNO, addrNO, Desc, accountNO1,
							accountNO2, introducer, email, 0, locX, locY)
							.updateInfo();

				result = true;
				// The list flag is raised before finish, so the person list reloads when it is
				// shown again.
				notifyLists();

				finish();
			} catch (Exception e) {
				MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
				// The event is still reported as handled after an error, so the menu does not pass
				// it on.
				result = true;
			}
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * An empty email is accepted. Otherwise it needs an '@' and a '.' anywhere in the text, e.g.
	 * "a.b@c" passes and "ab@c" fails.
	 */
	private void isValidEmail(String email) throws ExceptionAnrdAcunt {
		if (email.length() == 0)
			return;

		if (!email.contains("@"))
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(
					R.string.emailNotValid, this));

		if (!email.contains("."))
			throw new ExceptionAnrdAcunt(XMLStrReader.getStr(
					R.string.emailNotValid, this));
	}

	/**
	 * An empty number is accepted. In the domestic market the number must be exactly 10 characters
	 * and must not start with '0'. In the international market any length up to 18 is allowed.
	 */
	private void isValidMobile(String mobNO) throws ExceptionAnrdAcunt {
		if (mobNO.length() == 0)
			return;

		if (!Tools.isInternationalMarket()) {
			if (mobNO.length() != 10)
				throw new ExceptionAnrdAcunt(XMLStrReader.getStr(
						R.string.mobNOWrongLen, this));

			if (mobNO.charAt(0) == '0')
				throw new ExceptionAnrdAcunt(XMLStrReader.getStr(
						R.string.mobNONoZero, this));
		} else {
			if (mobNO.length() > 18)
				throw new ExceptionAnrdAcunt(XMLStrReader.getStr(
						R.string.mobNOWrongLen, this));
		}
	}

	@Override
	public void notifyLists() {
		// Only raises a flag in UIRefresher; the person list reacts to it later.
		UIRefresher.setActPersonLst(true);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnFindLoc) {
			// Both coarse and fine location must be granted before the dialog opens. Each check
			// requests the pair together, and the second check runs only when the first passes.
			if (Tools.permissionGiven(this, Manifest.permission.ACCESS_COARSE_LOCATION, REQ_PERMISSIONS_GPS,
					new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION }))
				if (Tools.permissionGiven(this, Manifest.permission.ACCESS_FINE_LOCATION, REQ_PERMISSIONS_GPS,
						new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION }))
					MessDlg.choiceMess(this, CChgViewLoc, "-1", -1,
							createAdapter(), this);
		} else if (v.getId() == R.id.btnImportContact) {
			// The contact picker starts only when READ_CONTACTS is already granted; otherwise the
			// request result arrives in onRequestPermissionsResult.
			if (Tools.permissionGiven(this, Manifest.permission.READ_CONTACTS, REQ_PERMISSIONS_CONTACTS,
					new String[] { Manifest.permission.READ_CONTACTS })) {
				Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
						ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(contactPickerIntent, PICK_CONTACT);
			}
		}
	}

	/**
	 * Builds the choice list from ArrLocChoice with one icon per entry: position 0 is search
	 * (CSearchLoc) and position 1 is view (CViewLoc).
	 */
	public ChoiceAdapter createAdapter() {
		String[] text = getResources().getStringArray(R.array.ArrLocChoice);
		Integer[] imgid = { R.drawable.findloc, R.drawable.map_found };

		return new ChoiceAdapter(this, text, imgid);
	}

	@Override
	public void choiceAction(int type, int Choice, String id, int cntrlType) {
		if (type == CChgViewLoc) {
			if (Choice == CViewLoc) {
				// Coordinates of 0,0 mean no location was ever set, so there is nothing to show.
				if (locX == 0 && locY == 0) {
					MessDlg.simpleMess(this,
							getString(R.string.strCordNotSet));
					return;
				}

				LocationMng.showOnMap(locX, locY, this);
			} else if (Choice == CSearchLoc) {
				if (!LocationMng.LocServOn(this)) {
					MessDlg.simpleMess(this, getString(R.string.turnOnLocSrv));
					return;
				}

				// MonitorLocation is built here on the UI thread, which registers its listener.
				// Its run method blocks while waiting, so it executes on a separate thread.
				Thread t = new Thread(new MonitorLocation());
				t.start();
			}
		}
	}

	private void setName(String nameFamily) {
		EditText edtName = (EditText) findViewById(R.id.edtName);
		edtName.setText(nameFamily);
	}

	/**
	 * Removes '-' from each number and drops entries that become equal, keeping first-seen order,
	 * e.g. {"0912-123", "0912123", "021-55"} gives {"0912123", "02155"}.
	 */
	private String[] normalizeArrNO(String[] tms) {
		ArrayList<String> res = new ArrayList<String>();

		for (int i = 0; i < tms.length; i++) {
			String normalized = tms[i].replace("-", "");

			if (res.indexOf(normalized) == -1)
				res.add(normalized);
		}

		return res.toArray(new String[res.size()]);
	}

	/**
	 * A null or empty number clears both the mobile and telephone boxes. Otherwise the last ten
	 * digits decide which box receives the number.
	 */
	private void setNO(String NO) {
		if (NO == null || NO.length() == 0) {
			((EditText) findViewById(R.id.edtMobile)).setText("");
			((EditText) findViewById(R.id.edtTels)).setText("");
		} else {
			String lastTen = Tools.getLastTenDidigt(NO);

			// Numbers starting with 9 (after the leading zero) are mobiles
			if (lastTen.charAt(0) == '9') {
				((EditText) findViewById(R.id.edtMobile)).setText(lastTen);
				((EditText) findViewById(R.id.edtTels)).setText("");
			} else {
				((EditText) findViewById(R.id.edtMobile)).setText("");
				((EditText) findViewById(R.id.edtTels)).setText(NO);
			}
		}
	}

	/**
	 * The chosen number is placed first through setNO(String). Every other number is then appended
	 * to the telephone box, separated by spaces, after whatever setNO left there. For example,
	 * {"A", "B", "C"} with index 1 and B landing in mobile leaves the telephone box as "A C".
	 */
	private void setNO(final String[] arrNO, int index) {
		String firstNO = arrNO[index];
		setNO(firstNO);

		String restNO = "";
		EditText edtTell = ((EditText) findViewById(R.id.edtTels));

		restNO = edtTell.getText().toString();
		if (restNO.length() > 0)
			restNO += " ";

		for (int i = 0; i < arrNO.length; i++) {
			if (i != index)
				restNO += arrNO[i] + " ";
		}

		// Removes the trailing space added after the last appended number.
		if (restNO.length() > 0)
			restNO = restNO.substring(0, restNO.length() - 1);

		edtTell.setText(restNO);
	}

	/**
	 * A null or empty array does nothing. A single number, after normalizing, is set directly.
	 * Several numbers open a dialog so the user picks the one placed first.
	 */
	private void ChooseNO(String[] NOs) {
		if (NOs != null && NOs.length != 0) {
			final String[] arrNOs = normalizeArrNO(NOs);

			if (arrNOs.length == 1)
				setNO(arrNOs[0]);
			else
				new AlertDialog.Builder(this).setAdapter(
						FloatMnuFactory.createArray(this, arrNOs),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// which is the tapped row, which indexes the same normalized array
								// shown in the dialog.
								setNO(arrNOs, which);
							}
						}).setTitle(getString(R.string.strChooseNO)).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful contact pick is handled here; every other result goes to the
		// superclass.
		if (requestCode == PICK_CONTACT && resultCode == RESULT_OK) {
			Uri contactUri = data.getData();
			Cursor cursor = this.getContentResolver().query(contactUri, null,
					null, null, null);

			try {
				// If data has been returned, the cursor should contain exactly
				// one result
				if (cursor.moveToFirst()) {
					setName(cursor.getString(cursor
							.getColumnIndexOrThrow(Contacts.DISPLAY_NAME)));

					String contactId = cursor.getString(cursor
							.getColumnIndexOrThrow(Contacts._ID));

					String hasPhone = cursor
							.getString(cursor
									.getColumnIndex(Contacts.HAS_PHONE_NUMBER));

					// HAS_PHONE_NUMBER comes back as text, so it is compared with "1" as a string.
					if (hasPhone.equalsIgnoreCase("1")) {
						// Fetches every phone row that belongs to the picked contact's ID.
						Cursor phones = getContentResolver().query(
								Phone.CONTENT_URI,
								null,
								Phone.CONTACT_ID + " = " + contactId, null,
								null);

						ArrayList<String> arrNO;
						try {
							arrNO = new ArrayList<String>(
									phones.getCount());

							while (phones.moveToNext()) {
								String phoneNumber = phones
										.getString(phones
												.getColumnIndex(Phone.NUMBER));

								// Only exact duplicates are dropped here; numbers that differ only
								// by '-' are merged later in normalizeArrNO.
								if (arrNO.indexOf(phoneNumber) == -1)
									arrNO.add(phoneNumber);
							}
						} finally {
							// The phone cursor is closed in finally even if reading a row throws,
							// and the outer finally closes the contact cursor.
							phones.close();
						}

						ChooseNO(arrNO.toArray(new String[arrNO.size()]));
					}
				}
			} finally {
				cursor.close();
			}
		} else
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode,
			final String permissions[], int[] grantResults) {
		// Routes each request code to its own "please grant" message; other codes go to the
		// superclass.
		if (requestCode == REQ_PERMISSIONS_CONTACTS)
			Tools.manageRequestPermissionResult(this, grantResults,
					R.string.give_permission_contacts,
					R.string.permission_granted);
		else if (requestCode == REQ_PERMISSIONS_GPS)
			Tools.manageRequestPermissionResult(this, grantResults,
					R.string.give_permission_gps, R.string.permission_granted);
		else
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
	}

	/**
	 * These IFeedback callbacks are left empty; only choiceAction is used by this activity.
	 */
	@Override
	public void yesAction(int requestCode, String id, int ControlID) {
	}

	@Override
	public void noAction(int requestCode, String id, int ControlID) {
	}

	@Override
	public void datesSelected(int reqCode, int dayCnt, String dateFrm,
			String dateTo) {
	}

	/**
	 * Waits up to CWait for a fix from the GPS and network providers. Fixes arrive through
	 * onLocationChanged, which sets the volatile locationFound flag, while run polls that flag on
	 * a worker thread. All UI changes are posted back to the UI thread.
	 */
	class MonitorLocation implements Runnable, LocationListener {
		private LocationManager mgr;

		private long startTime;
		/**
		 * The timeout in milliseconds (30 seconds).
		 */
		private final static long CWait = 30000;
		private volatile boolean locationFound;

		@SuppressWarnings("deprecation")
		public MonitorLocation() {
			try {
				locationFound = false;
				mgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				if (mgr.isProviderEnabled(LocationManager.GPS_PROVIDER))
					mgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,
							0, this);
				if (mgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
					mgr.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 0, 0, this);

				// The timer starts only after registration. If a SecurityException skips this
				// line, startTime stays 0, so run's wait ends at once and it reports that no
				// location was found.
				startTime = new java.util.Date().getTime();
			} catch (SecurityException e) {
				Toast.makeText(ActNewPerson.this, "Error in MonitorLocation",
						Toast.LENGTH_LONG).show();
			}
		}

		/**
		 * Posts the change to the view's queue because run executes off the UI thread.
		 */
		private void setVisibility(final View v, final int visibility) {
			v.post(new Runnable() {
				@Override
				public void run() {
					v.setVisibility(visibility);
				}
			});
		}

		@Override
		public void run() {
			View prgBar = (View) findViewById(R.id.pgBar);
			View btnFindLoc = findViewById(R.id.btnFindLoc);

			setVisibility(btnFindLoc, View.GONE);
			setVisibility(prgBar, View.VISIBLE);

			// Wait until a location arrives or the timeout passes
			while (!locationFound
					&& new java.util.Date().getTime() - startTime <= CWait)
				;

			// Updates are removed whether or not a fix arrived, so the listener stops after one
			// search.
			mgr.removeUpdates(this);

			if (!locationFound) {
				setVisibility(prgBar, View.GONE);
				setVisibility(btnFindLoc, View.VISIBLE);

				// On timeout, any earlier coordinates stay in locX/locY and are kept for saving;
				// the toast says which case occurred.
				if (locX == 0 && locY == 0)
					showToast(R.string.strLocUnsucc);
				else
					showToast(R.string.strOldLocUse);
			} else {
				// The address lookup runs on this worker thread. An empty result means no address
				// text, and then only the success toast is shown.
				final String strGPSAddr = LocationMng.getAddr(locX, locY,
						ActNewPerson.this);

				setVisibility(prgBar, View.GONE);
				setVisibility(btnFindLoc, View.VISIBLE);

				if (strGPSAddr.length() > 0) {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							EditText edtAddr = (EditText) findViewById(R.id.edtAddr);
							String edtAddrText = edtAddr.getText().toString();
							// The found address fills the box only when it is blank, so text the
							// user typed is never overwritten.
							if (edtAddrText != null
									&& edtAddrText.trim().length() == 0)
								edtAddr.setText(strGPSAddr);

							Toast.makeText(ActNewPerson.this,
									R.string.strLocSucc, Toast.LENGTH_LONG)
									.show();
						}
					});
				} else
					showToast(R.string.strLocSucc);
			}
		}

		private void showToast(final int msgID) {
			ActNewPerson.this.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(ActNewPerson.this, msgID, Toast.LENGTH_LONG)
							.show();
				}
			});
		}

		@Override
		public void onLocationChanged(Location location) {
			// A null location is ignored. The flag is set last, so the coordinates are already
			// written when run sees it.
			if (location != null) {
				locX = location.getLatitude();
				locY = location.getLongitude();
				locationFound = true;
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}
}
