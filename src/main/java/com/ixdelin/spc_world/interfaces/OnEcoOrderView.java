package com.ixdelin.spc_world.interfaces;

import java.util.HashMap;

/** onEcoOrderData gets the reply's fields as strings, at least "error" ("0" = ok) and "error_report". */
public interface OnEcoOrderView {
    void onEcoOrderData(HashMap<String, String> data);
    void onEcoOrderStartLoading();
    void onEcoOrderStopLoading();
    void onEcoOrderShowMessage(String message);
}
