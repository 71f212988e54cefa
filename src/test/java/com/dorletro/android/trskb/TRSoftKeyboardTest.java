package com.dorletro.android.trskb;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.InputType;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class TRSoftKeyboardTest {
    private TRSoftKeyboard ime;
    private EditText field;

    @Before
    public void setUp() {
        ime = Robolectric.setupService(TRSoftKeyboard.class);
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
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(ei), ei);
        ime.showWindow(true);
        ShadowLooper.idleMainLooper();
    }

    private KeyboardView view() {
        return ReflectionHelpers.getField(ime, "mInputView");
    }

    /** Touches the key with each label on the shown keyboard. */
    private void press(String... labels) {
        for (String label : labels) {
            Keyboard.Key key = null;
            for (Keyboard.Key k : view().getKeyboard().getKeys())
                if (label.contentEquals(k.label)) key = k;
            float x = key.x + key.width / 2f, y = key.y + key.height / 2f;
            long t = SystemClock.uptimeMillis();
            view().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            view().onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void typesLettersSpaceDeleteAndEnter() {
        bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        press("ı", "ş", "k", "Space", "a", "b", "Del", "Enter", "ç");
        assertEquals("ışk a\nç", field.getText().toString());
    }

    @Test
    public void eachFieldGetsItsKeyboard() {
        KeyboardManager km = ReflectionHelpers.getField(ime, "mKeyboardManager");
        bind(InputType.TYPE_CLASS_TEXT);
        assertSame(km.getTextKeyboard(), view().getKeyboard());
        bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        assertSame(km.getURLKeyboard(), view().getKeyboard());
        bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        assertSame(km.getEmailKeyboard(), view().getKeyboard());
        bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
        assertSame(km.getIMKeyboard(), view().getKeyboard());
        bind(InputType.TYPE_CLASS_PHONE);
        assertSame(km.getPhoneKeyboard(), view().getKeyboard());
        bind(InputType.TYPE_CLASS_NUMBER);
        assertSame(km.getSymbolsKeyboard(), view().getKeyboard());
    }

    @Test
    public void comKeyWritesItsText() {
        bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        press("w", ".com");
        assertEquals("w.com", field.getText().toString());
    }

    @Test
    public void keyboardsRebuiltAfterConfigurationChange() {
        bind(InputType.TYPE_CLASS_TEXT);
        Keyboard before = view().getKeyboard();
        Configuration config = new Configuration(ime.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        ime.onConfigurationChanged(config);
        ShadowLooper.idleMainLooper();
        assertNotSame(before, view().getKeyboard());
        press("a");
        assertEquals("a", field.getText().toString());
    }

    @Test
    public void manifestLetsAndroidFindTheServiceAndItsSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ResolveInfo service = app.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        InputMethodInfo info = new InputMethodInfo(app, service);
        assertEquals(TRSoftKeyboard.class.getName(), info.getServiceName());
        assertEquals(Settings.class.getName(), info.getSettingsActivity());
    }

    @Test
    public void shiftShiftsOneLetter() {
        bind(InputType.TYPE_CLASS_TEXT);
        press("Shift", "m", "e", "r");
        assertEquals("Mer", field.getText().toString());
    }

    @Test
    public void shiftTwiceLocksCapitalsUntilShiftAgain() {
        bind(InputType.TYPE_CLASS_TEXT);
        press("Shift", "Shift", "a", "b", "Shift", "c");
        assertEquals("ABc", field.getText().toString());
    }

    @Test
    public void capitalsFollowTheLayoutsLanguage() {
        bind(InputType.TYPE_CLASS_TEXT);
        press("Shift", "i", "Shift", "ı");
        assertEquals("İI", field.getText().toString());
        ((KeyboardManager) ReflectionHelpers.getField(ime, "mKeyboardManager")).setLayout("EN");
        bind(InputType.TYPE_CLASS_TEXT);
        press("Shift", "i");
        assertEquals("I", field.getText().toString());
    }

    @Test
    public void symbolsAndBackToTheFieldsKeyboard() {
        KeyboardManager km = ReflectionHelpers.getField(ime, "mKeyboardManager");
        bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        press("?123", "Shift");
        assertSame(km.getSymbolsShiftedKeyboard(), view().getKeyboard());
        press("Shift", "1", "ABC", "a");
        assertSame(km.getURLKeyboard(), view().getKeyboard());
        assertEquals("1a", field.getText().toString());
    }
}
