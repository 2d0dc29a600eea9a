package com.ixdelin.spc_world.activity.WithdrwMethodCall.ModelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment method. The keys are those of online_payment.php's "payments" rows, which
 * PointConvertPartThreeFragment also reads ("ID", "Method").
 */
public class PaymentDetails {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("Method")
    @Expose
    private String method;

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
}
