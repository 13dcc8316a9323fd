package ilia.anrdAcunt.cons;

import ilia.anrdAcunt.util.Tools;

public class IConstClass {
    public static String getAppPicFolder(){
        // The expense-app check takes precedence over the market check.
        if(Tools.isExpenseApp()){
            return "DailyAccounting";
        }else if(! Tools.isInternationalMarket()){
            return "Jalsadex";
        }else{
            return "Merchant";
        }
    }
    /**
     * Makes the same choice as getAppPicFolder, but the domestic folder name here is lowercase
     * "jalsadex".
     */
    public static String getBKFolderInDownload(){
        if(Tools.isExpenseApp()){
            return "DailyAccounting";
        }else if(! Tools.isInternationalMarket()){
            return "jalsadex";
        }else{
            return "Merchant";
        }
    }
}
