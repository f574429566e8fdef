package com.kyzh.sdk2.listener;

import com.kyzh.sdk2.beans.NewsListItem;

import java.util.List;

public interface NewsListener {
    void listener(int p, int max_p, List<NewsListItem.News> list);
}
