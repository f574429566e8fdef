package com.kyzh.sdk2.beans;

public class BallInfo {
    public String name;
    public String phone;
    public String email;
    public boolean realName;
}
