package com.telnotix.base.model;

import java.io.Serializable;

/**
 * The shop promotion a goods belongs to (GoodsInfo.store). GoodsInfo.fromJson does not fill it and
 * no caller reads any of its fields, so it carries none.
 */
public class PromotionInfo implements Serializable {
}
