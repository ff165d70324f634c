/*
 * Chooses which cache lookups RequestCreator.into skips before using the network.
 */
package com.ixrito.app.utilities.image

enum class ImagePolicy {
    DEFAULT,
    NO_CACHE,
    NO_MEN_CACHE,
    NO_DISK_CACHE
}
