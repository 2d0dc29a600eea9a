package com.ixdelin.spc_world.activity.SpecialProduct.data;

/**
 * A special product category: the id is sent as companyType, the name is shown.
 */
public class Product {

    private int id;
    private String name;

    public Product(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
