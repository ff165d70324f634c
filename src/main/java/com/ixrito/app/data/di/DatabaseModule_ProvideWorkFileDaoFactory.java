/*
 * Produces a WorkFileDao by taking an AppDatabase from the provider and feeding it to the module's
 * provideWorkFileDao, with a null result rejected. The constructor and create only store
 * references, so the database is not requested before the first get.
 */
package com.ixrito.app.data.di;

import com.ixrito.app.data.AppDatabase;
import com.ixrito.app.data.WorkFileDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideWorkFileDao: the DAO of the provided AppDatabase.
 */
public final class DatabaseModule_ProvideWorkFileDaoFactory implements Factory<WorkFileDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideWorkFileDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WorkFileDao get() {
    // Each call re-reads the provider; any reuse of the database depends on how that provider is
    // scoped.
    return provideWorkFileDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideWorkFileDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWorkFileDaoFactory(module, appDatabaseProvider);
  }

  public static WorkFileDao provideWorkFileDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Throws on a null DAO rather than passing it on to the injection target.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkFileDao(appDatabase));
  }
}
