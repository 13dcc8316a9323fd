/*
 * Drives a card terminal service: a single static ServiceConnection binds an IProxy used to print
 * bitmaps. Purchases go through an activity intent, and the returned State code becomes a
 * reference number or an error dialog. createDeviceConn must bind before printBmp can use the
 * service. onServiceDisconnected and releaseService clear the shared connection so the next call
 * binds again.
 */
package ilia.anrdAcunt.export;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import ilia.anrdAcunt.ui.R;

import ir.sep.android.Service.IProxy;

import java.util.UUID;

import org.jalsadex.anrdlib.util.MessDlg;

public class NewLandPosMng implements ServiceConnection {

    private IProxy service;
    private final Context ctx;

    /**
     * Shared by the whole process; it keeps the Context of whichever caller created it.
     */
    private static NewLandPosMng connection;
    public static NewLandPosMng createDeviceConn(Context ctx) {
    	if (connection==null) {
    		connection = new NewLandPosMng(ctx);
			Intent intent = new Intent();
			intent.setClassName("ir.sep.android.sytadex", "ir.sep.android.Service.Proxy");
			// Binding is asynchronous, so service stays null until onServiceConnected runs later
			// on the main thread.
			boolean b = ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE);
			System.out.println("initService() bound value2: " + b);
    	}
		return connection;
	}

	/**
	 * The static field is cleared even if unbinding fails.
	 */
	public static void releaseService(Context ctx) {
		if (connection!=null) try {
			ctx.unbindService(connection);
		} catch(Exception e){
			System.out.println("***" + e.getMessage());
		}
		connection=null;
	}

    public NewLandPosMng(Context ctx) {
        this.ctx=ctx;
    }

    public static void printBmp(Activity act, Bitmap image, BitmapAfterPrint atf) throws RemoteException {
		NewLandPosMng connection = NewLandPosMng.createDeviceConn(act);
		IProxy posIPC = connection.getService();
		// This needs onServiceConnected to have run already; on a freshly created connection
		// getService still returns null.
		posIPC.PrintByBitmap(image);
	    if (atf!=null)
			atf.afterUrovoPrint();
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        this.service = IProxy.Stub.asInterface(service);
        System.out.println("***onServiceConnected(): Connected");
        Toast.makeText(ctx, "NL Service connected", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Clearing the static field means the next createDeviceConn builds and binds a new
        // connection.
        connection = null;
        this.service = null;
        try {
            ctx.unbindService(this);
        } catch(Exception e){
            System.out.println("***" + e.getMessage());
        }
        System.out.println("***onServiceDisconnected(): Disconnected");
        Toast.makeText(ctx, "NL Service disconnected", Toast.LENGTH_LONG).show();
    }

    public IProxy getService() {
        return service;
    }

	public static void drawCard(Activity act, String amount, int requestCode) {
		System.out.println("***************draw card nl");
		String resNum = UUID.randomUUID().toString();
		Intent intent = new Intent();
		intent.putExtra("TransType", 1); //int
		intent.putExtra("ResNum", resNum); //random ID
		intent.putExtra("Amount", amount);
		intent.putExtra("AppId", "1");
		intent.setComponent(new ComponentName("ir.sep.android.sytadex", "ir.sep.android.sytadex.ThirdPartyActivity"));
		act.startActivityForResult(intent, requestCode);
		System.out.println("***************draw card nl 2222");
	}

	public static String handleOnDrawCardResult(Activity act, Intent data) {
		// A missing State gives -1, which is neither 0 nor 4444, so the dialog shows "-1". State
		// 51 shows the no-balance text, and every failure returns "".
		int state = data.getIntExtra("State", -1); //0: no error
		String refNum = data.getStringExtra("RefNum"); //This is what we want to store for purchase that has been successfully paid for.
		String resNum = data.getStringExtra("ResNum"); //returned randomID
		if (state == 0) return refNum;
        if (state == 4444) MessDlg.simpleMess(act, act.getString(R.string.internetNeeded));
        else MessDlg.simpleMess(act, act.getString(R.string.szErrorInPayment) + "\n"+ readable(state, act));
		return "";
	}

	// state: state number to human readable error
	private static String readable(int state, Activity ctx) {
		if (state==51) return ctx.getString(R.string.szNoBalance);
		if (state==79 || state==112) return "Invalid money amount: " + state;
		if (state==55) return ctx.getString(R.string.szWrongPassword);
		if (state==101) return ctx.getString(R.string.szNoPaper);
		if (state==121) return "Invalid card: " + state;
		if (state==201 || state==104 ||state==109) return "Error in connection: " + state;
		if (state==118) return ctx.getString(R.string.szPayCanceled);
		if (state==111) return "Open transaction, no reference number: " + state;
		if (state==119) return "Timeout: " + state;
		// Codes with no mapping are shown as their plain number, for example "300".
		return Integer.toString(state);
	}
}
