package com.torvelio.base.bases;

/**
 * Marker for the models that send a screen's requests.
 */
public interface BaseModel {
}
