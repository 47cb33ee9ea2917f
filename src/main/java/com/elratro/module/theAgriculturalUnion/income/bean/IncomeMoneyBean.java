package com.elratro.module.theAgriculturalUnion.income.bean;

/**
 * Income figures, kept as the strings the server sends; callers parse them before doing
 * arithmetic.
 */
public class IncomeMoneyBean {

    private String money;
    private String cash;
    /**
     * "1" while a withdrawal is in progress.
     */
    private String cashStatus;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(String cashStatus) {
        this.cashStatus = cashStatus;
    }
}
