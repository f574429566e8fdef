package com.kyzh.sdk2.beans;

public class Coupon {
    public String id;
    public String name;
    public String money;
}
