package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

public interface DynamicDetailListener {
    /**
     * Callback from the detail list with an action code, the item position and the two ids
     * involved.
     */
    void onItemAction(int action, int position, int parentId, int replyId);
}
