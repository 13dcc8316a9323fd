package ilia.anrdAcunt.ui;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.merchantaccounting.acc.ui";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "accountingMerchant";
    public static final String FLAVOR_app = "accounting";
    public static final String FLAVOR_edition = "merchant";
}
