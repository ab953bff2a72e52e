package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalia.android.ufamily.mvp.helper.AccountStore;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.mall.MallContainerFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.mine.MineFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;
import standin.StandInServer;
import standin.Store;

/** The main screen's tabs, each shown on its own in a plain host: what each loads on show, shown. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private static StandInServer server;

    /** A plain host with one container, as the main screen gives each tab. */
    public static class Host extends SupportActivity {
        static final int CONTAINER = 0x0f0f0001;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = App.startServer();
    }

    @After
    public void reset() throws Exception {
        App.reset();
    }

    private static void signIn(Store.Account account) {
        TokenHelper.saveToken(server.store.issueToken(account), "bearer");
        Gson gson = new Gson();
        AccountStore.saveUserResult(gson.fromJson(gson.toJson(account), UserResult.class));
    }

    private static <F extends SupportFragment> F show(F tab) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.loadRootFragment(Host.CONTAINER, (ISupportFragment) tab);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Mine: the signed-in user's name, community and counts, and the menus for a signed-in user. */
    @Test
    public void mineShowsTheSignedInUser() {
        Store.Account owner = server.store.account("13800000001");
        owner.nickName = "王小明";
        owner.lastCommunityName = "秋实花园";
        owner.signature = "邻里互助";
        signIn(owner);

        MineFragment mine = show(MineFragment.newInstance());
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
        MallContainerFragment mall = show(new MallContainerFragment());
        WebView web = mall.getView().findViewById(R.id.web_view);
        assertTrue(App.waitFor(() -> "http://shopjoinh5.example/shopJoin.html".equals(shadowOf(web).getLastLoadedUrl())));
    }
}
