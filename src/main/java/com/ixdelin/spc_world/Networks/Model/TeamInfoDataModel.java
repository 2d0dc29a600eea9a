package com.ixdelin.spc_world.Networks.Model;

// Reply model of an APIService call that no screen reads yet.
public class TeamInfoDataModel {
}
