package com.elratro.module.common.address.bean;

/**
 * Type argument of the address list adapters. The adapters never use it, so it has no members.
 */
public class SendFlashTopicBean {
}
