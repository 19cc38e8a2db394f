/*
 * One row's label and text; the nested class has its outer class's name, so callers write
 * ContainerItemData.ContainerItemData.
 */
package com.sydatra.f_test_order.data

/**
 * 容器详情页的一行：名称和内容
 */
class ContainerItemData {
    class ContainerItemData(var itemName: String, var itemData: String)
}
