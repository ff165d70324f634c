/*
 * Creates and tests integer matrices held as a list of row lists.
 */
package com.ixrito.app.utilities

/**
 * Simple utils for the Matrix that supports a variety of matrix utils
 */
class MatrixUtils {

    companion object {

        /**
         * Each row is a fresh list of column zeros, e.g. (2, 3) gives [[0,0,0],[0,0,0]]; a row
         * count of zero gives an empty outer list.
         */
        fun createIntMatrix(row : Int, column : Int) = ArrayList<ArrayList<Int>>().apply {
            for (i in 0 until row) {
                val ret = ArrayList<Int>()
                for (j in 0 until column) {
                    ret.add(0)
                }
                this.add(ret)
            }
        }

        fun isAllMatrixZero(matrix: ArrayList<ArrayList<Int>>): Boolean {
            for (i in 0 until matrix.size) {
                // Every row is assumed to be as long as the first; an empty matrix never reaches
                // this line and counts as all zero.
                for (j in 0 until matrix.firstOrNull()!!.size) {
                    if (matrix[i][j]!=0) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
