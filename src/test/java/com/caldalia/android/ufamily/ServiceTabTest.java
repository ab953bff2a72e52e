package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.mvp.http.entity.multi.ServiceItemMultiEntity;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServiceContentAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Store;

/** The services tab, shown in a plain host: the groups it loads from the server when shown. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends ServerTest {
    /**
     * An owner in community 1 sees the property group, the built-in community and home groups and
     * then the server's service classes; the community's door-device type is kept.
     */
    @Test
    public void showsTheServiceGroupsOfTheServer() throws Exception {
        Store.Account owner = server.store.account("13800000001");
        owner.lastCommunityId = 1;
        App.signIn(owner);
        server.store.services.setDeviceType(1, 2);
        server.store.services.addClass("维修服务");

        ServiceFragment tab = show(new ServiceFragment());

        RecyclerView subjects = tab.getView().findViewById(R.id.rv_service_subject);
        RecyclerView content = tab.getView().findViewById(R.id.rv_content);
        assertTrue(App.waitFor(() -> content.getAdapter().getItemCount() > 0));

        List<String> labels = new ArrayList<>();
        for (ServiceItemMultiEntity item : ((ServiceContentAdapter) content.getAdapter()).getData()) {
            labels.add(item.getServiceResult().getLabel());
        }
        List<String> expected = new ArrayList<>(Arrays.asList("物业服务", "社区服务", "家装服务"));
        expected.addAll(server.store.services.classLabels());
        assertEquals(expected, labels);
        assertEquals(expected.size(), subjects.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, MyApplication.getInstance().activityCount);
    }
}
