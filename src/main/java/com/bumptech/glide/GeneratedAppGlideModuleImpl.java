/*
 * Bridges Glide's startup to the app's GlideAppModule: Glide finds this class by name, and each
 * options, component and manifest-parsing call goes straight to the one module made in the
 * constructor. No module is excluded, and request managers come from
 * GeneratedRequestManagerFactory, so Glide hands out the app's GlideRequests type.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selvavia.core.glide.GlideAppModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's hook to the app's @GlideModule (GlideAppModule), found by Glide by this name.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideAppModule appGlideModule;

  /**
   * The context is unused; GlideAppModule takes no arguments.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new GlideAppModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
