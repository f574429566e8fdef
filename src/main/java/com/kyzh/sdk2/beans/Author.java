package com.kyzh.sdk2.beans;

public class Author {
}
