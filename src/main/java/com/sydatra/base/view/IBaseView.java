/*
 * Empty marker interface for views; it declares no methods.
 */
package com.sydatra.base.view;

public interface IBaseView {
}
