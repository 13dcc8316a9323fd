/*
 * Exercises the comments list and the send-comment screen against the fake vendor server. A
 * comment sent from the send screen is posted, the job typed is stored in preferences, and a fresh
 * list shows that comment in its first row. The second test fills the server with comments, then
 * fakes a scroll to the list's end to make it fetch the next page. Every server call is
 * asynchronous, so each check polls with waitFor.
 */
package ilia.anrdAcunt.comments;

import static ilia.anrdAcunt.buyExtras.buyFeature.PurchaseFlow.follow;
import static ilia.anrdAcunt.ui.BackupTests.waitFor;
import static ilia.anrdAcunt.ui.MoneyFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import ilia.anrdAcunt.cloudBackup.HttpReq;
import ilia.anrdAcunt.cloudJalsadexAPI.IMobServices;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.vendorsrv.VendorServer;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A comment written from the comments list is posted, the job remembered, and the list shows it first; the list comes in pages. */
@RunWith(RobolectricTestRunner.class)
public class ActCommentsTest {

    /** As the start page's comments button opens it. */
    private static ActComments openList() {
        // Each call builds a new ActComments, so the list is fetched from the server again rather
        // than reused.
        return Robolectric.buildActivity(ActComments.class,
                new Intent(RuntimeEnvironment.getApplication(), ActComments.class)).setup().get();
    }

    @Test
    public void commentPostedIsListedFirst() throws Exception {
        ActComments list = openList();
        // The comment button on the list opens ActSendComment, which follow returns.
        list.findViewById(R.id.btnComm).performClick();
        ActSendComment send = follow(list, ActSendComment.class);
        ((RatingBar) send.findViewById(R.id.rateBar)).setRating(4);
        type(send, R.id.edtName, "Ali");
        type(send, R.id.edtMobEmail, "ali@mail.example");
        type(send, R.id.edtJob, "Grocer");
        type(send, R.id.edtComment, "Handy for my shop");
        send.findViewById(R.id.btnSend).performClick();
        // Sending finishes asynchronously; the success text becoming visible marks the post as
        // done.
        waitFor(() -> send.findViewById(R.id.txtSuccess).getVisibility() == View.VISIBLE);
        // The job typed on the form is kept in preferences as well as sent.
        assertEquals("Grocer", PrefMng.getUserJob(send));
        // After a successful send the button is no longer shown, so the same comment cannot be
        // sent twice from this screen.
        assertFalse(send.findViewById(R.id.btnSend).isShown());

        ListView lv = openList().findViewById(R.id.lvComments);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        // Passing a null convertView makes the adapter build a fresh row view for position 0.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("Handy for my shop", ((TextView) row.findViewById(R.id.txtComment)).getText().toString());
        // The name line starts with the name, the job in brackets, then a line break; only that
        // prefix is checked.
        assertTrue(((TextView) row.findViewById(R.id.txtName)).getText().toString().startsWith("Ali [Grocer]\n"));
    }

    @Test
    public void reachingTheEndOfTheListLoadsTheNextPage() throws Exception {
        // Twenty-five comments are posted straight to the insert endpoint, so more exist than a
        // first page shows.
        for (int i = 0; i < 25; i++)
            new HttpReq(RuntimeEnvironment.getApplication(), IMobServices.PHP_LIB_URL + "/srv-insert-comment.php",
                    "inputParam=" + new JSONObject().put("stars", 5).put("pname", "User " + i)
                            .put("pjob", "Baker").put("inDate", "1403/01/01").put("comment", "Fine")).makeReq();
        // total counts every insert request the fake server has recorded so far, which is at least
        // these 25.
        int total = VendorServer.received("/srv-insert-comment.php").size();
        ListView lv = openList().findViewById(R.id.lvComments);
        // The first load is expected to hold exactly 20 rows.
        waitFor(() -> lv.getAdapter().getCount() == 20);
        AbsListView.OnScrollListener scroll = shadowOf(lv).getOnScrollListener();
        // First visible row 12 plus 8 visible rows equals the 20 total, so the listener sees the
        // last row on screen.
        scroll.onScroll(lv, 12, 8, 20);
        // The next page is loaded once scrolling settles to idle, so this call triggers the fetch.
        scroll.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // After the next page arrives the list holds every posted comment, capped at 50: with 25
        // recorded, for example, it waits for 25 rows.
        waitFor(() -> lv.getAdapter().getCount() == Math.min(total, 50));
    }
}
