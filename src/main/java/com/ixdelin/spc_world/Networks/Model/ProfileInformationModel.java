package com.ixdelin.spc_world.Networks.Model;

// Reply model of an APIService method that no screen calls yet.
public class ProfileInformationModel {
}
