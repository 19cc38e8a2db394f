/*
 * Three tag layouts; declaration order fixes their ordinals at 0, 1 and 2.
 */
package com.sydatra.common.view.widgets.tagtextview.config

/**
 * What a tag shows: text only, an image only, or an image beside the text.
 */
enum class Type {
    TEXT,
    IMAGE,
    TEXT_IMAGE
}
