/*
 * Runs the app's screens under Robolectric against ShopServer, a local HTTP server that each test
 * starts as the JVM's proxy and stops afterwards. The tests open activities and use await to pump
 * the main looper until network answers have been applied. They then check texts, started intents,
 * dialogs and toasts. start() also draws the home screen into target/home.png. The expected names
 * and prices come from stubs/shop/shop.json, which the server reads.
 */
package com.lanvovo.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.apps.UI.Main.Home.*;
import com.lanvovo.apps.UI.Main.MainActivity;
import com.lanvovo.apps.UI.Main.Member.UserAgreementActivity;
import com.sun.net.httpserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

/** The app's screens end to end, with the shop stand-in up; start() is the README's start. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The running shop server. stopShop stops it after each test, and the failed-request test
     * stops it early so that requests fail.
     */
    private HttpServer shop;
    /**
     * Set by openHome; only the tests that open the home screen use these four fields.
     */
    private Activity home;
    private RecyclerView top;
    private RecyclerView down;
    private ViewPager banner;

    @Before
    public void startShop() throws Exception {
        // start sets http.proxyHost and http.proxyPort, so the app's requests to mall.example
        // reach the local server.
        shop = ShopServer.start();
    }

    @After
    public void stopShop() {
        shop.stop(0);
    }

    /** Runs the main looper until done holds (answers come on other threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each giving the looper 10 ms of clock time and the background threads
        // 50 ms of real sleep, about 5 s of real time in all. Idling runs callbacks those threads
        // posted, such as runOnUiThread after a network answer.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
        }
        // Checked once more, so a timeout fails here rather than in a later, less telling
        // assertion.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Joins the texts of the given TextViews with single spaces, e.g. the name and price ids give
     * 休闲牛仔裤 ￥129.0. Each id must name a TextView under root.
     */
    private static String text(View root, int... ids) {
        String text = "";
        for (int id : ids) {
            text += (text.isEmpty() ? "" : " ") + ((TextView) root.findViewById(id)).getText();
        }
        return text;
    }

    /**
     * Searches the whole window, so views inside fragments and the title bar are found too.
     */
    private static String text(Activity activity, int... ids) {
        return text(activity.getWindow().getDecorView(), ids);
    }

    /**
     * tops and downs are the expected cell counts of the two grids. The wait also needs at least
     * one banner page, so it returns only once both grids and the banner are filled.
     */
    private void openHome(int tops, int downs) throws InterruptedException {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        top = home.findViewById(R.id.rv_item);
        down = home.findViewById(R.id.rv_down_item);
        // The Banner's first child is the ViewPager it adds in its constructor.
        banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // getChildCount counts laid-out cells, not adapter items, so these counts hold only while
        // every goods cell fits on screen.
        await(() -> top.getChildCount() == tops && down.getChildCount() == downs && banner.getChildCount() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        // 3 and 5 are the cells that the top and bottom grids show from the shop data.
        openHome(3, 5);
        System.out.println("marquee: " + text(home, R.id.tv_marquee) + "\nbanner pages: " + banner.getAdapter().getCount());
        for (RecyclerView list : new RecyclerView[] {top, down}) {
            System.out.println((list == top ? "top" : "bottom") + " grid: " + list.getChildCount() + " goods");
            for (int i = 0; i < list.getChildCount(); i++) {
                ImageView pic = list.getChildAt(i).findViewById(R.id.iv_pic);
                // Each thumbnail arrives from the local server on Glide's threads, so the loop
                // waits for each cell's drawable before printing it.
                await(() -> pic.getDrawable() != null);
                System.out.println("  " + text(list.getChildAt(i), R.id.tv_name, R.id.tv_price));
                // Only the top grid is checked by name: each top cell must be one of the goods
                // whose names contain these words, while the bottom grid may hold any goods.
                assertTrue(list == down || text(list.getChildAt(i), R.id.tv_name).matches(".*(西装|碎花镂|方领).*"));
            }
        }
        // Draws the laid-out window into a bitmap under native graphics and writes it as PNG;
        // FileOutputStream throws if the target directory does not exist.
        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(3, banner.getAdapter().getCount());
        // The fifth bottom cell. Its price, the double 129, prints as 129.0 because the adapter
        // joins it straight into text.
        assertEquals("休闲牛仔裤 ￥129.0", text(down.getChildAt(4), R.id.tv_name, R.id.tv_price));
        // The marquee shows its first line as soon as it starts.
        assertEquals("最强年货开始疯抢了？", text(home, R.id.tv_marquee));
        // Three seconds of looper time cover the marquee's 3000 ms step and, as the next checks
        // show, one banner turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
        assertEquals("爱她就送给美丽动人的她", text(home, R.id.tv_marquee));
    }

    @Test
    public void tappingGoodsOrBannerOpensItsDetail() throws Exception {
        openHome(3, 5);
        // A top cell's detail intent carries the tapped goods' name, money and one-picture list.
        top.getChildAt(1).performClick();
        assertDetail("碎花镂空连衣裙", 159.5, "goods2.png");
        down.getChildAt(2).performClick();
        assertDetail("纯棉圆领T恤", 49.9, "goods3.png");
        // A banner page also opens a goods detail, here that of the first goods.
        banner.getChildAt(0).performClick();
        assertDetail("修身西装外套", 299.0, "goods1.png");
        // A context for this exact path wins over the catch-all "/" one, and it closes each
        // exchange unanswered, so the goods request fails and both grids stay empty.
        shop.createContext("//api/mall/goods", HttpExchange::close);
        openHome(0, 0);
        banner.getChildAt(0).performClick();
        // With no goods loaded, a banner tap starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Reads the next started intent, so each call consumes one. The pic list must be exactly the
     * thumbnail URL on the mall host.
     */
    private void assertDetail(String name, double money, String pic) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(money, intent.getDoubleExtra("money", 0), 0);
        assertEquals(List.of("http://mall.example//" + pic), intent.getStringArrayListExtra("pic"));
    }

    /**
     * Builds the detail screen through create, start and resume with the given intent as its
     * extras.
     */
    private static GoodsDetailActivity openDetail(Intent extras) {
        return Robolectric.buildActivity(GoodsDetailActivity.class, extras).setup().get();
    }

    /**
     * Opens the detail the way a goods cell does: name, money and picture list in the extras, and
     * no id.
     */
    private static GoodsDetailActivity openDetailFromList() {
        return openDetail(new Intent().putExtra("name", "修身西装外套").putExtra("money", 299.0)
                .putStringArrayListExtra("pic", new ArrayList<>(List.of("http://mall.example//goods1.png"))));
    }

    @Test
    public void detailShowsGoodsFromExtras() {
        GoodsDetailActivity detail = openDetailFromList();
        // The detail formats the price with two decimals, so 299.0 shows as ￥299.00; 1/1 is the
        // picture counter for a one-picture list.
        assertEquals("修身西装外套 ￥299.00 1/1", text(detail, R.id.tv_title, R.id.tv_price, R.id.tv_current));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadedUrl().startsWith("https://"));
        // Two seconds of looper time let the detail's delayed step run, after which the overlay is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_overlay).getVisibility());
    }

    @Test
    public void detailShowsGoodsById() throws Exception {
        // Given only an id, the detail fetches the goods itself from /wap/goods/goods?goodsId=2,
        // and the intro HTML reaches the WebView as loaded data.
        GoodsDetailActivity detail = openDetail(new Intent().putExtra("id", "2"));
        await(() -> text(detail, R.id.tv_title, R.id.tv_price).equals("碎花镂空连衣裙 ￥159.50"));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("雪纺碎花"));
    }

    @Test
    public void buyAsksForConsigneeThenOpensTheCheck() {
        GoodsDetailActivity detail = openDetailFromList();
        detail.findViewById(R.id.btn_buy).performClick();
        // getLatestDialog gives the dialog shown last, so each step reads the one the previous
        // click opened.
        Dialog choice = ShadowDialog.getLatestDialog();
        // The choice dialog prints the price string as given, 299.0, unlike the detail's two
        // decimals.
        assertEquals("修身西装外套 ￥299.0", text(choice.getWindow().getDecorView(), R.id.tv_name, R.id.tv_price));
        choice.findViewById(R.id.btn_confirm).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("提示 请先验证收货人信息", text(prompt.getWindow().getDecorView(), R.id.tv_title, R.id.tv_msg));
        // The negative button only closes the prompt and starts nothing.
        prompt.findViewById(R.id.btn_neg).performClick();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The parameter row opens the same choice dialog. Confirming it and then pressing the
        // prompt's positive button starts the consignee check.
        detail.findViewById(R.id.rl_parameter_choice).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Intent check = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShenFenActivity.class.getName(), check.getComponent().getClassName());
        ShenFenActivity shenFen = Robolectric.buildActivity(ShenFenActivity.class, check).setup().get();
        shenFen.findViewById(R.id.iv_back).performClick();
        // The check screen's back arrow finishes it.
        assertTrue(shenFen.isFinishing());
    }

    @Test
    public void detailDialsContactAndClosesOnBack() {
        GoodsDetailActivity detail = openDetailFromList();
        detail.findViewById(R.id.rl_contact).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL + " tel:40000000000", dial.getAction() + " " + dial.getDataString());
        detail.findViewById(R.id.iv_back_).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void failedRequestsShowToastsOnHomeAndDetail() throws Exception {
        // With the server stopped, its port refuses connections, so every request fails with
        // ConnectException.
        shop.stop(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The home screen's failed loads produce three toasts, each starting with the exception's
        // class name.
        await(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net.ConnectException"));
        openDetail(new Intent().putExtra("id", "2"));
        // The detail opened by id adds a fourth toast.
        await(() -> ShadowToast.shownToastCount() == 4);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net.ConnectException"));
        // Points the proxy at a socket that is never accepted or answered, so requests hang, then
        // destroys the home screen while they are pending. Any exception escaping a thread in the
        // next 500 ms is collected, and none may occur.
        var crashes = new Vector<Throwable>();
        var handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try (var silent = new java.net.ServerSocket(0)) {
            System.setProperty("http.proxyPort", "" + silent.getLocalPort());
            Robolectric.buildActivity(MainActivity.class).setup().destroy();
        }
        Thread.sleep(500);
        // The old handler is restored before asserting, so a failure does not leave the collecting
        // handler in place.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertEquals(List.of(), crashes);
    }

    @Test
    public void agreementShowsTitleAndTextAndClosesOnBack() {
        // The agreement screen needs no network; its title and text come with the screen.
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertTrue(text(agreement, R.id.tv_title, R.id.tv_user_agreement).startsWith("用户协议 本应用尊重并保护您的隐私"));
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());
    }
}
