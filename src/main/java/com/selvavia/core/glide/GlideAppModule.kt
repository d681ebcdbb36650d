/*
 * Sets Glide's app-wide configuration. applyOptions makes every request prefer RGB_565 decoding
 * with automatic disk caching, and sizes the memory and disk caches. registerComponents adds a
 * Uri-to-InputStream loader that reads assets from another installed package.
 */
package com.selvavia.core.glide

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

@GlideModule
class GlideAppModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .let {
                // setDefaultRequestOptions returns the builder, so the cache setters below chain
                // onto the same GlideBuilder. The sizes are 20 * 1024 * 1024 = 20,971,520 bytes of
                // memory and 524,288,000 bytes of internal disk.
                builder.setDefaultRequestOptions(it)
            }
            .setMemoryCache(LruResourceCache(20 * 1024 * 1024))
            .setDiskCache(InternalCacheDiskCacheFactory(context, 500 * 1024 * 1024))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // Uri loads can read assets of "com.selvavia.shell". If that package is absent, nothing
        // is registered and those loads fall to the other loaders.
        try {
            // append puts this factory after the Uri loaders already registered. The two context
            // flags let the package context load that package's code and open its assets.
            registry.append(
                Uri::class.java, InputStream::class.java,
                AssetUriLoader.StreamFactory(
                    context.createPackageContext(
                        "com.selvavia.shell",
                        Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
                    ).assets
                )
            )
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

}
