package com.torvelio.huayuan.classification.bean;

/**
 * A first-level category of the category tab: its name in the menu, its children in the grid.
 */
public class ClassificationMenuBean extends FirstItemCateBean {
}
