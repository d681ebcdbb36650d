package com.selvavia.core.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lg.common.utils.DensityHelper;
import com.selvavia.shell.R;

@kotlin.Metadata(d1 = {"\0p\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0015\n\u0002\b\u0006\b\u0016\u0018\0 F2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001FB\u0017\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007J \u0010.\u001a\u00020,2\u0006\u0010/\u001a\u0002002\u0006\u00101\u001a\u00020\u00152\u0006\u0010\u0014\u001a\u00020\u0015H\u0016J\u0018\u00102\u001a\u0002032\u0006\u00104\u001a\u00020,2\u0006\u00105\u001a\u00020\u0002H\u0002J\u0018\u00106\u001a\u0002032\u0006\u00104\u001a\u00020,2\u0006\u00105\u001a\u00020\u0002H\u0002J\b\u00107\u001a\u000203H\u0002JP\u00108\u001a\u0002032\u0006\u0010/\u001a\u0002002\u0006\u00105\u001a\u00020\u00022\u0006\u00109\u001a\u00020:2\u0006\u0010;\u001a\u00020\u00152\u0006\u0010<\u001a\u00020\u00152\u0006\u0010=\u001a\u00020\u00152\u0006\u0010>\u001a\u00020\u00152\u0006\u0010?\u001a\u00020\u00152\u0006\u0010@\u001a\u00020AH\u0016J0\u0010B\u001a\u00020\u001d2\u0006\u0010/\u001a\u0002002\u0006\u00105\u001a\u00020\u00022\u0006\u0010C\u001a\u00020:2\u0006\u00109\u001a\u00020:2\u0006\u0010D\u001a\u00020\u0015H\u0016J\u001e\u0010E\u001a\u0002032\u0006\u0010/\u001a\u0002002\u0006\u00105\u001a\u00020\u00022\u0006\u00109\u001a\u00020:R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u0014\u0010\u0003\u001a\u00020\u0004X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u001c\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u001a\u0010\u001c\u001a\u00020\u001dX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u001e\"\u0004\b\u001f\u0010 R\u000e\u0010!\u001a\u00020\u001dX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u001dX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010#\u001a\u0004\u0018\u00010$X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(R\u0010\u0010)\u001a\u0004\u0018\u00010*X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010+\u001a\u00020,X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010-\u001a\u00020,X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006G"}, d2 = {"Lcom/selvavia/core/common/utils/ToolbarAlphaBehavior;", "Landroidx/coordinatorlayout/widget/CoordinatorLayout$Behavior;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "getAttrs", "()Landroid/util/AttributeSet;", "setAttrs", "(Landroid/util/AttributeSet;)V", "getContext", "()Landroid/content/Context;", "defaultToolbarTitleTv", "Landroid/widget/TextView;", "getDefaultToolbarTitleTv", "()Landroid/widget/TextView;", "setDefaultToolbarTitleTv", "(Landroid/widget/TextView;)V", "fullDistance", "", "iconIv", "Lcom/google/android/material/imageview/ShapeableImageView;", "getIconIv", "()Lcom/google/android/material/imageview/ShapeableImageView;", "setIconIv", "(Lcom/google/android/material/imageview/ShapeableImageView;)V", "isAwlaysBlackArrow", "", "()Z", "setAwlaysBlackArrow", "(Z)V", "isInitListener", "isWhiteArrow", "ivArrow", "Landroid/widget/ImageView;", "getIvArrow", "()Landroid/widget/ImageView;", "setIvArrow", "(Landroid/widget/ImageView;)V", "mActivity", "Landroid/app/Activity;", "targetDistance", "", "videoHeightTargetDistance", "calcuateTargetDistance", "coordinatorLayout", "Landroidx/coordinatorlayout/widget/CoordinatorLayout;", "toolbarHeight", "configStatusBar", "", "percentage", "toolbarContainer", "configToolbarBackground", "configToolbarController", "onNestedScroll", "target", "Landroid/view/View;", "dxConsumed", "dyConsumed", "dxUnconsumed", "dyUnconsumed", "type", "consumed", "", "onStartNestedScroll", "directTargetChild", "axes", "work", "Companion", "app_teaRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public class ToolbarAlphaBehavior extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<android.widget.LinearLayout> {
    @org.jetbrains.annotations.NotNull()
    private final android.content.Context context;
    @org.jetbrains.annotations.Nullable()
    private android.util.AttributeSet attrs;
    @org.jetbrains.annotations.Nullable()
    private android.app.Activity mActivity;
    private int fullDistance;
    private float targetDistance;
    private float videoHeightTargetDistance;
    @org.jetbrains.annotations.Nullable()
    private android.widget.ImageView ivArrow;
    @org.jetbrains.annotations.Nullable()
    private com.google.android.material.imageview.ShapeableImageView iconIv;
    @org.jetbrains.annotations.Nullable()
    private android.widget.TextView defaultToolbarTitleTv;
    private boolean whiteArrow = true;
    private boolean isInitListener;
    private boolean alwaysBlackArrow;
    @org.jetbrains.annotations.NotNull()
    public static final com.selvavia.core.common.utils.ToolbarAlphaBehavior.AlphaColorHelper colorHelper = new AlphaColorHelper();
    
    public ToolbarAlphaBehavior(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
    }
    
    @org.jetbrains.annotations.NotNull()
    public android.content.Context getContext() {
        return context;
    }
    
    @org.jetbrains.annotations.Nullable()
    public android.util.AttributeSet getAttrs() {
        return attrs;
    }
    
    public void setAttrs(@org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this.attrs = attrs;
    }
    
    public boolean isAwlaysBlackArrow() {
        return alwaysBlackArrow;
    }
    
    public void setAwlaysBlackArrow(boolean alwaysBlackArrow) {
        this.alwaysBlackArrow = alwaysBlackArrow;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final android.widget.ImageView getIvArrow() {
        return ivArrow;
    }
    
    public final void setIvArrow(@org.jetbrains.annotations.Nullable()
    android.widget.ImageView ivArrow) {
        this.ivArrow = ivArrow;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.google.android.material.imageview.ShapeableImageView getIconIv() {
        return iconIv;
    }
    
    public final void setIconIv(@org.jetbrains.annotations.Nullable()
    com.google.android.material.imageview.ShapeableImageView iconIv) {
        this.iconIv = iconIv;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final android.widget.TextView getDefaultToolbarTitleTv() {
        return defaultToolbarTitleTv;
    }
    
    public final void setDefaultToolbarTitleTv(@org.jetbrains.annotations.Nullable()
    android.widget.TextView defaultToolbarTitleTv) {
        this.defaultToolbarTitleTv = defaultToolbarTitleTv;
    }
    
    public float calcuateTargetDistance(@org.jetbrains.annotations.NotNull()
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, int toolbarHeight, int fullDistance) {
        // Height of a 3:2 area based on half of the layout width (integer arithmetic as before)
        float baseHeight = coordinatorLayout.getMeasuredWidth() / 2 * 3;
        videoHeightTargetDistance = (baseHeight - toolbarHeight) / fullDistance;
        return (baseHeight / 2 - toolbarHeight) / fullDistance;
    }
    
    @java.lang.Override()
    public boolean onStartNestedScroll(@org.jetbrains.annotations.NotNull()
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @org.jetbrains.annotations.NotNull()
    android.widget.LinearLayout toolbarContainer, @org.jetbrains.annotations.NotNull()
    android.view.View directTargetChild, @org.jetbrains.annotations.NotNull()
    android.view.View target, int axes) {
        if (ivArrow == null) {
            ivArrow = (ImageView) toolbarContainer.findViewById(R.id.ivArrow);
        }
        if (iconIv == null) {
            ShapeableImageView icon = (ShapeableImageView) toolbarContainer.findViewById(R.id.iconIv);
            if (icon != null) {
                setIconIv(icon);
            }
        }
        if (defaultToolbarTitleTv == null) {
            defaultToolbarTitleTv = (TextView) toolbarContainer.findViewById(R.id.defaultToolbarTitleTv);
        }
        boolean isRecyclerView = target instanceof RecyclerView;
        RecyclerView list;
        if (isRecyclerView) {
            list = (RecyclerView) target;
        } else {
            list = (RecyclerView) target.findViewById(R.id.recyclerview);
        }
        int scrollExtent = list.computeVerticalScrollExtent();
        int scrollRange = list.computeVerticalScrollRange() - scrollExtent;
        boolean updateDistance;
        if (fullDistance == 0) {
            fullDistance = scrollRange;
            updateDistance = true;
        } else if (scrollRange != fullDistance) {
            // Only accept a changed range that is not much smaller than the known one
            if (!((float) scrollRange / fullDistance > 0.9F)) {
                updateDistance = false;
            } else {
                fullDistance = scrollRange;
                updateDistance = true;
            }
        } else {
            updateDistance = true;
        }
        if (updateDistance) {
            targetDistance = calcuateTargetDistance(coordinatorLayout, toolbarContainer.getMeasuredHeight(), fullDistance);
        }
        if (!isInitListener) {
            isInitListener = true;
            (isRecyclerView ? (RecyclerView) target : (RecyclerView) target.findViewById(R.id.recyclerview))
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@org.jetbrains.annotations.NotNull() RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                work(coordinatorLayout, toolbarContainer, target);
                            }
                        }
                    });
        }
        return true;
    }
    
    public final void work(@org.jetbrains.annotations.NotNull()
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @org.jetbrains.annotations.NotNull()
    android.widget.LinearLayout toolbarContainer, @org.jetbrains.annotations.NotNull()
    android.view.View target) {
        RecyclerView list;
        if (target instanceof RecyclerView) {
            list = (RecyclerView) target;
        } else {
            list = (RecyclerView) target.findViewById(R.id.recyclerview);
        }
        int scrollOffset = list.computeVerticalScrollOffset();
        int scrollExtent = list.computeVerticalScrollExtent();
        float percentage = (float) scrollOffset / (list.computeVerticalScrollRange() - scrollExtent);
        if (Float.isNaN(percentage)) {
            return;
        }
        configToolbarBackground(percentage, toolbarContainer);
        configStatusBar(percentage, toolbarContainer);
        configToolbarController();
    }
    
    private final void configToolbarBackground(float percentage, android.widget.LinearLayout toolbarContainer) {
        if (targetDistance > 1.0F) {
            targetDistance = 1.0F;
        }
        if (videoHeightTargetDistance > 1.0F) {
            videoHeightTargetDistance = 1.0F;
        }
        float videoDistance = videoHeightTargetDistance;
        if (videoDistance == 0.0F) {
            float distance = targetDistance;
            if (percentage <= distance) {
                if (percentage <= 0.0F) {
                    toolbarContainer.setBackgroundColor(colorHelper.calcuateAlphalColor(0.0));
                } else if (percentage > 0.0F && percentage < distance) {
                    toolbarContainer.setBackgroundColor(colorHelper.calcuateAlphalColor(percentage / distance));
                } else if (percentage >= distance) {
                    toolbarContainer.setBackgroundColor(colorHelper.calcuateAlphalColor(1.0));
                }
            } else {
                toolbarContainer.setBackgroundColor(colorHelper.calcuateAlphalColor(1.0));
            }
        } else if (percentage <= videoDistance) {
            if (percentage <= 0.0F) {
                toolbarContainer.setBackgroundColor(colorHelper.calcuateAlphalColor(0.0));
            } else if (percentage > 0.0F && percentage < videoDistance) {
                toolbarContainer.setBackgroundColor(colorHelper.calcuateAlphalColor(percentage / videoDistance));
            } else if (percentage >= videoDistance) {
                toolbarContainer.setBackgroundColor(colorHelper.calcuateAlphalColor(1.0));
            }
        } else {
            toolbarContainer.setBackgroundColor(colorHelper.calcuateAlphalColor(1.0));
        }
        if (percentage >= 1.0F) {
            toolbarContainer.setBackgroundColor(colorHelper.calcuateAlphalColor(1.0));
        }
    }
    
    private final void configStatusBar(float percentage, android.widget.LinearLayout toolbarContainer) {
        boolean white = percentage <= targetDistance;
        if (percentage >= 1.0F) {
            white = false;
        }
        if (!isAwlaysBlackArrow()) {
            // The toolbar container carries its hosting activity as tag
            Object tag = toolbarContainer.getTag();
            if (tag != null && tag instanceof Activity) {
                if (white) {
                    DensityHelper.setStatusBarStyle((Activity) tag, false, false);
                } else {
                    DensityHelper.setStatusBarStyle((Activity) tag, true, false);
                }
            }
        }
        if (white != whiteArrow) {
            whiteArrow = white;
        }
    }
    
    private final void configToolbarController() {
        if (!whiteArrow) {
            if (!isAwlaysBlackArrow()) {
                ImageView arrow = ivArrow;
                if (arrow != null) {
                    arrow.setImageResource(R.drawable.ic_back_arrow);
                }
            }
            ShapeableImageView icon = iconIv;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            TextView title = defaultToolbarTitleTv;
            if (title != null) {
                title.setVisibility(View.VISIBLE);
            }
        } else {
            if (!isAwlaysBlackArrow()) {
                ImageView arrow = ivArrow;
                if (arrow != null) {
                    arrow.setImageResource(R.drawable.ic_back_white_arrow);
                }
            }
            ShapeableImageView icon = iconIv;
            if (icon != null) {
                icon.setVisibility(View.INVISIBLE);
            }
            TextView title = defaultToolbarTitleTv;
            if (title != null) {
                title.setVisibility(View.INVISIBLE);
            }
        }
        if (isAwlaysBlackArrow()) {
            ImageView arrow = ivArrow;
            if (arrow != null) {
                arrow.setImageResource(R.drawable.ic_back_arrow);
            }
        }
    }
    
    @java.lang.Override()
    public void onNestedScroll(@org.jetbrains.annotations.NotNull()
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @org.jetbrains.annotations.NotNull()
    android.widget.LinearLayout toolbarContainer, @org.jetbrains.annotations.NotNull()
    android.view.View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @org.jetbrains.annotations.NotNull()
    int[] consumed) {
        work(coordinatorLayout, toolbarContainer, target);
    }
    
    @kotlin.jvm.JvmStatic()
    @org.jetbrains.annotations.Nullable()
    public static final java.lang.String addAlpha(@org.jetbrains.annotations.NotNull()
    java.lang.String originalColor, double alpha) {
        return colorHelper.addAlpha(originalColor, alpha);
    }
    
    @kotlin.jvm.JvmStatic()
    public static final int calcuateAlphalColor(double alpha) {
        return colorHelper.calcuateAlphalColor(alpha);
    }
    
    @kotlin.Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0006\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0007H\u0007J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\u0006\u001a\u00020\u0007H\u0007\u00a8\u0006\n"}, d2 = {"Lcom/selvavia/core/common/utils/ToolbarAlphaBehavior$Companion;", "", "()V", "addAlpha", "", "originalColor", "alpha", "", "calcuateAlphalColor", "", "app_teaRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class AlphaColorHelper {
        
        private AlphaColorHelper() {
            super();
        }
        
        /**
         * Replaces the leading "#" of the color with "#" plus a two-digit hex alpha.
         */
        @kotlin.jvm.JvmStatic()
        @org.jetbrains.annotations.Nullable()
        public final java.lang.String addAlpha(@org.jetbrains.annotations.NotNull()
        java.lang.String originalColor, double alpha) {
            String hexAlpha = Long.toHexString(Math.round(alpha * 255));
            return originalColor.replace("#", "#" + (hexAlpha.length() == 1 ? "0" + hexAlpha : hexAlpha));
        }
        
        @kotlin.jvm.JvmStatic()
        public final int calcuateAlphalColor(double alpha) {
            int parseColor;
            try {
                parseColor = Color.parseColor(addAlpha("#ffffff", alpha));
            } catch (Exception e) {
                e.printStackTrace();
                parseColor = -1;
            }
            return parseColor;
        }
    }
}
