/*
 * Callbacks that deliver house data to a screen: the houses, a house's members, door-access
 * records and the door-access device. showCount receives an Integer that its doc calls the current
 * house's status.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;

import java.util.List;

public interface MyHouseView extends IView {

    /**
     * 同步多个房屋
     */
    void showHouses(List<MyHouseResult> list);

    /**
     * 同步多个房屋成员
     */
    void showHouseMembers(List<MyHouseMemberResult> list);

    /**
     * 同步多个开门记录
     */
    void showDoorAccessRecords(List<DoorAccessRecordResult> list);

    /**
     * 回显门禁设备信息
     */
    void showDoorAccessDevice(DoorAccessDeviceResult device);

    /**
     * 获取当前房子的房屋状态
     */
    void showCount(Integer status);
}
