package com.kyzh.sdk2.beans;

public class UserInfo {
    public String uid;
}
