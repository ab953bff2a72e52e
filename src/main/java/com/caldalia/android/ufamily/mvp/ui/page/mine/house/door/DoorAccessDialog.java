/*
 * Shows a cancelable dialog that lists door-access units in a RecyclerView and reports the chosen
 * one. The caller supplies the units and the checked position through updateUnits, either before
 * or after the dialog is shown. Pressing confirm sends the adapter's current selection to the
 * registered listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;

import java.util.ArrayList;
import java.util.List;

public class DoorAccessDialog extends Dialog {
    /**
     * Starts at 1 and is passed to the adapter as its type, both at creation and on every update.
     */
    private int checkedPosition = 1;
    private List<DoorAccessDeviceResult.UnitListBean> units = new ArrayList<>();
    private RecyclerView recyclerView;
    private DoorAccessListAdapter adapter;
    private Context context;
    private Button confirmButton;
    private OnCheckedListener checkedListener;

    public DoorAccessDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_door_access_choose);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        recyclerView = findViewById(R.id.recycler_view);
        confirmButton = findViewById(R.id.btn_confirm);
        // The adapter is built from the stored fields, so values given to updateUnits before the
        // dialog was first shown take effect here.
        adapter = new DoorAccessListAdapter(units, checkedPosition);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View v) {
        // If no listener is set, confirm does nothing, and the dialog is never dismissed here.
        if (checkedListener != null) checkedListener.onUnitChecked(adapter.getSelectedItem());
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void updateUnits(int checkedPosition, List<DoorAccessDeviceResult.UnitListBean> unitList) {
        this.checkedPosition = checkedPosition;
        this.units = unitList;
        // The adapter is null until onCreate runs, so before then only the fields are stored for
        // later use.
        if (adapter != null) {
            adapter.setType(checkedPosition);
            adapter.setList(unitList);
        }
    }

    public void setOnCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface OnCheckedListener {
        void onUnitChecked(DoorAccessDeviceResult.UnitListBean unit);
    }
}
