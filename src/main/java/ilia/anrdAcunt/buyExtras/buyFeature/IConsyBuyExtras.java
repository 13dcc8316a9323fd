package ilia.anrdAcunt.buyExtras.buyFeature;

/**
 * Market name of this build (accountingMerchant, international); the same value as
 * LocalPurchaseMng.MARKET_NAME.
 */
public interface IConsyBuyExtras {
	String CMARKET_NAME = "vendor.example";
}
