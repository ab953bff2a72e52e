/*
 * Collects eight injection entry points, every one taking an activity from the address, house or
 * door-access pages, under one activity-scoped interface. Overloads are chosen by the argument's
 * compile-time type, so each screen must be passed as its own concrete class. An implementation
 * decides what each call sets on its target.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressEditActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseManagerActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseMemberAddActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessOLActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessZgActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorRecordActivity;

@ActivityScope
public interface HouseComponent {
    void inject(MyAddressEditActivity activity);

    void inject(MyHouseActivity activity);

    void inject(MyHouseMemberAddActivity activity);

    void inject(DoorAccessOLActivity activity);

    void inject(MyHouseManagerActivity activity);

    void inject(DoorAccessZgActivity activity);

    void inject(MyAddressActivity activity);

    void inject(DoorRecordActivity activity);
}
