/*
 * Binds the item_inven_sell_imgsmall layout: a RelativeLayout root holding a CardView, an
 * ImageView, a nested RelativeLayout named layArticle and seven TextViews, all kept as final
 * fields. inflate creates the view tree from the layout resource and hands its root to bind; bind
 * may also be called directly on a root inflated elsewhere. bind searches the tree for each view
 * in a fixed order and throws on the first absent one, so the constructor only ever receives
 * complete sets. A returned binding therefore never has a null field.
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

public final class ItemInvenSellImgsmallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardImg;

    @NonNull
    public final ImageView imgArticle;

    @NonNull
    public final RelativeLayout layArticle;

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
     * Called only from bind once all ten lookups have succeeded, so every stored reference is
     * non-null.
     */
    private ItemInvenSellImgsmallBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImg,
            @NonNull ImageView imgArticle, @NonNull RelativeLayout layArticle, @NonNull TextView rowArticle,
            @NonNull TextView rowCount1, @NonNull TextView rowCount2, @NonNull TextView rowSellPrice,
            @NonNull TextView rowUnit1, @NonNull TextView rowUnit2, @NonNull TextView txtSellPrice) {
        this.rootView = rootView;
        this.cardImg = cardImg;
        this.imgArticle = imgArticle;
        this.layArticle = layArticle;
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
    public static ItemInvenSellImgsmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and false, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvenSellImgsmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, which keeps the return value as the item root; attaching would
        // return the parent and break the cast to RelativeLayout in bind.
        View root = inflater.inflate(R.layout.item_inven_sell_imgsmall, parent, false);
        // When true, parent must not be null, since addView is invoked on it directly and a null
        // parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvenSellImgsmallBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported.
        int id;
        // Success returns from inside the block, so leaving it by break is the only way to reach
        // the throw below.
        missingId: {
            id = R.id.cardImg;
            CardView cardImg = ViewBindings.findChildViewById(rootView, id);
            if (cardImg == null) {
                break missingId;
            }

            id = R.id.imgArticle;
            ImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
            if (imgArticle == null) {
                break missingId;
            }

            id = R.id.layArticle;
            // The lookup's type follows the variable, so a view with this ID that is not a
            // RelativeLayout throws ClassCastException here instead of breaking out.
            RelativeLayout layArticle = ViewBindings.findChildViewById(rootView, id);
            if (layArticle == null) {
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

            // Requires the root itself to be a RelativeLayout; otherwise ClassCastException is
            // thrown after every child has been found.
            return new ItemInvenSellImgsmallBinding((RelativeLayout) rootView, cardImg, imgArticle,
                    layArticle, rowArticle, rowCount1, rowCount2, rowSellPrice, rowUnit1, rowUnit2,
                    txtSellPrice);
        }
        // Maps the ID recorded at the failing lookup to its name, e.g. package:id/layArticle when
        // cardImg and imgArticle exist but layArticle does not.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with NullPointerException, so callers get either a full
        // binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
