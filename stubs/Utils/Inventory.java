/*
 * Stand-in for the in-app billing helper's inventory: the products the store says are paid for.
 */
package Utils;

import java.util.Set;

public class Inventory {
    private final Set<String> skus;

    Inventory(Set<String> skus) {
        this.skus = skus;
    }

    public boolean hasPurchase(String sku) {
        return skus.contains(sku);
    }
}
