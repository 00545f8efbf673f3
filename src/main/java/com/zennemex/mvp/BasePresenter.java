/*
 * Marker interface typed by its view; declares no methods.
 */
package com.zennemex.mvp;

public interface BasePresenter<V extends BaseView> {
}
