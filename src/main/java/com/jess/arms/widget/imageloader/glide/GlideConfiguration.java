/*
 * Sets up Glide for the whole app: a disk cache in a "Glide" folder under the cache directory,
 * capped at DISK_CACHE_SIZE, plus a memory cache and a Bitmap pool that are each 1.2 times the
 * size Glide would otherwise pick for this device.
 */
package com.jess.arms.widget.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

import unnamed.FileUtils;
import unnamed.ToastUtils;
import com.bumptech.glide.annotation.GlideModule;

/**
 * 配置 Glide 的磁盘缓存 (路径和大小) 以及内存缓存和 Bitmap 池的大小
 */
@GlideModule
public class GlideConfiguration extends AppGlideModule {
    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes.
     */
    public static final int DISK_CACHE_SIZE = 1024 * 1024 * 100; // 缓存文件最大值为100Mb

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 磁盘缓存放在缓存目录下的 Glide 文件夹中
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // The folder is built from the context that ToastUtils.getContext returns, not
                // from the context given to applyOptions.
                return DiskLruCacheWrapper.get(FileUtils.makeDirs(new File(FileUtils.getCacheDirectory(ToastUtils.getContext()), "Glide")), DISK_CACHE_SIZE);
            }
        });

        // The calculator supplies the default sizes for this device, which are then scaled below.
        MemorySizeCalculator memorySizeCalculator =
                new MemorySizeCalculator.Builder(context).build();
        // 内存缓存和 Bitmap 池都放大到默认大小的 1.2 倍
        int memoryCacheSizeBytes = memorySizeCalculator.getMemoryCacheSize();
        // The int cast truncates, so a default of 10,000,001 bytes becomes 12,000,001.
        builder.setMemoryCache(new LruResourceCache((int) (1.2 * memoryCacheSizeBytes))); // 内存缓存的缓存大小

        int bitmapPoolSizeBytes = memorySizeCalculator.getBitmapPoolSize();
        // Scaled the same way as the memory cache, for example 4,000,000 bytes becomes 4,800,000.
        builder.setBitmapPool(new LruBitmapPool(( int )( 1.2 * bitmapPoolSizeBytes ))); // 内存缓存的 Bitmap 池大小
    }
}
