package com.kyzh.sdk2.listener;

public interface GuestLoginListener {
    void success();
    void error(String message);
}
