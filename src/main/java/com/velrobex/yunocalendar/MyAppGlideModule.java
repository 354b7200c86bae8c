package com.velrobex.yunocalendar;

import android.content.Context;

import b.e.a.f_2;
import b.e.a.n.l.b0.g_2;
import b.e.a.n.l.b0.h_2;
import b.e.a.p.a;

public class MyAppGlideModule extends a {

    @Override
    public void a(Context context, f_2 builder) {
        // 1024 * 1024 * 10 = 10,485,760 bytes. The product fits in an int before widening to long.
        // The disk size below uses the same value.
        long memoryCacheSizeBytes = 1024 * 1024 * 10; // 10mb
        long diskCacheSizeBytes = 1024 * 1024 * 10; // 10 mb
        builder.e = new h_2(memoryCacheSizeBytes);
        builder.h = new g_2(context, diskCacheSizeBytes);
    }
}
