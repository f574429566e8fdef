package com.kyzh.sdk2.listener;

import com.kyzh.sdk2.beans.NewsListItem;

public interface NewListener {
    void getNew(NewsListItem.News news);
}
