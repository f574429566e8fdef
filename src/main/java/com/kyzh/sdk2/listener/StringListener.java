package com.kyzh.sdk2.listener;

public interface StringListener {
    void token(String token);
}
