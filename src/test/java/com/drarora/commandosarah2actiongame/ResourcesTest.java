/*
 * Robolectric tests that check the app's compiled resources and manifest against the generated R
 * classes. The test class builds one Application from the Robolectric runtime, and every test
 * reads resources, package info or inflated layouts through it. Shared helpers inflate a layout
 * with no parent and compare a TextView's text with a string resource.
 */
package com.drarora.commandosarah2actiongame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Each nested class of a generated R class holds one resource type, and its public static
        // int fields are ids, hence getInt(null). The reverse lookup must return that same type
        // and field name.
        for (Class<?> r : new Class<?>[] {R.class, com.dradatro.RTVoice.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), app.getResources().getResourceTypeName(id));
                    assertEquals(field.getName(), app.getResources().getResourceEntryName(id));
                }
            }
        }
    }

    @Test
    public void manifestGivesTheAppItsIdentity() throws Exception {
        PackageManager pm = app.getPackageManager();
        // Without GET_META_DATA, info.metaData stays null and the meta-data check below would
        // throw instead of failing cleanly.
        ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("Action Game", info.loadLabel(pm).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // The manifest's meta-data entry must equal the integer resource it is meant to reference.
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version),
                info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void adPlayerViewsInflate() {
        View play = inflate(R.layout.unityads_view_video_play);
        assertNotNull((VideoView) play.findViewById(R.id.unityAdsVideoView));
        assertNotNull(play.findViewById(R.id.unityAdsVideoCountDown));
        assertNotNull(play.findViewById(R.id.unityAdsAudioToggleView));
        assertText(play, R.id.unityAdsVideoSkipText, R.string.unityads_skip_video_text);
        assertText(play, R.id.unityAdsVideoBufferingText, R.string.unityads_buffering_text);
        // The prefix, default length and suffix views together form the countdown sentence, and
        // each part is also checked against its own string.
        assertEquals("This video ends in 30 seconds",
                assertText(play, R.id.unityAdsVideoTimeLeftPrefix, R.string.unityads_video_end_prefix)
                + assertText(play, R.id.unityAdsVideoTimeLeftText, R.string.unityads_default_video_length_text)
                + assertText(play, R.id.unityAdsVideoTimeLeftSuffix, R.string.unityads_video_end_suffix));

        // The cast requires this layout's root view to be a TextView.
        TextView paused = (TextView) inflate(R.layout.unityads_view_video_paused);
        assertEquals(app.getString(R.string.unityads_tap_to_continue), paused.getText().toString());
        // Index 1 of getCompoundDrawables is the top drawable, in left, top, right, bottom order.
        assertNotNull(paused.getCompoundDrawables()[1]);

        assertNotNull(inflate(R.layout.unityads_button_pause).findViewById(R.id.unityAdsPauseButton).getBackground());

        View toggle = inflate(R.layout.unityads_button_audio_toggle);
        assertNotNull(((ImageView) toggle.findViewById(R.id.unityAdsMuteButtonSpeakerWaves)).getDrawable());
        assertText(toggle, R.id.unityAdsMuteButtonSpeakerX, R.string.unityads_mute_character);
    }

    private View inflate(int layout) {
        // With a null parent, the root's layout params are not applied, and the root view is
        // returned.
        return LayoutInflater.from(app).inflate(layout, null);
    }

    /**
     * Returns the matched text so callers can join parts. A missing id fails with a
     * NullPointerException, and a non-TextView fails with a ClassCastException.
     */
    private String assertText(View root, int id, int string) {
        String text = ((TextView) root.findViewById(id)).getText().toString();
        assertEquals(app.getString(string), text);
        return text;
    }
}
