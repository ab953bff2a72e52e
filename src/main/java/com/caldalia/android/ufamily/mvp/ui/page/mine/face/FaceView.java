/*
 * View contract for the face screen; it receives an Integer result through showResult.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import com.caldalia.android.mcas.mvp.IView;

public interface FaceView extends IView {

    void showResult(Integer response);
}
