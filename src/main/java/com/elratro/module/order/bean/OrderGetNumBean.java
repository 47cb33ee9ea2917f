/*
 * Serializable holder for per-stage order counts (waitPayNum, waitSendNum, waitTake, waitGroupNum,
 * waitEvaluteNum), exposed through plain getters and setters.
 */
package com.elratro.module.order.bean;

import java.io.Serializable;

public class OrderGetNumBean implements Serializable {

    /**
     * Counts are kept as Strings and stay null until set, so callers must parse them and handle
     * null.
     */
    private String waitPayNum;
    private String waitSendNum;
    private String waitTake;
    private String waitGroupNum;
    private String waitEvaluteNum;

    public String getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(String waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public String getWaitSendNum() {
        return waitSendNum;
    }

    public void setWaitSendNum(String waitSendNum) {
        this.waitSendNum = waitSendNum;
    }

    public String getWaitTake() {
        return waitTake;
    }

    public void setWaitTake(String waitTake) {
        this.waitTake = waitTake;
    }

    public String getWaitGroupNum() {
        return waitGroupNum;
    }

    public void setWaitGroupNum(String waitGroupNum) {
        this.waitGroupNum = waitGroupNum;
    }

	public String getWaitEvaluteNum() {
		return waitEvaluteNum;
	}

	public void setWaitEvaluteNum(String waitEvaluteNum) {
		this.waitEvaluteNum = waitEvaluteNum;
	}
    
}
