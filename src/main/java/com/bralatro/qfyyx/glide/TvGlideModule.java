package com.bralatro.qfyyx.glide;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.i_2;

import d3.b_2;

import f3.f_2;

import r2.g_2;

/**
 * Glide gets a size limit of 20% of the heap limit, cast down to a long: a 256 MB limit gives
 * 53687091 bytes, about 51 MB. Opaque decoding is set to prefer RGB_565.
 */
public class TvGlideModule implements b_2 {

    /**
     * Glide支持RGB_565(定位图片像素)   ARGB_8888(定位的是每一像素点)
     * ARGB_8888 RGB_565所占内存大小不同，RGB_565比ARGB_8888节省一半的内存，在没有透明度的情况下使用RGB_565更划算
     */
    @Override
    public void a(Context context, c_2 builder) {
        //根据运行内存的大小来修改缓存占用的内存
        builder.d(new g_2((long) (Runtime.getRuntime().maxMemory() * 0.20)));//占最大内存的百分比
        //设置所有Glide加载图片默认样式
        builder.c(new f_2().j(n2.b_2.PREFER_RGB_565));
    }

    /**
     * Left empty, so nothing is registered here.
     */
    @Override
    public void b(Context context, com.bumptech.glide.b_2 glide, i_2 registry) {
    }
}
