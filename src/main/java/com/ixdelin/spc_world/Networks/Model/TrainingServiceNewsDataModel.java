package com.ixdelin.spc_world.Networks.Model;

/**
 * Reply of getTrainingServiceNews (no screen reads it yet).
 */
public class TrainingServiceNewsDataModel {
}
