/*
 * Calls AndroidLauncher's action methods directly on a device brought to the menu and checks what
 * they post, start or change: banner and interstitial ads, sign-in, leaderboards and achievements,
 * the store link and the remove-ads purchase. Static collections held by the Games and IabHelper
 * classes are read and cleared through kept(), and idle() runs the main-thread work that the calls
 * post.
 */
package com.welvoro.paintdot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import Utils.IabHelper;

/** Job 10: the launcher's ActionResolver calls, and the remove-ads path. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGL.class)
public class LauncherTest {

    /**
     * Reads a static field declared directly on owner as a collection; unlike Device.field,
     * superclasses are not searched.
     */
    static Collection<?> kept(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return (Collection<?>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void forgetPurchases() {
        kept(IabHelper.class, "purchased").clear();
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static GoogleApiClient client(Device d) {
        return (GoogleApiClient) Device.field(d.activity, "mGoogleApiClient");
    }

    static List<String> unlocked(Device d) {
        // Achievement ids come from the unlocked extra of the achievements intent built for this
        // client.
        return Games.Achievements.getAchievementsIntent(client(d)).getStringArrayListExtra("unlocked");
    }

    @Test
    public void bannerAndInterstitialFollowTheirRules() {
        Device d = JobsTest.menu();
        View banner = JobsTest.banner(d);
        // Each banner change is checked only after idle() has run the work that showAds posts.
        d.activity.showAds(false);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        d.activity.showAds(true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // With a frequency of 3, two calls leave the interstitial not closed and the third leaves
        // it closed; after resetInterClosed the next call again leaves it not closed.
        assertEquals(3, d.activity.getInterAdFrequency());
        d.activity.showInterAds();
        d.activity.showInterAds();
        idle();
        assertFalse(d.activity.wasInterClosed());
        d.activity.showInterAds();
        idle();
        assertTrue(d.activity.wasInterClosed());
        d.activity.resetInterClosed();
        d.activity.showInterAds();
        idle();
        assertFalse(d.activity.wasInterClosed());
    }

    @Test
    public void signInLeaderboardsAndAchievementsGoThroughTheClient() {
        Device d = JobsTest.menu();
        // While disconnected, submitting a score and opening achievements start nothing, and the
        // posted work connects the client again.
        client(d).disconnect();
        d.activity.googleScoreSubmit(99999);
        d.activity.trophies();
        assertNull(d.lastIntent());
        idle();
        assertTrue(client(d).isConnected());
        d.activity.trophies();
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", d.lastIntent().getAction());

        client(d).disconnect();
        // connect(true) after a disconnect opens the leaderboards once connected; the leader value
        // there is below 99999, so the score sent while disconnected was not kept.
        d.activity.connect(true);
        idle();
        Intent boards = d.lastIntent();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", boards.getAction());
        long best = boards.getLongExtra("leaderboard_leaders", 0);
        assertTrue(best < 99999);
        // A score one above the leader shows up as the new leader in the next view.
        d.activity.googleScoreSubmit((int) best + 1);
        d.activity.googlePlayView();
        assertEquals(best + 1, d.lastIntent().getLongExtra("leaderboard_leaders", 0));
    }

    @Test
    public void achievementsUnlockOnlyTheFirstHalfOpenBand() {
        Device d = JobsTest.menu();
        // Cleared before each check so that each list holds only that call's unlocks, in the order
        // they were unlocked.
        kept(Games.Achievements.class, "unlocked").clear();
        d.activity.achievementCheck(9, 4);
        assertEquals(List.of(), unlocked(d));
        d.activity.achievementCheck(10, 5);
        assertEquals(List.of("achievement_points_1", "achievement_games_1"), unlocked(d));
        kept(Games.Achievements.class, "unlocked").clear();
        d.activity.achievementCheck(25, 499);
        assertEquals(List.of("achievement_points_2", "achievement_games_4"), unlocked(d));
        kept(Games.Achievements.class, "unlocked").clear();
        // At these top values only the points achievement is unlocked; with the client
        // disconnected, nothing is.
        d.activity.achievementCheck(99999, 100000);
        assertEquals(List.of("achievement_points_5"), unlocked(d));
        kept(Games.Achievements.class, "unlocked").clear();
        client(d).disconnect();
        d.activity.achievementCheck(50, 50);
        assertEquals(List.of(), unlocked(d));
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() {
        Device d = JobsTest.menu();
        d.activity.rate();
        assertEquals("market://details?id=com.welvoro.paintdot", d.lastIntent().getDataString());

        String web = "https://play.google.com/store/apps/details?id=com.welvoro.paintdot";
        // A browser that resolves the web page; with checkActivities on, Robolectric refuses to
        // start an intent nothing resolves, so rate falls back from the market link to the web
        // address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        d.activity.rate();
        assertEquals(web, d.lastIntent().getDataString());
    }

    @Test
    public void removeAdsSignsInFirstEndsUnpaidAndOnlyARecordedPurchaseRemovesThem() {
        Device d = JobsTest.menu();
        // Opening the shop while disconnected signs in first; opening it again ends with no
        // purchase, and the banner stays up.
        client(d).disconnect();
        d.activity.openShop();
        idle();
        assertTrue(client(d).isConnected());
        d.activity.openShop();
        idle();
        assertFalse(d.activity.premiumBought());
        assertEquals(View.VISIBLE, JobsTest.banner(d).getVisibility());

        // Once the product id is recorded as bought, the next openShop grants premium and hides
        // the banner, showAds(true) cannot bring it back, and a later openShop toasts instead.
        IabHelper.recordPurchase(d.activity.getString(R.string.IAP_product_id));
        d.activity.openShop();
        idle();
        assertTrue(d.activity.premiumBought());
        assertEquals(View.GONE, JobsTest.banner(d).getVisibility());
        d.activity.showAds(true);
        idle();
        assertEquals(View.GONE, JobsTest.banner(d).getVisibility());
        d.activity.openShop();
        idle();
        assertEquals("You have already removed ads", Device.toast());

        // A fresh launcher sees the same recorded purchase, since the collection is only cleared
        // after the test.
        Device next = new Device();
        assertTrue(next.activity.premiumBought());
    }
}
