/*
 * A single-field edit screen that reads a title, hint, prefilled text, length limit and input mode
 * from its launch extras and shows them with a live character counter. On submit it validates the
 * trimmed input and returns it to the caller as an activity result. Mode 2 switches to phone entry
 * and requires a mobile number. Any other mode accepts multi-line text that must not be empty.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.update;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;

@Route(path = "/userinfo/update/edit/activity")
public class UserinfoEditActivity extends BaseActivity {

    @Autowired
    String title;
    @Autowired
    String hint;
    @Autowired
    String text;
    @Autowired
    int maxCount;
    /**
     * 1 is the mode used when no inputType extra is sent; only the value 2 changes behaviour.
     */
    @Autowired
    int inputType = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_input_count)
    TextView tvInputCount;

    @Override
    protected int getLayoutId() {
        // Extras are injected inside the layout-id request, so the fields are filled only for code
        // that runs after getLayoutId.
        ARouter.getInstance().inject(this);
        return R.layout.activity_userinfo_update_edit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(title);
        etInput.setHint(hint);
        // Null or empty text leaves the field empty, so the hint shows.
        if (!StringUtils.isEmpty(text)) {
            etInput.setText(text);
        }
        // a maxCount of 0 means no length limit
        if (maxCount > 0) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        }
        // Only exactly 0 hides the counter; a positive limit starts it at the prefilled trimmed length, e.g. "0/20" when blank.
        if (maxCount == 0) {
            tvInputCount.setVisibility(View.GONE);
        } else {
            tvInputCount.setText(String.format("%s/%s", etInput.getText().toString().trim().length(), maxCount));
        }
        if (inputType == 2) {
            etInput.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, while the length filter limits untrimmed characters.
                // For example, "  ab " with a limit of 20 shows "2/20".
                tvInputCount.setText(String.format("%s/%s", etInput.getText().toString().trim().length(), maxCount));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // The same trimmed string is both validated and returned, so surrounding spaces never
        // reach the caller.
        String text = etInput.getText().toString().trim();
        if (inputType == 2) {
            // In phone mode an invalid number shows a message and returns early, leaving the
            // screen open.
            if (!RegexUtils.isMobileSimple(text)) {
                showMessage("请输入正确的手机号");
                return;
            }
        } else {
            if (StringUtils.isEmpty(text)) {
                showMessage("输入内容不能为空");
                return;
            }
        }
        Intent intent = new Intent();
        // The caller reads the value under the "extra" key of the result intent, sent with
        // RESULT_OK.
        intent.putExtra("extra", text);
        setResult(RESULT_OK, intent);
        finish();
    }

}
