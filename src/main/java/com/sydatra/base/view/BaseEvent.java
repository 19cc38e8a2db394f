/*
 * Plain message object: a required name, plus num and object set after construction. num stays 0
 * and object stays null unless set, and name cannot change once built.
 */
package com.sydatra.base.view;

/**
 * EventBus消息: name says what happened, num and object carry an optional value.
 */
public class BaseEvent {
    private String name;
    private int num;
    private Object object;

    public BaseEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public String toString() {
        // object is printed through its own toString, or as null.
        return "BaseEvent{name='" + name + "', num=" + num + ", object=" + object + "}";
    }
}
