package com.elratro.module.homePage.bean;

/**
 * A product category choice of the goods detail.
 */
public class SendFlashDetailCateBean {
}
