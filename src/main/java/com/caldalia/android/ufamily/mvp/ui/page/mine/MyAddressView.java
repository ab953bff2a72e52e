/*
 * Single callback that hands a loaded list of addresses to the screen for display.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;

import java.util.List;

public interface MyAddressView extends IView {
	void showAddresses(List<MyAddressResult> list);
}
