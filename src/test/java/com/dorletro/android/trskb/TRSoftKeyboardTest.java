/*
 * Runs the input method under Robolectric and drives it the way Android and a user would. setUp
 * creates the service and gives its window a token. bind focuses a new EditText in a new activity
 * and starts input on it, so the service's onStartInput rereads the preferences and picks a
 * keyboard, then shows its window. press taps keys by label on the shown KeyboardView and reads
 * the field back. Preferences written through prefs() stay for the rest of a test, so they apply
 * from the next bind onward.
 */
package com.dorletro.android.trskb;

import static android.text.InputType.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class TRSoftKeyboardTest {
    /**
     * The service under test; km is its own KeyboardManager, read by reflection so assertSame can
     * compare the shown keyboard with the very instances that manager hands out.
     */
    private TRSoftKeyboard ime;
    private KeyboardManager km;
    /**
     * The EditText of the latest bind; each bind replaces it.
     */
    private EditText field;

    @Before
    public void setUp() {
        ime = Robolectric.setupService(TRSoftKeyboard.class);
        km = ReflectionHelpers.getField(ime, "mKeyboardManager");
        // the token that Android's window manager hands the input method's window
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
                ClassParameter.from(IBinder.class, new Binder()));
    }

    /** Focuses a new field of the given type: Android starts input on it and shows the keyboard. */
    private void bind(int inputType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(activity);
        field.setInputType(inputType);
        activity.setContentView(field);
        field.requestFocus();
        EditorInfo ei = new EditorInfo();
        // onCreateInputConnection runs before startInput, as Java evaluates arguments first, so ei
        // already carries the field's input type when onStartInput reads it.
        ime.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(ei), ei);
        // Showing the window brings up the input view and onStartInputView, which puts
        // mCurKeyboard on screen.
        ime.showWindow(true);
        // Runs the messages queued by focus and startup before a test looks at the keyboard.
        ShadowLooper.idleMainLooper();
    }

    private KeyboardView view() {
        return ReflectionHelpers.getField(ime, "mInputView");
    }

    private Keyboard shown() {
        return view().getKeyboard();
    }

    /** Touches the key with each label on the shown keyboard; returns the field's text. */
    private String press(String... labels) {
        for (String label : labels) {
            // The last key whose label matches wins; an unknown label leaves key null and the test
            // fails on the next line.
            Keyboard.Key key = null;
            for (Keyboard.Key k : shown().getKeys())
                if (label.contentEquals(k.label)) key = k;
            // Taps the key's centre; a key at x 0 with width 60 is touched at x 30.
            float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
            long t = SystemClock.uptimeMillis();
            view().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // A down and an up at the same point 10 ms apart make one tap: onPress, then onKey
            // with the key's code.
            view().onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
            // Lets the view finish handling the tap before the next label is pressed.
            ShadowLooper.idleMainLooper();
        }
        return field.getText().toString();
    }

    private String type(int inputType, String... labels) {
        bind(inputType);
        return press(labels);
    }

    private SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    @Test
    public void typesLettersSpaceDeleteAndEnter() {
        // "a", "b", "Del" leave "a". The multi-line flag is there so "Enter" puts a newline into
        // the field.
        assertEquals("ışk a\nç", type(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE,
                "ı", "ş", "k", "Space", "a", "b", "Del", "Enter", "ç"));
    }

    @Test
    public void eachFieldGetsItsKeyboard() {
        bind(TYPE_CLASS_TEXT);
        assertSame(km.getTextKeyboard(), shown());
        bind(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_URI);
        assertSame(km.getURLKeyboard(), shown());
        bind(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        assertSame(km.getEmailKeyboard(), shown());
        bind(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_SHORT_MESSAGE);
        assertSame(km.getIMKeyboard(), shown());
        // The phone and number classes return before the variation is read, so no text mode
        // applies to them.
        bind(TYPE_CLASS_PHONE);
        assertSame(km.getPhoneKeyboard(), shown());
        bind(TYPE_CLASS_NUMBER);
        assertSame(km.getSymbolsKeyboard(), shown());
    }

    @Test
    public void keyboardsRebuiltAfterConfigurationChange() {
        bind(TYPE_CLASS_TEXT);
        Keyboard before = shown();
        Configuration config = new Configuration(ime.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The service clears every cached keyboard and shows a rebuilt one, so the shown keyboard
        // is a new instance that still types.
        ime.onConfigurationChanged(config);
        ShadowLooper.idleMainLooper();
        assertNotSame(before, shown());
        assertEquals("a", press("a"));
    }

    @Test
    public void manifestLetsAndroidFindTheServiceAndItsSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        InputMethodInfo info = new InputMethodInfo(app, app.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
        assertEquals(TRSoftKeyboard.class.getName(), info.getServiceName());
        assertEquals(Settings.class.getName(), info.getSettingsActivity());
    }

    @Test
    public void shiftShiftsOneLetter() {
        // No caps flag means getCursorCapsMode gives 0, so after "M" the keyboard unshifts and
        // "e", "r" stay lower case.
        assertEquals("Mer", type(TYPE_CLASS_TEXT, "Shift", "m", "e", "r"));
    }

    @Test
    public void shiftTwiceLocksCapitalsUntilShiftAgain() {
        // Shift 1: not shifted, so no lock, shifted. Shift 2: shifted and unlocked, so locked,
        // which "ABc" shows the text keyboard allows. Shift 3: locked, so unlocked and unshifted,
        // and "c" is lower case.
        assertEquals("ABc", type(TYPE_CLASS_TEXT, "Shift", "Shift", "a", "b", "Shift", "c"));
    }

    @Test
    public void capitalsFollowTheLayoutsLanguage() {
        assertEquals("İI", type(TYPE_CLASS_TEXT, "Shift", "i", "Shift", "ı"));
        prefs().putString(Settings.LAYOUT_KEY, "EN").commit();
        assertEquals("I", type(TYPE_CLASS_TEXT, "Shift", "i"));
    }

    @Test
    public void symbolsAndBackToTheUrlKeyboardAndItsComKey() {
        bind(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_URI);
        // "?123" leaves letters for symbols; Shift on symbols shows the shifted symbols keyboard.
        press("?123", "Shift");
        assertSame(km.getSymbolsShiftedKeyboard(), shown());
        // Shift on shifted symbols goes back to the first symbols keyboard; "ABC" returns to the
        // URL keyboard because mMode kept MODE_URL.
        assertEquals("1a.com", press("Shift", "1", "ABC", "a", ".com"));
        assertSame(km.getURLKeyboard(), shown());
    }

    @Test
    public void settingsSummaryFollowsTheChosenLayout() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ListPreference layout = (ListPreference) settings.findPreference(Settings.LAYOUT_KEY);
        // Before any choice, the summary shows the default layout's name.
        assertEquals("Turkish Q", layout.getSummary());
        layout.setValue("TRF");
        assertEquals("Turkish F", layout.getSummary());
    }

    @Test
    public void nextFieldTypesWithTheLayoutChosenInSettings() {
        prefs().putString(Settings.LAYOUT_KEY, "TRF").commit();
        bind(TYPE_CLASS_TEXT);
        // Typing the first key of the TRF layout gives "f".
        assertEquals("f", press(shown().getKeys().get(0).label.toString()));
    }

    @Test
    public void autoCapitalsOnlyWhenSet() {
        // With the sentence-caps flag the empty field and the text after ". " both ask for a
        // capital; with auto capitals off updateShiftKeyState leaves the keyboard unshifted.
        assertEquals("A. B", type(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_CAP_SENTENCES, "a", ".", "Space", "b"));
        prefs().putBoolean(Settings.AUTO_CAPS_KEY, false).commit();
        assertEquals("a. b", type(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_CAP_SENTENCES, "a", ".", "Space", "b"));
    }

    @Test
    public void keyPressVibratesOnlyWhenSet() {
        Vibrator vibrator = (Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE);
        type(TYPE_CLASS_TEXT, "a");
        // Vibration is off by default, so the shadow records 0 ms until the haptic setting is on.
        assertEquals(0, Shadows.shadowOf(vibrator).getMilliseconds());
        prefs().putBoolean(Settings.HAPTIC_FEEDBACK_KEY, true).commit();
        type(TYPE_CLASS_TEXT, "a");
        assertTrue(Shadows.shadowOf(vibrator).getMilliseconds() > 0);
    }
}
