/*
 * Single callback that hands a fetched OuLuPassResult to the screen that shows it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.OuLuPassResult;

public interface OuLuPassView extends IView {
	void showOuLuPass(OuLuPassResult ouLuPassResult);
}
