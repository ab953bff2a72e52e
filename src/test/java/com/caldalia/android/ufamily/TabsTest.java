package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.mvp.ui.page.home.mall.MallContainerFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

/** The main screen's tabs, each shown through its bottom navigation: what each loads on show, shown. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends ServerTest {
    /** Mine: the signed-in user's name, community and counts, and the menus for a signed-in user. */
    @Test
    public void mineShowsTheSignedInUser() {
        Store.Account owner = server.store.account("13800000001");
        owner.nickName = "王小明";
        owner.lastCommunityName = "秋实花园";
        owner.signature = "邻里互助";
        App.signIn(owner);

        MineFragment mine = App.tab(R.id.bnve_mine, MineFragment.class);
        assertEquals("王小明", ((TextView) mine.getView().findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("秋实花园", ((TextView) mine.getView().findViewById(R.id.tvCommunity)).getText().toString());
        assertEquals("0", ((TextView) mine.getView().findViewById(R.id.tvFansNum)).getText().toString());
        assertEquals("立即开通", ((TextView) mine.getView().findViewById(R.id.tvVipAction)).getText().toString());
        assertEquals(4, ((RecyclerView) mine.getView().findViewById(R.id.rvProperty)).getAdapter().getItemCount());
        assertEquals(8, ((RecyclerView) mine.getView().findViewById(R.id.rvService)).getAdapter().getItemCount());
    }

    /** Mall: the shop page is loaded into the tab's web view. */
    @Test
    public void mallLoadsTheShop() throws Exception {
        App.signIn(server.store.account("13800000001"));
        MallContainerFragment mall = App.tab(R.id.bnve_market, MallContainerFragment.class);
        WebView web = mall.getView().findViewById(R.id.web_view);
        assertTrue(App.waitFor(() -> "http://shopjoinh5.example/shopJoin.html".equals(shadowOf(web).getLastLoadedUrl())));
    }
}
