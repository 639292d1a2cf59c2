package com.zenlanor.xjkp5;

/**
 * A goods entry that Xianjian keeps by its register id.
 */
public class SbcyGoods {
}
