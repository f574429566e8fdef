package com.kyzh.sdk2.listener;

import com.kyzh.sdk2.beans.PayHistory;

import java.util.List;

public interface PayHistoryListener {
    void payHistory(int num, String money, int p, int max_p, List<PayHistory.Item> list);
}
