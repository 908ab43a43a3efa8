package com.mivitix.antique.constant;

import android.app.Activity;

import com.yolanda.nohttp.RequestMethod;

/**
 * Constants and the state that screens hand on to each other (payment and success pages).
 */
public class Const {
    public static RequestMethod POST = RequestMethod.POST;
    /** Page MainActivity shows when it is opened: 1 is the home page. */
    public static int Index = 0;
    /** Amount shown on the success page. */
    public static String MONEY = "";
    public static String ORDER_ID = "";
    /** 1 after a recharge, 0 after a payment. */
    public static int PAY_RECHARGE_WITHOUT = 0;
    public static String PAY_TITLE = "";
    public static int PAY_TYPE = 0;
    public static Activity dissActivity;
    public static int isPaySucceed = 0;
    public static int isPayType = 0;
}
