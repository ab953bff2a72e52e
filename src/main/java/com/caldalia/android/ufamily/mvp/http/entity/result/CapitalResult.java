/*
 * Holds two double amounts, one of them the balance, with a toString that prints both.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CapitalResult extends BaseBean {
    /**
     * 余额
     */
    private double balanceAmount;
    /**
     * Primitive double, so an unset value reads 0.0 rather than null.
     */
    private double jylAmout;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public double getJylAmout() {
        return jylAmout;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setJylAmout(double jylAmout) {
        this.jylAmout = jylAmout;
    }

    @Override
    public String toString() {
        // With both fields unset this prints CapitalResult{balanceAmount=0.0, jylAmout=0.0}.
        return "CapitalResult{" +
                "balanceAmount=" + balanceAmount +
                ", jylAmout=" + jylAmout +
                '}';
    }
}
