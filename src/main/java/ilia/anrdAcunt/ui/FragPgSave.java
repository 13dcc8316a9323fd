/*
 * Runs the backup and restore page: local save, local restore and save-and-send, plus cloud save
 * and restore outside the international market. Local restore is refused with a message until the
 * base version is purchased, while local save and save-and-send start their screens at once. Both
 * cloud buttons first pass validState, which checks purchase, subscription, network and
 * security-provider state in that order. The cloud screen starts only when that method returns
 * true.
 */
package ilia.anrdAcunt.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import ilia.anrdAcunt.buyExtras.buyFeature.ActPurchaseSubs;
import ilia.anrdAcunt.buyExtras.buyFeature.FeatureMng;
import ilia.anrdAcunt.buyExtras.buyFeature.IFeatureSKU;
import ilia.anrdAcunt.buyExtras.buyFeature.InternetConnectivity;
import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.cloudBackup.ActCloudRestore;
import ilia.anrdAcunt.cloudBackup.ActCloudSave;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.util.MessDlg;

public class FragPgSave extends Fragment implements View.OnClickListener {

    // define a new instance of the object
    public static FragPgSave newInstance() {
        FragPgSave rtnObj = new FragPgSave();

        return (rtnObj);
    }// newInstance

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pg_save, container, false);

        // Cloud listeners are attached even when the cloud views are not made visible, so the
        // click paths exist in every market.
        rootView.findViewById(R.id.btnSaveSend).setOnClickListener(this);
        rootView.findViewById(R.id.btnSave).setOnClickListener(this);
        rootView.findViewById(R.id.btnLoad).setOnClickListener(this);
        rootView.findViewById(R.id.btnSaveCloud).setOnClickListener(this);
        rootView.findViewById(R.id.btnLoadCloud).setOnClickListener(this);

        // Cloud controls and their captions are shown only outside the international market.
        if (!Tools.isInternationalMarket()) {
            showCloudUI(rootView);
        }
        return rootView;
    }// onCreateView

    private void showCloudUI(View rootView) {
        View btnSave = rootView.findViewById(R.id.btnSave);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btnSave.getLayoutParams();
        // The 5 dp margin is converted to pixels for the current screen, e.g. 10 px at a density
        // of 2.0. The changed params must be set again for the layout to pick them up.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, btnSave.getResources().getDisplayMetrics());
        btnSave.setLayoutParams(params);

        rootView.findViewById(R.id.btnSaveCloud).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.btnLoadCloud).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.txtBKOnCloud).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.txtBkOnMobile).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnLoad) {
            // Restoring is blocked in the demo state; saving locally has no such check.
            if (!LocalPurchaseMng.isBaseVerPurchased(getActivity())) {
                MessDlg.simpleMess(getActivity(), getString(R.string.strNoRestoreInDemo));
            } else {
                restoreData();
            }
        } else if (v.getId() == R.id.btnSave) {
            backupData();
        } else if (v.getId() == R.id.btnSaveSend) {
            startActivity(new Intent(getActivity(), ActSaveSend.class));
        } else if (v.getId() == R.id.btnSaveCloud) {
            if (validState(getActivity()))
                startActivity(new Intent(getActivity(), ActCloudSave.class));
        } else if (v.getId() == R.id.btnLoadCloud) {
            if (validState(getActivity()))
                startActivity(new Intent(getActivity(), ActCloudRestore.class));
        }
    }

    /**
     * Returns true only when the cloud action may go ahead. The first failing check shows its own
     * message or screen and returns false, and the later checks are skipped. POS devices skip the
     * subscription and provider steps.
     */
    public static boolean validState(Activity activity) {
        if (!LocalPurchaseMng.isBaseVerPurchased(activity)) {
            // The wording of the purchase message depends on whether the device is a POS device.
            MessDlg.simpleMess(
                    activity,
                    PrefMng.isPOSDevice() ?
                            activity.getString(R.string.onlyInMainVerOnlineBK_POS) :
                            activity.getString(R.string.onlyInMainVerOnlineBK)
            );
            return false;
        } else if (!PrefMng.isPOSDevice() && !FeatureMng.isPurchaseAcive(activity, IFeatureSKU.SKU_SUBS_CLOUD_BK)) {
            Intent intent = new Intent(activity, ActPurchaseSubs.class);
            intent.putExtra("ActPurchaseSubs.ARR_SKUS_TO_SUBS", IFeatureSKU.SKU_SUBS_CLOUD_BK);
            activity.startActivity(intent);
            return false;
        } else if (!InternetConnectivity.isNetworkConnected(activity)) {
            MessDlg.simpleMess(activity, activity.getString(R.string.internetNeeded));
            return false;
        } else if (!PrefMng.isPOSDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                com.google.android.gms.security.ProviderInstaller.installIfNeeded(activity.getApplicationContext());
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
                MessDlg.simpleMess(activity, activity.getString(R.string.googleSrvRepair) + "\n" + e.getMessage());
                return false;
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
                MessDlg.simpleMess(activity, activity.getString(R.string.googleSrvNotAvailable) + "\n" + e.getMessage());
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    private void backupData() {
        startActivity(new Intent(getActivity(), ActSave2.class));
    }

    private void restoreData() {
        startActivity(new Intent(getActivity(), ActRestore.class));
    }

}
