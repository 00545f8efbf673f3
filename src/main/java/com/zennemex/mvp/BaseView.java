/*
 * Marker interface for MVP views; declares no methods.
 */
package com.zennemex.mvp;

public interface BaseView {
}
