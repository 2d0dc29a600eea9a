/*
 * Turns each order request into a Retrofit call, runs it asynchronously, and reports back to the
 * OnEcoOrderView in a fixed order: start loading, stop loading, then an optional message and the
 * result map. Both public overloads build the call and pass it to send, which owns the callback.
 * toMap flattens a JSON reply into string pairs, and errorMap builds the failure map. A caller
 * therefore reads every outcome through the same "error" and "error_report" keys.
 */
package com.ixdelin.spc_world.presenters;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.spc_world.interfaces.OnEcoOrderView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one cart row of an order (submitEcoOrder). Every request ends in exactly one
 * onEcoOrderData, so a checkout can count the replies against its rows; a failed request is
 * reported with error "1".
 */
public class EcoOrderPresenter {

    private OnEcoOrderView onEcoOrderView;

    public EcoOrderPresenter(OnEcoOrderView onEcoOrderView) {
        this.onEcoOrderView = onEcoOrderView;
    }

    public void ecoOrderDataResponse(String baseUrl, String uniqueId, String productId, String quantity,
                                     String point, String size, String color, String specialPrice,
                                     String money, String deviceId, String userId, String shipCost,
                                     String paymentMethod, String transId, String agent) {
        // Arguments pass by position, so swapping two of these same-typed strings still compiles
        // but sends the wrong field.
        send(ApiUtils.getApiService(baseUrl).submitEcoOrder(uniqueId, productId, quantity, point, size,
                color, specialPrice, money, deviceId, userId, shipCost, paymentMethod, transId, agent));
    }

    /** The pharmacy form: also the customer's name, mobile and address, and the shop type. */
    public void ecoOrderDataResponse(String baseUrl, String uniqueId, String productId, String quantity,
                                     String point, String size, String color, String specialPrice,
                                     String money, String deviceId, String userId, String shipCost,
                                     String paymentMethod, String transId, String agent,
                                     String name, String mobile, String address, String type) {
        send(ApiUtils.getApiService(baseUrl).submitEcoOrder(uniqueId, productId, quantity, point, size,
                color, specialPrice, money, deviceId, userId, shipCost, paymentMethod, transId, agent,
                name, mobile, address, type));
    }

    private void send(Call<JsonObject> call) {
        // Signalled before enqueue, so the view shows loading even if the reply comes back at
        // once.
        onEcoOrderView.onEcoOrderStartLoading();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Loading stops before any message or data, so the view's result handler runs with
                // the indicator already hidden.
                onEcoOrderView.onEcoOrderStopLoading();
                if (response.isSuccessful() && response.body() != null) {
                    onEcoOrderView.onEcoOrderData(toMap(response.body()));
                } else {
                    // Retrofit gives a null body for non-2xx replies, so a 500 reaches this
                    // branch. The view then gets "Error 500" both as a message and as
                    // error_report.
                    onEcoOrderView.onEcoOrderShowMessage("Error " + response.code());
                    onEcoOrderView.onEcoOrderData(errorMap("Error " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                onEcoOrderView.onEcoOrderStopLoading();
                onEcoOrderView.onEcoOrderShowMessage(t.getMessage());
                // t.getMessage() may be null; errorMap turns that into an empty error_report.
                onEcoOrderView.onEcoOrderData(errorMap(t.getMessage()));
            }
        });
    }

    /** The reply's top-level fields as strings; "error" and "error_report" are always there. */
    private static HashMap<String, String> toMap(JsonObject body) {
        // Seeding with error "1" means a reply without an "error" key counts as failed. A reply
        // with "error":0 overwrites the seed to "0".
        HashMap<String, String> map = errorMap("");
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            JsonElement value = entry.getValue();
            // JSON nulls are skipped so the seeded values stay, e.g. {"error":null} keeps "1".
            if (value.isJsonNull()) {
                continue;
            }
            // Primitives become their text (0 gives "0", true gives "true"). Objects and arrays
            // become JSON text, e.g. {"id":5} is stored as the string {"id":5}.
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    private static HashMap<String, String> errorMap(String report) {
        HashMap<String, String> map = new HashMap<>();
        map.put("error", "1");
        // Maps a null report to "", so readers of error_report never get null from this map.
        map.put("error_report", report == null ? "" : report);
        return map;
    }
}
