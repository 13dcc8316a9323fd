package ilia.anrdAcunt.buyExtras.buyFeature;

/**
 * Subscription SKU sets. In the accksbmrch SKUs "pr" is Pro and "go" is Gold, as in
 * ActPurchaseSubs.
 */
public interface IFeatureSKU {
	/** Base (full) version: any Pro or Gold subscription. */
	String[] SKU_SUBS_INTERNATIONAL_ALL = {"accksbmrchmonthlypr", "accksbmrchyearlypr",
			"accksbmrchmonthlygo", "accksbmrchyearlygo"};
	String[] SKU_SUBS_INTERNATIONAL_GOLD = {"accksbmrchmonthlygo", "accksbmrchyearlygo"};
	/** Cloud backup is a Gold feature. */
	String[] SKU_SUBS_CLOUD_BK = {"accksbmrchmonthlygo", "accksbmrchyearlygo"};
	/** Expense-app subscriptions, the ones ActPurchaseSubs removes from the inventory. */
	String[] SKU_SUBS_EXPENSE = {"monthlyexpenseapp", "yearlyexpenseapp"};
	/** POS software purchase (first year), listed by ActDevInfo. */
	String[] SKU_SUBS_POS = {"anrdacuntposbuy"};
}
