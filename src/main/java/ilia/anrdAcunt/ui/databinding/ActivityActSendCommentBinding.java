/*
 * Binds the activity_act_send_comment layout, whose ScrollView root contains two material buttons,
 * four edit fields, two linear layouts, a progress bar, a rating bar and six text views. The
 * inflate overloads create the tree and hand it to bind. bind resolves sixteen ids one after
 * another and throws on the first missing one, so a partly built binding is never returned. The
 * private constructor stores the found views, and the public fields give callers each view without
 * further lookups.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ilia.anrdAcunt.ui.R;

public final class ActivityActSendCommentBinding implements ViewBinding {
    private final ScrollView rootView;

    public final MaterialButton btnCan;

    public final MaterialButton btnSend;

    public final EditText edtComment;

    public final EditText edtJob;

    public final EditText edtMobEmail;

    public final EditText edtName;

    public final LinearLayout layInfo;

    public final LinearLayout layPrg;

    public final ProgressBar prgBar;

    public final RatingBar rateBar;

    public final TextView txtComment;

    public final TextView txtJob;

    public final TextView txtMess;

    public final TextView txtMobEmail;

    public final TextView txtName;

    public final TextView txtSuccess;

    /**
     * Private, so the seventeen arguments are always the root plus the sixteen views bind has
     * checked, in the same order as the fields.
     */
    private ActivityActSendCommentBinding(ScrollView rootView, MaterialButton btnCan,
            MaterialButton btnSend, EditText edtComment, EditText edtJob, EditText edtMobEmail,
            EditText edtName, LinearLayout layInfo, LinearLayout layPrg, ProgressBar prgBar,
            RatingBar rateBar, TextView txtComment, TextView txtJob, TextView txtMess,
            TextView txtMobEmail, TextView txtName, TextView txtSuccess) {
        this.rootView = rootView;
        this.btnCan = btnCan;
        this.btnSend = btnSend;
        this.edtComment = edtComment;
        this.edtJob = edtJob;
        this.edtMobEmail = edtMobEmail;
        this.edtName = edtName;
        this.layInfo = layInfo;
        this.layPrg = layPrg;
        this.prgBar = prgBar;
        this.rateBar = rateBar;
        this.txtComment = txtComment;
        this.txtJob = txtJob;
        this.txtMess = txtMess;
        this.txtMobEmail = txtMobEmail;
        this.txtName = txtName;
        this.txtSuccess = txtSuccess;
    }

    @Override
    public ScrollView getRoot() {
        // The same object bind received, typed as ScrollView.
        return rootView;
    }

    public static ActivityActSendCommentBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, which is allowed only because attachToParent is false here.
        return inflate(inflater, null, false);
    }

    public static ActivityActSendCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's root even when a parent is given, since the attach flag passed to
        // inflate is false. Attaching happens in the branch below.
        View root = inflater.inflate(R.layout.activity_act_send_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityActSendCommentBinding bind(View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // The sixteen checks run in field order. For a layout lacking rateBar and txtSuccess, the
        // first nine pass, the tenth stops at rateBar, and txtSuccess is never looked up.
        missingId: {
            id = R.id.btnCan;
            MaterialButton btnCan = ViewBindings.findChildViewById(rootView, id);
            if (btnCan == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.edtComment;
            EditText edtComment = ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break missingId;
            }

            id = R.id.edtJob;
            EditText edtJob = ViewBindings.findChildViewById(rootView, id);
            if (edtJob == null) {
                break missingId;
            }

            id = R.id.edtMobEmail;
            EditText edtMobEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtMobEmail == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            // The two LinearLayouts are required too. Removing either id from the layout makes
            // bind throw, even if the views inside are still present.
            id = R.id.layInfo;
            LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
            if (layInfo == null) {
                break missingId;
            }

            id = R.id.layPrg;
            LinearLayout layPrg = ViewBindings.findChildViewById(rootView, id);
            if (layPrg == null) {
                break missingId;
            }

            id = R.id.prgBar;
            ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
            if (prgBar == null) {
                break missingId;
            }

            // If the id names a view of another type, the assignment to the typed local throws
            // ClassCastException rather than reaching the missing-view path.
            id = R.id.rateBar;
            RatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
            if (rateBar == null) {
                break missingId;
            }

            id = R.id.txtComment;
            TextView txtComment = ViewBindings.findChildViewById(rootView, id);
            if (txtComment == null) {
                break missingId;
            }

            id = R.id.txtJob;
            TextView txtJob = ViewBindings.findChildViewById(rootView, id);
            if (txtJob == null) {
                break missingId;
            }

            id = R.id.txtMess;
            TextView txtMess = ViewBindings.findChildViewById(rootView, id);
            if (txtMess == null) {
                break missingId;
            }

            id = R.id.txtMobEmail;
            TextView txtMobEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtMobEmail == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtSuccess;
            TextView txtSuccess = ViewBindings.findChildViewById(rootView, id);
            if (txtSuccess == null) {
                break missingId;
            }

            return new ActivityActSendCommentBinding((ScrollView) rootView, btnCan, btnSend,
                    edtComment, edtJob, edtMobEmail, edtName, layInfo, layPrg, prgBar, rateBar,
                    txtComment, txtJob, txtMess, txtMobEmail, txtName, txtSuccess);
        }
        // In the example above, id would be R.id.rateBar here, and getResourceName turns it into
        // the package:id/rateBar form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException with that name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
