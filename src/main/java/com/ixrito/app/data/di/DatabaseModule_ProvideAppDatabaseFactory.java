/*
 * Supplies AppDatabase to Dagger by calling the module's provideAppDatabase through a static
 * method that rejects a null return.
 */
package com.ixrito.app.data.di;

import com.ixrito.app.data.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DatabaseModule.provideAppDatabase; the component wraps it so the database is made once.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    // Each call runs the module method again, and this class keeps no instance.
    return provideAppDatabase(module);
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase());
  }
}
