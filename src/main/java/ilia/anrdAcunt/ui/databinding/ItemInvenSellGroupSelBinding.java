/*
 * Wraps one inflated item_inven_sell_group_sel layout and holds typed references to its eight
 * TextView children, so callers read and set them as fields instead of looking each one up. An
 * instance comes either from inflate, which builds the view tree from the layout and passes its
 * root on to bind, or from calling bind on a root that was already inflated. bind resolves every
 * child by ID in a fixed order and stops at the first one that is absent, so a binding exists only
 * when all of its fields are filled.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ItemInvenSellGroupSelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView rowArticle;

    @NonNull
    public final TextView rowCount1;

    @NonNull
    public final TextView rowCount2;

    @NonNull
    public final TextView rowSellPrice;

    @NonNull
    public final TextView rowUnit1;

    @NonNull
    public final TextView rowUnit2;

    @NonNull
    public final TextView txtSelInfo;

    @NonNull
    public final TextView txtSellPrice;

    /**
     * Private, so every instance comes out of bind, and each argument has already passed its null
     * check there.
     */
    private ItemInvenSellGroupSelBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowArticle,
            @NonNull TextView rowCount1, @NonNull TextView rowCount2, @NonNull TextView rowSellPrice,
            @NonNull TextView rowUnit1, @NonNull TextView rowUnit2, @NonNull TextView txtSelInfo,
            @NonNull TextView txtSellPrice) {
        this.rootView = rootView;
        this.rowArticle = rowArticle;
        this.rowCount1 = rowCount1;
        this.rowCount2 = rowCount2;
        this.rowSellPrice = rowSellPrice;
        this.rowUnit1 = rowUnit1;
        this.rowUnit2 = rowUnit2;
        this.txtSelInfo = txtSelInfo;
        this.txtSellPrice = txtSellPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvenSellGroupSelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvenSellGroupSelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attachToParent is true, because inflating with attachment
        // would return the parent instead of the item root that bind needs; the parent, if given,
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_inven_sell_group_sel, parent, false);
        // When this is true, parent must be non-null or addView throws NullPointerException; the
        // new root is appended after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvenSellGroupSelBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported.
        int id;
        // Every successful path returns from inside this block, so the code after it runs only
        // when a lookup failed, with id still holding that view's ID.
        missingId: {
            id = R.id.rowArticle;
            TextView rowArticle = ViewBindings.findChildViewById(rootView, id);
            if (rowArticle == null) {
                break missingId;
            }

            id = R.id.rowCount1;
            TextView rowCount1 = ViewBindings.findChildViewById(rootView, id);
            if (rowCount1 == null) {
                break missingId;
            }

            id = R.id.rowCount2;
            TextView rowCount2 = ViewBindings.findChildViewById(rootView, id);
            if (rowCount2 == null) {
                break missingId;
            }

            id = R.id.rowSellPrice;
            TextView rowSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (rowSellPrice == null) {
                break missingId;
            }

            id = R.id.rowUnit1;
            TextView rowUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (rowUnit1 == null) {
                break missingId;
            }

            id = R.id.rowUnit2;
            TextView rowUnit2 = ViewBindings.findChildViewById(rootView, id);
            if (rowUnit2 == null) {
                break missingId;
            }

            id = R.id.txtSelInfo;
            TextView txtSelInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtSelInfo == null) {
                break missingId;
            }

            id = R.id.txtSellPrice;
            TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtSellPrice == null) {
                break missingId;
            }

            return new ItemInvenSellGroupSelBinding((RelativeLayout) rootView, rowArticle, rowCount1,
                    rowCount2, rowSellPrice, rowUnit1, rowUnit2, txtSelInfo, txtSellPrice);
        }
        // Turns the numeric ID into its resource name, in the form package:id/entry, so for a
        // missing rowUnit2 the message names rowUnit2 instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
