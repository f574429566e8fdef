package com.kyzh.sdk2.init;

import android.content.Context;

public class KyzhSdk {
    public static Context Kyzhcontext;
}
