package com.kyzh.sdk2.beans;

import java.util.List;

public class PayHistory {
    public int num;
    public String money;
    public int p;
    public int max_p;
    public List<Item> list;

    public static class Item {
        public String orderid;
        public String money;
        public String time;
    }
}
