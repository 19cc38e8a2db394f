/*
 * Empty marker interface for presenters; it declares no methods.
 */
package com.sydatra.base.view;

public interface IBasePresenter {
}
