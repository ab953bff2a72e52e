package com.caldalia.android.ufamily.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.VersionUpdateResult;

/**
 * The main screen, as its presenter sees it: it is shown the server's newest version.
 */
public interface MainView extends IView {
    void showVersionUpdate(VersionUpdateResult versionUpdateResult);

    AppCompatActivity getActivity();
}
