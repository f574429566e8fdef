package com.kyzh.sdk2.beans;

public class Code1 {
    public int state;
    public String message;
}
