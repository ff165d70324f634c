package com.ixrito.app.data

/**
 * Both fields may be null when the server omits them.
 */
data class MyGoodsImageData(val imageName: String? =  null  ,// image name
                        val imageUrl: String? =  null // image path

                      )
