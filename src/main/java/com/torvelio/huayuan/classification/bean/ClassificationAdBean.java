package com.torvelio.huayuan.classification.bean;

/**
 * No member of it is read by the app; Gson skips the keys it does not name.
 */
public class ClassificationAdBean {
}
