package com.elratro.module.homePage.bean;

/**
 * One notice of the station manager (managerNotice/list.do).
 */
public class NoticeBean {
}
