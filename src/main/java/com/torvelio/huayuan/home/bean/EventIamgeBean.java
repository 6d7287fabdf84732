/*
 * Empty class with no fields or methods, extending only Object.
 */
package com.torvelio.huayuan.home.bean;

public class EventIamgeBean {
}
