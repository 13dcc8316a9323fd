/*
 * Binds the item_inven_sell_imgsmall_group layout, which combines the views of the small-image
 * binding with a txtSelInfo TextView: a card, an image, the layArticle container and eight text
 * rows under a RelativeLayout root. inflate turns the layout resource into a view tree and passes
 * the root to bind; bind can also take a root inflated elsewhere. bind looks up the eleven
 * children one by one in a fixed order and throws as soon as one is missing. A binding is built
 * only when all of them are found, so its fields are never null.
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

public final class ItemInvenSellImgsmallGroupBinding implements ViewBinding {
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
    public final TextView txtSelInfo;

    @NonNull
    public final TextView txtSellPrice;

    /**
     * Private, and reached only once bind has found all eleven children, which makes every field
     * non-null from construction on.
     */
    private ItemInvenSellImgsmallGroupBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImg,
            @NonNull ImageView imgArticle, @NonNull RelativeLayout layArticle, @NonNull TextView rowArticle,
            @NonNull TextView rowCount1, @NonNull TextView rowCount2, @NonNull TextView rowSellPrice,
            @NonNull TextView rowUnit1, @NonNull TextView rowUnit2, @NonNull TextView txtSelInfo,
            @NonNull TextView txtSellPrice) {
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
        this.txtSelInfo = txtSelInfo;
        this.txtSellPrice = txtSellPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInvenSellImgsmallGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout parameters and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInvenSellImgsmallGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the next step so that this call returns the item root, not the
        // parent, and bind searches the right tree.
        View root = inflater.inflate(R.layout.item_inven_sell_imgsmall_group, parent, false);
        // A true flag needs a non-null parent; the root is appended before bind runs, so it stays
        // attached even if binding then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInvenSellImgsmallGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported.
        int id;
        // Each break leaves this block with id set to the failing lookup's ID; only a complete set
        // of views reaches the return inside it.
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
            // Typed by the variable it is assigned to; a view with this ID of another class throws
            // ClassCastException at this line.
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

            id = R.id.txtSelInfo;
            // The last lookup but one, so a layout missing only txtSelInfo and txtSellPrice is
            // reported as missing txtSelInfo.
            TextView txtSelInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtSelInfo == null) {
                break missingId;
            }

            id = R.id.txtSellPrice;
            TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtSellPrice == null) {
                break missingId;
            }

            // Casts the root only after all eleven lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ItemInvenSellImgsmallGroupBinding((RelativeLayout) rootView, cardImg, imgArticle,
                    layArticle, rowArticle, rowCount1, rowCount2, rowSellPrice, rowUnit1, rowUnit2,
                    txtSelInfo, txtSellPrice);
        }
        // Converts the recorded numeric ID to a name like package:id/txtSellPrice so the message
        // shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with null fields, so callers can rely on every
        // field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
