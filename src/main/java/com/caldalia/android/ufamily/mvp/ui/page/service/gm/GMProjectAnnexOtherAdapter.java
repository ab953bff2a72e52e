/*
 * Lists attachment URLs in item_other_attachment rows and shows each URL's last path segment as
 * its name; tapping the open icon hands the URL to the system through an ACTION_VIEW intent.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;

import java.util.List;

public class GMProjectAnnexOtherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GMProjectAnnexOtherAdapter(List<String> data) {
        super(R.layout.item_other_attachment, data);
        addChildClickViewIds(R.id.ivOpen);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvDocumentName, getFileName(item));
        helper.getView(R.id.ivOpen).setOnClickListener(v-> {
            openFile(item, v);
        });
    }

    private void openFile(String item, View v) {
        getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item)));
    }

    /**
     * For "files/docs/report.pdf" lastIndexOf finds the last slash, so the name is report.pdf;
     * with no slash i is -1 and substring(0) keeps the whole string; a trailing slash yields an
     * empty name.
     */
    private String getFileName(String item) {
        String result = item;
        int i = result.lastIndexOf("/");
        if ((result.length()) > i) {
            result = result.substring(i + 1);
        }
        return result;
    }
}
