/*
 * Lets a view hold a replaceable reference to its presenter.
 */
package com.mivarex.market

interface BaseView<T> {
    var mPresenter: T
}
