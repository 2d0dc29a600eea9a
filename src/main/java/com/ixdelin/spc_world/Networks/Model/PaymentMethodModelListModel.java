/*
 * One payment method: its id, method name and account text as Gson reads them.
 */
package com.ixdelin.spc_world.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodModelListModel {

    /**
     * These keys are capitalised as ID, Method and Acc; Gson matches names exactly, so a lowercase
     * id in the reply would leave the field null.
     */
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("Method")
    @Expose
    private String method;
    @SerializedName("Acc")
    @Expose
    private String acc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }
}
