/*
 * A base class for list SMS reports that passes "-1" as the person id and writes one block per
 * adapter item after an opening separator line. Each item is cast to a Cursor and handed to the
 * subclass's generateRow.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

abstract public class SMSCreatorLst extends
        SMSCreator {
    private final Adapter adapter;
    private final int numberOfRecords;

    public SMSCreatorLst(Context contx, Adapter adapter, String header, String footer,
                         int numberOfRecords, boolean persianDate) throws Exception {
        super(contx, "-1", header, footer, persianDate);

        this.adapter = adapter;
        this.numberOfRecords = numberOfRecords;
    }

    @Override
    protected void generateBody() throws Exception {

        smsTxt += horizontalLineNoReturn() + "\n";
        // This stops at whichever is smaller, the adapter count or numberOfRecords. Zero or a
        // negative limit still writes the opening line but no rows.
        for (int counter = 0; counter < adapter.getCount() && counter < numberOfRecords; counter++) {
            Cursor c = (Cursor) adapter.getItem(counter);

            generateRow(c);
        }


    }

    abstract protected void generateRow(Cursor cursor);


}
