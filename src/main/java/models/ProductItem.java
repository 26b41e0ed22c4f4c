/*
 * Holds one store product. Only the id is fixed; the other fields are filled after construction.
 * Title, description, price and type have chaining setters that return this, while period, amount
 * and expire date have plain setters. equals compares all eight fields, while hashCode uses four
 * of them. Objects that are equal therefore share a hash.
 */
package models;

import java.util.Objects;

/** A store product offered for purchase (Play billing or ONE store), built by InAppBillingManager. */
public class ProductItem {
    /**
     * Final, so an item keeps its identity while its details are filled in.
     */
    private final String productId;
    private String title;
    private String description;
    private String price;
    private String type;
    private String period;
    private String amount;
    private String expireDate;

    public ProductItem(String productId) {
        this.productId = productId;
    }

    public String getProductId() { return productId; }
    public String getTitle() { return title; }
    /**
     * Returns this so calls can chain, e.g. new ProductItem(id).setTitle(t).setPrice(p).
     */
    public ProductItem setTitle(String title) { this.title = title; return this; }
    public String getDescription() { return description; }
    public ProductItem setDescription(String description) { this.description = description; return this; }
    public String getPrice() { return price; }
    public ProductItem setPrice(String price) { this.price = price; return this; }
    public String getType() { return type; }
    public ProductItem setType(String type) { this.type = type; return this; }
    public String getPeriod() { return period; }
    public void setPeriod(String period) { this.period = period; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getExpireDate() { return expireDate; }
    public void setExpireDate(String expireDate) { this.expireDate = expireDate; }

    @Override
    public boolean equals(Object o) {
        // Also false for null, since instanceof fails on null.
        if (!(o instanceof ProductItem)) return false;
        ProductItem p = (ProductItem) o;
        return Objects.equals(productId, p.productId) && Objects.equals(title, p.title)
                && Objects.equals(description, p.description) && Objects.equals(price, p.price)
                && Objects.equals(type, p.type) && Objects.equals(period, p.period)
                && Objects.equals(amount, p.amount) && Objects.equals(expireDate, p.expireDate);
    }

    @Override
    public int hashCode() {
        // Depends on title, price and type, which can change, so an item must not be changed while
        // it is a key in a hash set or map.
        return Objects.hash(productId, title, price, type);
    }
}
