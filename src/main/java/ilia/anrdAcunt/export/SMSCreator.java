/*
 * Collects report text for one person in smsTxt and hands it to another app once generation
 * succeeds. initializeRepCreation empties the buffer, and the remaining steps are left to
 * subclasses. doOnPostAction sends whatever smsTxt then holds. It goes either to the default SMS
 * app addressed to the person's mobile number, or through a share chooser with the header as
 * subject.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.XMLStrReader;

public abstract class SMSCreator extends RepGenerator {

    protected String smsTxt;
    protected Person person;
    protected String header;
    protected String footer;

    private final boolean useDefaultSMSApp;

    public SMSCreator(Context contx
            , String personId
            , String m_header
            , String m_footer
            , boolean useDefaultSMSApp) throws Exception {
        super(contx);
        person = Person.createPerson(personId);
        header = m_header;
        footer = m_footer;
        this.useDefaultSMSApp = useDefaultSMSApp;
    }

    @Override
    protected void initializeRepCreation() throws Exception {
        // Cleared on every run so that text from an earlier run is not sent again.
        smsTxt = "";
    }

    /**
     * Separator with a line break on each side; the NoReturn form is for callers that place their
     * own breaks.
     */
    protected String horizontalLine() {
        return "\n------\n";
    }

    protected String horizontalLineNoReturn() {
        return "------";
    }

    @Override
    protected void doOnPostAction() {
        if (useDefaultSMSApp)
            shareByDefaultSMSApp();
        else
            shareByOtherApps();

    }

    private void shareByDefaultSMSApp() {
        // With no person, the SMS app opens with no recipient.
        String mobileNO = person != null ? person.getMobilePhone() : "";

        //=== outside the international market, prefix the country code
        if (!mobileNO.isEmpty() && !Tools.isInternationalMarket())
            mobileNO = XMLStrReader.getStr(R.string.countryCode, contx) + mobileNO;

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + mobileNO));  // This ensures only SMS apps respond
        // The "sms_body" extra carries the text for SMS apps that read it.
        sendIntent.putExtra("sms_body", smsTxt);
        contx.startActivity(sendIntent);

    }

    private void shareByOtherApps() {

        //=== create intent for sharing...
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(  android.content.Intent.EXTRA_SUBJECT, header );
        sharingIntent.putExtra( android.content.Intent.EXTRA_TEXT, smsTxt );
        // An email recipient is added only when the person has a non-empty email; otherwise the
        // chooser gets only subject and text.
        if(person!=null && person.getEmail().length()>0)
            sharingIntent.putExtra(Intent.EXTRA_EMAIL
                    , new String[] { person.getEmail() });
        // The chooser lets the user pick any app that accepts plain text.
        contx.startActivity(Intent.createChooser(sharingIntent, contx.getString(R.string.share)));
    }
}
