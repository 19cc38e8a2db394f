/*
 * A plain mutable holder with no logic. A fresh one has viewType 0, so it counts as an "other"
 * type until the type is set.
 */
package com.sydatra.common.view.widgets.banner.data

/**
 * One page of BannerMultipleTypesAdapter. viewType 1 is an image (imgUrl, or the local res when
 * there is no URL; linkUrl opens on tap), 2 a video (videoUrl with the image as cover), 3 a
 * title; any other type shows the local res. res -1 means no local image.
 */
class BannerData {
    var viewType: Int = 0
    var imgUrl: String? = null
    var linkUrl: String? = null
    var res: Int = -1
    var title: String? = null
    var videoUrl: String? = null
}
