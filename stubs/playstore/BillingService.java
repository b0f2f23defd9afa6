// Stands in for Google Play's billing service (the Play Store app's in-app billing Binder), which can't be had here: the
// served billing library's service interface (zzd in 4.0.0), with product details from /playstore/catalogue.json. A buy
// answers that the user cancelled; a purchase exists only when a test records one.
package playstore;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzd;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BillingService extends Binder implements zzd {
    private static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8, NOT_SUPPORTED = -2;
    private final JsonObject catalogue;
    private final List<JsonObject> purchases = new ArrayList<>();

    public BillingService() {
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
        try (InputStreamReader in = new InputStreamReader(BillingService.class.getResourceAsStream("/playstore/catalogue.json"), UTF_8)) {
            catalogue = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // A paid purchase of the product as the store keeps it; its JSON, as Purchase and the purchase history hold it
    public synchronized String recordPurchase(String productId) {
        JsonObject purchase = new JsonObject();
        // Order ids are GPA. plus a running count, so the first record is GPA.1, not the longer
        // form the store issues.
        purchase.addProperty("orderId", "GPA." + (purchases.size() + 1));
        purchase.addProperty("productId", productId);
        purchase.addProperty("purchaseTime", System.currentTimeMillis());
        purchase.addProperty("purchaseState", 0);
        purchase.addProperty("purchaseToken", UUID.randomUUID().toString());
        purchase.addProperty("acknowledged", false);
        purchases.add(purchase);
        return purchase.toString();
    }

    public synchronized boolean acknowledged(String purchaseToken) {
        return purchases.stream().anyMatch(p -> p.get("purchaseToken").getAsString().equals(purchaseToken) && p.get("acknowledged").getAsBoolean());
    }

    private static Bundle answer(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private String type(String productId) {
        JsonObject product = catalogue.getAsJsonObject(productId);
        return product == null ? "" : product.get("type").getAsString();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // isBillingSupported
    @Override
    public int zzb(int apiVersion, String packageName, String type) {
        // Answers OK whatever the version, package or type, where the real service reports
        // unsupported versions and types as unavailable.
        return OK;
    }

    // getSkuDetails: the catalogue's products of the type among those asked for
    @Override
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extras) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
            if (!type.equals(type(id))) continue;
            JsonObject product = catalogue.getAsJsonObject(id).deepCopy();
            product.addProperty("productId", id);
            details.add(product.toString());
        }
        Bundle bundle = answer(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    // getBuyIntent: nothing is paid here, so the user cancels
    @Override
    public Bundle zzg(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras) {
        Bundle bundle = answer(USER_CANCELED);
        bundle.putString("DEBUG_MESSAGE", "Purchase cancelled: nothing was paid");
        return bundle;
    }

    // getPurchaseHistory: the recorded purchases of the type
    @Override
    public synchronized Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
        ArrayList<String> skus = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        for (JsonObject purchase : purchases) {
            if (!type.equals(type(purchase.get("productId").getAsString()))) continue;
            skus.add(purchase.get("productId").getAsString());
            data.add(purchase.toString());
            // Every signature is empty, whereas Google Play signs each purchase's data.
            signatures.add("");
        }
        // No continuation token is ever set and the one passed in is ignored, so all records come
        // in one page, where the real service can split history across pages.
        Bundle bundle = answer(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    // acknowledgePurchase
    @Override
    public synchronized Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
        for (JsonObject purchase : purchases) {
            if (!purchase.get("purchaseToken").getAsString().equals(purchaseToken)) continue;
            purchase.addProperty("acknowledged", true);
            return answer(OK);
        }
        return answer(ITEM_NOT_OWNED);
    }

    // The rest of the service (consume, owned items, older request forms, price changes) is not offered
    @Override
    public int zza(int apiVersion, String packageName, String purchaseToken) {
        return NOT_SUPPORTED;
    }

    @Override
    public int zzc(int apiVersion, String packageName, String type, Bundle extras) {
        return NOT_SUPPORTED;
    }

    @Override
    public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
        return answer(NOT_SUPPORTED);
    }

    @Override
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String payload) {
        return answer(NOT_SUPPORTED);
    }

    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) {
        return answer(NOT_SUPPORTED);
    }

    @Override
    public Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) {
        return answer(NOT_SUPPORTED);
    }

    @Override
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) {
        return answer(NOT_SUPPORTED);
    }

    @Override
    public Bundle zzm(int apiVersion, String packageName, String sku, String type, Bundle extras) {
        return answer(NOT_SUPPORTED);
    }
}
