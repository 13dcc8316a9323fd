/*
 * Turns the expense list into an income list by overriding the hooks: kind "12", an income title
 * and dialog, and amounts left unsigned.
 */
package ilia.anrdAcunt.ui;

import android.os.Bundle;

import ilia.anrdAcunt.commands_jalsadex.IntentFactory;

import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActExpIncm2Incm extends ActExpIncm2
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.repIncomes);
    }

    @Override
    protected void showNewDialog()
    {
        IntentFactory.showIssueIncome(this);
    }

    @Override
    protected String retrieveTitle()
    {
        return XMLStrReader.getStr(R.string.newIncome, this);
    }

    @Override
    protected String getDocKind()
    {
        return "12";
    }

    @Override
    protected String getCoeffStr()
    {
        // An empty prefix leaves docAmount as stored, which matches the factor of 1 used for the
        // total.
        return "";
    }

    @Override
    protected double getCoeffDouble()
    {
        return 1;
    }
}
