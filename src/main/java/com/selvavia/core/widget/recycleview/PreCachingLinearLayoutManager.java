/*
 * Lays out extra off-screen space, sized from the screen dimension along the scroll orientation,
 * so items beyond the viewport are bound before they scroll in. An instance initializer sets the
 * API-level flag and the prefetch settings before any constructor body runs. getExtraLayoutSpace
 * reads that flag once and caches its result.
 */
package com.selvavia.core.widget.recycleview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lg.common.utils.DisplayUtils;

/**
 * 自定义LinearLayoutManager，支持预缓存功能
 * 通过额外的布局空间预加载即将显示的项目
 */
public final class PreCachingLinearLayoutManager extends LinearLayoutManager {

    /** 缓存的额外布局空间，用于预加载 */
    private int cachedExtraLayoutSpace = -1;
    
    /** 是否支持预取功能，Android 6.0+ */
    private boolean prefetchSupported = true;

    {
        // 初始化：根据Android版本配置预取功能
        prefetchSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        // Runs after the superclass constructor, so the prefetch setters act on a built manager;
        // with either flag value, item prefetch ends up disabled.
        configurePrefetch();
    }

    /**
     * Signature used when the manager is named in XML layout attributes.
     */
    public PreCachingLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Uses the base defaults: vertical, not reversed.
     */
    public PreCachingLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * 获取额外的布局空间，用于预加载
     * @param state RecyclerView的状态
     * @return 额外的布局空间像素值
     */
    @Override
    protected int getExtraLayoutSpace(@NonNull RecyclerView.State state) {
        // -1 means not yet computed; the first result is kept for later calls. For example, a
        // vertical list on API 23+ with a 1920px-tall screen gives 3840.
        if (cachedExtraLayoutSpace == -1) {
            // 根据滚动方向计算额外的布局空间
            if (getOrientation() == HORIZONTAL) {
                cachedExtraLayoutSpace = prefetchSupported
                        ? DisplayUtils.getScreenWidth() * 2
                        : DisplayUtils.getScreenWidth();
            } else {
                cachedExtraLayoutSpace = prefetchSupported
                        ? DisplayUtils.getScreenHeight() * 2
                        : DisplayUtils.getScreenHeight();
            }
        }
        // 如果计算出的空间<=0，使用父类默认值
        return cachedExtraLayoutSpace <= 0 ? super.getExtraLayoutSpace(state) : cachedExtraLayoutSpace;
    }

    /**
     * 配置预取功能
     * 禁用预取，在支持预取的版本上设置初始预取项目数量
     */
    public final void configurePrefetch() {
        if (prefetchSupported) {
            setItemPrefetchEnabled(false); // 当前版本禁用预取
            setInitialPrefetchItemCount(10); // 设置初始预取项目数量为10
        } else {
            setItemPrefetchEnabled(false);
        }
    }

    /**
     * 布局子项，增加异常处理
     * @param recycler RecyclerView的回收器
     * @param state RecyclerView的状态
     */
    @Override
    public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {

        // Any Exception from the base layout is discarded, so that pass ends silently; Errors
        // still propagate.
        try {
            // 重写此方法可以防止某些情况下的错误
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // 忽略异常，防止崩溃
        }
    }

    /**
     * 不支持预测性项目动画
     * @return 始终返回false
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        // RecyclerView then skips the pre-layout pass it uses for predictive add and remove
        // animations.
        return false;
    }
}
