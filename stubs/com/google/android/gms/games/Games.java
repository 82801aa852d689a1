/*
 * Stand-in for the game service (no registry here serves it): it keeps the unlocked achievements
 * and the best score of each leaderboard for as long as the process lives, and its two screens are
 * plain intents that carry what it keeps.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Games {
    public static final Object API = "Games.API";
    public static final Object SCOPE_GAMES = "Games.SCOPE_GAMES";

    public static class Achievements {
        static final ArrayList<String> unlocked = new ArrayList<>();

        /**
         * Kept only in process memory, unlike the game service, which records it on the player's
         * account.
         */
        public static void unlock(GoogleApiClient client, String id) {
            if (!unlocked.contains(id)) unlocked.add(id);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")
                    .putStringArrayListExtra("unlocked", new ArrayList<>(unlocked));
        }
    }

    public static class Leaderboards {
        static final Map<String, Long> best = new HashMap<>();

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long old = best.get(leaderboardId);
            if (old == null || score > old) best.put(leaderboardId, score);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
            for (Map.Entry<String, Long> e : best.entrySet()) intent.putExtra(e.getKey(), e.getValue());
            return intent;
        }
    }
}
