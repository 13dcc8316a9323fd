/*
 * A text view that acts as a selectable chip: on its own, each click flips it between the selected
 * and unselected chip backgrounds, and once it joins a ChipTxtGroup it passes each click to that
 * group's checkItem instead. Every constructor installs the click wrapper, and setState sets the
 * look and flag directly without toggling.
 */
package ilia.anrdAcunt.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.ui.R;

public class ChiptxtView extends AppCompatTextView {
    private ChipTxtGroup group=null;
    private boolean state=false; // false-> not selected, true->selected;
    public ChiptxtView(Context context) {
        super(context);
        assignOnClick();
    }

    public ChiptxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        assignOnClick();
    }

    public ChiptxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        assignOnClick();
    }

    private void assignOnClick(){
        // Passing null still installs the selection wrapper from setOnClickListener below, so
        // clicks select the chip even before any caller listener is set.
        this.setOnClickListener(null);
    }

    private void handleSelection(){
        if(group==null){
            changeState();
        }
        else{
            group.checkItem(this);
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {

        // Selection handling always runs first, and the caller's listener, if any, runs after it
        // on the same click.
        OnClickListener oco=view -> {
            handleSelection();
            if(l!=null)
                l.onClick(view);

        };
        super.setOnClickListener(oco);
    }

    private void changeState(){
        if(!state){
            this.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.txt_bg_chip_sel));
        }
        else {
            this.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.txt_bg_chip));
        }
        // The drawable is chosen from the old state, so the flag is flipped only afterwards.
        state=!state;
    }

    public void setState(boolean state){
        if(state)
            this.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.txt_bg_chip_sel));
        else {
            this.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.txt_bg_chip));
        }
        this.state=state;
    }

    public void setGroup(ChipTxtGroup group) {
        // Each call adds this view to the collection returned by the group's getChips(), and from
        // then on clicks are handled by the group.
        group.getChips().add(this);
        this.group = group;
    }


}
