package com.ixrito.app.data.enums

/**
* 0 owner 1 mother 2 member
*/

enum class GroupRelationShip(value: Int) {
    /**
     * Values follow the header note: owner 0, mother 1, member 2.
     */
    OWNER(0),
    MOTHER(0b1),
    MEMBER(0b10)
}
