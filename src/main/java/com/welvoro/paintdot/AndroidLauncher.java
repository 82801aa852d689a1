/*
 * Hosts the libGDX game Main inside an Android activity and acts as its ActionResolver, the bridge
 * the game calls for platform features. onCreate sets up in-app billing, a Google Play Games
 * client, an optional AdMob banner laid over the game view and an optional interstitial, each
 * switched by resource flags. The game toggles the banner through a Handler, polls interstitial
 * closure through wasInterClosed and resetInterClosed, and reads its texts, colors, sizes and
 * switches from resources through the many getters. Purchase state lands in removeAds, which
 * suppresses both kinds of ads; every Play Games call is skipped unless the client is connected,
 * and sign-in is started on demand by the trophy, leaderboard and shop actions.
 */
package com.welvoro.paintdot;

import Utils.IabHelper;
import Utils.IabResult;
import Utils.Inventory;
import Utils.Purchase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.welvoro.engine.Main.ActionResolver;
import com.welvoro.engine.Main.Main;
import com.welvoro.engine.Utils.Score;
import com.welvoro.engine.Utils.ScreenShotManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.io.File;

public class AndroidLauncher extends AndroidApplication
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ActionResolver {

    /********************************************
     * Variables
     *******************************************/

    protected Handler handler;
    /**
     * Only created when admob_banner_on is true, so it stays null otherwise; showAds posts
     * messages only under that same flag, which keeps the handler from reaching a null banner.
     */
    AdView adView;
    AdRequest adRequest;

    /**
     * Root view holding the game view and, when enabled, the banner; a new layout is assigned on
     * every onCreate.
     */
    static RelativeLayout layout;

    /**
     * Kept so the same request can be reused to reload the interstitial after it is closed.
     */
    AdRequest interAdRequest;
    private InterstitialAd interstitial;

    /**
     * Request code for the purchase flow; its result comes back through onActivityResult and is
     * consumed by mHelper.handleActivityResult.
     */
    static final int RC_REQUEST		= 1337;

    /**
     * Values carried in Message.what from showAds to the handler, which switches on them.
     */
    private final int SHOW_ADS		= 1;
    private final int HIDE_ADS		= 0;

    /**
     * Filled from resources in onCreate and compared against by both billing listeners.
     */
    static String	SKU_PREMIUM;
    /**
     * Stays false until the inventory query or a finished purchase reports the premium item; while
     * false, banner and interstitial are allowed to show.
     */
    boolean			removeAds		= false;

    // add IAB Helper
    IabHelper		mHelper;

    private boolean connected = false;
    /**
     * Counts showInterAds calls, starting at 1; with a frequency of 3, calls one and two skip the
     * ad and call three shows it if it is loaded.
     */
    private int adCounter = 1;

    /**
     * Set when an interstitial is closed; the game reads it through wasInterClosed and clears it
     * with resetInterClosed.
     */
    private boolean interClosed = false;

    /**********/

    static final String TAG = "<name of your app or activity>";

    /**
     * Request code passed to the sign-in resolution; onActivityResult matches it to finish the
     * sign-in attempt.
     */
    private static final int RC_SIGN_IN = 9001;
    static final int REQUEST_ACHIEVEMENTS = 69;

    private GoogleApiClient mGoogleApiClient;

    /**
     * True while a resolution activity is pending, so further connection failures do not start a
     * second one.
     */
    private boolean mResolvingConnectionFailure = false;
    private boolean mSignInClicked = false;
    /**
     * Starts true so the first connection failure is resolved even without a user tap;
     * onConnectionFailed clears it after one use.
     */
    private boolean mAutoStartSignInFlow = true;

    /**
     * Remembered from connect so that onConnected can open the leaderboards once a sign-in started
     * by that call completes.
     */
    private boolean seeScore = false;


    /********************************************
     * starts IAP helper and start ad stuff
     *******************************************/

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        // Read before billing setup starts, because the async inventory and purchase listeners
        // compare against it.
        SKU_PREMIUM			= getResources().getString(R.string.IAP_product_id);

        String base64EncodedPublicKey		= getResources().getString(R.string.IAP_public_key);

        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // Setup runs asynchronously; the inventory query follows whether or not setup reported
        // success, and its listener exits early on failure.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                }

                // get the inventory of bought products
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });


        //full screen mode
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features and flags are set before super.onCreate, since requestWindowFeature has
        // to be called before any content is added to the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //don't force the non-fullscreen mode
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        //libgdx
        super.onCreate(savedInstanceState);

        // The client is only built here; connect is called later on demand, and onStop disconnects
        // it.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();

        layout = new RelativeLayout(this);

        //libgdx config
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        // Requests two samples of multisample antialiasing for the game's GL surface.
        cfg.numSamples = 2;

        // Passing this gives the game its ActionResolver, so all game-to-platform calls land on
        // this activity.
        View gameView = initializeForView(new Main(this), cfg);
        layout.addView(gameView);

        //ADMOB

        if(this.getResources().getBoolean(R.bool.admob_banner_on)){

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.BannerAd_unit_id));
            adView.setAdSize(AdSize.SMART_BANNER);

            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });

            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Top and bottom rules are added independently, so setting both flags applies both
            // rules to the banner.
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if(this.getResources().getBoolean(R.bool.admob_banner_top)){
                adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            if(this.getResources().getBoolean(R.bool.admob_banner_bottom)){
                adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }

            adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            layout.addView(adView, adParams);
            // The banner starts hidden and only appears after the game calls showAds(true).
            adView.setVisibility(View.GONE);

        }

        // The interstitial is preloaded now so that it can already be loaded when showInterAds
        // first reaches the frequency count.
        if(this.getResources().getBoolean(R.bool.admob_interstitial_on)){
            // Create the InterstitialAd and set the adUnitId.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.InterstitialAd_unit_id));

            // Create an ad request.
            interAdRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitial.loadAd(interAdRequest);
        }

        // The layout, not the bare game view, becomes the content, which lets the banner draw
        // above the game.
        setContentView(layout);

    }

    /**
     * Unlocks silently only when connected; while signed out the unlock is dropped, not queued.
     */
    private void giveAchievement(String key){
        if(mGoogleApiClient.isConnected()) Games.Achievements.unlock(mGoogleApiClient, key);
    }

    /**
     * The else-if chain unlocks only the one tier whose range holds p, not the lower tiers as
     * well; a value below the first threshold or at 100000 and above unlocks nothing.
     */
    private void checkPointAchievements(int p){
        if(inRange(p,R.integer.i_points_1,R.integer.i_points_2))giveAchievement(getResources().getString(R.string.s_points_1));
        else if(inRange(p,R.integer.i_points_2,R.integer.i_points_3))giveAchievement(getResources().getString(R.string.s_points_2));
        else if(inRange(p,R.integer.i_points_3,R.integer.i_points_4))giveAchievement(getResources().getString(R.string.s_points_3));
        else if(inRange(p,R.integer.i_points_4,R.integer.i_points_5))giveAchievement(getResources().getString(R.string.s_points_4));
        else if(inRange(p,R.integer.i_points_5,100000))giveAchievement(getResources().getString(R.string.s_points_5));

    }

    /**
     * Same tiering as checkPointAchievements, applied to the number of games played.
     */
    private void checkPlayAchievements(int p){
        if(inRange(p,R.integer.i_games_1,R.integer.i_games_2))giveAchievement(getResources().getString(R.string.s_games_1));
        else if(inRange(p,R.integer.i_games_2,R.integer.i_games_3))giveAchievement(getResources().getString(R.string.s_games_2));
        else if(inRange(p,R.integer.i_games_3,R.integer.i_games_4))giveAchievement(getResources().getString(R.string.s_games_3));
        else if(inRange(p,R.integer.i_games_4,R.integer.i_games_5))giveAchievement(getResources().getString(R.string.s_games_4));
        else if(inRange(p,R.integer.i_games_5,100000))giveAchievement(getResources().getString(R.string.s_games_5));
    }

    @Override
    public void trophies(){
        // When signed out, this starts sign-in instead; onConnected does not open the achievements
        // afterwards, so the user has to tap again.
        if(mGoogleApiClient.isConnected()){
            startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), REQUEST_ACHIEVEMENTS);
        }else{
            // sign in the user
            mSignInClicked = true;
            mGoogleApiClient.connect();
            connected = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {

        // With IAP on, the billing helper gets the result first and the activity sees it only if
        // the helper does not claim it.
        if (getUseIAP()){
            // pass the result on if the IAB helper didn't handle it
            if (!mHelper.handleActivityResult(requestCode, responseCode, intent)){
                super.onActivityResult(requestCode, responseCode, intent);
            }
        } else {
            super.onActivityResult(requestCode, responseCode, intent);
        }

        // Ending a sign-in resolution clears both flags so a later failure can be resolved again;
        // only a successful result retries the connection.
        if (requestCode == RC_SIGN_IN) {
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (responseCode == RESULT_OK) {
                mGoogleApiClient.connect();

            }
        }
    }


    // create the show/hide ads method
    public void showAds(boolean show) {
        if(this.getResources().getBoolean(R.bool.admob_banner_on)) {

            // Posting to the handler moves the view change onto the handler's thread, so this can
            // be called from a thread that may not touch views.
            handler.sendEmptyMessage((show ? SHOW_ADS : HIDE_ADS));
        }
    }

    // implement the message handler to show/hide the banner ads.
    {
        // Created in an instance initializer, so it exists before onCreate runs and is bound to
        // the looper of the thread that constructs the activity.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHOW_ADS:
                        // Once premium is owned, show requests are ignored, while hide requests
                        // still pause the banner.
                        if (!removeAds) {
                            adView.setVisibility(View.VISIBLE);
                            adView.resume();
                        }
                        break;
                    case HIDE_ADS:
                        adView.setVisibility(View.GONE);
                        adView.pause();
                        break;
                }
            }
        };
    }

    /********************************************
     * IAP listeners to update whether the user has bought the
     * remove ads upgrade
     *******************************************/

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // Is it a failure?
            if (result.isFailure()) {
                return;
            }

            // Do we have the premium upgrade?
            removeAds = inventory.hasPurchase(SKU_PREMIUM);
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            if (result.isFailure()) {
                return;
            }

            // Only the premium item counts; the banner is hidden at once and stays hidden because
            // SHOW_ADS now checks removeAds.
            if (purchase.getSku().equals(SKU_PREMIUM)) {
                // bought the premium upgrade!
                removeAds = true;
                showAds(false);
            }
        }
    };



    /*******************************************
     * Google ScoreLeaderboad
     *******************************************/

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The client is disconnected when the activity stops; later actions that need it call
        // connect again.
        if (mGoogleApiClient.isConnected()){
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // After a sign-in requested through connect(true), this opens the leaderboards without
        // another tap.
        if(seeScore)googlePlayView();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects right away after a suspension instead of waiting for a user action.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        // Resolution starts only when none is pending and the failure follows a user tap or the
        // first automatic attempt; resolveConnectionFailure's boolean result records whether a
        // resolution is now pending.
        if (!mResolvingConnectionFailure) {
            // Try to resolve the problem
            if (mSignInClicked || mAutoStartSignInFlow) {
                mAutoStartSignInFlow = false;
                mSignInClicked = false;
                mResolvingConnectionFailure = BaseGameUtils.resolveConnectionFailure(this,
                        mGoogleApiClient, connectionResult,
                        RC_SIGN_IN, getString(R.string.signin_other_error));
            }
        }
    }

    @Override
    public void googleScoreSubmit(int score)
    {
        if (mGoogleApiClient.isConnected())
        {
            // Scores are sent only while connected; a score submitted while signed out is lost.
            Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.leaderboard_leaders), score);
        }
    }

    @Override
    public void googleGamesSubmit(int times)
    {
        if (mGoogleApiClient.isConnected())
        {
            Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.leaderboard_plays), times);
        }
    }

    @Override
    public void googlePlayView()
    {
        if (mGoogleApiClient.isConnected())
        {
            // Request code 1 is not matched in onActivityResult, so the leaderboard screen's
            // result is only passed on to the helper and superclass.
            startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), 1);
        }
    }
    @Override
    public void connect(boolean seeScore) {
        // Stored before connecting so onConnected knows whether to open the leaderboards after
        // sign-in.
        this.seeScore = seeScore;
        if (!mGoogleApiClient.isConnected()) {
            mSignInClicked = true;
            mGoogleApiClient.connect();
            connected = true;
        }else{
            googlePlayView();
        }
    }

    @Override
    public void openShop() {
        if(removeAds){
            toaster("You have already removed ads");
        }else {
            // Buying needs a connected client; the first tap while signed out only starts sign-in,
            // and a second tap launches the purchase flow.
            if(!mGoogleApiClient.isConnected()){
                mSignInClicked = true;
                mGoogleApiClient.connect();
                connected = true;
            }else{
                // The result is routed through RC_REQUEST into onActivityResult and then to
                // mPurchaseFinishedListener.
                mHelper.launchPurchaseFlow(this, SKU_PREMIUM, RC_REQUEST, mPurchaseFinishedListener, "");
            }
        }
    }


    /********************************************
     * on destroy kill the process and dispose the IAP helper
     *******************************************/

    @Override
    public void onDestroy() {

        super.onDestroy();
        //close the app when we destroy it
        finish();
        // Killing the process ends the whole app, not just this activity, so static fields such as
        // layout and SKU_PREMIUM start fresh on the next launch.
        android.os.Process.killProcess(android.os.Process.myPid());

        if (mHelper != null) {
            mHelper.dispose();
        }
        mHelper = null;

    }




    /********************************************
     * Interstitial
     *******************************************/

    @Override
    public void showInterAds() {
        // Does nothing when interstitials are off in resources or premium is owned; this check
        // also keeps the code away from the interstitial field, which is null when the flag is
        // off.
        if(!this.getResources().getBoolean(R.bool.admob_interstitial_on) || removeAds){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The frequency must be positive; a value of zero makes the modulo throw
                // ArithmeticException.
                if(interstitial.isLoaded() && (adCounter%getInterAdFrequency()==0)) {
                    interstitial.show();
                }

                // The listener is replaced on every call; on close it starts loading the next ad
                // with the saved request and sets the flag the game polls.
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        interstitial.loadAd(interAdRequest);
                        interClosed = true;
                    }
                });

                // The counter advances on every call, shown or not, so a call that lands on the
                // frequency while the ad is still loading skips that ad.
                adCounter++;
            }
        });
    }

    @Override
    public boolean wasInterClosed() {
        return interClosed;
    }

    @Override
    public void resetInterClosed() {
        interClosed = false;
    }

    @Override
    public int getInterAdFrequency() {
        // Read from resources on each call, so the value used in the modulo always matches the
        // resource.
        return this.getResources().getInteger(R.integer.InterstitialAd_frequency);
    }

    /********************************************
     * Share Screenshot
     *******************************************/

    @Override
    public void share() {

        // The screenshot is expected in the app's external files directory as screenshot.png;
        // nothing is shared if that file is missing.
        ScreenShotManager.saveScreenshot();
        File image = new File(getExternalFilesDir(null), "screenshot.png");

        if(image.exists()){
            int score = Score.getHighScore();
            String msg = getResources().getString(R.string.shareMsg);

            // The share text is a resource template whose @score@, @appName@ and @gameUrl@
            // placeholders are replaced with the high score, app name and the store page for this
            // package.
            msg = msg.replace("@score@",String.valueOf(score));
            msg = msg.replace("@appName@", this.getAppName());
            msg = msg.replace("@gameUrl@", "https://play.google.com/store/apps/details?id="+ getPackageName());

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");

            // The image is attached by file Uri and the text and subject as extras, so the chosen
            // app receives both.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.getAppName());
            sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);

            startActivity(Intent.createChooser(sharingIntent, "Share via"));

        }
    }


    /********************************************
     * Rate
     *******************************************/

    @Override
    public void rate() {

        // The market scheme opens the store app directly; if no activity handles it, the catch
        // falls back to the store's web page.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {

            startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {

            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

        }
    }

    /**
     * This getter and those that follow read a resource value on each call, so the game's texts,
     * colors, fonts, sizes and switches are changed in resource files rather than here.
     */
    @Override
    public String getAppName() {
        return getResources().getString(R.string.app_name);
    }

    @Override
    public String getSubTitle() {
        return getResources().getString(R.string.subTitle);
    }

    @Override
    public int getGameSpeed() {
        // Returns the ballCount resource value under this name.
        return getResources().getInteger(R.integer.ballCount);
    }

    @Override
    public int getGameSpeedIncrement() {
        return getResources().getInteger(R.integer.gameSpeedIncrement);
    }

    @Override
    public int getGameSpeedIncrementIncrease() {
        return getResources().getInteger(R.integer.gameSpeedIncrementIncrease);
    }

    @Override
    public String getMainTitleColor() {
        return getResources().getString(R.string.mainTitleColor);
    }

    @Override
    public String getSubTitleColor() {
        return getResources().getString(R.string.subTitleColor);
    }

    @Override
    public String getMainTitleFontFile() {
        return getResources().getString(R.string.titleTitleFontFile);
    }

    @Override
    public String getSubTitleFontFile() {
        return getResources().getString(R.string.subTitleFontFile);
    }

    @Override
    public int getMainTitleSize() {
        return getResources().getInteger(R.integer.titleTitleFontSize);
    }

    @Override
    public int getSubTitleSize() {
        return getResources().getInteger(R.integer.subTitleFontSize);
    }

    @Override
    public int getHeroSize() {
        return getResources().getInteger(R.integer.heroSize);
    }

    @Override
    public boolean useHeroImage() {
        return this.getResources().getBoolean(R.bool.useHeroImage);
    }

    @Override
    public String getSplashBackgroundColor() {
        return getResources().getString(R.string.splashBackgroundColor);
    }

    @Override
    public String getGameBackgroundColor() {
        return getResources().getString(R.string.gameBackgroundColor);
    }

    @Override
    public boolean useBackgroundImage() {
        return this.getResources().getBoolean(R.bool.useBackgroundImage);
    }

    @Override
    public String getGameOverTitle() {
        return getResources().getString(R.string.gameOverTitle);
    }

    @Override
    public String getSettingsTitle() {
        return getResources().getString(R.string.settingsTitle);
    }

    @Override
    public String getBestScorePrefix() {
        return getResources().getString(R.string.bestScorePrefix);
    }

    @Override
    public String getScorePrefix() {
        return getResources().getString(R.string.scorePrefix);
    }

    @Override
    public String getCountdownReady() {
        return getResources().getString(R.string.countdownReady);
    }

    @Override
    public String getCountdownGo() {
        return getResources().getString(R.string.countdownGo);
    }

    @Override
    public String getHighScoreTitle() {
        return getResources().getString(R.string.highScoreTitle);
    }

    @Override
    public String getHeroList() {
        return getResources().getString(R.string.heroList);
    }

    @Override
    public String getButtonBackgroundType() {
        return getResources().getString(R.string.buttonBackgroundType);
    }

    @Override
    public String getButtonBackgroundColor() {
        return getResources().getString(R.string.buttonBackgroundColor);
    }

    @Override
    public String getTrophyIconColor() {
        return getResources().getString(R.string.trophyIconColor);
    }

    @Override
    public String getPlayIconColor() {
        return getResources().getString(R.string.playIconColor);
    }

    @Override
    public String getReplayIconColor() {
        return getResources().getString(R.string.replayIconColor);
    }

    @Override
    public String getHomeIconColor() {
        return getResources().getString(R.string.homeIconColor);
    }

    @Override
    public String getAudioOnIconColor() {
        return getResources().getString(R.string.audioOnIconColor);
    }

    @Override
    public String getAudioOffIconColor() {
        return getResources().getString(R.string.audioOffIconColor);
    }

    @Override
    public String getSoundOnIconColor() {
        return getResources().getString(R.string.soundOnIconColor);
    }

    @Override
    public String getSoundOffIconColor() {
        return getResources().getString(R.string.soundOffIconColor);
    }

    @Override
    public String getGoogleIconColor() {
        return getResources().getString(R.string.googleIconColor);
    }

    @Override
    public String getStarIconColor() {
        return getResources().getString(R.string.starIconColor);
    }

    @Override
    public String getScoreIconColor() {
        return getResources().getString(R.string.scoreIconColor);
    }

    @Override
    public String getShareIconColor() {
        return getResources().getString(R.string.shareIconColor);
    }

    @Override
    public String getSettingsIconColor() {
        return getResources().getString(R.string.settingsIconColor);
    }

    @Override
    public String getAdsIconColor() {
        return getResources().getString(R.string.adsIconColor);
    }

    @Override
    public String getInfoIconColor() {
        return getResources().getString(R.string.infoIconColor);
    }

    /**
     * The resource boolean is autoboxed to Boolean to match the interface's return type.
     */
    @Override
    public Boolean getUseTitleImage() {
        return this.getResources().getBoolean(R.bool.useTitleImage);
    }

    @Override
    public Boolean getUseHighScoreImage() {
        return this.getResources().getBoolean(R.bool.useHighScoreImage);
    }

    @Override
    public Boolean getUseGameOverImage() {
        return this.getResources().getBoolean(R.bool.useGameOverImage);
    }

    @Override
    public Boolean getUseSettingsImage() {
        return this.getResources().getBoolean(R.bool.useSettingsImage);
    }

    @Override
    public boolean useMusic() {
        return this.getResources().getBoolean(R.bool.useMusic);
    }

    @Override
    public void achievementCheck(int scorePoints, int scoreGames) {
        // Both checks run on every call, so one call can unlock one points tier and one games
        // tier.
        checkPointAchievements(scorePoints);
        checkPlayAchievements(scoreGames);
    }

    // 100000 as upper bound is used literally instead of as a resource id
    private boolean inRange(int a, int before,int after){
        // Both bounds are resource ids that are looked up, except for the literal 100000, which is
        // compared directly; with lower and upper resource values of 10 and 50, a score of 30
        // passes and a score of 50 fails, since the upper bound is exclusive.
        if(after!=100000)return ((a >= getResources().getInteger(before)) && (a<getResources().getInteger(after)));
        else return a>=getResources().getInteger(before) && a<after;
    }

    @Override
    public void exitGame() {
        // Only shows the toast; the second back press is handled by the caller.
        toaster("Press back again to exit");
    }

    private void toaster(final String t){
        // Toasts have to be shown from the UI thread, so the call is posted there, because callers
        // may be on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), t,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean premiumBought() {
        // Reflects the latest inventory or purchase result; it is false until the async inventory
        // query finishes.
        return removeAds;
    }

    @Override
    public int getBallSpeed() {
        return this.getResources().getInteger(R.integer.ballSpeed);
    }

    @Override
    public boolean getUseIAP() {
        // Also decides in onActivityResult whether the billing helper gets the first look at
        // activity results.
        return this.getResources().getBoolean(R.bool.use_IAP);
    }

    @Override
    public boolean inEnglish() {
        return this.getResources().getBoolean(R.bool.inEnglish);
    }

    @Override
    public Boolean getUseInfoImage() {
        return this.getResources().getBoolean(R.bool.useInfoImage);
    }

}
