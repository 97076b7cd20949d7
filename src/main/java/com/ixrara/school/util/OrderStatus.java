package com.ixrara.school.util;

/**
 * 订单状态
 */
public class OrderStatus
{
    // 订单状态：0：未支付；1:已接收；2:已发货；3：已取消; 4: 已成交
    public static final String[] statuses = {"未支付", "已接收", "已发货","已取消", "已成交"};
}
