package com.ixdelin.spc_world.model;

/**
 * One entry of a payment-method spinner: its name, icon and the operator code sent to the server.
 */
public class PaymentMethod {

    private String name;
    private int icon;
    private String operator;

    public PaymentMethod(String name, int icon, String operator) {
        this.name = name;
        this.icon = icon;
        this.operator = operator;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getOperator() {
        return operator;
    }
}
