package com.dorletro.android.trskb;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The input method service that Android binds: it shows the keyboard that suits the field and
 * writes what its keys say into the field.
 */
public class TRSoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    private KeyboardManager mKeyboardManager;
    private KeyboardView mInputView;
    private LatinKeyboard mCurKeyboard;
    // KeyboardManager.MODE_* of the current text field, for the way back from symbols
    private int mMode = KeyboardManager.MODE_TEXT;
    // Settings, read on each onStartInput with the defaults of res/layout/preferences.xml
    private boolean mAutoCaps;
    private boolean mSoundOn;
    private boolean mVibrateOn;

    @Override
    public void onCreate() {
    	super.onCreate();
    	mKeyboardManager = new KeyboardManager(this);
    }

    /**
     * Called after creation and after a configuration change: every keyboard is rebuilt for the
     * new screen.
     */
    @Override
    public void onInitializeInterface() {
    	mKeyboardManager.clearAll();
    }

    @Override
    public View onCreateInputView() {
    	mInputView = (KeyboardView) getLayoutInflater().inflate(R.layout.input, null);
    	mInputView.setOnKeyboardActionListener(this);
    	return mInputView;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
    	super.onStartInput(attribute, restarting);
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    	// Read for each field, so a layout chosen in settings applies from the next field on.
    	mKeyboardManager.setLayout(sp.getString(Settings.LAYOUT_KEY, "TRQ"));
    	mAutoCaps = sp.getBoolean(Settings.AUTO_CAPS_KEY, true);
    	mSoundOn = sp.getBoolean(Settings.SOUND_FEEDBACK_KEY, false);
    	mVibrateOn = sp.getBoolean(Settings.HAPTIC_FEEDBACK_KEY, false);
    	// Reset for each field, so an email or URL mode never outlives its field, and phone and
    	// number fields keep MODE_TEXT for the way back from symbols.
    	mMode = KeyboardManager.MODE_TEXT;
    	// Variation values only mean something within their class, so phone, number and date
    	// fields return before the second switch reads them.
    	switch(attribute.inputType & InputType.TYPE_MASK_CLASS) {
    	case InputType.TYPE_CLASS_PHONE:
    		mCurKeyboard = mKeyboardManager.getPhoneKeyboard();
    		return;
    	case InputType.TYPE_CLASS_NUMBER:
    	case InputType.TYPE_CLASS_DATETIME:
    		mCurKeyboard = mKeyboardManager.getSymbolsKeyboard();
    		return;
    	}
    	switch(attribute.inputType & InputType.TYPE_MASK_VARIATION) {
    	case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
    	case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
    		mMode = KeyboardManager.MODE_EMAIL;
    		break;
    	case InputType.TYPE_TEXT_VARIATION_URI:
    		mMode = KeyboardManager.MODE_URL;
    		break;
    	case InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE:
    		mMode = KeyboardManager.MODE_IM;
    		break;
    	}
    	mCurKeyboard = mKeyboardManager.getAlphaKeyboard(mMode);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
    	super.onStartInputView(attribute, restarting);
    	// onStartInput only picks the keyboard, and the view exists by the time this runs.
    	showKeyboard(mCurKeyboard);
    }

    private void showKeyboard(LatinKeyboard keyboard) {
    	mCurKeyboard = keyboard;
    	mInputView.setKeyboard(keyboard);
    	updateShiftKeyState();
    }

    /**
     * Unless capitals are locked, an alphabetic keyboard is shifted only where auto capitals are on
     * and the field asks for a capital.
     */
    private void updateShiftKeyState() {
    	if(mKeyboardManager.isAlphaKeyboard(mCurKeyboard) && !mCurKeyboard.isShiftLocked())
    		mInputView.setShifted(mAutoCaps &&
    				getCurrentInputConnection().getCursorCapsMode(getCurrentInputEditorInfo().inputType) != 0);
    }

    /**
     * On an alphabetic keyboard one press shifts the next letter, a press while shifted locks
     * capitals and a press while locked unlocks. On symbols it shows the other symbols keyboard.
     */
    private void handleShift() {
    	if(!mKeyboardManager.isAlphaKeyboard(mCurKeyboard)) {
    		LatinKeyboard symbols = mKeyboardManager.getSymbolsKeyboard();
    		// From shifted symbols, or from any other keyboard that is not alphabetic, this shows
    		// symbols.
    		showKeyboard(mCurKeyboard == symbols ? mKeyboardManager.getSymbolsShiftedKeyboard() : symbols);
    		return;
    	}
    	boolean shifted = mCurKeyboard.isShifted();
    	// Worked through: unshifted gives unlocked and shifted, shifted and unlocked gives locked
    	// and still shifted, and locked gives unlocked and unshifted. Without shift lock enabled,
    	// a press while shifted just unshifts.
    	mCurKeyboard.setShiftLocked(shifted && !mCurKeyboard.isShiftLocked());
    	mInputView.setShifted(!shifted || mCurKeyboard.isShiftLocked());
    }

    public void onKey(int primaryCode, int[] keyCodes) {
    	InputConnection ic = getCurrentInputConnection();
    	switch(primaryCode) {
    	case Keyboard.KEYCODE_SHIFT:
    		handleShift();
    		// Returns before updateShiftKeyState, which would at once put shift back to the auto
    		// capitals state.
    		return;
    	case Keyboard.KEYCODE_MODE_CHANGE:
    		// From symbols the way back is the field's own alphabetic keyboard, such as the URL
    		// one.
    		showKeyboard(mKeyboardManager.isAlphaKeyboard(mCurKeyboard) ? mKeyboardManager.getSymbolsKeyboard()
    				: mKeyboardManager.getAlphaKeyboard(mMode));
    		return;
    	case Keyboard.KEYCODE_DELETE:
    		ic.deleteSurroundingText(1, 0);
    		break;
    	case '\n':
    		// Only '\n' goes through sendKeyChar, which leaves the framework to choose between the
    		// field's editor action and an Enter key.
    		sendKeyChar('\n');
    		break;
    	default:
    		// capitals follow the layout's language: Turkish i gives İ, ı gives I
    		String s = String.valueOf((char) primaryCode);
    		ic.commitText(mCurKeyboard.isShifted() ? s.toUpperCase(mKeyboardManager.getKeyboardLocale()) : s, 1);
    	}
    	// After any typed key, shift returns to the auto capitals state unless capitals are
    	// locked, so one Shift press covers one letter.
    	updateShiftKeyState();
    }

    public void onText(CharSequence text) {
    	getCurrentInputConnection().commitText(text, 1);
    	updateShiftKeyState();
    }

    public void onPress(int primaryCode) {
    	if(mSoundOn)
    		((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
    	if(mVibrateOn)
    		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(20);
    }

    public void onRelease(int primaryCode) {}
    public void swipeLeft() {}
    public void swipeRight() {}
    public void swipeDown() {}
    public void swipeUp() {}
}
