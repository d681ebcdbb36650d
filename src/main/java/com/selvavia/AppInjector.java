/*
 * Declares inject(App), which SingletonComponent implements so the application's fields can be
 * filled.
 */
package com.selvavia;

import dagger.hilt.components.SingletonComponent;

@dagger.hilt.InstallIn(SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = App.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AppInjector {
    void inject(App app);
}
