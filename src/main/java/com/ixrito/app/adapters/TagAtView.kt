/*
 * Screen a TagAdapter serves; INFO puts its second highlight at 1.
 */
package com.ixrito.app.adapters

enum class TagAtView {
    INFO,
    BARN
}
