/*
 * Configures Glide for the whole app. applyOptions sizes the in-memory bitmap cache from the heap
 * limit and makes every request prefer RGB_565 decoding. registerComponents adds nothing.
 */
package com.bralatro.qfyyx.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import com.bumptech.glide.module.GlideModule;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

/**
 * The cache is 20 percent of Runtime.maxMemory(). With a 256 MB heap limit that is about 51 MB,
 * cast down to a long byte count.
 */
public class TvGlideModule implements GlideModule {

    /**
     * Glide支持RGB_565(定位图片像素)   ARGB_8888(定位的是每一像素点)
     * ARGB_8888 RGB_565所占内存大小不同，RGB_565比ARGB_8888节省一半的内存，在没有透明度的情况下使用RGB_565更划算
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //根据运行内存的大小来修改缓存占用的内存
        builder.setMemoryCache(new LruResourceCache((long) (Runtime.getRuntime().maxMemory() * 0.20)));//占最大内存的百分比
        //设置所有Glide加载图片默认样式
        builder.setDefaultRequestOptions(new RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
    }
}
