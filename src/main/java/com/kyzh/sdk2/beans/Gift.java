package com.kyzh.sdk2.beans;

public class Gift {
    public String id;
    public String name;
}
