/*
 * Four sides in the order left, top, right, bottom; TagConfig.imageAlignText defaults to LEFT.
 */
package com.sydatra.common.view.widgets.tagtextview.config

/**
 * Side of the text on which a tag's image sits.
 */
enum class Orientation {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
