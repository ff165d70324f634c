/*
 * Supplies ShoppingCarRepository to Dagger: get pulls a ShoppingCarDao from the stored provider
 * and passes it to newInstance, so each call builds a new repository.
 */
package com.ixrito.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCarRepository_Factory implements Factory<ShoppingCarRepository> {
  private final Provider<ShoppingCarDao> shoppingCarDaoProvider;

  public ShoppingCarRepository_Factory(Provider<ShoppingCarDao> shoppingCarDaoProvider) {
    this.shoppingCarDaoProvider = shoppingCarDaoProvider;
  }

  @Override
  public ShoppingCarRepository get() {
    return newInstance(shoppingCarDaoProvider.get());
  }

  public static ShoppingCarRepository_Factory create(
      Provider<ShoppingCarDao> shoppingCarDaoProvider) {
    return new ShoppingCarRepository_Factory(shoppingCarDaoProvider);
  }

  /**
   * Builds the repository directly from a DAO, without going through a provider.
   */
  public static ShoppingCarRepository newInstance(ShoppingCarDao shoppingCarDao) {
    return new ShoppingCarRepository(shoppingCarDao);
  }
}
