/*
 * Integer codes 1 to 4 for kinds of bank account.
 */
package org.jalsadex.anrdlib.logical;

public interface IAccountKinds {
        int CAK_CARD = 1;
        int CAK_NormalBankAccount = 2;
        int CAK_SHABA = 3;
        int CAK_Other = 4;
    }
