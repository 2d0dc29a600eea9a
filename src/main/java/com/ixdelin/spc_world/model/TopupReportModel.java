package com.ixdelin.spc_world.model;

/**
 * Reply of getTopupReport (no screen reads it yet).
 */
public class TopupReportModel {
}
