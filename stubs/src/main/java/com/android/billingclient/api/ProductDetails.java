// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient.api), not served.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        OneTimePurchaseOfferDetails(String formattedPrice) { this.formattedPrice = formattedPrice; }
        public String getFormattedPrice() { return formattedPrice; }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        PricingPhase(String formattedPrice) { this.formattedPrice = formattedPrice; }
        public String getFormattedPrice() { return formattedPrice; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;
        PricingPhases(List<PricingPhase> list) { this.pricingPhaseList = list; }
        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;
        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }
        public String getOfferToken() { return offerToken; }
        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    private final String productId;
    private final String productType;
    private final String title;
    private final String description;
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    /** A store entry (made by a test through BillingClient.testOpenStore): "inapp" products get a
     *  one-time offer, "subs" products one offer with a single pricing phase. */
    public ProductDetails(String productId, String productType, String title, String description, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
        boolean inApp = "inapp".equals(productType);
        this.oneTimeOffer = inApp ? new OneTimePurchaseOfferDetails(formattedPrice) : null;
        // The offer token is made from the product id here, whereas Play Billing hands back an
        // opaque token from Google Play.
        this.subscriptionOffers = inApp ? null : Collections.singletonList(new SubscriptionOfferDetails(
                "offer_" + productId, new PricingPhases(Collections.singletonList(new PricingPhase(formattedPrice)))));
    }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    public String getTitle() { return title; }
    /**
     * Returns the title here, whereas Play Billing keeps the name and the title as separate
     * fields.
     */
    public String getName() { return title; }
    public String getDescription() { return description; }
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTimeOffer; }
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOffers; }
}
