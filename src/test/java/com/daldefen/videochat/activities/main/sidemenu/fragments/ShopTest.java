/*
 * Tests the points shop on the MenuHost harness. Each test seeds a billing client's product list,
 * and optionally a queued purchase, through its static test hooks. It then opens the shop
 * fragment, taps a product row, and checks the user's points and the purchase history fetched from
 * the server through ApiClient. Gift tests sign up a second user, show GiftDialogFragment as the
 * profile sheet does, and check the sender's balance and the receiver's cash list. closeStore
 * resets both billing clients after every test, so seeded products and purchases never carry into
 * the next test.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static com.daldefen.videochat.core.TwoCores.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.dialog.fragments.GiftDialogFragment;
import com.daldefen.videochat.activities.main.shop.fragments.InAppFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import a8.ApiClient;
import app.data.PointHistory;
import app.data.UserInfo;

/** The points shop (Play billing through its stand-in), its purchase history, and the gift dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends MenuHost {

    /** Points a new account gets on the server stand-in (seed.tsv signup_points). */
    private static final int SIGNUP_POINTS = 100;

    @After
    public void closeStore() {
        // Both store clients are reset even if a test used only one, so the order tests run in
        // does not matter.
        BillingClient.testReset();
        com.gaa.sdk.iap.PurchaseClient.testReset();
    }

    private static ProductDetails product(String id, String title) {
        // The type follows the id prefix: ids starting with "point_" are one-time "inapp" packs
        // and any other id is "subs", so subs_vip is the only subscription.
        return new ProductDetails(id, id.startsWith("point_") ? "inapp" : "subs", title, "", "$1");
    }

    private static void openStore() {
        // Four products; buy and theShopListsTheStoreProducts both wait for exactly this count.
        BillingClient.testOpenStore(product("point_100", "100 Points"), product("point_500", "500 Points"),
                product("point_1000", "1000 Points"), product("subs_vip", "VIP 30 days"));
    }

    private InAppFragment openShop() {
        open(R.id.inAppFragment);
        // The balance is set after open(), so the asserts that compare against SIGNUP_POINTS start
        // from a known value.
        app.getUserInfo().setPoint(SIGNUP_POINTS);
        return (InAppFragment) current();
    }

    private static RecyclerView products(Fragment shop) {
        return ((InAppFragment) shop).getBinding().productList;
    }

    /** Taps, as a finger does, the [button] of the product row whose [label] reads [title]. */
    private static void buy(RecyclerView list, String title, int label, int button) {
        // Needs all four items in the adapter and at least one laid-out row; only laid-out
        // children are searched, so a row off screen would not be found.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals takes any CharSequence, so the label matches whether or not it holds
            // styled text.
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(label)).getText())) {
                // tap reports whether the view handled the touch; the assert fails if the target
                // was not clickable.
                assertTrue(tap(list.getChildAt(i).findViewById(button)));
                return;
            }
        }
        // Reached only when no laid-out row carries the title.
        throw new AssertionError("no row " + title);
    }

    /**
     * Fetches page 0 of the current user's purchase history and blocks in waitFor until the
     * callback has filled the list; an error answer goes to callback's onError instead.
     */
    private List<PointHistory> purchaseHistory() {
        List<PointHistory> rows = new ArrayList<>();
        boolean[] done = new boolean[1];
        app.getApiClient().requestPurchaseHistory(app, app.getUserInfo().getUserId(), 0, callback(r -> {
            rows.addAll(((ApiClient.PointHistoryListResult) r).getHistory());
            done[0] = true;
        }));
        waitFor(() -> done[0]);
        return rows;
    }

    /**
     * Lets a lambda supply the success branch, since ResponseCallback has two methods and cannot
     * take a lambda itself.
     */
    interface Success {
        void on(ApiClient.ApiResult result);
    }

    private static ApiClient.ResponseCallback callback(Success success) {
        return new ApiClient.ResponseCallback() {
            @Override
            public void onSuccess2(ApiClient.ApiResult result) {
                success.on(result);
            }

            @Override
            public void onError(int resultCode, String resultMsg) {
                // Any error answer throws an AssertionError carrying the server's message.
                throw new AssertionError(resultMsg);
            }
        };
    }

    @Test
    public void theShopListsTheStoreProducts() {
        openStore();
        InAppFragment shop = openShop();
        // Passes once all four store products reach the adapter; otherwise waitFor's timeout is
        // what fails it.
        waitFor(() -> products(shop).getAdapter() != null && products(shop).getAdapter().getItemCount() == 4);
    }

    @Test
    public void buyingWhileTheStoreAnswersUnpaidAddsNoPoints() {
        openStore();
        InAppFragment shop = openShop();
        // No purchase is queued, so the store's answer carries no paid purchase and nothing is
        // sent to the server.
        buy(products(shop), "100 Points", R.id.info_text, R.id.bottom_container);
        waitFor(() -> true);
        // Neither the local balance nor the server's history changed.
        assertEquals(SIGNUP_POINTS, app.getUserInfo().getPoint());
        assertTrue(purchaseHistory().isEmpty());
    }

    @Test
    public void aPaidPurchaseIsRegisteredAndRaisesThePointsByThePack() throws Exception {
        openStore();
        // purchaseState 1 marks the queued purchase as paid, and System.nanoTime gives every run
        // its own purchase token.
        BillingClient.testQueuePurchase(new Purchase(
                "{\"productId\":\"point_100\",\"purchaseToken\":\"token-" + System.nanoTime() + "\",\"purchaseState\":1}",
                "signature"));
        InAppFragment shop = openShop();
        buy(products(shop), "100 Points", R.id.info_text, R.id.bottom_container);
        // 100 signup points plus the 100-point pack gives 200.
        waitFor(() -> app.getUserInfo().getPoint() == SIGNUP_POINTS + 100);
        List<PointHistory> rows = purchaseHistory();
        assertEquals(1, rows.size());
        // The single history row holds the pack's 100 points.
        assertEquals(100, rows.get(0).getPoints());
    }

    @Test
    public void thePurchaseHistoryListsWhatTheServerStored() {
        InAppFragment shop = openShop();
        boolean[] bought = new boolean[1];
        // Registers a purchase directly through ApiClient without any store, so only the history
        // screen is under test.
        app.getApiClient().requestInAppPurchase(app, app.getUserInfo().getUserId(),
                "{\"productId\":\"point_500\",\"purchaseToken\":\"token-" + System.nanoTime() + "\"}", "signature",
                callback(r -> bought[0] = true));
        waitFor(() -> bought[0]);
        // The points title row opens the purchase history beside the list.
        tap(shop.requireView().findViewById(R.id.fragment_in_app_row3));
        // The history opens in a NavHostFragment nested inside the shop; the screen shown is its
        // primary navigation fragment.
        NavHostFragment pane = (NavHostFragment) shop.getChildFragmentManager().findFragmentById(R.id.navHost);
        waitFor(() -> pane.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && pane.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        RecyclerView list = pane.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                .findViewById(R.id.recyclerView);
        // the row shows in the pane, labelled by its type (6, a purchase)
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // summary_subtitle carries the label for the row's type.
        assertEquals("Purchase", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.summary_subtitle)).getText().toString());
    }

    @Test
    public void aPaidOneStorePurchaseIsRegisteredAndRaisesThePointsByThePack() {
        // The second store's client has its own catalogue, with prices as strings and "auto" as
        // the subscription's type.
        com.gaa.sdk.iap.PurchaseClient.testOpenStore(
                new com.gaa.sdk.iap.ProductDetail("point_100", "inapp", "100 Points", "1100"),
                new com.gaa.sdk.iap.ProductDetail("point_500", "inapp", "500 Points", "5500"),
                new com.gaa.sdk.iap.ProductDetail("point_1000", "inapp", "1000 Points", "11000"),
                new com.gaa.sdk.iap.ProductDetail("subs_vip", "auto", "VIP 30 days", "9900"));
        // This store's purchase data has no purchaseState field, yet the pack is still expected to
        // be credited.
        com.gaa.sdk.iap.PurchaseClient.testQueuePurchase(new com.gaa.sdk.iap.PurchaseData(
                "{\"productId\":\"point_100\",\"purchaseToken\":\"one-" + System.nanoTime() + "\"}", "signature"));
        open(R.id.oneStoreInAppFragment);
        // Same reset as in openShop, for the other shop fragment.
        app.getUserInfo().setPoint(SIGNUP_POINTS);
        com.daldefen.videochat.activities.main.shop.fragments.OneStoreInAppFragment shop =
                (com.daldefen.videochat.activities.main.shop.fragments.OneStoreInAppFragment) current();
        // This shop's rows hold the title in statusText and take taps on actionLayout.
        buy(shop.getBinding().productList, "100 Points", R.id.statusText, R.id.actionLayout);
        waitFor(() -> app.getUserInfo().getPoint() == SIGNUP_POINTS + 100);
        assertEquals(1, purchaseHistory().size());
    }

    /** Signs a second user up on the server and returns it as the profile sheet would hold it. */
    private UserInfo receiver() {
        String account = app.getUserInfo().getAccountId();
        // The app user's account id is replaced by a unique one during the signup and restored at
        // once, so the main user's account id is unchanged afterwards.
        app.getUserInfo().setAccountId("receiver-" + System.nanoTime());
        ApiClient.ApiResult[] created = new ApiClient.ApiResult[1];
        // The phone number is "8220" followed by nanoTime modulo 100000000, at most eight more
        // digits, so it differs on every call.
        app.getApiClient().requestSignup(app, "secret", "device", "", "8220" + System.nanoTime() % 100000000, "Bob", 0,
                "1990-01-01", "", "hi", 0, "", callback(r -> created[0] = r));
        waitFor(() -> created[0] != null);
        app.getUserInfo().setAccountId(account);
        UserInfo bob = new UserInfo();
        // Only the server's new id and the nickname are set on the returned UserInfo.
        bob.setUserId(((ApiClient.UserProfileResult) created[0]).getId());
        bob.setNickName("Bob");
        return bob;
    }

    /** The gift dialog as the profile sheet opens it (tag "gift"), with the user it goes to. */
    private GiftDialogFragment showGift(UserInfo to) {
        GiftDialogFragment gift = new GiftDialogFragment();
        Bundle args = new Bundle();
        // "userInfo" is the argument key the dialog reads its recipient from; the call-screen test
        // checks the same key.
        args.putSerializable("userInfo", to);
        gift.setArguments(args);
        gift.show(current().getChildFragmentManager(), "gift");
        waitFor(() -> gift.getView() != null);
        return gift;
    }

    /** A view of the coin-pack layout by its place (binding_N is child N-1). */
    private static View pack(GiftDialogFragment gift, int binding) {
        // The binding number is 1-based; binding 5 is child 4.
        return ((ViewGroup) gift.requireView()).getChildAt(binding - 1);
    }

    @Test
    public void aGiftMovesPointsFromSenderToReceiver() {
        openShop();
        UserInfo bob = receiver();
        GiftDialogFragment gift = showGift(bob);
        tap(pack(gift, 5));   // 50
        tap(pack(gift, 14));  // send
        // 100 points minus the 50 sent leaves 50.
        waitFor(() -> app.getUserInfo().getPoint() == SIGNUP_POINTS - 50);
        int me = app.getUserInfo().getUserId();
        // The app user id is switched to Bob's only for the cash-list request and set back to the
        // saved id right after the answer.
        app.getUserInfo().setUserId(bob.getUserId());
        List<PointHistory> cash = new ArrayList<>();
        boolean[] done = new boolean[1];
        // Today in yyyy.MM.dd is both the start and the end, so the range covers only today's
        // entries.
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.US).format(new java.util.Date());
        app.getApiClient().requestCashList(app, bob.getUserId(), today, today, 0, callback(r -> {
            cash.addAll(((ApiClient.PointHistoryListResult) r).getHistory());
            done[0] = true;
        }));
        waitFor(() -> done[0]);
        app.getUserInfo().setUserId(me);
        assertEquals(1, cash.size());
        assertEquals(50, cash.get(0).getPoints());
    }

    @Test
    public void aGiftAboveTheBalanceShowsTheChargeDialog() {
        openShop();
        GiftDialogFragment gift = showGift(receiver());
        // The gift dialog is kept so the wait below can tell when a newer dialog has appeared.
        Dialog giftDialog = ShadowDialog.getLatestDialog();
        tap(pack(gift, 11));  // 500, above the 100 points
        // Identity comparison detects the charge dialog replacing the gift dialog as the latest
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() != giftDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(shows(alert.getWindow().getDecorView(), app.getString(R.string.gift_point_description)));
        // The refused gift took no points from the account.
        assertEquals(SIGNUP_POINTS, app.getUserInfo().getPoint());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
