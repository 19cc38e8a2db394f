/*
 * A menu entry with a type, display name, id and selected flag. It is Serializable, and every
 * field is a primitive or a String, so it serializes without further work. Unset ints read 0,
 * which matches none of the three menu types.
 */
package com.sydatra.f_test_order.data;

import java.io.Serializable;

/**
 * 点单页左侧菜单：1 我的收藏，2 推荐组合，3 分类（id 为分类Id）
 */
public class CommodityMenuData implements Serializable {
    private int menuType;
    private String menuName;
    private int id;
    private boolean selected;

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
