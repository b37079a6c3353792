/*
 * Checks the settings tab of HomeActivity. Four rows must each start an ACTION_VIEW intent for a
 * link of its own. Each language-dialog entry must store a data language code and a display name
 * and restart HomeActivity. After the restart the test checks the locale, the map marker snippets,
 * the route from/to texts, the language label and the arrow drawable. Every test starts from
 * English preferences, and the default locale is set back to English afterwards so a picked
 * language does not carry into the next test.
 */
package com.BrideRix.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.BrideRix.R;
import com.BrideRix.activity.HomeActivity;
import com.BrideRix.util.SharedPreference;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * JUnit builds a new instance for each test, so these fields are fetched again for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference prefs = SharedPreference.getInstance(app);

    @Before
    public void setUp() {
        prefs.putString("language", "en");
        prefs.putString("language_name", "English");
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.ENGLISH);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A null intent builds the activity's default launch. Passing the intent a language choice
     * started lets the test build that restart itself, since Robolectric only records started
     * activities.
     */
    private static HomeActivity home(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static View tab(HomeActivity home, int row) {
        home.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab's fragment view is returned, not the fragment itself.
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
    }

    @Test
    public void rowsOpenTheirOwnLinks() {
        View settings = tab(home(null), R.id.ll_setting);
        Set<String> links = new HashSet<>();
        for (int row : new int[]{R.id.ll_facebook, R.id.ll_instagram, R.id.ll_twitter, R.id.ll_privacy_policy}) {
            settings.findViewById(row).performClick();
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            links.add(view.getDataString());
        }
        // The set drops duplicate links, so a size of 4 proves no two rows open the same address.
        assertEquals(4, links.size());
        assertTrue(links.contains("https://privacy.example/privacy-policy"));
    }

    @Test
    public void eachLanguageSetsItsColumnsLocaleNameAndArrows() {
        // Columns: dialog entry id, stored data language, stored display name, expected locale
        // language and expected arrow drawable. Urdu stores "ar" but runs in locale "ur", and
        // Hindi stores "en" but runs in "hi". The data columns follow the stored code, not the
        // locale.
        Object[][] cases = {
                {R.id.tv_ar, "ar", "عربى", "ar", R.drawable.ic_left},
                {R.id.tv_urdu, "ar", "Urdu", "ur", R.drawable.ic_left},
                {R.id.tv_hindi, "en", "हिंदी", "hi", R.drawable.ic_right},
                {R.id.tv_eng, "en", "English", "en", R.drawable.ic_right}};
        // home is replaced on each round, so each case starts from the activity the previous
        // choice restarted.
        HomeActivity home = home(null);
        for (Object[] c : cases) {
            tab(home, R.id.ll_setting).findViewById(R.id.ll_language).performClick();
            ShadowAlertDialog.getLatestAlertDialog().findViewById((int) c[0]).performClick();
            assertEquals(c[1], prefs.getString("language"));
            assertEquals(c[2], prefs.getString("language_name"));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            home = home(next);
            assertEquals(c[3], home.getResources().getConfiguration().locale.getLanguage());

            // Texts follow the stored code: Urdu expects the Arabic street and route names, and
            // Hindi expects the English ones.
            boolean ar = c[1].equals("ar");
            String street = ar ? "شارع فهد السالم" : "Fahad Al-Salem Street";
            boolean[] marked = {false};
            ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.main_container)
                    .getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(map ->
                    marked[0] = map.getMarkers().stream().anyMatch(m -> street.equals(m.getSnippet())));
            // The getMapAsync callback only runs once the looper idles, so marked is read after
            // this call.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(street, marked[0]);
            // The routes tab's view is the RecyclerView itself. Position 1 is the first route,
            // because position 0 holds the ad row.
            View route = ((RecyclerView) tab(home, R.id.ll_routes)).findViewHolderForAdapterPosition(1).itemView;
            assertEquals(ar ? "القبلة / الدعية" : "Qibla / Daiya", text(route, R.id.tv_from_to_location));

            View settings = tab(home, R.id.ll_setting);
            assertEquals(c[2], text(settings, R.id.tv_lang));
            ImageView arrow = settings.findViewById(R.id.iv_img);
            // getCreatedFromResId names the drawable resource the arrow was built from. It must be
            // the left arrow for "ar" and "ur" and the right arrow for "hi" and "en".
            assertEquals(c[4], shadowOf(arrow.getDrawable()).getCreatedFromResId());
        }
    }
}
