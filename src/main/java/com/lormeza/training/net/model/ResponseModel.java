package com.lormeza.training.net.model;

/**
 * Marker interface for response callbacks.
 */
public interface ResponseModel {

}
