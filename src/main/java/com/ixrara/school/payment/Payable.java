package com.ixrara.school.payment;

/**
 * 执行支付操作
 */
public interface Payable
{
    /**
     * 执行支付
     * @name pay
     */
    public void pay();
}
