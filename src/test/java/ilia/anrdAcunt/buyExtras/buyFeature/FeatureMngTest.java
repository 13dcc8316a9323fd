/*
 * Checks that a SKU stored with an expiry time counts as active only while that expiry lies ahead,
 * and stops counting once the expiry is past or the entry is removed from the inventory.
 */
package ilia.anrdAcunt.buyExtras.buyFeature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bought feature counts as active until its expiry, and not after or once removed. */
@RunWith(RobolectricTestRunner.class)
public class FeatureMngTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void activeOnlyBeforeItsExpiry() {
        String[] gold = IFeatureSKU.SKU_SUBS_INTERNATIONAL_GOLD;
        assertFalse(FeatureMng.isPurchaseActiveLong(ctx, gold));

        // An expiry one minute ahead makes the Gold array active, while an unrelated SKU array
        // stays inactive.
        FeatureMng.addToInventoryLong(ctx, gold[0], System.currentTimeMillis() + 60_000);
        assertTrue(FeatureMng.isPurchaseAcive(ctx, gold));
        assertFalse(FeatureMng.isPurchaseActiveLong(ctx, IFeatureSKU.SKU_SUBS_EXPENSE));

        // Storing the same SKU again with a time one millisecond in the past replaces the expiry,
        // so it is no longer active.
        FeatureMng.addToInventoryLong(ctx, gold[0], System.currentTimeMillis() - 1);
        assertFalse(FeatureMng.isPurchaseActiveLong(ctx, gold));

        FeatureMng.addToInventoryLong(ctx, gold[0], System.currentTimeMillis() + 60_000);
        // Removal drops the entry even though its expiry is still in the future.
        FeatureMng.removeFromInventoryLong(ctx, gold[0]);
        assertFalse(FeatureMng.isPurchaseActiveLong(ctx, gold));
    }
}
