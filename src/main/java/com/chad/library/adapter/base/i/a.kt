/*
 * Base for a per-view-type item binder: k wraps the view made from parent and the layout id f
 * returns in a BaseViewHolder, a binds an item, and the other open hooks default to doing nothing
 * or returning false, so subclasses override only what they need.
 */
package com.chad.library.adapter.base.i

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class a<T> {

    /**
     * These lazy lists are built without locking, so this list and b must be used from one thread;
     * c and d hand out these same lists, so callers can fill them in place.
     */
    private val a: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }
    private val b: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    fun c(): ArrayList<Int> {
        return a
    }

    fun d(): ArrayList<Int> {
        return b
    }

    // The context is not stored by this provider.
    fun p(context: Context) {

    }

    @LayoutRes
    abstract fun f(): Int

    open fun k(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(com.chad.library.adapter.base.j.a.a(parent, f()))
    }

    open fun b(helper: BaseViewHolder, item: T, payloads: List<Any>) {

    }

    abstract fun a(helper: BaseViewHolder, item: T)

    open fun o(viewHolder: BaseViewHolder, viewType: Int) {

    }

    open fun h(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    open fun j(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    open fun i(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun l(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ): Boolean {
        return false
    }

    open fun m(holder: BaseViewHolder) {

    }

    open fun n(holder: BaseViewHolder) {

    }

}
