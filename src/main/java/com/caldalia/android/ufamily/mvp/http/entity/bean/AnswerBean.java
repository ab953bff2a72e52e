/*
 * Holds one answer option's text and whether it is selected; the flag starts false and changes
 * only through setChecked.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class AnswerBean extends BaseBean {
    private String option;//选项
    private boolean isChecked;//是否被选中

    public String getOption() {
        return option;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
