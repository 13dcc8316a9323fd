/*
 * Binds the item_inven_sell_imglarge layout: it looks up a CardView, an ImageView and seven
 * TextViews under a RelativeLayout root and exposes them as final fields. inflate builds the tree
 * from the layout and then delegates to bind, and bind can also be given a root that was inflated
 * elsewhere. Lookups run in a fixed order, cardImg first and txtSellPrice last, and the first
 * absent view aborts the whole binding with an exception. As a result a caller never sees a partly
 * filled binding.
 */
package ilia.anrdAcunt.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ilia.anrdAcunt.ui.R;

public final class ItemInvenSellImglargeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardImg;

    @NonNull
    public final ImageView imgArticle;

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
    public final TextView txtSellPrice;

    /**
     * Only bind calls this, after confirming every view, so all ten fields are non-null for the
     * life of the object.
     */
    private ItemInvenSellImglargeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImg,
            @NonNull ImageView imgArticle, @NonNull TextView rowArticle, @NonNull TextView rowCount1,
            @NonNull TextView rowCount2, @NonNull TextView rowSellPrice, @NonNull TextView rowUnit1,
            @NonNull TextView rowUnit2, @NonNull TextView txtSellPrice) {
        this.rootView = rootView;
        this.cardImg = cardImg;
        this.imgArticle = imgArticle;
        this.rowArticle = rowArticle;
        this.rowCount1 = rowCount1;
        this.rowCount2 = rowCount2;
        this.rowSellPrice = rowSellPrice;
        this.rowUnit1 = rowUnit1;
        this.rowUnit2 = rowUnit2;
        this.txtSellPrice = txtSellPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvenSellImglargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a root with no container: nothing is attached and no parent layout
        // parameters are used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvenSellImglargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned view is the layout's own root, which bind
        // then casts to RelativeLayout.
        View root = inflater.inflate(R.layout.item_inven_sell_imglarge, parent, false);
        // A true flag with a null parent throws NullPointerException on addView; with a real
        // parent the root is added before bind runs, so a failing bind still leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvenSellImglargeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw
        // below, carrying the ID of the first view that was not found.
        missingId: {
            id = R.id.cardImg;
            // Looked up first, so if both cardImg and rowCount1 are absent the exception names
            // cardImg; a view with this ID that is not a CardView fails with ClassCastException on
            // assignment.
            CardView cardImg = ViewBindings.findChildViewById(rootView, id);
            if (cardImg == null) {
                break missingId;
            }

            id = R.id.imgArticle;
            ImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
            if (imgArticle == null) {
                break missingId;
            }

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

            id = R.id.txtSellPrice;
            TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtSellPrice == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException even though all children were found.
            return new ItemInvenSellImglargeBinding((RelativeLayout) rootView, cardImg, imgArticle,
                    rowArticle, rowCount1, rowCount2, rowSellPrice, rowUnit1, rowUnit2, txtSellPrice);
        }
        // Builds a readable message from the recorded ID, such as package:id/txtSellPrice when
        // only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
