/*
 * Builds a ShoppingCarDao when asked by fetching an AppDatabase from the provider and passing it
 * to the module's provideShoppingCarDao, refusing a null result. create is a static shortcut for
 * the constructor, which only keeps its two arguments, so nothing is opened or looked up at
 * construction.
 */
package com.ixrito.app.data.di;

import com.ixrito.app.data.AppDatabase;
import com.ixrito.app.data.ShoppingCarDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideShoppingCarDao: the DAO of the provided AppDatabase.
 */
public final class DatabaseModule_ProvideShoppingCarDaoFactory implements Factory<ShoppingCarDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideShoppingCarDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ShoppingCarDao get() {
    // The database is fetched from the provider at each call, never held in this class.
    return provideShoppingCarDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideShoppingCarDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideShoppingCarDaoFactory(module, appDatabaseProvider);
  }

  public static ShoppingCarDao provideShoppingCarDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null DAO from the module fails here rather than later at its use site.
    return Preconditions.checkNotNullFromProvides(instance.provideShoppingCarDao(appDatabase));
  }
}
