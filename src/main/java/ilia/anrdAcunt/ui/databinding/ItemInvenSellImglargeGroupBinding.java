/*
 * Binds the item_inven_sell_imglarge_group layout, which carries the same card, image and row
 * views as the image-large binding plus a txtSelInfo TextView. Either inflate builds the tree and
 * passes its root to bind, or a caller hands an inflated root directly to bind. bind fetches the
 * ten children in a set order, cardImg to txtSellPrice, and throws NullPointerException naming the
 * first ID it could not find. Because of that all-or-nothing check, every public field of a
 * returned binding refers to a real view inside the same root.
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

public final class ItemInvenSellImglargeGroupBinding implements ViewBinding {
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
    public final TextView txtSelInfo;

    @NonNull
    public final TextView txtSellPrice;

    /**
     * Private constructor reached only from bind, so the ten children and the root are known
     * non-null before they are stored.
     */
    private ItemInvenSellImglargeGroupBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImg,
            @NonNull ImageView imgArticle, @NonNull TextView rowArticle, @NonNull TextView rowCount1,
            @NonNull TextView rowCount2, @NonNull TextView rowSellPrice, @NonNull TextView rowUnit1,
            @NonNull TextView rowUnit2, @NonNull TextView txtSelInfo, @NonNull TextView txtSellPrice) {
        this.rootView = rootView;
        this.cardImg = cardImg;
        this.imgArticle = imgArticle;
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
    public static ItemInvenSellImglargeGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to place the root in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvenSellImglargeGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the item root; attaching here would
        // return the parent and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.item_inven_sell_imglarge_group, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly; the root
        // is appended as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvenSellImglargeGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported.
        int id;
        // The ID is assigned before each lookup, so when a break leaves this block id identifies
        // exactly the view that was missing.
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
            // Looked up after both unit rows, so if rowUnit2 and txtSelInfo are both absent the
            // message names rowUnit2.
            TextView txtSelInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtSelInfo == null) {
                break missingId;
            }

            id = R.id.txtSellPrice;
            TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtSellPrice == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, after all lookups; a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new ItemInvenSellImglargeGroupBinding((RelativeLayout) rootView, cardImg, imgArticle,
                    rowArticle, rowCount1, rowCount2, rowSellPrice, rowUnit1, rowUnit2, txtSelInfo,
                    txtSellPrice);
        }
        // Resolves the ID to its full resource name for the message, for example
        // package:id/txtSelInfo when that view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view with NullPointerException rather than a null
        // field, so callers never need to null-check the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
