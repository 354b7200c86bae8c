/*
 * Sets Glide's in-memory cache and its disk cache in the app's internal cache directory to fixed
 * size limits, applied when Glide builds its instance.
 */
package com.velrobex.yunocalendar;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 10 = 10,485,760 bytes. The product fits in an int before it is widened to
        // long.
        long memoryCacheSizeBytes = 1024 * 1024 * 10; // 10mb
        long diskCacheSizeBytes = 1024 * 1024 * 10; // 10 mb
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        // The disk cache uses the same 10,485,760-byte cap as the memory cache.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
    }
}
