/*
 * Payable for the success path: pay() shows an order-submitted toast on the activity given to the
 * constructor and then finishes that activity.
 */
package com.ixrara.school.payment;

import android.app.Activity;
import android.os.Handler;

import com.common.util.ToastUtils;
import com.ixrara.school.bean.OrderInfo;

/**
 * 支付成功 执行
 */
public class PaySuccessHandler implements Payable
{
    private OrderInfo orderInfo;
    private Activity activity;
    private Handler handler;
    
    public PaySuccessHandler(OrderInfo orderinfo, Activity act, Handler handler)
    {
        this.orderInfo = orderinfo;
        this.activity  = act;
        this.handler = handler;
    }

    @Override
    public void pay()
    {
        ToastUtils.showToast(activity, "订单提交成功！");
        activity.finish();
    }
}
