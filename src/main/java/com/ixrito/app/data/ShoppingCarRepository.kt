/*
 * Keeps shopping cart rows in storage through one shared, injected DAO, passing most calls
 * straight through. insertOrUpdate merges a new entry into the cart: it reads the rows with the
 * same goodsId and userId, then either inserts a row or adds the new quantity to a matching one.
 */
package com.ixrito.app.data

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shopping kart repository.
 */
@Singleton
class ShoppingCarRepository @Inject constructor(private val shoppingCarDao: ShoppingCarDao) {

    fun getShoppingCar(goodsId: String, userId: String): List<ShoppingCar> {
        return shoppingCarDao.getShoppingCar(goodsId, userId)
    }

    fun deleteShoppingCar(goodsId: String, subGoodsId: String) {
        shoppingCarDao.deleteShoppingCar(goodsId, subGoodsId)
    }

    fun deleteAllShoppingCar(goodsId: String, userId: String) {
        shoppingCarDao.deleteAllShoppingCar(goodsId, userId)
    }

    fun insertOrUpdate(shoppingCar: ShoppingCar) {
        val list = getShoppingCar(shoppingCar.goodsId, shoppingCar.userId)
        if (list.isNullOrEmpty()) {
            insert(shoppingCar)
        } else {
            // A row counts as the same entry only if character, type, subGoodsId, subGoodsTitle
            // and otherType all equal the incoming values; if no row matches, a new one is
            // inserted.
            val list2: List<ShoppingCar> = list.filter {
                it.character == shoppingCar.character &&
                        it.type == shoppingCar.type &&
                        it.subGoodsId == shoppingCar.subGoodsId &&
                        it.subGoodsTitle == shoppingCar.subGoodsTitle &&
                        it.otherType == shoppingCar.otherType
            }

            if (list2.isEmpty()) {
                insert(shoppingCar)
            } else {
                // Only the first match changes: a stored number 2 plus an incoming 3 becomes 5,
                // and that row is saved with update.
                list2[0].number = list2[0].number.plus(shoppingCar.number)
                list2[0].type = shoppingCar.type
                list2[0].otherType = shoppingCar.otherType
                update(list2[0])
            }
        }
    }

    fun insert(shoppingCar: ShoppingCar){
        shoppingCarDao.insert(shoppingCar)
    }

    fun update(shoppingCar: ShoppingCar){
        shoppingCarDao.update(shoppingCar)
    }

   fun delete(shoppingCar: ShoppingCar){
        shoppingCarDao.delete(shoppingCar)
    }

}
