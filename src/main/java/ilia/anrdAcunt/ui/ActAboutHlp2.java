/*
 * Starts ActComments from whatever Context is passed, using an explicit intent.
 */
package ilia.anrdAcunt.ui;

import android.content.Context;
import android.content.Intent;

import ilia.anrdAcunt.comments.ActComments;

public class ActAboutHlp2 {

    public static void showCommentAct(Context actAbout) {
        actAbout.startActivity(new Intent(actAbout, ActComments.class));
    }
}
